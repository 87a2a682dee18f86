package com.galnelor.fnc.ui.account;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;
import com.galnelor.fnc.presenter.AccountPresenter;
import com.galnelor.fnc.presenter.VerifyCodePresenter;
import com.galnelor.fnc.util.EncryptionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;

/**
 * Password reset screen. The user first requests an SMS code for a phone number, then submits the
 * phone number, the code and a new password; the server checks the code with the reset.
 */
public class ForgetPassWordActivity extends BaseMvpActivity<AccountContract.Presenter>
        implements AccountContract.View, VerifyCodeContract.View {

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
    //电话长度
    private final int charMaxNum = 11;

    private String phoneNo;

    private String verifyCode;

    private String passwd;

    private VerifyCodePresenter verityCodePresenter;

    private CountDownTimer timer;

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_forget_pwd;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.scr_forget_pwd));
        verityCodePresenter = new VerifyCodePresenter(this);
    }

    /**
     * A number is rejected before any request if it contains a space, is not exactly 11
     * characters long, or is not a mobile number.
     */
    private boolean checkPhone() {
        phoneNo = phoneEt.getText().toString();
        if (phoneNo.indexOf(" ") == -1 && charMaxNum == phoneNo.length() && ValidateUtils.isMobile(phoneNo)) {
            return true;
        }
        toast(getString(R.string.phone_num_not_correct));
        return false;
    }

    @OnClick({R.id.ibtn_left, R.id.get_message_verify_code_btn, R.id.ok_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left://返回
                finish();
                break;
            case R.id.get_message_verify_code_btn://获取验证码
                if (!checkPhone()) {
                    return;
                }
                verityCodePresenter.sendVerifyCode(new VerifyCodeReqParam(phoneNo, "Forget", "Sms"));
                break;
            case R.id.ok_btn://确定

                // The number is read and validated again because the field may have changed since
                // the code was requested.
                if (!checkPhone()) {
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
                    toast(getString(R.string.verify_code_correct));
                    return;
                }

                // Trimmed, so a password made only of spaces counts as empty and is refused, and
                // surrounding spaces are never sent.
                passwd = passwordEt.getText().toString().trim();
                if (StringUtils.isEmpty(passwd)) {
                    toast(getString(R.string.scr_pwd_hint));
                    return;
                }

                ModPasswordParam modPasswordParam = new ModPasswordParam();
                modPasswordParam.setPatientPhone(phoneNo);
                modPasswordParam.setVerifyCode(verifyCode);
                modPasswordParam.setNewPassword(EncryptionUtils.encryptToBase64(passwd, "ENCRYPTION_KEY_PLACEHOLDER"));
                mPresenter.forgetPassword(modPasswordParam);
                break;
        }
    }

    @Override
    public void sendVerifyCodeSuccess(VerifyInfo verifyInfo) {
        //禁止重复获取验证码
        getMessageVerifyCodeBtn.setClickable(false);
    }

    /**
     * Ticks about once a second. The label shows whole seconds left, so 59,400 ms remaining shows
     * 59.
     */
    @Override
    public void startTimer(int seconds) {
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 显示倒计时
                getMessageVerifyCodeBtn.setText(getString(R.string.scr_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // 重新获得验证码
                getMessageVerifyCodeBtn.setClickable(true);
                getMessageVerifyCodeBtn.setText(getString(R.string.scr_get_code));
            }
        }.start();
    }

    // Only the reset answers here; the rest of the account view belongs to other screens.
    @Override
    public void forgetPasswordSuccess() {
        finish();
    }

    @Override
    public void modPasswordSuccess() {
    }

    @Override
    public void setPasswordSuccess() {
    }

    @Override
    public void refreshTokenSucess(ChangeTokenRespEntity entity) {
    }

    @Override
    public void refreshTokenError(int errCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        verityCodePresenter.unDisposable();
    }
}
