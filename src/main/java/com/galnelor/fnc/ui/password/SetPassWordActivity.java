/*
 * Lets a user set a login password for the account whose phone number and patient flow arrive as
 * intent extras, or skip the step. The views bound in initView must be in place before initData
 * and bindEvent use them. Confirm checks that the trimmed password is not empty and equals the
 * confirmation, then passes the patient flow, password and referrer to the presenter. The inner
 * view closes the screen with RESULT_OK on result type 5; a login status event of type 2 also
 * closes it.
 */
package com.galnelor.fnc.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.ui.base.BaseEvent;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

public class SetPassWordActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.phone_no_tv)
    TextView phoneNoTv;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.password_confirm_et)
    EditText passwordConfirmEt;
    @Bind(R.id.ok_btn)
    Button okBtn;
    @Bind(R.id.next_tv)
    TextView nextTv;

    private String phoneNo;

    private String patientFlow;

    private String newPasswd;

    private String passwd;
    //推荐人
    private String referrer;

    @Bind(R.id.referrer_et)
    EditText referrerEt;

    private PersonalInfoPresenter personalInfoPresenter;

    /**
     * Presenter callbacks go to this inner object rather than the activity; only result type 5 is
     * handled, and any other type is ignored.
     */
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
                case 5://设置密码
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }

        }
    };

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Events with this code carry a LoginStatus, cast without a check; type 2 closes the
            // screen and any other type leaves it open.
            case 65286:
                // 查询当前登录状态
                LoginStatus status = (LoginStatus) event.getData();
                if (status.getType() == 2) {
                    //关闭页面
                    finish();
                }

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

        Intent intent = getIntent();
        titleLayout.setTextValue(getString(R.string.set_login_password));

        phoneNo = intent.getStringExtra("patientPhone");
        patientFlow = intent.getStringExtra("patientFlow");
        // Keeps the first three characters and everything from index 7, so 12345678901 shows as
        // 123****8901. The extra needs at least seven characters, or substring throws.
        phoneNoTv.setText(phoneNo == null ? "" : phoneNo.substring(0, 3) + "****" + phoneNo.substring(7));

        // Created only once, so a repeated initData reuses the same presenter.
        if (personalInfoPresenter == null) {
            personalInfoPresenter = new PersonalInfoPresenter(personalInfoView);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        okBtn.setOnClickListener(this);
        nextTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back reports RESULT_OK just like skip and a successful set, so the caller cannot
            // tell these outcomes apart from the result code.
            case R.id.title_left_layout://返回
                setResult(RESULT_OK, new Intent());
                finish();
                break;

            case R.id.ok_btn://确定
                // Only the first field is trimmed: a confirmation of "abc " against a password
                // typed as "abc" fails the match, and the untrimmed confirmation is the value
                // sent.
                newPasswd = passwordConfirmEt.getText().toString();
                referrer = referrerEt.getText().toString();
                passwd = passwordEt.getText().toString().trim();

                if (StringUtils.isEmpty(passwd)) {
                    showToast(getString(R.string.password_format_not_correct));
                    return;
                }
                // Since passwd is already known to be non-empty, equality here also means the
                // confirmation is non-empty.
                if (!newPasswd.equals(passwd)) {
                    showToast(getString(R.string.password_disagree));
                    return;
                }

                ModPasswordParam param = new ModPasswordParam();
                param.setPatientFlow(patientFlow);
                param.setNewPassword(newPasswd);
                // The referrer is sent exactly as typed and may be empty.
                param.setReferrer(referrer);

                // The screen stays open until the presenter reports result type 5 through
                // personalInfoView.
                personalInfoPresenter.setPassword(param);

                break;
            case R.id.next_tv://跳过
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that comes before initData has created the presenter.
        if (personalInfoPresenter != null) {
            personalInfoPresenter.unsubscribe();
        }
    }
}
