/*
 * Wheel-picker text adapter over a List of any element type. getItemText returns the item itself
 * when it is a CharSequence, its toString otherwise, and null for an index outside 0 to size-1.
 * getItem writes text into item_name_tv only for CharSequence items, then applies the selected or
 * unselected styling according to selectedIndex. setSelectIndex only records the index; a row
 * picks it up on its next getItem call.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.interfaces.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class SelectTextsWheelAdapter<T> extends AbstractWheelTextAdapter {

    /** 选项 */
    private List<T> list;
    private Context context;

    /**
     * 当前选中项索引
     */
    private int selectedIndex = -1;

    public SelectTextsWheelAdapter(Context context, List<T> list) {
        super(context, R.layout.wheel_item_text, -1);
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemsCount() {
        // A null list gives a count of 0, so the wheel requests no items.
        return list == null ? 0 : list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        CharSequence charSequence = null;
        // An out-of-range index, e.g. 5 on a 3-item list, yields null instead of throwing.
        if (index >= 0 && index < list.size()) {
            T item = list.get(index);
            if(item instanceof CharSequence) {
                charSequence = (CharSequence) item;
            }else {
                charSequence = item.toString();
            }
        }
        return charSequence;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);

        TextView tv = (TextView) view.findViewById(R.id.item_name_tv);
        if (this.list != null) {
            // 把集合中 index 下标的 字符串 取出赋值给 tv
            T item = list.get(index);
            // Items that are not CharSequence are not written here, so tv keeps the text the view
            // already holds.
            if(item instanceof CharSequence) {
                tv.setText(String.valueOf(item));
            }
        }

        // Both branches reset the selected state, text size and colour, so a reused view never
        // keeps stale styling.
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
