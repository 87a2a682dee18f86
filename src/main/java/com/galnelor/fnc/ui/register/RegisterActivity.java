package com.galnelor.fnc.ui.register;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.ChangeTabEventEntity;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.LoginParam;
import com.galnelor.fnc.entity.request.RegisterParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.PatientInfo;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.fusion.FusionCode;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.interfaces.contract.RegisterContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.manager.LoginManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.presenter.RegisterPresenter;
import com.galnelor.fnc.presenter.VerityCodePresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.ui.base.BaseEvent;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.webview.H5WebViewActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

/**
 * Registration screen. Flow: request an SMS code, validate the form, check the code on the server,
 * register, then log in with the same phone and password. Each step starts only from the previous
 * step's success callback.
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.phone_layout)
    LinearLayout phoneLayout;
    @Bind(R.id.verify_code_et)
    EditText verifyCodeEt;
    @Bind(R.id.verify_code_layout)
    LinearLayout verifyCodeLayout;
    @Bind(R.id.get_message_verify_code_btn)
    Button getMessageVerifyCodeBtn;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.password_layout)
    LinearLayout passwordLayout;
    @Bind(R.id.agree_tv)
    TextView agreeTv;
    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @Bind(R.id.register_btn)
    Button registerBtn;

    /**
     * Exact length a phone number must have, not an upper bound. Both click paths reject anything
     * that is not 11 characters.
     */
    private final int charMaxNum = 11;
    @Bind(R.id.referrer_et)
    EditText referrerEt;


    private VerityCodePresenter verityCodePresenter;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;
    private String phoneNo;
    private String verifyCode;
    private String passwd;
    private String referrer;

    private boolean agreeFlag;
    private Dialog dialog;

    /**
     * Callbacks for the verification-code presenter. It serves both sending the code and checking
     * it.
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

        @Override
        public void getDataSuccess(VerifyInfo verifyInfo) {
            // Blocks repeat taps while the 60 s countdown runs. onFinish makes the button
            // clickable again.
            getMessageVerifyCodeBtn.setClickable(false);
            timer.start();
        }

        @Override
        public void checkDataSuccess(VerifyInfo verifyInfo) {
            // The values come from the fields that the register-button click last stored, not from
            // the inputs as they are now.
            RegisterParam rp = new RegisterParam();
            rp.setPhoneNo(phoneNo);
            rp.setPasswd(passwd);
            rp.setReferrer(referrer);
            // Created on the first successful code check and reused after that. onDestroy
            // unsubscribes it only if it exists.
            if (null == registerPresenter) {
                registerPresenter = new RegisterPresenter(registerView);
            }
            registerPresenter.rgister(rp);
        }
    };

    private RegisterContract.View registerView = new RegisterContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void rgisterSuccess() {
           //停止定时器
            if(null != timer){
                timer.cancel();
            }
            if (null == loginPresenter) {
                loginPresenter = new LoginPresenter(loginView);
            }

            // Logs in with the phone and password that were just registered, so the user does not
            // have to type them again.
            LoginParam loginParam = new LoginParam();
            loginParam.setPhoneNo(phoneNo);
            loginParam.setPasswd(passwd);
            loginPresenter.login(loginParam);
        }
    };

    private LoginContract.View loginView = new LoginContract.View() {
        // This login step shows no loading UI of its own.
        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void loginSuccess(PatientInfo patientInfo) {
            JPushInterface.setAliasAndTags(getApplicationContext(), patientInfo.getPatientFlow(), null, null);
            LoginManager.getInstance().saveUserInfo(RegisterActivity.this, patientInfo);
            // fromTag comes from the launching intent in initData. If it is non-empty, the screen
            // sends its events and closes without the success dialog.
            if (StringUtils.isNotEmpty(fromTag)) {
                EventBusUtils.sendEvent(new BaseEvent<>(1044496));
                EventBusUtils.sendEvent(new BaseEvent<LoginStatus>(65286, new LoginStatus(1)));
                finish();
            } else {
                //弹出对话框提醒
                dialog = DialogManager.getInstance().showMessageDialog(RegisterActivity.this, getString(R.string.register_success), getString(R.string.login_home_page), getString(R.string.finish_info), 2, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().closeDialog(dialog);
                                EventBusUtils.sendEvent(new BaseEvent<>(1044496));
                                EventBusUtils.sendEvent(new BaseEvent<>(1044497, new ChangeTabEventEntity(0)));
                                finish();
                            }
                        },
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().closeDialog(dialog);
                                Intent intent = new Intent();
                                // Request code 4 is matched in onActivityResult, which decides
                                // whether this screen closes after PersonDataActivity returns.
                                intent.putExtra("jumpFlag", "2");
                                intent.setClass(RegisterActivity.this, PersonDataActivity.class);
                                startActivityForResult(intent, 4);
                            }
                        });
            }
        }

    };

    /**
     * timer.start() 开始执行
     * 重写的方法onTick 在执行过程中调用
     * 方法onFinish 在执行完成之后调用
     * 构造函数中
     * 第一个参数 表示总共的毫秒数
     * 第二个参数 表示间隔多少毫秒调用一次 onTick 方法
     */
    private CountDownTimer timer = new CountDownTimer(60000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {

            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_gray_bg);
            // Integer division gives whole seconds: 42300 ms left shows 42.
            getMessageVerifyCodeBtn.setText(getString(R.string.sended) + "(" + millisUntilFinished / 1000 + getString(R.string.later_resend) + ")");
        }

        @Override
        public void onFinish() {
            getMessageVerifyCodeBtn.setEnabled(true);
            getMessageVerifyCodeBtn.setClickable(true);
            getMessageVerifyCodeBtn.setText(getString(R.string.again_get_vercode));
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_blue_bg);
        }
    };

    private String fromTag;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // resultCode is ignored. Only the stored login status decides whether to finish with
            // RESULT_OK; otherwise the screen stays open.
            case 4:
                if (PreferenceUtil.getInstance().getLoginStatus(this)) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initApi();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Events with this code must carry a LoginStatus; other data fails the cast. This
            // class sends type 1 itself, and only type 2 closes the screen here.
            case 65286:
                LoginStatus data = (LoginStatus) event.getData();
                if(data.getType() == 2){
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {
        fromTag = getIntent().getStringExtra("fromTag");
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        titleLayout.setTextValue(getString(R.string.register));
        // Created once per activity and reused for both sending and checking codes.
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
        registerBtn.setOnClickListener(this);
        registerBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        registerBtn.setBackgroundResource(R.drawable.round_corner_btn_press_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        registerBtn.setBackgroundResource(R.drawable.round_corner_btn_bg);
                        break;
                }
                // Returning false lets the click still reach onClick. The touch handler only swaps
                // the pressed background.
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_left_layout:
                finish();
                break;
            case R.id.get_message_verify_code_btn:
                // Trimmed here, so surrounding spaces are accepted when requesting a code. The
                // register path below rejects any space.
                phoneNo = phoneEt.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNo) || charMaxNum != phoneNo.length()) {
                    showToast(getString(R.string.phone_num_not_correct));
                } else {
                    VerityCodeParam vcp = new VerityCodeParam();
                    vcp.setPhoneNo(phoneNo);
                    // Tells the server which operation the code is for.
                    vcp.setOpCode("Register");
                    verityCodePresenter.getData(vcp);
                }
                break;

            case R.id.agree_tv:
                if (!agreeFlag) {
                    Drawable d = getResources().getDrawable(R.mipmap.btn_agree_s);
                    // setCompoundDrawables uses the drawable's bounds as given, so they must be
                    // set first or the icon does not show.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    agreeTv.setCompoundDrawables(d, null, null, null);
                    agreeFlag = true;
                } else {
                    Drawable da = getResources().getDrawable(R.mipmap.btn_agree);
                    da.setBounds(0, 0, da.getMinimumWidth(), da.getMinimumHeight());
                    agreeTv.setCompoundDrawables(da, null, null, null);
                    agreeFlag = false;
                }

                break;
            case R.id.user_agreement_tv:
                Bundle b = new Bundle();
                b.putString("title", getString(R.string.user_privacy_agreement));
                b.putString("url", FusionCode.SERVER_INTERFACE_URL + "agreement.htm");
                skipActivity(H5WebViewActivity.class, b);
                break;
            case R.id.register_btn:
                referrer = referrerEt.getText().toString();
                phoneNo = phoneEt.getText().toString();
                // Rejects any space, any length other than 11, and numbers that GlobalUtil does
                // not accept as mobile.
                if (phoneNo.indexOf(" ") != -1 || !(charMaxNum == phoneNo.length() && GlobalUtil.getInstance().isMobilePhone(phoneNo))) {
                    showToast(getString(R.string.phone_num_not_correct));
                } else {
                    //检验四位验证码是否满足条件，如果不满足，就进行提醒
                    verifyCode = verifyCodeEt.getText().toString();
                    // The code must be exactly 4 characters with no spaces.
                    if (verifyCode.indexOf(" ") != -1 || 4 != verifyCode.length()) {
                        showToast(getString(R.string.verify_code_correct));
                    } else {
                        // Only the password is trimmed. A password made only of spaces is
                        // therefore rejected as empty.
                        passwd = passwordEt.getText().toString().trim();
                        if (StringUtils.isEmpty(passwd)) {
                            showToast(getString(R.string.password_format_not_correct));
                        } else {
                            if (!agreeFlag) {
                                showToast(getString(R.string.agree_user_agreement));
                            } else {
                                // Registration does not start here. It starts in checkDataSuccess
                                // once the server accepts the code.
                                CheckVerityCodeParam cvcp = new  CheckVerityCodeParam();
                                cvcp.setPhoneNo(phoneNo);
                                cvcp.setVerifyCode(verifyCode);
                                verityCodePresenter.checkData(cvcp);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching the button after the activity is gone.
        if(null != timer){
            timer.cancel();
        }
        if (verityCodePresenter != null) {
            verityCodePresenter.unsubscribe();
        }
        if (registerPresenter != null) {
            registerPresenter.unsubscribe();
        }
        if (loginPresenter != null) {
            loginPresenter.unsubscribe();
        }
    }
}
