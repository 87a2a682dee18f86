/*
 * Lists the privileges applied to an order, one inflated row per PrivilegeInfo in the inherited
 * data list. Each row shows the privilege's content text and its money as a deduction. The
 * constructor stores the inflater and context before any row is created.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.PrivilegeInfo;
import com.galnelor.fnc.util.StringUtils;

public class OrderPrivilegeDataAdapter extends BaseRecyclerViewAdapter<PrivilegeInfo> {

    private LayoutInflater mLayoutInflater;

    public OrderPrivilegeDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to parent here; the list adds it itself.
        final View view = mLayoutInflater.inflate(R.layout.item_order_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PrivilegeInfo item = mDataList.get(position);
        viewHolder.tvPrvilegeName.setText(StringUtils.strSafe(item.getContent()));
        // Money is concatenated as it is, between a minus sign and the yuan suffix, so a money of
        // 5 shows as "-5元".
        viewHolder.tvPrvilegePrice.setText("-" + item.getMoney() + "元");
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_prvilege_name)
        TextView tvPrvilegeName;
        @BindView(R.id.tv_prvilege_price)
        TextView tvPrvilegePrice;

        ViewHolder(View view) {
            super(view);
        }
    }
}
