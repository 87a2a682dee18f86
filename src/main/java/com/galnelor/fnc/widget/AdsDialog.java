/*
 * Shows a supplied ad view as a centered dialog that opens with a zoom window animation and closes
 * when touched outside.
 */
package com.galnelor.fnc.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galnelor.fnc.R;

public class AdsDialog extends Dialog {
    public AdsDialog(Context context, View adView) {
        super(context, R.style.style_BaseDialog);
        setContentView(adView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_anim_zoom_Dialog);
        // The gravity change takes effect by passing the params back through setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
