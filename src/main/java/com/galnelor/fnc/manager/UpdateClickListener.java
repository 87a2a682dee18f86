/*
 * Confirms an update dialog by starting a download service for the version's update URL,
 * dismissing the dialog only when the update is not forced.
 */
package com.galnelor.fnc.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @description 升级弹窗，确认按钮监听
 */
class UpdateClickListener implements View.OnClickListener {

    final Version data;
    final AlertDialog dialog;
    final String isUpdate;
    final Context context;

    UpdateClickListener(Version data, Context context, String isUpdate, AlertDialog dialog) {
        this.data = data;
        this.context = context;
        this.isUpdate = isUpdate;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (StringUtils.isEmpty(data.getUpdateUrl())) {
            // Exit is called before the early return so every enter call is paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is true for any value other than "UnForce", including null.
        UpdateAppManager.startDownLoadService(context, data.getUpdateUrl(), !TextUtils.equals(isUpdate, "UnForce"));
        // For forced updates the dialog stays open.
        if (StringUtils.equals(isUpdate, "UnForce")) {
            dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
