/*
 * Lets a user set a login password for the phone number passed in the launching Intent, with an
 * optional referrer field. Text watchers copy each password field into mPasswd and mConfirmPasswd
 * and keep the confirm button enabled only while both hold text, while focus listeners give early
 * feedback on strength and match. On confirm the strength and match checks run again, the
 * confirmation is encrypted and sent in a ModPasswordParam to the presenter, and
 * setPasswordSuccess then closes the screen. The screen also closes on back, on skip, or on a
 * matching event from the event bus, and the lifecycle overrides wrap each superclass call in
 * tracing-agent hooks.
 */
package com.galnelor.fnc.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.presenter.AccountPresenter;
import com.galnelor.fnc.util.EncryptionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class SetPassWordActivity extends BaseMvpActivity<AccountContract.Presenter> implements AccountContract.View {
    /**
     * Extra keys shared by start() and initData(); the show-referrer flag is read with a default
     * of true.
     */
    public static final String KEY_PATIENT_PHONE = "patientPhone";
    public static final String KEY_PATIENT_FLOW = "patientFlow";
    public static final String KEY_SHOW_REFRRER = "show_referrer";
    public NBSTraceUnit _nbs_trace;
    private String mPhoneNo;
    private String mPatientFlow;
    /**
     * Raw text of the two password fields, rewritten on every edit by the watchers so the checks
     * read these instead of the views.
     */
    private String mPasswd;
    private String mConfirmPasswd;
    private boolean mShowReferrer;
    private String mReferrer;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    @BindView(R.id.et_password_confirm)
    ClearEditText mEtPasswordConfirm;
    @BindView(R.id.et_referrer)
    ClearEditText mEtReferrer;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Builds an explicit Intent carrying the phone, flow and referrer flag; showReferrer decides
     * whether the referrer field is shown.
     */
    public static void start(Context context, String patientPhone, String patientFlow, boolean showReferrer) {
        Intent intent = new Intent(context, SetPassWordActivity.class);
        intent.putExtra(KEY_PATIENT_PHONE, patientPhone);
        intent.putExtra(KEY_PATIENT_FLOW, patientFlow);
        intent.putExtra(KEY_SHOW_REFRRER, showReferrer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of the password screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.set_login_password);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.skip);
        // Starts disabled; the watchers re-evaluate it through isBtnConfirmEnable after each edit.
        mBtnConfirm.setEnabled(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mPhoneNo = intent.getStringExtra(KEY_PATIENT_PHONE);
        mPatientFlow = intent.getStringExtra(KEY_PATIENT_FLOW);
        // A missing extra shows the referrer field, so an Intent built without start() still gets
        // it.
        mShowReferrer = intent.getBooleanExtra(KEY_SHOW_REFRRER, true);
        mEtReferrer.setVisibility(mShowReferrer ? View.VISIBLE : View.GONE);

        mTvPhoneNumber.setText(mPhoneNo);
    }

    @Override
    public void initListener() {
        // On losing focus with a non-empty password, a value failing isHightSafePassword is
        // cleared and the hint toasted, while an empty field is left alone; setText("") fires
        // onTextChanged, which resets mPasswd to "" and disables the button.
        mEtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !StringUtils.isEmpty(mPasswd)) {
                if (TextUtils.isEmpty(mPasswd) || !ValidateUtils.isHightSafePassword(mPasswd)) {
                    toast(getString(R.string.set_password_hint));
                    mEtPassword.setText("");
                }
            }

        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every change, including the programmatic setText(""), so mPasswd
                // always mirrors the field.
                mPasswd = s.toString();
                mBtnConfirm.setEnabled(isBtnConfirmEnable());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the confirm field loses focus, a weak first password is cleared from the first
        // field and the hint toasted; otherwise a mismatch only toasts, and the confirm text
        // itself is never cleared.
        mEtPasswordConfirm.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !StringUtils.isEmpty(mPasswd)) {
                if (TextUtils.isEmpty(mPasswd) || !ValidateUtils.isHightSafePassword(mPasswd)) {
                    toast(getString(R.string.set_password_hint));
                    mEtPassword.setText("");
                } else if (!StringUtils.equals(mPasswd, mConfirmPasswd)) {
                    toast(getString(R.string.password_disagree));
                }
            }
        });
        mEtPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mConfirmPasswd = s.toString();
                mBtnConfirm.setEnabled(isBtnConfirmEnable());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks only emptiness: for example "a" and "b" enable the button, and the click handler then
     * rejects the mismatch.
     */
    private boolean isBtnConfirmEnable() {
        return StringUtils.isNotEmpty(mPasswd) && StringUtils.isNotEmpty(mConfirmPasswd);
    }

    /**
     * Returning true opts this screen into receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Only events with code 0xff01 have their payload cast to LoginStatusEvent; a status of 2
        // closes the screen and other statuses are ignored.
        if (event.getCode() == 0xff01) {
            LoginStatusEvent loginStatusEvent = (LoginStatusEvent) event.getData();
            if (loginStatusEvent.getStatus() == 2) {
                finish();
            }
        }
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.tv_right, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back button and the skip label close the screen without sending a password.
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.btn_confirm:
                // Read at click time; it may be empty when the field is hidden.
                mReferrer = StringUtils.getEditText(mEtReferrer);
                // Checks run as strength, then presence of the confirmation, then equality, and
                // the first failure toasts and returns so no request is sent; a weak password also
                // clears the first field, which through its watcher empties mPasswd and disables
                // the button.
                if (StringUtils.isEmpty(mPasswd) || !ValidateUtils.isHightSafePassword(mPasswd)) {
                    mEtPassword.setText("");
                    toast(getString(R.string.set_password_hint));
                    return;
                }
                if (StringUtils.isEmpty(mConfirmPasswd)) {
                    toast(getString(R.string.str_again_input_pwd));
                    return;
                }
                if (!StringUtils.equals(mPasswd, mConfirmPasswd)) {
                    toast(getString(R.string.password_disagree));
                    return;
                }
                ModPasswordParam param = new ModPasswordParam();
                param.setPatientFlow(mPatientFlow);
                // mConfirmPasswd equals mPasswd once the checks pass; it is encrypted and
                // Base64-encoded by EncryptionUtils before going into the request.
                param.setNewPassword(EncryptionUtils.encryptToBase64(mConfirmPasswd, "<encryption-key>"));
                param.setReferrer(mReferrer);
                // The presenter reports success through setPasswordSuccess below.
                mPresenter.setPassword(param);
                break;
        }
    }

    @Override
    public void setPasswordSuccess() {
        finish();
    }

    /**
     * The remaining AccountContract.View callbacks have empty bodies, so this screen reacts only
     * to setPasswordSuccess.
     */
    @Override
    public void modPasswordSuccess() {

    }

    @Override
    public void forgetPasswordSuccess() {

    }

    @Override
    public void refreshTokenSucess(ChangeTokenRespEntity changeTokenRespEntity) {

    }

    @Override
    public void refreshTokenError(int code) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the tracing agent first, and the superclass result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the superclass call with agent begin and end hooks, and
        // onStart and onStop notify the application state monitor before calling super.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
