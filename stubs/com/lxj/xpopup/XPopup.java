// Stand-in for XPopup (not served by any registry): builds popups attached to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context mContext;
        private View mWatchView;
        private boolean mCenterHorizontal;
        private int mMaxWidth;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            mCenterHorizontal = centerHorizontal;
            return this;
        }

        /** The view the popup is attached to. */
        public Builder watchView(View view) {
            mWatchView = view;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        /** Layout ids of 0 mean the default item look; contentGravity aligns the items. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                                int bindLayoutId, int bindItemLayoutId, int contentGravity) {
            return new AttachListPopupView(mContext, mWatchView, mCenterHorizontal, mMaxWidth, data, iconIds, listener, contentGravity);
        }
    }
}
