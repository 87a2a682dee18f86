/*
 * Drives the sign-up screen with three presenters: the register presenter from initPresenter, plus
 * the verify-code and login presenters made in initView. onClick validates the typed input and
 * stores phone, code, password and referrer in fields, which the getters hand back through the
 * contract views. A successful code request disables the code button, and the countdown built in
 * startTimer enables it again. A successful register cancels that countdown and starts login,
 * whose success saves the account, posts an event and asks where to go next, while onDestroy
 * cancels the timer and releases the two extra presenters.
 */
package com.galnelor.fnc.ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.RegisterParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.interfaces.contract.RegisterContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.presenter.RegisterPresenter;
import com.galnelor.fnc.presenter.VerifyCodePresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EncryptionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;

/**
 * Registration screen. Flow: request an SMS code, validate the form, register with the code, then
 * log in with the same phone and password. Each step starts only from the previous step's success
 * callback.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterContract.Presenter>
        implements RegisterContract.View, VerifyCodeContract.View, LoginContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.get_message_verify_code_btn)
    Button getMessageVerifyCodeBtn;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.agree_tv)
    CheckBox agreeTv;
    @BindView(R.id.referrer_et)
    EditText referrerEt;

    /**
     * The exact length a phone number must have in both onClick branches, not only an upper limit.
     */
    private final int charMaxNum = 11;


    private VerifyCodePresenter verityCodePresenter;
    private LoginPresenter loginPresenter;
    /**
     * Written by onClick and read back by getMobile, getPassword and getVerifyCode; the register
     * branch overwrites phoneNo again, so later calls see the number as it was typed at register
     * time.
     */
    private String phoneNo;
    private String verifyCode;
    private String passwd;
    private String referrer;

    /**
     * Null until startTimer runs, which is why registerSuccess and onDestroy check it before
     * cancelling.
     */
    private CountDownTimer timer;

    @Override
    public RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_register;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.scr_register));
        // Made here because initPresenter returns only the register presenter; onClick and
        // onDestroy use these fields and so assume initView has already run.
        verityCodePresenter = new VerifyCodePresenter(this);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public void sendVerifyCodeSuccess(VerifyInfo verifyInfo) {
        // Blocks repeat taps while the countdown runs. onFinish makes the button clickable again.
        getMessageVerifyCodeBtn.setClickable(false);
    }

    /**
     * timer.start() 开始执行
     * 重写的方法onTick 在执行过程中调用
     * 方法onFinish 在执行完成之后调用
     */
    @Override
    public void startTimer(int seconds) {
        // Counts down in 1000 ms steps; onTick shows whole seconds left by integer division, so
        // 45300 ms left shows 45.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                getMessageVerifyCodeBtn.setText(getString(R.string.scr_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the click state that sendVerifyCodeSuccess turned off.
                getMessageVerifyCodeBtn.setClickable(true);
                getMessageVerifyCodeBtn.setText(getString(R.string.scr_get_code));
            }
        }.start();
    }

    @Override
    public void registerSuccess() {
        //停止定时器
        if (null != timer) {
            // Cancelling keeps onFinish from relabelling and re-enabling the code button once
            // registration has gone through.
            timer.cancel();
        }
        // login() gets no arguments here; the phone and password this view exposes through
        // getMobile and getPassword are the ones the register branch stored.
        loginPresenter.login();
    }

    @Override
    public String getMobile() {
        return phoneNo;
    }

    @Override
    public String getPassword() {
        // Returns the trimmed plain password; only the copy put into RegisterParam is encrypted.
        return passwd;
    }

    @Override
    public String getVerifyCode() {
        return verifyCode;
    }

    @Override
    public void startBindPage() {
    }

    @Override
    public void loginSuccess(Patient patientInfo) {
        MyApplication.aliPushAddAlias(AppUtils.getUniqueId());
        MyApplication.aliPushBindAccount(patientInfo.getPatientFlow());
        // The account is saved before the event and dialog below; the dialog cannot be cancelled,
        // so the user must pick one of its two buttons, and both finish this screen.
        AccountManager.getInstance().saveUserInfo(this, patientInfo);
        // The login event also closes the login screens below this one.
        EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(1)));
        //弹出对话框提醒
        new AlertDialog.Builder(this)
                .setMessage(R.string.scr_register_success)
                .setCancelable(false)
                .setNegativeButton(R.string.scr_go_home, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Go-home path posts a second event before closing this screen.
                        EventBusUtils.sendEvent(new BaseEvent<>(65317, 0));
                        finish();
                    }
                })
                .setPositiveButton(R.string.scr_finish_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the profile screen with 1 as its argument, then closes this one so
                        // back does not return to the finished form.
                        PersonInfoActivity.start(RegisterActivity.this, 1);
                        finish();
                    }
                })
                .show();
    }

    /**
     * The register branch checks phone, code, password and agreement in that order and shows only
     * the first failing message.
     */
    @OnClick({R.id.ibtn_left, R.id.get_message_verify_code_btn, R.id.user_agreement_tv, R.id.register_btn})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibtn_left:
                finish();
                break;
            case R.id.get_message_verify_code_btn:
                // Trimmed before checking, so an 11-digit number with spaces around it passes,
                // while a 10-character entry is refused; no mobile-format check is made here,
                // unlike the register branch.
                phoneNo = phoneEt.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNo) || charMaxNum != phoneNo.length()) {
                    toast(getString(R.string.phone_num_not_correct));
                } else {
                    verityCodePresenter.sendVerifyCode(new VerifyCodeReqParam(phoneNo, "Register", "Sms"));
                }
                break;

            case R.id.user_agreement_tv:
                WebViewActivity.launch(this, ApiService.USER_AGREEMENT);
                break;
            case R.id.register_btn:
                // Taken untrimmed and unchecked, so an empty referrer is sent as is.
                referrer = referrerEt.getText().toString();
                // Not trimmed here: a leading or trailing space fails the space test below instead
                // of being cut off.
                phoneNo = phoneEt.getText().toString();
                // Rejects any space, any length other than 11, and numbers that are not mobile
                // numbers.
                if (phoneNo.indexOf(" ") != -1 || !(charMaxNum == phoneNo.length() && ValidateUtils.isMobile(phoneNo))) {
                    toast(getString(R.string.phone_num_not_correct));
                } else {
                    //检验四位验证码是否满足条件，如果不满足，就进行提醒
                    verifyCode = verifyCodeEt.getText().toString();
                    // Needs exactly four characters with no space; "12 4" and "12345" are both
                    // refused.
                    if (verifyCode.indexOf(" ") != -1 || 4 != verifyCode.length()) {
                        toast(getString(R.string.verify_code_correct));
                    } else {
                        // Trimmed, so a password of only spaces counts as empty.
                        passwd = passwordEt.getText().toString().trim();
                        if (StringUtils.isEmpty(passwd)) {
                            toast(getString(R.string.scr_pwd_hint));
                        } else {
                            if (!agreeTv.isChecked()) {
                                toast(getString(R.string.scr_agree_first));
                            } else {
                                // The server checks the code while registering.
                                RegisterParam rp = new RegisterParam();
                                rp.setPhoneNo(phoneNo);
                                // RegisterParam gets the Base64 result of encrypting the password,
                                // not the plain text.
                                rp.setPasswd(EncryptionUtils.encryptToBase64(passwd, "ENCRYPTION_KEY_PLACEHOLDER"));
                                rp.setVerifyCode(verifyCode);
                                rp.setReferrer(referrer);
                                // mPresenter comes from initPresenter; registerSuccess is the view
                                // callback that carries the flow on to login.
                                mPresenter.register(rp);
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
        // Cancels a running countdown so its callbacks do not touch the views of a destroyed
        // screen.
        if(null != timer){
            timer.cancel();
        }
        // Releases the presenters created in initView; these calls fail if initView never ran.
        verityCodePresenter.unDisposable();
        loginPresenter.unDisposable();
    }
}
