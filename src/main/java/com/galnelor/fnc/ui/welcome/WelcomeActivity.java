/*
 * Runs the app's launch screen. On first use it shows a consent dialog that cannot be cancelled.
 * Once consent is stored, it runs device checks and then shows either a three-page guide or a
 * splash. route() is the hub: each warning dialog calls it again once confirmed, and it ends in
 * initGuide() or initSplash(). initSplash() either asks the presenter to refresh the token or
 * calls startMain() directly; the success callback and the non-401 error callback also call
 * startMain(), which opens MainActivity after a delay. The lifecycle overrides wrap their super
 * calls in tracing instrumentation.
 */
package com.galnelor.fnc.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.ViewPagerAdapter;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.AccountPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.CheckDeviceRealMachine;
import com.galnelor.fnc.util.CheckRootUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PreferencesUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseMvpActivity<AccountContract.Presenter> implements AccountContract.View {

    private static final String TAG = "TAG" + WelcomeActivity.class.getSimpleName();

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.ll_dots)
    LinearLayout mLlDots;
    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;
    @BindView(R.id.rl_splash)
    RelativeLayout mRlSplash;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Set when any warning dialog is confirmed, and it then suppresses all three device checks on
     * later route() calls in this instance. As a plain field it starts false again in every new
     * instance, so the checks run once more after the activity is recreated.
     */
    private boolean mDeviceWarned;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isSetStatusBarColor() {
        return false;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        // Relaunched from the launcher while already running: close this duplicate instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Consent is read from AccountManager. Without it, route() does not run until the dialog's
        // agree button is tapped.
        if (AccountManager.getInstance().isPrivateAgreement()) {
            route();
        } else {
            showPrivateAgreementDialog();
        }
    }

    private void showPrivateAgreementDialog() {
        View dialogView = View.inflate(this, R.layout.view_dialog_private_agreement, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        // LinkMovementMethod is what lets the ClickableSpans in the text respond to taps; without
        // it the two agreement links would be drawn but do nothing when touched.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(SpanStringUtils
                .getBuilder("")
                .append(this, "欢迎您使用示例诊所产品！为了您更加放心地使用，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能够更好地行使个人权利及保护个人信息。\n【请您注意】如果您不同意以下协议或其中任何条款约定，您可以点击不同意，暂停使用示例诊所的产品和服务。如果您点击同意即表示您已阅读并同意")
                .append(this, "《用户协议》")
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        WebViewActivity.launch(WelcomeActivity.this, ApiService.USER_AGREEMENT);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .append(this, "《隐私政策》")
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        WebViewActivity.launch(WelcomeActivity.this, ApiService.PRIVACY_POLICY);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .append(this, "并同意将您的服务信息上传至医疗监管平台。")
                .create(this));
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. The only ways
        // out are the two buttons wired below.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .show();
        // Declining closes the activity without storing anything, so the dialog appears again on
        // the next launch.
        tvCancel.setOnClickListener(v -> finish());
        tvOk.setOnClickListener(v -> {
            // Consent is stored before initSDK() and route(), so on this path the SDK is
            // initialised only after agreement. Later launches skip the dialog and go straight to
            // route().
            AccountManager.getInstance().setPrivateAgreement();
            dialog.dismiss();
            MyApplication.getApplication().initSDK();
            route();
        });
    }

    private void route() {
        // The three checks run in order and each one stops at its first hit. The dialog's confirm
        // button skips the remaining checks and goes on to the guide or the splash.
        if (!mDeviceWarned && AppUtils.isWifiProxy(this)) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(ResUtils.getText(R.string.str_tip))
                    .setMessage("检测到设备已开启网络代理模式，可能会导致用户隐私泄露，用户财产损失。请谨慎使用！")
                    .setPositiveButton(ResUtils.getText(R.string.str_confirm), (d, which) -> {
                        mDeviceWarned = true;
                        route();
                    })
                    .show();
            return;
        }
        if (!mDeviceWarned && CheckRootUtils.isDeviceRooted()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(ResUtils.getText(R.string.str_tip))
                    .setMessage("检测到设备已开Root权限，可能会导致用户隐私泄露，用户财产损失。请谨慎使用！")
                    .setPositiveButton(ResUtils.getText(R.string.str_confirm), (d, which) -> {
                        mDeviceWarned = true;
                        route();
                    })
                    .show();
            return;
        }
        if (!mDeviceWarned && CheckDeviceRealMachine.verify(this)) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(ResUtils.getText(R.string.str_tip))
                    .setMessage("检测到当前设备为模拟器，可能会导致用户隐私泄露，部分功能无法正常使用！")
                    .setPositiveButton(ResUtils.getText(R.string.str_confirm), (d, which) -> {
                        mDeviceWarned = true;
                        route();
                    })
                    .show();
            return;
        }
        // The flag defaults to false, so a fresh install shows the guide. It is written true right
        // after the guide is built, so a user who leaves mid-guide still gets the splash on the
        // next launch.
        if (!(boolean) PreferencesUtils.get(this, "isFirst", false)) {
            mRlGuide.setVisibility(View.VISIBLE);
            mRlSplash.setVisibility(View.GONE);
            initGuide();
            PreferencesUtils.put(this, "isFirst", true);
        } else {
            initSplash();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setPasswordSuccess() {

    }

    @Override
    public void modPasswordSuccess() {

    }

    @Override
    public void refreshTokenSucess(ChangeTokenRespEntity entity) {
        // The refreshed token is saved before the delayed switch to MainActivity.
        AccountManager.getInstance().saveToken(this, StringUtils.strSafe(entity.getToken()));
        startMain();
    }

    @Override
    public void refreshTokenError(int code) {
        LogUtils.d(TAG, "refreshTokenError: " + code);
        // For code 401 nothing further runs here, so the activity stays on the splash. Every other
        // error code still continues to MainActivity without a new token.
        if (code != 401) {
            startMain();
        }
    }

    @Override
    public void forgetPasswordSuccess() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void initGuide() {
        // Builds one page and one dot per image. With three images there are pages 0 to 2, and dot
        // 0 starts selected.
        List<View> list = new ArrayList<>();
        int[] pics = new int[]{R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3};
        View[] dots = new View[pics.length];
        for (int i = 0; i < pics.length; i++) {
            View guideView = LayoutInflater.from(this).inflate(R.layout.view_guide, null);
            View dotView = LayoutInflater.from(this).inflate(R.layout.view_guide_dot, null);
            ((ImageView) guideView.findViewById(R.id.imageView)).setImageResource(pics[i]);
            TextView button = guideView.findViewById(R.id.buttonView);
            if (i == 0) {
                dotView.setSelected(true);
            } else {
                dotView.setSelected(false);
            }
            // Only the last page (index 2 of 3) shows the button, and tapping it moves on to
            // initSplash().
            if (i == pics.length - 1) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(v -> initSplash());
            }
            dots[i] = dotView;
            // Dots are added to mLlDots in page order, so dots[i] matches page i.
            mLlDots.addView(dotView);
            list.add(guideView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(list);
        mVp.setAdapter(adapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Positions outside 0..2 return early, so dots[position] can never be out of
                // range. The exit call still runs before returning.
                if (position < 0 || position > pics.length - 1) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // For example, position 2 hides the dot row because the last page has its own
                // button. Swiping back to position 1 shows the row again and selects dots[1].
                if (position == pics.length - 1) {
                    mLlDots.setVisibility(View.GONE);
                } else {
                    mLlDots.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < pics.length; i++) {
                    if (i == position) {
                        dots[i].setSelected(true);
                    } else {
                        dots[i].setSelected(false);
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSplash() {
        // Called either from route() or from the guide's last-page button. Hiding the guide here
        // covers the case where it was showing.
        mRlGuide.setVisibility(View.GONE);
        mRlSplash.setVisibility(View.VISIBLE);
        // Logged-in users get a token refresh first, keyed by the stored patient flow. The
        // presenter answers through refreshTokenSucess or refreshTokenError, and both can lead to
        // startMain().
        if (AccountManager.getInstance().isLogin(this)) {
            final String patientFlow = AccountManager.getInstance().getPatientFlow(this);
            mPresenter.refreshToken(patientFlow);
        } else {
            startMain();
        }
    }

    private void startMain() {
        // Posted to the application's handler with an 1800 ms delay, so the splash stays visible
        // that long before MainActivity opens and this activity finishes.
        MyApplication.getMyAppHandler().postDelayed(() -> {
            launchActivity(MainActivity.class);
            finish();
        }, 1800);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation step falls
        // inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
