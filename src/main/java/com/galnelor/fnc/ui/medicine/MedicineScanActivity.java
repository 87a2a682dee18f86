/*
 * Runs the QR code capture screen and hands the decoded text to the rest of the app over the event
 * bus rather than as an activity result. start puts a request code in the intent, and onCreate
 * reads it into mRequestCode. handleResult then posts the scanned text with that code under event
 * code 65300, which MedicineSearchActivity's receiveEvent checks for, and closes the screen. The
 * other overrides only bracket lifecycle calls for the instrumentation library.
 */
package com.galnelor.fnc.ui.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.ScanEvent;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.github.xudaojie.qrcodelib.CaptureActivity;

public class MedicineScanActivity extends CaptureActivity {
    private static final String KEY_REQUEST_CODE = "requestCode";
    public NBSTraceUnit _nbs_trace;

    /**
     * Stays -1 when the launching intent carries no request code.
     */
    private int mRequestCode = -1;

    public static void start(Context from, int requestCode) {
        Intent intent = new Intent(from, MedicineScanActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end mark follows it, so the base class
        // setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mRequestCode = getIntent().getIntExtra(KEY_REQUEST_CODE, -1);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void handleResult(String result) {
        // An empty decode restarts the camera preview and leaves the screen open, so the user can
        // scan again.
        if (StringUtils.isEmpty(result)) {
            restartPreview();
            return;
        }
        // Posted before finish. The request code given to start travels with the text inside the
        // ScanEvent.
        EventBusUtils.sendEvent(new BaseEvent<>(65300, new ScanEvent(result, mRequestCode)));
        finish();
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
