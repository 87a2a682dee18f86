/*
 * Fills privilege rows from PrivilegeInfo items through the convert hook of BaseRecylerAdapter,
 * using the row layout passed to the base constructor. Each row gets the content text, a price
 * formatted by FusionField.df with a leading minus and the yuan suffix, and a left icon chosen
 * from the type.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.PrivilegeInfo;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

public class PrivilegeListAdapter extends BaseRecylerAdapter<PrivilegeInfo> {

    private Activity mActivity;

    public PrivilegeListAdapter(Activity mActivity) {
        super(mActivity, R.layout.privilege_list_item);
        this.mActivity = mActivity;
    }

    public PrivilegeListAdapter(Activity mActivity, List<PrivilegeInfo> mList) {
        super(mActivity, mList, R.layout.privilege_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        final PrivilegeInfo privilegeInfo = mList.get(position);
        // A null entry returns early, leaving the recycled row's texts and icon as they were.
        if (privilegeInfo == null) {
            return;
        }
        TextView privilegeTypeTv = holder.getTextView(R.id.privilege_type_tv);
        privilegeTypeTv.setText(privilegeInfo.getContent() == null ? "" : privilegeInfo.getContent());

        TextView tv = holder.getTextView(R.id.privilege_price_tv);
        // Money passes through StringUtils.isEmptyDefaultValue with "0" as the default before
        // Double.valueOf parses it; text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        tv.setText(new StringBuilder("-" + FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(privilegeInfo.getMoney(), "0")))).append(mActivity.getString(R.string.yuan)));

        String type = privilegeInfo.getType();
        if ("Free".equals(type)) {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.ico_free);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            privilegeTypeTv.setCompoundDrawables(drawable, null, null, null);
        } else if ("Reduce".equals(type)) {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.ico_minus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            privilegeTypeTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Any type other than Free or Reduce, null included, clears the icon so a reused row
            // shows none.
            privilegeTypeTv.setCompoundDrawables(null, null, null, null);
        }
    }
}
