/*
 * Shows an agreement screen that must be accepted before the upload screen opens. launch puts an
 * order-flow string into the Intent extras, initData reads it back into mOrderFlow, and onClick
 * handles taps on four views. Tapping tv_agree flips agreeFlag and swaps the checkbox icon.
 * btn_join opens NcdsUploadActivity with the same order flow only once agreeFlag is true, then
 * closes this screen. Each lifecycle override calls its NBS begin hook before the super call and
 * its end hook after it.
 */
package com.galnelor.fnc.ui.ncds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class NcdsAgreementActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_agree_xy)
    TextView tvAgreeXy;

    /**
     * Starts false, so btn_join is refused until the user has tapped tv_agree an odd number of
     * times.
     */
    private boolean agreeFlag;
    /**
     * Read from the "orderFlow" extra and passed unchanged to NcdsUploadActivity.launch.
     */
    private String mOrderFlow;

    public static void launch(Context context,String mOrderFlow){
        Intent intent = new Intent(context,NcdsAgreementActivity.class);
        Bundle bundle = new Bundle();
        // The key "orderFlow" must match the key initData reads, or mOrderFlow comes back null.
        bundle.putString("orderFlow",mOrderFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ncds_agreement;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForImageView(this,0,null);
        // setFlags replaces the whole flag set with underline only, which clears anti-aliasing, so
        // the next line turns it back on.
        tvAgreeXy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreeXy.getPaint().setAntiAlias(true);
    }

    @Override
    public void initData() {
        // Expects the extras Bundle that launch attaches; if "orderFlow" is absent, getString
        // returns null.
        Bundle bundle = getIntent().getExtras();
        mOrderFlow = bundle.getString("orderFlow");
    }

    @OnClick({R.id.btn_join, R.id.iv_close, R.id.tv_agree, R.id.tv_agree_xy})
    public void onClick(View view) {
        // Enter and exit must pair, so each path out of this method calls onClickEventExit,
        // including the early return below.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_join:
                if (!agreeFlag){
                    // The toast asks the user to read and agree to the service agreement, and the
                    // screen stays open.
                    toast("请阅读并同意慢病服务协议");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NcdsUploadActivity.launch(this, mOrderFlow);
                // Finishing after starting the upload screen means Back from that screen does not
                // land on this agreement again.
                finish();
                break;
            case R.id.tv_agree:
                if (!agreeFlag){
                    // The drawable needs explicit bounds because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds variant, draws a drawable with empty bounds as nothing;
                    // the minimum size is used as the icon size.
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_select_careplan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAgree.setCompoundDrawables(drawable,null,null,null);
                    agreeFlag = true;
                }else{
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_none_careplan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAgree.setCompoundDrawables(drawable,null,null,null);
                    agreeFlag = false;
                }

                break;
            case R.id.tv_agree_xy:
                // Opens the agreement text at the ApiService.NCDS_AGREEMENT address in the shared
                // web view screen.
                WebViewActivity.launch(this, ApiService.NCDS_AGREEMENT);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the time spent in base-class creation is
        // inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // Only a start-of-stop hook runs here, and unlike the other overrides there is no end hook
        // after super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
