package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A CheckBox whose tap does not toggle it: the checked state only follows setChecked, so it
 * always shows the data it was bound to. Click listeners still run.
 */
public class MyCheckBox extends AppCompatCheckBox {

    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
    }
}
