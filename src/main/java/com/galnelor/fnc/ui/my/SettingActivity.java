/*
 * Shows the account settings screen: cache size, app version and a per-account
 * personalised-recommendation switch, plus entries that open agreement and permission pages,
 * complaint, password change and logout. Views come in through @BindView, and every tap listed in
 * @OnClick goes to onClick, which branches on the view id. The AccountContract presenter from
 * initPresenter handles logout, while a VersionPresenter created in initData runs the version
 * check, whose answer comes back in getVersionSuccess. Download progress for an update arrives as
 * events in receiveEvent and drives a progress dialog, and the lifecycle overrides add NBS tracing
 * around the super calls.
 */
package com.galnelor.fnc.ui.my;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.DownStatusEvent;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.interfaces.contract.VersionContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.UpdateAppManager;
import com.galnelor.fnc.presenter.AccountPresenter;
import com.galnelor.fnc.presenter.VersionPresenter;
import com.galnelor.fnc.ui.account.ModifyPwdActivity;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.DataCleanUtils;
import com.galnelor.fnc.util.HProgressDialogUtils;
import com.galnelor.fnc.util.PreferencesUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<AccountContract.Presenter> implements AccountContract.View, VersionContract.View {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Prefix of the preference key; initData appends the patient flow id so each account keeps its
     * own switch state, e.g. flow "1001" gives the key "personaliserecommend1001".
     */
    private static final String KEY_PERSONALISE_RECOMMEND = "personaliserecommend";
    /**
     * Created in initData rather than in initPresenter, so it stays null until initData runs;
     * onDestroy checks for that.
     */
    private VersionPresenter mVersionPresenter;


    @BindView(R.id.sc_personalise_recommend)
    Switch scPersonaliseRecommend;
    @BindView(R.id.rl_user_delete)
    RelativeLayout rlUserDelete;
    @BindView(R.id.tv_app_permission)
    TextView tvAppPermission;
    @BindView(R.id.tv_sdk_permission)
    TextView tvSdkPermission;


    @Override
    protected void receiveEvent(BaseEvent event) {
        // 65284: download status event
        if (event.getCode() == 65284) {
            // The cast assumes this event code always carries a DownStatusEvent; any other payload
            // would throw ClassCastException.
            DownStatusEvent downStatusEvent = (DownStatusEvent) event.getData();
            // 65281: download started, 65282: downloading
            if (downStatusEvent.getStatus() == 65281) {
                HProgressDialogUtils.showDialog(SettingActivity.this, ResUtils.getText(R.string.str_downing), false);
            } else if (downStatusEvent.getStatus() == 65282) {
                HProgressDialogUtils.setProgress(downStatusEvent.getProgress());
            } else {
                // Any other status closes the progress dialog.
                HProgressDialogUtils.cancel();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event bus delivery, which is how receiveEvent gets
        // download status updates.
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(ResUtils.getText(R.string.setting));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // initData runs again after the cache is cleared, so this presenter and the switch
        // listener are created anew on each call.
        mVersionPresenter = new VersionPresenter(this);
        // The cache size is measured on each call, so the second call after clearing refreshes
        // this label.
        tvCacheSize.setText(DataCleanUtils.getTotalCacheSize(this));
        tvVersion.setText("V" + AppUtils.getVerName(this));

        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        // The default "Y" means a user with no stored choice sees the switch on; a null patient
        // flow still yields a key, ending in "null", through string concatenation.
        String personaliseRecommendEnabled = (String) PreferencesUtils.get(this, KEY_PERSONALISE_RECOMMEND + patientFlow, "Y");
        scPersonaliseRecommend.setChecked(StringUtils.equals("Y", personaliseRecommendEnabled));
        // The checked state is set before the listener is attached, so loading the stored value on
        // the first call neither writes the preference nor shows a toast.
        scPersonaliseRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // patientFlow is the value captured when initData ran; it is not read again on
                // each toggle.
                PreferencesUtils.put(SettingActivity.this, KEY_PERSONALISE_RECOMMEND + patientFlow, isChecked ? "Y" : "N");
                ToastUtils.show(isChecked ? "已开启个性化推荐" : "已关闭个性化推荐", 1);
            }
        });

    }

    @Override
    public void initListener() {

    }

    /**
     * Every id listed here must also exist in the layout, because the binding class looks each one
     * up as required.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_app_permission, R.id.tv_complain, R.id.tv_sdk_permission, R.id.rl_cache, R.id.rl_user_delete, R.id.rl_version,
            R.id.tv_modify_pwd, R.id.tv_about, R.id.btn_exit, R.id.tv_user_agreement, R.id.tv_private_agreement})
    public void onClick(View v) {
        // Every exit path of this method must call onClickEventExit to pair with this enter call;
        // the early return in the btn_exit case does so itself.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_cache:
                // The dialog message shows the size measured at tap time, formatted into the
                // str_is_clear_cache template.
                String contentStr = String.format(ResUtils.getText(R.string.str_is_clear_cache), DataCleanUtils.getTotalCacheSize(this));
                new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(contentStr)
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataCleanUtils.clearAllCache(SettingActivity.this);
                                toast(ResUtils.getText(R.string.str_clear_cache_success));
                                // Running initData again refreshes the cache label to the new
                                // size.
                                initData();
                            }
                        }).show();
                break;
            case R.id.tv_about:
                WebViewActivity.launch(this, ApiService.ABOUT_US);
                break;
            case R.id.rl_version:
                // The loading dialog is shown before the request, and the answer returns through
                // getVersionSuccess.
                showLoadingDialog(null);
                mVersionPresenter.getVersion();

                break;
            case R.id.tv_modify_pwd:
                launchCheckLoginActivity(ModifyPwdActivity.class);

                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_exit:

                // A logged-out user gets a toast and no confirmation dialog.
                if (!AccountManager.getInstance().isLogin(this)) {
                    SettingActivity.this.toast("未登录");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(ResUtils.getText(R.string.str_is_exit))
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The patient flow is read before AccountManager.logout runs, and
                                // that value is what goes to the presenter's logout call.
                                String patientFlow = AccountManager.getInstance().getPatientFlow(SettingActivity.this);
                                mPresenter.logout(patientFlow);
                                AccountManager.getInstance().logout(SettingActivity.this);
                                launchActivity(VerifyCodeLoginActivity.class);
                                SettingActivity.this.finish();
                            }
                        }).show();
                break;
            case R.id.tv_complain:
                launchActivity(ComplainActivity.class);
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.launch(this, ApiService.USER_AGREEMENT);
                break;
            case R.id.tv_sdk_permission:
                WebViewActivity.launch(this, ApiService.SDK_PERMISSION);
                break;
            case R.id.tv_app_permission:
                WebViewActivity.launch(this, ApiService.APP_PERMISSION);
                break;
            case R.id.tv_private_agreement:
                WebViewActivity.launch(this, ApiService.PRIVACY_POLICY);
                break;
            case R.id.rl_user_delete:
                // Unlike the other web entries, this one opens a literal address rather than an
                // ApiService constant.
                WebViewActivity.launch(this, "https://www.wenjuan.com/s/n2UfiexB/#");
                break;
            default:

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * These AccountContract.View callbacks are required by the interface but do nothing on this
     * screen.
     */
    @Override
    public void modPasswordSuccess() {

    }

    @Override
    public void forgetPasswordSuccess() {

    }


    @Override
    public void refreshTokenSucess(ChangeTokenRespEntity entity) {

    }

    @Override
    public void refreshTokenError(int code) {

    }

    @Override
    public void setPasswordSuccess() {

    }

    @Override
    public void getVersionSuccess(Version resultBean) {
        // The TxRtcSDKAppid from the response is saved before the update check, so it is stored
        // even when no update is offered.
        AccountManager.getInstance().saveTxAppId(this, resultBean.getTxRtcSDKAppid());
        // Only the exact string "No" means up to date; any other value, including null, falls
        // through to the update dialog.
        if (TextUtils.equals(resultBean.getIsUpdate(), "No")) {
            toast("已是最新版本！");
            return;
        }
        // Skipping the dialog while the activity is finishing avoids opening a window for a screen
        // that is going away.
        if (!isFinishing()) {
            UpdateAppManager.showUpdateDialog(this, resultBean);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initData never ran; otherwise unDisposable is called after the base teardown.
        if (mVersionPresenter != null) {
            mVersionPresenter.unDisposable();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the trace covers the base activity's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to NBS instrumentation and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap the super call in NBS begin/end calls, so the
        // measured span includes the framework's own work.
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
        // Stop is reported before super.onStop and has no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
