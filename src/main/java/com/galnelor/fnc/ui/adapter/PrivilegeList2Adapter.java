/*
 * Shows the privilege entries of a change-order response as RecyclerView rows, each with a content
 * label and a negative price in yuan. onCreateViewHolder inflates a row and the holder binds its
 * two text views through ButterKnife. onBindViewHolder fills them from the base adapter's
 * mDataList and picks a left icon from the entry's type.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.ui.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.util.StringUtils;

public class PrivilegeList2Adapter extends BaseRecyclerViewAdapter<ChangeOrderInfoEntity.PrivilegeInfosBean> {

    private LayoutInflater mLayoutInflater;

    public PrivilegeList2Adapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but attachToRoot is
        // false because RecyclerView attaches the row itself.
        View convertView = mLayoutInflater.inflate(R.layout.privilege_list2_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        ChangeOrderInfoEntity.PrivilegeInfosBean entity = mDataList.get(position);
        mHolder.privilegeTypeTv.setText(StringUtils.strSafe(entity.getContent()));
        // Money is concatenated exactly as the getter returns it, with no number formatting; a
        // money of 5 reads "-5" followed by the yuan string.
        mHolder.privilegePriceTv.setText("-" + entity.getMoney() + mContext.getString(R.string.yuan));

        String type = entity.getType();
        if ("Free".equals(type)) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_free);
            // setCompoundDrawables only draws a drawable whose bounds are set, so the bounds are
            // sized to the icon's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mHolder.privilegeTypeTv.setCompoundDrawables(drawable, null, null, null);
        } else if ("Reduce".equals(type)) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_minus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mHolder.privilegeTypeTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Holders are reused, so clearing the icon keeps a recycled row from showing an
            // earlier Free or Reduce entry's icon.
            mHolder.privilegeTypeTv.setCompoundDrawables(null, null, null, null);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.privilege_type_tv)
        TextView privilegeTypeTv;
        @Bind(R.id.privilege_price_tv)
        TextView privilegePriceTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills privilegeTypeTv and privilegePriceTv through the view binder, so both fields
            // are set by the time onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
