/*
 * Shows search-history strings in a RecyclerView with an optional single header view and footer
 * view around them, and opens SearchResultActivity with the tapped text as "searchKey".
 * getItemViewType maps each adapter position to header, item or footer, and getItemCount adds one
 * for each view added. convert shifts positions back by the header count to index mList. The
 * header and footer types arise only after addHeadView or addFootView, which store the view and
 * its size of 1 together.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.ui.search.SearchResultActivity;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecylerAdapter<String> {

    private static final int TYPE_HEADER = 0;//头部布局
    private static final int TYPE_ITEM = 1;//列表项布局
    private static final int TYPE_FOOT = 2;//尾部布局

    private View headView;
    private View footView;
    private boolean isAddHead;
    private boolean isAddFoot;

    /**
     * Either 0 or 1: the number of positions the header takes before the first history item;
     * footViewSize counts the same after the last.
     */
    private int headViewSize = 0;
    private int footViewSize = 0;

    private Context context;


    public SearchHistoryAdapter(Context context, int layoutId) {
        super(context, R.layout.search_history_list_item);
        this.context = context;
    }

    public SearchHistoryAdapter(Context context, List<String> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    /**
     * Calling again replaces the view but the count stays 1, so the list shows at most one header.
     */
    public void addHeadView(View view) {
        this.headView = view;
        headViewSize = 1;
        this.isAddHead = true;
    }

    public void addFootView(View view) {
        this.footView = view;
        footViewSize = 1;
        this.isAddFoot = true;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        if (mList != null && getItemViewType(position) == TYPE_ITEM) {
            // With a header added, position 1 maps to mList index 0; for three strings and both
            // views, positions run 0 to 4 and items sit at 1 to 3.
            final String doctorName = mList.get(position - headViewSize);
            if (!TextUtils.isEmpty(doctorName)) {
                holder.setText(R.id.history_doctor_tv, doctorName);

                final TextView doctorNameTv = holder.getTextView(R.id.history_doctor_tv);
                doctorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SearchResultActivity.class);
                        // The key is read from the view's text at tap time, which is the
                        // doctorName set just above.
                        intent.putExtra("searchKey", doctorNameTv.getText().toString());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = headView;
                break;
            case TYPE_ITEM:
                // Item rows are inflated without a parent, while the header and footer cases hand
                // the holder the single views given to addHeadView and addFootView.
                view = View.inflate(parent.getContext(), R.layout.search_history_list_item, null);
                break;
            case TYPE_FOOT:
                view = footView;
                break;
            default:
                break;
        }
        return new MyRecylerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size() + footViewSize + headViewSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with an empty list and both views getItemCount is 2,
        // position 0 is the header and position 1 the footer.
        if (headViewSize == 1 && position == 0) {
            return TYPE_HEADER;
        } else if (footViewSize == 1 && position == (getItemCount() - 1)) {
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }
}
