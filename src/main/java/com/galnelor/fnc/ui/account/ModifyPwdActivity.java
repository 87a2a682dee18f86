/*
 * Lets a signed-in user change the password. It shows the masked phone number, requests an SMS
 * verification code, and submits the code with the new password once the form passes its checks.
 * Text watchers keep mVerifyCode and mPasswd in step with their fields and enable the confirm
 * button only while both are non-empty; the confirm field is read only on click.
 * VerifyCodePresenter and AccountPresenter report back through the contract callbacks. A code-send
 * success disables the send button, startTimer counts it down, and modPasswordSuccess closes the
 * screen. onDestroy cancels the timer and releases both presenters.
 */
package com.galnelor.fnc.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.AccountPresenter;
import com.galnelor.fnc.presenter.VerifyCodePresenter;
import com.galnelor.fnc.util.EncryptionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码界面
 */
public class ModifyPwdActivity extends BaseActivity implements VerifyCodeContract.View, AccountContract.View {


    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.et_verify)
    ClearEditText mEtVerify;
    @BindView(R.id.btn_send_message_verify_code)
    Button mBtnSendMessageVerifyCode;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    @BindView(R.id.et_password_confirm)
    ClearEditText mEtPasswordConfirm;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * mPhoneNo holds the unmasked number used in the code request; the screen shows only the
     * masked form.
     */
    private String mPhoneNo;
    private String mVerifyCode;
    private String mPasswd;
    private String mPasswdConfirm;

    private VerifyCodePresenter mVerifyCodePresenter;
    private AccountPresenter mAccountPresenter;

    private Timer mTimer;//倒计时的计时器
    private int mCountDownTime;//倒计时时间

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
    }

    @Override
    public void initBasePresenter() {
        mVerifyCodePresenter = new VerifyCodePresenter(this);
        mAccountPresenter = new AccountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.str_modify_pwd);
        // The button starts disabled. Only the text watchers below re-enable it, so it stays off
        // until both the verify code and the new password have text.
        mBtnConfirm.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        mPhoneNo = AccountManager.getInstance().getPhone(this);
        mTvPhoneNumber.setText(StringUtils.getMaskedPhoneNumber(mPhoneNo));
    }

    @Override
    public void initListener() {
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher is the only place mVerifyCode is assigned, so the field always
                // matches the box's current text.
                mVerifyCode = s.toString();
                mBtnConfirm.setEnabled(isBtnConfirmEnable());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs when the password box loses focus with text in it. A password
                // that fails isHightSafePassword is cleared. That setText("") fires the watcher
                // below, which sets mPasswd to "" and disables the confirm button.
                if (!hasFocus && !StringUtils.isEmpty(mPasswd)) {
                    if (TextUtils.isEmpty(mPasswd) || !ValidateUtils.isHightSafePassword(mPasswd)) {
                        //设置高强度密码
                        toast(getString(R.string.set_password_hint));
                        mEtPassword.setText("");
                    }
                }

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswd = s.toString();
                mBtnConfirm.setEnabled(isBtnConfirmEnable());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The confirm-password box is not part of this check; a mismatch is caught only in
     * onViewClicked.
     */
    private boolean isBtnConfirmEnable() {
        boolean isVerifyCode = StringUtils.isNotEmpty(mVerifyCode);
        boolean isPasswd = StringUtils.isNotEmpty(mPasswd);
        return isVerifyCode && isPasswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents, including the password boxes, out of
        // screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick({R.id.ibtn_left, R.id.btn_send_message_verify_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_send_message_verify_code:
                //获取验证码
                VerifyCodeReqParam verifyCodeReqParam = new VerifyCodeReqParam(mPhoneNo, "ResetPasswd", "Sms");
                mVerifyCodePresenter.sendVerifyCode(verifyCodeReqParam);
                break;
            case R.id.btn_confirm:
                // The checks run in order and stop at the first failure: an empty code, then an
                // empty or weak password (which also clears the box), then a mismatch with the
                // confirm box.
                if (TextUtils.isEmpty(mVerifyCode)) {
                    //验证码不能为空
                    toast(getString(R.string.verify_code_correct));
                    return;
                } else if (TextUtils.isEmpty(mPasswd) || !ValidateUtils.isHightSafePassword(mPasswd)) {
                    //设置新密码不正确
                    mEtPassword.setText("");
                    toast(getString(R.string.set_password_hint));
                    return;
                }
                // A null text becomes "", so an empty confirm box produces the mismatch toast
                // instead of an exception.
                mPasswdConfirm = mEtPasswordConfirm.getText() == null ? "" : mEtPasswordConfirm.getText().toString();
                if (!mPasswd.equals(mPasswdConfirm)) {
                    //两次输入的密码不一致
                    toast(getString(R.string.password_disagree));
                    return;
                }

                String patientFlow = AccountManager.getInstance().getPatientFlow(this);
                ModPasswordParam modPasswordParam = new ModPasswordParam();
                modPasswordParam.setPatientFlow(patientFlow);
                modPasswordParam.setVerifyCode(mVerifyCode);
                // The new password goes through EncryptionUtils.encryptToBase64 with the constant
                // key argument, so only that encoded form is put in the request. The patient flow
                // comes from AccountManager.
                modPasswordParam.setNewPassword(EncryptionUtils.encryptToBase64(mPasswd, "YOUR_16_CHAR_KEY"));
                mAccountPresenter.modPassword(modPasswordParam);
                break;
        }
    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void forgetPasswordSuccess() {

    }

    @Override
    public void modPasswordSuccess() {
        // Closing the screen is the only reaction to a successful change.
        finish();
    }

    @Override
    public void setPasswordSuccess() {

    }

    @Override
    public void refreshTokenSucess(ChangeTokenRespEntity changeTokenRespEntity) {

    }

    @Override
    public void refreshTokenError(int errorCode) {

    }

    @Override
    public void sendVerifyCodeSuccess(VerifyInfo verifyInfo) {
        // In this class, nothing re-enables the button except a startTimer tick that reaches zero.
        mBtnSendMessageVerifyCode.setEnabled(false);
    }

    @Override
    public void startTimer(final int time) {//开始倒计时
        // Any earlier Timer is cancelled first, so two countdowns never share mCountDownTime.
        // Example with time 3: the first tick runs at once and shows 3, then 2 and 1 follow one
        // second apart, each keeping the button disabled. About three seconds in, the count is 0,
        // so the button is re-enabled and relabelled, the count is reset to 3, and the task stops.
        mCountDownTime = time;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer's own thread, so each one posts to MyApplication's
                // handler. The button updates and counter changes of a tick therefore run on that
                // handler's thread.
                MyApplication.getMyAppHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCountDownTime == 0) {
                            mBtnSendMessageVerifyCode.setEnabled(true);
                            mBtnSendMessageVerifyCode.setText(ResUtils.getText(R.string.str_re_get_verify));
                            mCountDownTime = time;
                            // This resolves to the enclosing TimerTask's cancel. It stops further
                            // ticks; the Timer itself is cancelled by the next startTimer or in
                            // onDestroy.
                            cancel();
                        } else {
                            mBtnSendMessageVerifyCode.setText(String.format(ResUtils.getText(R.string.str_retry), mCountDownTime));
                            mBtnSendMessageVerifyCode.setEnabled(false);
                            mCountDownTime--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void showProgress(String s) {
        // The message argument is ignored; the dialog is always shown with an empty string.
        showLoadingDialog("");
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from posting button updates after destroy. The
        // null checks cover a destroy that happens before the timer or the presenters were
        // created.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }

        if (mVerifyCodePresenter != null) {
            mVerifyCodePresenter.unDisposable();
        }

        if (mAccountPresenter != null) {
            mAccountPresenter.unDisposable();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key event for instrumentation before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onRestart() {
        // The NBS calls before and after each lifecycle super call mark the start and end of that
        // step for tracing.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
