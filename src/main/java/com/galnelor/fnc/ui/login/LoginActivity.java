package com.galnelor.fnc.ui.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.LoginParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.PatientInfo;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.manager.LoginManager;
import com.galnelor.fnc.presenter.LoginPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.ui.base.BaseEvent;
import com.galnelor.fnc.ui.password.ForgetPassWordActivity;
import com.galnelor.fnc.ui.register.RegisterActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

/**
 * 功能描述：登陆页面
 */

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

	@Bind(R.id.title_layout)
	TitleLayout titleLayout;

	@Bind(R.id.account_et)
	EditText accountEt;

	@Bind(R.id.account_layout)
	LinearLayout accountLayout;

	@Bind(R.id.password_et)
	EditText passwordEt;

	@Bind(R.id.password_layout)
	LinearLayout passwordLayout;

	@Bind(R.id.login_btn)
	Button loginBtn;

	@Bind(R.id.regist_tv)
	TextView registTv;

	@Bind(R.id.forget_password_tv)
	TextView forgetPasswordTv;
	private MessageCenterPresenter messageCenterPresenter;

	private String phoneNo;
	private String passwd;

	private final int charMaxNum = 11;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//注册页面
		if ((3 == requestCode) && (RESULT_OK == resultCode)){
			if (PreferenceUtil.getInstance().getLoginStatus(this)){
				setResult(RESULT_OK, new Intent());
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initApi();
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	protected void receiveEvent(BaseEvent event) {
		super.receiveEvent(event);
		switch (event.getCode()){
			//登陆广播
			case 65286:
				LoginStatus data = (LoginStatus) event.getData();
				if (data.getType() == 2){
					finish();
				}
				break;
			case 1044496:
				finish();
				break;
		}
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
 	}

	@Override
	public void initData() {
		titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
		titleLayout.setTextValue(getString(R.string.login));
	}

	@Override
	public void bindEvent() {
		titleLayout.getTitleLeftLayout().setOnClickListener(this);
		registTv.setOnClickListener(this);
		forgetPasswordTv.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		loginBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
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
			case R.id.title_left_layout:
				finish();
				break;
			case R.id.login_btn:
				phoneNo = accountEt.getText().toString().trim();
				if (StringUtils.isEmpty(phoneNo) || (charMaxNum != phoneNo.length())) {
					showToast(getString(R.string.phone_num_not_correct));
					return;
				}
				passwd = passwordEt.getText().toString().trim();
				LoginParam loginParam = new LoginParam();
				loginParam.setPhoneNo(phoneNo);
				loginParam.setPasswd(passwd);
				createPresenter(new LoginPresenter(this));
				presenter.login(loginParam);
				break;
			case R.id.regist_tv:
				Intent intent = new Intent(this, RegisterActivity.class);
				startActivityForResult(intent, 3);
				break;
			case R.id.forget_password_tv:
				skipActivity(ForgetPassWordActivity.class);
				break;
		}
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void loginSuccess(PatientInfo patientInfo) {
		JPushInterface.setAliasAndTags(getApplicationContext(), patientInfo.getPatientFlow(), null, null);
		if (null == messageCenterPresenter){
			messageCenterPresenter = new MessageCenterPresenter(unReadView);
		}
		messageCenterPresenter.isContainUnReadMsg(patientInfo.getPatientFlow());
		showToast(getString(R.string.login_success));
		setResult(RESULT_OK, new Intent());
		LoginManager.getInstance().saveUserInfo(this, patientInfo);
		EventBusUtils.sendEvent(new BaseEvent<>(65286, new LoginStatus(1)));
		finish();
	}

	private MessageCenterContract.View unReadView = new MessageCenterContract.View() {
		@Override
		public <T> void getDataSuccess(T result, int resultType) {
			switch (resultType){
				//是否含有未读消息
				case 3:
					ChatMsgEntity unReadChatMsg = (ChatMsgEntity) result;
					FusionField.containChatMsg = unReadChatMsg.getContainChatMsg();
					Intent intent = new Intent();
					intent.setAction("com.galnelor.fnc.redpoint");
					mContext.sendBroadcast(intent);
					break;
			}
		}

		@Override
		public void showLoading() {

		}

		@Override
		public void hideLoading() {

		}
	};
}
