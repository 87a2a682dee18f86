package com.galnelor.fnc.ui.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.presenter.VerityCodePresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

/**
 * Password reset screen. The user first requests an SMS code for a phone number, then submits the
 * phone number, the code and a new password. The code is checked first, and the password change is
 * sent only after that check succeeds.
 */
public class ForgetPassWordActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.phone_layout)
    LinearLayout phoneLayout;
    @Bind(R.id.verify_code_et)
    EditText verifyCodeEt;
    @Bind(R.id.get_message_verify_code_btn)
    Button getMessageVerifyCodeBtn;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.ok_btn)
    Button okBtn;
    //电话长度
    private final int charMaxNum = 11;

    private String phoneNo;

    private String verifyCode;

    private String passwd;

    private PersonalInfoPresenter personalInfoPresenter;

    private VerityCodePresenter verityCodePresenter;

    private VerifyCodeContract.View codeView = new VerifyCodeContract.View() {
        @Override
        public void getDataSuccess(String resultType) {

        }

        @Override
        public void getDataSuccess(VerifyInfo verifyInfo) {

        }

        // Runs once the code is accepted. Uses phoneNo, verifyCode and passwd as stored when OK
        // was tapped, not what the fields hold now.
        @Override
        public void checkDataSuccess(VerifyInfo verifyInfo) {
            ModPasswordParam modPasswordParam = new ModPasswordParam();
            modPasswordParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(ForgetPassWordActivity.this));
            modPasswordParam.setPatientPhone(phoneNo);
            modPasswordParam.setVerifyCode(verifyCode);
            modPasswordParam.setNewPassword(passwd);

            personalInfoPresenter.forgetPassword(modPasswordParam);

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }
    };


    private PersonalInfoContract.View personalInfoView = new PersonalInfoContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {

            showLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {

                // Result type 4 answers forgetPassword, and the screen closes only then. Other
                // result types are ignored.
                case 4://忘记密码
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Needs the views bound by initView. The null checks keep a single presenter of each kind if
     * this runs again.
     */
    @Override
    public void initData() {
        titleLayout.setTextValue(getString(R.string.forgot_password));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);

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
            case R.id.title_left_layout://返回
                finish();
                break;
            case R.id.get_message_verify_code_btn://获取验证码
                boolean flag;
                phoneNo = phoneEt.getText().toString();
                // A number is rejected before any request if it contains a space, is not exactly
                // 11 characters long, or fails isMobilePhone.
                if (phoneNo.indexOf(" ") == -1 && charMaxNum == phoneNo.length() && GlobalUtil.getInstance().isMobilePhone(phoneNo)) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (!flag) {
                    showToast(getString(R.string.phone_num_not_correct));
                    return;
                }

                VerityCodeParam vcp = new VerityCodeParam();
                vcp.setPhoneNo(phoneNo);
                vcp.setOpCode("Forget");
                verityCodePresenter.getData(vcp);

                //禁止重复获取验证码
                getMessageVerifyCodeBtn.setClickable(false);
                // The button stays unclickable until the 60-second countdown finishes, whatever
                // the request returns.
                timer.start();
                break;
            case R.id.ok_btn://确定

                // The number is read and validated again because the field may have changed since
                // the code was requested. flag was declared under the previous case label and
                // shares the switch scope, so it is assigned here before it is read.
                phoneNo = phoneEt.getText().toString();
                if (phoneNo.indexOf(" ") == -1 && charMaxNum == phoneNo.length() && GlobalUtil.getInstance().isMobilePhone(phoneNo)) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (!flag) {
                    showToast(getString(R.string.phone_num_not_correct));
                    return;
                }
                boolean flagVerifyCode;
                verifyCode = verifyCodeEt.getText().toString();
                // The code must be exactly 4 characters with no space. Its characters are not
                // otherwise checked.
                if (verifyCode.indexOf(" ") == -1 && 4 == verifyCode.length()) {
                    flagVerifyCode = true;
                } else {
                    flagVerifyCode = false;
                }

                if (!flagVerifyCode) {
                    showToast(getString(R.string.verify_code_correct));
                    return;
                }

                // Trimmed, so a password made only of spaces counts as empty and is refused, and
                // surrounding spaces are never sent.
                passwd = passwordEt.getText().toString().trim();
                if (StringUtils.isEmpty(passwd)) {
                    showToast(getString(R.string.password_format_not_correct));
                    return;
                }

                CheckVerityCodeParam cvcp = new CheckVerityCodeParam();
                cvcp.setPhoneNo(phoneNo);
                cvcp.setVerifyCode(verifyCode);

                // Only the code check is sent here. The password change follows in
                // codeView.checkDataSuccess.
                verityCodePresenter.checkData(cvcp);

                break;
        }
    }

    /**
     * Runs for 60 s and ticks about once a second. The label shows whole seconds left, so 59,400
     * ms remaining shows 59.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 显示倒计时
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_gray_bg);
            getMessageVerifyCodeBtn.setText(getString(R.string.sended) + "(" + millisUntilFinished / 1000 + getString(R.string.later_resend) + ")");
        }

        @Override
        public void onFinish() {
            // 重新获得验证码
            getMessageVerifyCodeBtn.setEnabled(true);
            getMessageVerifyCodeBtn.setClickable(true);
            getMessageVerifyCodeBtn.setText(getString(R.string.again_get_vercode));
            getMessageVerifyCodeBtn.setBackgroundResource(R.drawable.round_corner_vercode_blue_bg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button after the screen is destroyed.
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
