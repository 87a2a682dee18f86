/*
 * Password login screen. The login button trims the phone field and rejects it unless it is
 * exactly 11 characters. It then stores the phone and the trimmed password in fields and calls the
 * presenter, which reads them back through getMobile and getPassword. On success it registers push
 * identifiers, saves the patient and posts event 65281. Because the activity registers for
 * EventBus, it also closes itself whenever that same code arrives. The back, register and
 * forgot-password views only close the screen or open another one.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.ClearEditText;

/**
 * 功能描述：登陆页面
 */

public class LoginActivity extends BaseMvpActivity<LoginContract.Presenter> implements LoginContract.View {

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.et_phone)
	ClearEditText etPhone;

	@BindView(R.id.et_pwd)
	ClearEditText etPwd;

	@BindView(R.id.btn_login)
	Button mBtnLogin;

	private String phoneNo;
	private String passwd;

	/**
	 * This is an exact length, not a maximum: a trimmed phone of 10 or of 12 characters both fail
	 * the check in onClick.
	 */
	private final int charMaxNum = 11;

	@Override
	public LoginContract.Presenter initPresenter() {
		return new LoginPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_password_login;
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	protected void receiveEvent(BaseEvent event) {
		super.receiveEvent(event);
		// Code 65281 is the same code loginSuccess posts, so any login that broadcasts it closes
		// this screen.
		switch (event.getCode()){
			//登陆广播 (also sent when the register screen has logged in)
			case 65281:
				finish();
				break;
		}
	}

	@Override
	public void initView() {
		tvTitle.setText(getString(R.string.scr_login));
 	}

	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.ibtn_left:
				finish();
				break;
			case R.id.btn_login:
				// Trimming happens before the length check, so leading or trailing spaces do not
				// count toward the 11 characters.
				phoneNo = etPhone.getText().toString().trim();
				if (StringUtils.isEmpty(phoneNo) || (charMaxNum != phoneNo.length())) {
					toast(getString(R.string.phone_num_not_correct));
					return;
				}
				passwd = etPwd.getText().toString().trim();
				// login takes no arguments; the presenter pulls the values stored just above
				// through getMobile and getPassword.
				mPresenter.login();
				break;
			case R.id.btn_register:
				launchActivity(RegisterActivity.class);
				break;
			case R.id.tv_forget_pwd:
				launchActivity(ForgetPassWordActivity.class);
				break;
		}
	}

	@Override
	public String getMobile() {
		return phoneNo;
	}

	@Override
	public String getPassword() {
		return passwd;
	}

	/**
	 * Password login sends no verification code.
	 */
	@Override
	public String getVerifyCode() {
		return null;
	}

	@Override
	public void startBindPage() {
	}

	@Override
	public void loginSuccess(Patient patientInfo) {
		// The push alias comes from the device's unique id and the account binding from the
		// patient's flow value.
		MyApplication.aliPushAddAlias(AppUtils.getUniqueId());
		MyApplication.aliPushBindAccount(patientInfo.getPatientFlow());
		// The patient is saved before the event is posted, so the account is stored before any
		// listener reacts to 65281.
		AccountManager.getInstance().saveUserInfo(this, patientInfo);
		EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(1)));
		finish();
	}
}
