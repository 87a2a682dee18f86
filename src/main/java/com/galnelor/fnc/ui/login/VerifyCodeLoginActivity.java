/*
 * Lets a user log in with a phone number and a four-character SMS code. A click on the code button
 * validates the number and asks VerityCodePresenter for a code; when that succeeds, a 60-second
 * countdown starts and keeps the button unclickable. A click on login validates the number, the
 * code and the agreement toggle, then asks the presenter to check the code, and only after that
 * check does LoginPresenter run the code login. On success the user info is saved, a login event
 * is posted, unread messages are queried, and the screen either opens the password page or closes.
 * Three anonymous contract views receive the presenter callbacks and share the phoneNo, verifyCode
 * and timer fields with onClick.
 */
package com.galnelor.fnc.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.LoginParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.PatientInfo;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.fusion.FusionCode;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.manager.LoginManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.presenter.VerityCodePresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.ui.base.BaseEvent;
import com.galnelor.fnc.ui.password.SetPassWordActivity;
import com.galnelor.fnc.ui.register.RegisterActivity;
import com.galnelor.fnc.ui.webview.H5WebViewActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

public class VerifyCodeLoginActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.account_et)
    EditText accountEt;
    @Bind(R.id.verify_code_et)
    EditText verifyCodeEt;
    @Bind(R.id.get_message_verify_code_btn)
    Button getMessageVerifyCodeBtn;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.user_password_tv)
    TextView userPasswordTv;
    @Bind(R.id.agree_tv)
    TextView agreeTv;
    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @Bind(R.id.regist_tv)
    TextView registTv;

    /**
     * This is an exact length, not an upper bound: both click paths reject any trimmed number
     * whose length differs from 11.
     */
    private final int charMaxNum = 11;

    /**
     * Read from the account field on each click of either button and used later by
     * checkDataSuccess, so the login sends the number as it was validated at click time.
     */
    private String phoneNo;

    /**
     * Set only on the login click, after the phone check passes; checkDataSuccess sends this
     * captured value, not the field's current text.
     */
    private String verifyCode;

    /**
     * Toggled by agreeTv and false on each new instance; while it is false the login click shows a
     * toast and sends nothing.
     */
    private boolean agreeFlag;

    private VerityCodePresenter verityCodePresenter;
    private LoginPresenter loginPresenter;

    private MessageCenterPresenter messageCenterPresenter;

    /**
     * Read from the launching intent in initData and passed on unchanged to RegisterActivity.
     */
    private String fromTag;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Code 65286 is the same code this activity posts with LoginStatus type 1 after its own login,
     * so here it finishes only for type 2. Code 1044496 finishes unconditionally.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 1044496:
                finish();
                break;
            case 65286:
                LoginStatus status = (LoginStatus)event.getData();
                if(status.getType() == 2){
                    finish();
                }
                break;
        }
    }

    /**
     * Request code 256 comes from LoginActivity and from the password page, and 3 comes from
     * RegisterActivity. In each case the screen closes only when the stored login status is true,
     * so a RESULT_OK without a login leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(256 == requestCode && RESULT_OK == resultCode){
            if (PreferenceUtil.getInstance().getLoginStatus(this)){
                setResult(resultCode, new Intent());
                finish();
            }
        }
        if(3 == requestCode && RESULT_OK == resultCode) {
            if (PreferenceUtil.getInstance().getLoginStatus(this)) {
                setResult(resultCode, new Intent());
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the callbacks of both the code request and the code check made through
     * verityCodePresenter.
     */
    private VerifyCodeContract.View codeView = new VerifyCodeContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void getDataSuccess(String resultType) {
            showToast(resultType);
        }

        // Runs after a code was sent. The button stays unclickable until the timer's onFinish
        // restores it, which blocks a second request for 60 seconds.
        @Override
        public void getDataSuccess(VerifyInfo verifyInfo) {
            getMessageVerifyCodeBtn.setClickable(false);
            timer.start();

        }

        // Second step of login, reached only after the code check succeeds. The presenter is
        // created lazily with loginView, and the login uses the phoneNo and verifyCode captured in
        // onClick.
        @Override
        public void checkDataSuccess(VerifyInfo verifyInfo) {
            // 验证码登录
            if (loginPresenter == null) {
                loginPresenter = new LoginPresenter(loginView);
            }
            LoginParam loginParam = new LoginParam();
            loginParam.setPhoneNo(phoneNo);
            loginParam.setVerifyCode(verifyCode);
            loginPresenter.authCodeLogin(loginParam);
        }

    };

    //消息推送未读消息个数
    private MessageCenterContract.View unReadView = new MessageCenterContract.View() {


        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        // Only result type 3 is handled: it copies the unread-chat flag into FusionField's static
        // field and sends a broadcast with a fixed action. Every other type is ignored.
        @Override
        public <T> void getDataSuccess(T data, int resultType) {
            switch (resultType) {

                case 3:
                    ChatMsgEntity chatMsgEntity = (ChatMsgEntity) data;
                    FusionField.containChatMsg = chatMsgEntity.getContainChatMsg();
                    Intent intent = new Intent();
                    intent.setAction("com.galnelor.fnc.redpoint");
                    mContext.sendBroadcast(intent);
                    break;
            }
        }

    };

    private LoginContract.View loginView = new LoginContract.View() {

        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }


        // Runs after authCodeLogin succeeds. RESULT_OK is set before any branch, so the caller
        // receives it whether this screen finishes now or after the password page returns.
        @Override
        public void loginSuccess(PatientInfo patientInfo) {
            showToast(getString(R.string.login_success));
            setResult(RESULT_OK, new Intent());
            // Cancelled here so the countdown stops updating the button once the user is logged
            // in.
            if (timer != null) {
                timer.cancel();//取消倒计时
            }

            //设置极光推送的别名
            JPushInterface.setAliasAndTags(getApplicationContext(), patientInfo.getPatientFlow(), null, null);

            LoginManager.getInstance().saveUserInfo(VerifyCodeLoginActivity.this, patientInfo );
            //发出登录成功的事件
            EventBusUtils.sendEvent(new BaseEvent<LoginStatus>(65286, new LoginStatus(1)));


            //幕后查询消息中心是否存在未读消息
            if (messageCenterPresenter == null) {
                messageCenterPresenter = new MessageCenterPresenter(unReadView);
            }
            // The result arrives in unReadView, whose loading methods are empty, so this query
            // shows no dialog.
            messageCenterPresenter.isContainUnReadMsg(patientInfo.getPatientFlow());

            //跳转到设置密码页面
            String doesPasswdSet = patientInfo.getDoesPasswdSet();
            // When doesPasswdSet is exactly "Y", the password page opens with request code 256 and
            // this activity waits for onActivityResult to finish it. Any other value, including
            // null or empty, finishes at once.
            if (!TextUtils.isEmpty(doesPasswdSet) && "Y".equals(doesPasswdSet)) {
                Intent intent = new Intent(VerifyCodeLoginActivity.this, SetPassWordActivity.class);
                intent.putExtra("patientFlow", patientInfo.getPatientFlow());
                intent.putExtra("patientPhone", patientInfo.getPatientPhone());
                startActivityForResult(intent, 256);
            } else {
                finish();
            }
        }
    };

    // 发送验证码倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Called about once a second for 60 seconds. millisUntilFinished / 1000 is integer
        // division, so 59400 ms shows 59 in the label; the gray background is reapplied on every
        // tick.
        @Override
        public void onTick(long millisUntilFinished) {
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_gray_bg);
            getMessageVerifyCodeBtn.setText(getString(R.string.sended) + "(" + millisUntilFinished / 1000 + getString(R.string.later_resend) + ")");
        }

        @Override
        public void onFinish() {
            // Restores both the enabled and the clickable state, undoing what getDataSuccess
            // changed, so a new code can be requested.
            getMessageVerifyCodeBtn.setEnabled(true);
            getMessageVerifyCodeBtn.setClickable(true);
            getMessageVerifyCodeBtn.setText(getString(R.string.again_get_vercode));
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_blue_bg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound right after the layout is set, because initData and bindEvent
        // dereference the bound fields.
        setContentView(R.layout.activity_verifycode_login);
        ButterKnife.bind(this);
        initApi();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        fromTag = getIntent().getStringExtra("fromTag");
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        titleLayout.setTextValue(getString(R.string.login));
        // Created only once. Both the code click and the login click call it without a null check,
        // so it must exist before any click.
        if (verityCodePresenter == null) {
            verityCodePresenter = new VerityCodePresenter(codeView);
        }
    }


    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        getMessageVerifyCodeBtn.setOnClickListener(this);
        agreeTv.setOnClickListener(this);
        userAgreementTv.setOnClickListener(this);
        userPasswordTv.setOnClickListener(this);
        registTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        // Swaps the login button's background while it is pressed. Returning false leaves the
        // touch unconsumed, so the click listener still reaches onClick.
        loginBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        loginBtn.setBackgroundResource(R.drawable.round_corner_btn_press_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        loginBtn.setBackgroundResource(R.drawable.round_corner_btn_bg);
                        break;
                }
                return false;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_message_verify_code_btn: // 获取短信验证码
                phoneNo = accountEt.getText().toString().trim();
                // For example, "12345678901" passes, while an empty field or "1234567890" (10
                // characters) shows the phone error and sends nothing.
                if (StringUtils.isEmpty(phoneNo) || charMaxNum != phoneNo.length()) {
                    showToast(getString(R.string.phone_num_not_correct));
                } else {
                    VerityCodeParam vcp = new VerityCodeParam();
                    vcp.setPhoneNo(phoneNo);
                    vcp.setOpCode("Login");
                    // The request carries the opCode "Login". The countdown starts only when the
                    // presenter reports success through codeView.
                    verityCodePresenter.getData(vcp);
                }
                break;
            case R.id.login_btn:
                phoneNo = accountEt.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNo) || charMaxNum != phoneNo.length()) {
                    showToast(getString(R.string.phone_num_not_correct));
                } else {
                    verifyCode = verifyCodeEt.getText().toString().trim();
                    // trim removes only outer spaces, so "12 4" fails on the inner space and "123"
                    // fails on length. The checks run in the order number, code, agreement, and
                    // only the first failure is shown.
                    if (verifyCode.indexOf(" ") != -1 || 4 != verifyCode.length()) {
                        showToast(getString(R.string.verify_code_correct));
                    }else if (!agreeFlag) {
                        showToast(getString(R.string.agree_user_agreement));
                    } else {
                        CheckVerityCodeParam cvcp = new CheckVerityCodeParam();
                        cvcp.setPhoneNo(phoneNo);
                        cvcp.setVerifyCode(verifyCode);
                        // This only checks the code; the actual login follows in
                        // codeView.checkDataSuccess.
                        verityCodePresenter.checkData(cvcp);
                    }
                }
                break;
            case R.id.regist_tv:
                Intent intent = new Intent(VerifyCodeLoginActivity.this, RegisterActivity.class);
                intent.putExtra("fromTag", fromTag);
                // Request code 3 lets onActivityResult close this screen after a registration that
                // leaves the user logged in.
                startActivityForResult(intent, 3);

                break;
            case R.id.agree_tv: // 同意使用协议
                if (!agreeFlag) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_agree_s);
                    // setCompoundDrawables draws nothing without bounds, so the drawable is first
                    // sized to its minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    agreeTv.setCompoundDrawables(drawable, null, null, null);
                    agreeFlag = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_agree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    agreeTv.setCompoundDrawables(drawable, null, null, null);
                    agreeFlag = false;
                }
                break;
            case R.id.user_agreement_tv: // 用户协议
                Bundle b = new Bundle();
                b.putString("title", getString(R.string.user_privacy_agreement));
                b.putString("url", FusionCode.SERVER_INTERFACE_URL + "agreement.htm");
                skipActivity(H5WebViewActivity.class, b);
                break;
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.user_password_tv:
                Intent intent_pass = new Intent(VerifyCodeLoginActivity.this, LoginActivity.class);
                // Request code 256 is shared with the password page, so both results take the same
                // branch in onActivityResult.
                startActivityForResult(intent_pass, 256);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating the button of a destroyed activity.
        // loginPresenter exists only after a code check succeeded, so it is unsubscribed only if
        // it was created.
        if (timer != null) {
            timer.cancel();//取消倒计时
        }
        if (verityCodePresenter != null) {
            verityCodePresenter.unsubscribe();
        }
        if (loginPresenter != null) {
            loginPresenter.unsubscribe();
        }
    }
}
