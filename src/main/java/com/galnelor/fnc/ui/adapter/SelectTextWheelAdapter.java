/*
 * Feeds a list of Dict entries to a wheel picker, one text row per entry, each showing that
 * entry's dict name. getItemsCount and getItemText read the list. getItem takes the base row view
 * and restyles it, and setSelectIndex stores the index that getItem highlights. A new index shows
 * only on rows built after the call, because nothing here triggers a redraw.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.interfaces.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class SelectTextWheelAdapter extends AbstractWheelTextAdapter {

    /** 字典选项 */
    private List<Dict> dictList;
    private Context context;

    /**
     * 当前选中项索引
     */
    private int selectedIndex = -1;

    public SelectTextWheelAdapter(Context context, List<Dict> dictList) {
        super(context, R.layout.wheel_item_text, -1);
        this.context = context;
        this.dictList = dictList;

    }

    @Override
    public int getItemsCount() {
        // A null list gives a count of 0, so the wheel asks for no items.
        return dictList == null ? 0 : dictList.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return dictList.get(index).getDictName();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);

        TextView tv = (TextView) view.findViewById(R.id.item_name_tv);
        if (this.dictList != null) {
            // 把集合中 index 下标的 字符串 取出赋值给 tv
            tv.setText(this.dictList.get(index).getDictName());
        }

        // The selected row gets the selected state and 17sp orange text. Every other row is reset
        // to 15sp tint text, so a reused view does not keep the selected style.
        if (index == selectedIndex) {
            view.setSelected(true);
            tv.setTextSize(17);
            tv.setTextColor(context.getResources().getColor(R.color.orange_color));
        } else {
            view.setSelected(false);
            tv.setTextSize(15);
            tv.setTextColor(context.getResources().getColor(R.color.tint_font_color));
        }

        return view;
    }

    /**
     * 设置选中的指定项
     */
    public void setSelectIndex(int index) {
        selectedIndex = index;
    }
}
