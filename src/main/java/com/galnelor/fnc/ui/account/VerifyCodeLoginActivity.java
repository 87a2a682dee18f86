/*
 * Lets a user log in, or attach a WeChat account to a phone number, using a one-time code sent by
 * SMS or by voice call. The mode comes from the intent extras that start writes and initData
 * reads. Bind mode hides the register, password and WeChat entries and relabels the title and the
 * main button. Clicks first check the phone number, then pass requests to the verify-code and
 * login presenters; results come back through this view's contract callbacks such as startTimer,
 * startBindPage and loginSuccess. A Timer runs the resend countdown on the send button, and
 * EventBus login events close the screen.
 */
package com.galnelor.fnc.ui.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.ThirdPartyBindAccountReqParams;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.presenter.VerifyCodePresenter;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeLoginActivity
        extends BaseActivity
        implements LoginContract.View, VerifyCodeContract.View {
    private static final String TAG = "TAG" + VerifyCodeLoginActivity.class.getSimpleName();

    /**
     * Any mode value other than TAG_ACTION_BIND, including a missing extra that reads back as
     * null, runs the screen in login mode, because every branch compares only against
     * TAG_ACTION_BIND.
     */
    private static final String TAG_ACTION_LOGIN = "login";
    private static final String TAG_ACTION_BIND = "bind";
    /**
     * Extra keys shared by start, which writes them, and initData, which reads them back, so the
     * two must stay in step.
     */
    private static final String KEY_TAG_ACTION = "tagAction";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_UNION_ID = "unionid";
    private static final String KEY_OPEN_ID = "openid";
    private static final String KEY_NICK_NAME = "nickname";
    private static final String KEY_ICON = "icon";

    /**
     * Marker annotation for strings meant to be one of the TAG_ACTION_ constants; it has no
     * members and is used on mTagAction and on the start parameter.
     */
    public @interface TagAction {

    }

    @TagAction
    private String mTagAction;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ibtn_login_wechat)
    ImageButton mIbtnLoginWechat;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.btn_send_verify)
    Button mBtnSendVerify;
    @BindView(R.id.et_verify)
    ClearEditText mEtVerify;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_password_login)
    Button mBtnPasswordLogin;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_call_vertify)
    TextView mTvCallVertify;
    @BindView(R.id.ll_third_party_login_tint)
    LinearLayout mLlThirdPartyLoginTint;

    /**
     * Seconds left before the send button re-enables; startTimer sets it and each tick counts it
     * down.
     */
    private int mCountDownTime;
    private Timer mTimer;
    private VerifyCodePresenter mVerifyCodePresenter;
    /**
     * Kept current by the phone watcher and refreshed by checkPhoneNumber, so request builders
     * always read the field's latest text.
     */
    private String mPhoneNo;
    private String mVerifyCode;
    private LoginPresenter mLoginPresenter;

    /**
     * Third-party identity passed to the bind request and to startBindPage. It is filled from
     * intent extras in initData, or from the WeChat authorization result in onComplete.
     */
    private String mStrUserId;
    private String mStrUnionid;
    private String mStrOpenid;
    private String mStrNickname;
    private String mStrIcon;


    /**
     * The four identity values may be null in login mode; initData then stores null and the fields
     * are only used once WeChat authorization or a bind intent fills them.
     */
    public static void start(Context context, @TagAction String tagAction, String userId, String unionId,
                             String openId, String nickname, String icon) {
        Intent intent = new Intent(context, VerifyCodeLoginActivity.class);
        intent.putExtra(KEY_TAG_ACTION, tagAction);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_UNION_ID, unionId);
        intent.putExtra(KEY_OPEN_ID, openId);
        intent.putExtra(KEY_NICK_NAME, nickname);
        intent.putExtra(KEY_ICON, icon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of the window, which shows the phone
        // number and the code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        mTvTitle.setText(ResUtils.getText(R.string.str_verify_login));
        // Both buttons start disabled; the text watchers in initListener enable them once the
        // needed fields hold text.
        mBtnLogin.setEnabled(false);
        mBtnSendVerify.setEnabled(false);
    }

    @Override
    public void initBasePresenter() {
        super.initBasePresenter();
        // Both presenters get this activity as their view, so it must implement both contracts;
        // onDestroy releases them.
        mVerifyCodePresenter = new VerifyCodePresenter(this);
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:  ");
        // setIntent is needed so that getIntent inside initData returns the new intent rather than
        // the one the activity was first created with; without it a new bind request would keep
        // the old mode and identity.
        setIntent(intent);
        initData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mTagAction = intent.getStringExtra(KEY_TAG_ACTION);

        mStrUserId = intent.getStringExtra(KEY_USER_ID);
        mStrUnionid = intent.getStringExtra(KEY_UNION_ID);
        mStrOpenid = intent.getStringExtra(KEY_OPEN_ID);
        mStrNickname = intent.getStringExtra(KEY_NICK_NAME);
        mStrIcon = intent.getStringExtra(KEY_ICON);
        Log.d(TAG, "initData: " + mTagAction);

        // Bind mode only changes visibility and labels here; login mode just restores the title
        // and leaves the other views as they are.
        if (TextUtils.equals(mTagAction, TAG_ACTION_BIND)) {// 绑定页面
            mTvTitle.setText("绑定手机号");
            mEtPhone.setHint("请输入手机号");
            mBtnRegister.setVisibility(View.GONE);
            mBtnPasswordLogin.setVisibility(View.GONE);
            mIbtnLoginWechat.setVisibility(View.GONE);
            mLlThirdPartyLoginTint.setVisibility(View.GONE);
            mBtnLogin.setText("绑定");
        } else {// 登录页面
            mTvTitle.setText(getString(R.string.str_verify_login));
        }
    }

    @Override
    public void initListener() {
        //手机号监听
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPhoneNo = s.toString();

                // Sending a code needs only a non-empty phone number, while logging in needs both
                // fields filled, so each watcher recomputes the login state from both cached
                // strings.
                mBtnSendVerify.setEnabled(StringUtils.isNotEmpty(mPhoneNo));
                mBtnLogin.setEnabled(StringUtils.isNotEmpty(mPhoneNo)
                        && StringUtils.isNotEmpty(mVerifyCode));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //验证码监听
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mPhoneNo may still be null here if the phone field was never edited; the login
                // button then stays disabled.
                mVerifyCode = s.toString();
                mBtnLogin.setEnabled(StringUtils.isNotEmpty(mPhoneNo)
                        && StringUtils.isNotEmpty(mVerifyCode));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        int code = event.getCode();
        switch (code) {
            // 65281 is the same code that loginSuccess broadcasts, so any registered instance of
            // this screen closes when a login succeeds. Code 65288 closes it the same way.
            case 65281:
                LogUtils.d(TAG, "receiveEvent: EVENT_LOGIN");
                finish();
                break;
            case 65288:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this activity to receiveEvent; without it the login broadcasts
        // above would not close the screen.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verifycode_login;
    }

    @Override
    public String getMobile() {
        return StringUtils.getEditText(mEtPhone);
    }

    @Override
    public String getVerifyCode() {
        return StringUtils.getEditText(mEtVerify);
    }

    @Override
    public String getPassword() {
        // This screen has no password field, so the login contract's password accessor returns
        // null.
        return null;
    }

    @Override
    public void startBindPage() {
        // Reopens this activity in bind mode, forwarding the identity that onComplete stored from
        // WeChat, so the user can attach a phone number.
        start(this, TAG_ACTION_BIND, mStrUserId, mStrUnionid, mStrOpenid, mStrNickname, mStrIcon);
    }

    @Override
    public void loginSuccess(Patient patient) {
        toast(getString(R.string.login_success));
        // The countdown is stopped first, so no further ticks post updates to a screen that may be
        // finishing.
        if (mTimer != null) {
            mTimer.cancel();
        }
        MyApplication.aliPushAddAlias(AppUtils.getUniqueId());
        MyApplication.aliPushBindAccount(patient.getPatientFlow());
        AccountManager.getInstance().saveUserInfo(this, patient);
        // The older screens start this screen for a result and reload on RESULT_OK.
        setResult(RESULT_OK);
        //发送登录成功事件
        EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(1)));

        if (TextUtils.equals(TAG_ACTION_BIND, mTagAction)) {//绑定手机号的界面，发送绑定事件
            // Bind mode sends a second event with status 3 after the general status-1 login event,
            // so listeners can tell that a bind also took place.
            EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(3)));
        }

        String doesPasswdSet = patient.getDoesPasswdSet();
        // With the flag equal to "Y", SetPassWordActivity is started and this screen stays open
        // until an event closes it; any other value, including empty, finishes at once.
        if (StringUtils.isNotEmpty(doesPasswdSet) && TextUtils.equals(doesPasswdSet, "Y")) {
            SetPassWordActivity.start(this, patient.getPatientPhone(), patient.getPatientFlow(),
                    StringUtils.equals(patient.getIsShowInvite(), "Y"));
        } else {
            finish();
        }
    }

    /**
     * Example with time 60: the first tick runs at once and shows 60, each later tick a second
     * apart shows one less, the tick at second 59 shows 1, and the tick at second 60 finds 0,
     * re-enables the button and stops.
     */
    @Override
    public void startTimer(int time) {
        mCountDownTime = time;
        // An earlier countdown is cancelled so two timers never decrement the same counter at
        // double speed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own background thread, so each tick posts
                // through the application handler before touching the button.
                MyApplication.getMyAppHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        // The count is reset to time so the next countdown starts full. cancel()
                        // here resolves to the enclosing TimerTask, so this task stops but the
                        // Timer object stays alive until onDestroy, loginSuccess or the next
                        // startTimer cancels it.
                        if (mCountDownTime == 0) {
                            // Re-enabling depends on the phone field still holding text, matching
                            // the rule the phone watcher applies.
                            mBtnSendVerify.setEnabled(StringUtils.isNotEmpty(mPhoneNo));
                            mBtnSendVerify.setText(ResUtils.getText(R.string.str_re_get_verify));
                            mCountDownTime = time;
                            cancel();
                        } else {
                            mBtnSendVerify.setText(String.format(
                                    ResUtils.getText(R.string.str_retry), mCountDownTime));
                            mBtnSendVerify.setEnabled(false);
                            mCountDownTime--;
                        }

                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void sendVerifyCodeSuccess(VerifyInfo verifyInfo) {
        // Disables resend right after a successful send, so the button is not live before the
        // countdown starts.
        mBtnSendVerify.setEnabled(false);
    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showProgress(String tip) {
        // Loading state is shown as a dialog; the page-state callbacks above are left empty.
        showLoadingDialog(tip);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.ibtn_login_wechat, R.id.btn_send_verify, R.id.btn_login,
            R.id.btn_register, R.id.btn_password_login, R.id.ibtn_left, R.id.tv_call_vertify})
    public void onClick(View view) {
        // The tracing enter call is paired with onClickEventExit on every return path, including
        // each early return below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_login_wechat:  //微信登录
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                // If the WeChat client is not installed, a toast is shown and the click stops
                // before any authorization starts.
                if (!platform.isClientValid()) {
                    toast("您尚未安装微信客户端");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // A saved authorization is removed first, so showUser always runs a fresh
                // authorization and returns current user data.
                if (platform.isAuthValid()) {    //已授权(true) - 移除授权,后再显示用户信息
                    platform.removeAccount(true);
                }
                // SSOSetting(false) is left set before showUser.
                platform.SSOSetting(false);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform platform, int action) {
                        // ShareSDK callbacks may arrive off the main thread, so every toast and
                        // field update is wrapped in runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast("授权取消");
                            }
                        });
                    }

                    @Override
                    public void onComplete(Platform platform, int action, final HashMap<String, Object> data) {
                        LogUtils.i(TAG, "onComplete: " + platform.getName());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data == null) {
                                    LogUtils.e(TAG, "return parameter is null");
                                    toast("登录失败");
                                    return;
                                }
                                // strSafe is applied to each value read from the result map before
                                // it is stored in the identity fields.
                                mStrUserId = StringUtils.strSafe((String) data.get("userID"));
                                mStrUnionid = StringUtils.strSafe((String) data.get("unionid"));
                                mStrOpenid = StringUtils.strSafe((String) data.get("openid"));
                                mStrNickname = StringUtils.strSafe((String) data.get("nickname"));
                                mStrIcon = StringUtils.strSafe((String) data.get("icon"));

                                // The presenter checks whether this WeChat identity already has an
                                // account; the stored fields are what startBindPage and the bind
                                // request later send.
                                mLoginPresenter.getThirdPartyIsBind(mStrUserId, mStrUnionid, mStrOpenid);
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, final Throwable throwable) {
                        throwable.printStackTrace();
                        // The authorization failure is also reported to the analytics SDK before
                        // the error toast is shown.
                        TalkingDataSDK.onError(VerifyCodeLoginActivity.this, throwable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast("授权失败" + throwable.getMessage());
                            }
                        });
                    }
                });
                // showUser(null) starts authorization and the user-info fetch; the result comes
                // back only through the listener set above.
                platform.showUser(null);
                break;
            case R.id.btn_send_verify:
                // checkPhoneNumber returns true when the number is unusable, so the send is
                // aborted on true.
                if (checkPhoneNumber()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The service tag tells the backend whether the code is for a bind or a login, and
                // the last argument picks SMS delivery.
                String tagService = TextUtils.equals(TAG_ACTION_BIND, mTagAction) ?
                        "Bind" : "Login";
                VerifyCodeReqParam verifyCodeReqParam =
                        new VerifyCodeReqParam(mPhoneNo, tagService, "Sms");
                mVerifyCodePresenter.sendVerifyCode(verifyCodeReqParam);
                break;
            case R.id.btn_login:
                if (checkPhoneNumber()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The code is read again from the field rather than taken from the watcher's copy,
                // so the check below sees exactly what the field shows.
                mVerifyCode = StringUtils.getEditText(mEtVerify);
                if (StringUtils.isEmpty(mVerifyCode)) {
                    toast(getString(R.string.verify_code_hint));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Bind mode sends phone, code and the full third-party identity in one request.
                // Login mode calls verifyLogin with no arguments; getMobile and getVerifyCode are
                // this view's contract accessors for the two fields.
                if (TextUtils.equals(TAG_ACTION_BIND, mTagAction)) {
                    // 第三方绑定手机号码及账号
                    ThirdPartyBindAccountReqParams reqParams =
                            new ThirdPartyBindAccountReqParams(mPhoneNo, mVerifyCode,
                                    mStrUserId, mStrUnionid, mStrOpenid, mStrNickname, mStrIcon);
                    mLoginPresenter.thirdPartyBindAccount(reqParams);
                } else {
                    mLoginPresenter.verifyLogin();
                }

                break;
            case R.id.btn_password_login://密码登录
                launchActivity(LoginActivity.class);
                break;
            case R.id.btn_register://Sign up immediately
                launchActivity(RegisterActivity.class);
                break;
            case R.id.tv_call_vertify:// 语音验证码

                // Voice delivery also requires a valid number, and it asks for confirmation before
                // sending.
                if (checkPhoneNumber()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                new AlertDialog.Builder(this)
                        .setMessage("确定发送语音验证码？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // This is the same request as the SMS path except for the "Voice"
                                // channel; mPhoneNo is read when OK is pressed and still holds the
                                // value checkPhoneNumber stored unless the phone field changes
                                // first.
                                String tagService = TextUtils.equals(TAG_ACTION_BIND, mTagAction) ?
                                        "Bind" : "Login";
                                VerifyCodeReqParam verifyCodeReqParam =
                                        new VerifyCodeReqParam(mPhoneNo, tagService,
                                                "Voice");
                                mVerifyCodePresenter.sendVerifyCode(verifyCodeReqParam);
                            }
                        })
                        .show();//在按键响应事件中显示此对话框
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Both failure cases show a toast and return true. For example, an empty field gives the phone
     * hint, and text that fails ValidateUtils.isMobile gives the incorrect-number message; false
     * means the number may be used.
     */
    private boolean checkPhoneNumber() {
        mPhoneNo = StringUtils.getEditText(mEtPhone);
        if (StringUtils.isEmpty(mPhoneNo)) {
            toast(getString(R.string.phone_hint));
            return true;
        } else if (!ValidateUtils.isMobile(mPhoneNo)) {
            toast(getString(R.string.phone_num_not_correct));
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks that would otherwise keep posting button updates after
        // the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }

        // Each presenter is null-checked before unDisposable is called, because both are only
        // created in initBasePresenter.
        if (mVerifyCodePresenter != null) {
            mVerifyCodePresenter.unDisposable();
        }

        if (mLoginPresenter != null) {
            mLoginPresenter.unDisposable();
        }
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override calls its tracing begin hook before super and its end hook after
        // it, so the timing brackets the framework call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the tracing state monitor before super runs, so it can
        // track whether the app is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
