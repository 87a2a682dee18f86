/*
 * Lets the signed-in user set a new password by requesting a verification code for the stored
 * phone number, checking that code, then submitting the change. A click on OK validates the input
 * and asks the code presenter to check it. Its checkDataSuccess callback builds the change request
 * from fields saved at click time and hands it to the personal info presenter, whose success
 * callback closes the screen. A 60-second countdown keeps the send button locked between requests,
 * and onDestroy cancels the timer and unsubscribes both presenters.
 */
package com.galnelor.fnc.ui.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.interfaces.VerifyCodeContract;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.presenter.VerityCodePresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

public class ChangePassWordActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.phone_no_tv)
    TextView phoneNoTv;
    @Bind(R.id.verify_code_et)
    EditText verifyCodeEt;
    @Bind(R.id.get_message_verify_code_btn)
    Button getMessageVerifyCodeBtn;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.ok_btn)
    Button okBtn;

    /**
     * These are saved in initData and onClick and read later by checkDataSuccess, so they must be
     * set before checkData is called.
     */
    private String phoneNo;
    private String verifyCode;
    private String passwd;


    private PersonalInfoPresenter personalInfoPresenter;
    private VerityCodePresenter verityCodePresenter;
    //获取验证码回调接口
    private VerifyCodeContract.View codeView = new VerifyCodeContract.View() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void getDataSuccess(String resultType) {

        }

        @Override
        public void getDataSuccess(VerifyInfo verifyInfo) {

        }

        // Runs after the code check passes. It builds the change request from phoneNo, verifyCode
        // and passwd as captured on the OK click, plus the patient flow stored in preferences.
        @Override
        public void checkDataSuccess(VerifyInfo verifyInfo) {
            ModPasswordParam modPasswordParam = new ModPasswordParam();
            modPasswordParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(ChangePassWordActivity.this));
            modPasswordParam.setPatientPhone(phoneNo);
            modPasswordParam.setVerifyCode(verifyCode);
            modPasswordParam.setNewPassword(passwd);
            personalInfoPresenter.modPassword(modPasswordParam);
        }
    };

    private PersonalInfoContract.View personalInfoView = new PersonalInfoContract.View() {
        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        // Result types other than 3 match no case and are ignored, leaving the screen open.
        @Override
        public <T> void getDataSuccess(T data, int resultType) {
            switch (resultType) {
                // password changed
                case 3:
                    ChangePassWordActivity.this.finish();
                    break;
            }
        }
    };

    /**
     * Counts 60 seconds in one-second steps. onTick shows the seconds left by integer division, so
     * 59,400 ms remaining shows 59. The button stays unclickable, as set in onClick, until
     * onFinish re-enables it.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_gray_bg);
            getMessageVerifyCodeBtn.setText(getString(R.string.sended) + "(" + millisUntilFinished/1000 + getString(R.string.later_resend) + ")");
        }

        @Override
        public void onFinish() {
            getMessageVerifyCodeBtn.setEnabled(true);
            getMessageVerifyCodeBtn.setClickable(true);
            getMessageVerifyCodeBtn.setText(getString(R.string.again_get_vercode));
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_blue_bg);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // login status changed
            case 65286:
                // The cast assumes events with this code carry a LoginStatus. A type of 2 closes
                // the screen, and other types leave it open.
                LoginStatus ls = (LoginStatus)event.getData();
                if (ls.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Binds the annotated fields through the binder. Until this runs they are null, so it must
        // come before initData and bindEvent use them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        titleLayout.setTextValue(getString(R.string.change_password));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);

        phoneNo = PreferenceUtil.getInstance().getPhoneNo(this);
        // Masks the number by keeping its first three characters and everything from index 7, so
        // 12345678901 becomes 123****8901. A null number shows as empty.
        phoneNoTv.setText(phoneNo == null ? "" : phoneNo.substring(0,3) + "****" + phoneNo.substring(7));

        // Presenters are created only when absent, so a repeated initData keeps the existing ones
        // and their callbacks.
        if (verityCodePresenter == null) {
            verityCodePresenter = new VerityCodePresenter(codeView);
        }
        if (personalInfoPresenter == null) {
            personalInfoPresenter = new PersonalInfoPresenter(personalInfoView);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        getMessageVerifyCodeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.get_message_verify_code_btn:
                VerityCodeParam vcp = new VerityCodeParam();
                vcp.setPhoneNo(phoneNo);
                // The request asks for a code under the NewPasswd operation for the stored number.
                // The button is made unclickable and the countdown starts right away, without
                // waiting for the request to succeed.
                vcp.setOpCode("NewPasswd");
                verityCodePresenter.getData(vcp);
                getMessageVerifyCodeBtn.setClickable(false);
                timer.start();
                break;
            case R.id.ok_btn:
                verifyCode = verifyCodeEt.getText().toString();
                //验证码不为空且不包含空格
                if (verifyCode.indexOf(" ") == -1 && 4 == verifyCode.length()) {
                    // The password is trimmed, so one made only of spaces counts as empty and is
                    // refused before any request is sent.
                    passwd = passwordEt.getText().toString().trim();
                    if (StringUtils.isEmpty(passwd)) {
                        showToast(getString(R.string.password_format_not_correct));
                        return;
                    }
                    CheckVerityCodeParam cvcp = new CheckVerityCodeParam();
                    cvcp.setPhoneNo(phoneNo);
                    cvcp.setVerifyCode(verifyCode);
                    verityCodePresenter.checkData(cvcp);
                } else {
                    showToast(getString(R.string.verify_code_correct));
                }
                break;
        }
    }

    /**
     * Cancelling the timer stops further ticks from touching the button after destruction. The
     * null checks allow for destruction before initData created the presenters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (verityCodePresenter != null) {
            verityCodePresenter.unsubscribe();
        }
        if (personalInfoPresenter != null) {
            personalInfoPresenter.unsubscribe();
        }
    }
}
