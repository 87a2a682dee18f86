// Stand-in for Android-PickerView 4.x (not served by any registry): the chosen index on each level (0 for a
// level with nothing to choose).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
