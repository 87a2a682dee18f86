// Stand-in for LRecyclerView (not served by any registry): a RecyclerView that asks for the next
// page when scrolled to its end, with a text footer for the loading and no-more states.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private final TextView mFooter;
    private LuRecyclerViewAdapter mWrapAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private String mLoadingHint = "Loading...";
    private String mNoMoreHint = "No more";
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mRefreshing;

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterView(mFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** The progress style of the original footer; this footer shows its hint text only. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    /** Colour resources of the progress indicator, the hint text and the footer background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFooter.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mFooter.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** A refresh of the first page is running: no page is asked for until it completes. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            mNoMore = false;
            mLoading = false;
        }
        updateFooter();
    }

    /** The page asked for (or the refreshed first page, of pageSize rows) has arrived. */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoading = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoading = false;
        updateFooter();
    }

    /** Asks for the next page now, unless a load is running or there is no more. */
    public void manualLoad() {
        if (mLoadMoreListener != null && !mLoading && !mNoMore && !mRefreshing) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        // the footer row has no height while idle, so the last row of the app's adapter counts
        int last = lm == null ? 0 : lm.getItemCount() - (mWrapAdapter != null && mWrapAdapter.hasFooter() ? 2 : 1);
        if (state == SCROLL_STATE_IDLE && lm instanceof LinearLayoutManager && last >= 0
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= last) {
            manualLoad();
        }
    }

    private void updateFooter() {
        String text = mLoading ? mLoadingHint : mNoMore ? mNoMoreHint : null;
        mFooter.setText(text);
        mFooter.getLayoutParams().height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        mFooter.requestLayout();
    }
}
