// Stand-in for XPopup (not served by any registry): a list of items (text and icon) shown in a
// popup under the watched view; a tap reports the item and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView {
    private final PopupWindow mPopup;
    private final View mWatchView;
    private final boolean mCenterHorizontal;

    public AttachListPopupView(Context context, View watchView, boolean centerHorizontal, int maxWidth, final String[] data,
                               int[] iconIds, final OnSelectListener listener, int contentGravity) {
        mWatchView = watchView;
        mCenterHorizontal = centerHorizontal;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mPopup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad * 2, pad);
            item.setCompoundDrawablePadding(pad);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (maxWidth > 0 && list.getMeasuredWidth() > maxWidth) {
            mPopup.setWidth(maxWidth);
        }
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.setElevation(8);
    }

    public AttachListPopupView show() {
        View content = mPopup.getContentView();
        int width = mPopup.getWidth() > 0 ? mPopup.getWidth() : content.getMeasuredWidth();
        int x = mCenterHorizontal ? (mWatchView.getWidth() - width) / 2 : 0;
        mPopup.showAsDropDown(mWatchView, x, 0);
        return this;
    }
}
