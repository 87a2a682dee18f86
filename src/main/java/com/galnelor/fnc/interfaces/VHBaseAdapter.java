package com.galnelor.fnc.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Table adapter. The content area has getContentRows rows and getContentColumn columns.
 * getTableCellView builds the view for each position within that content area, not one view per
 * cell.
 */
public interface VHBaseAdapter {
    /**
     * 自定义数据对象
     *
     * @param position
     * @return
     */
    Object getItem(int position);

    /**
     * @return 内容区域的总列数
     */
    int getContentColumn();

    /**
     * @return 内容区域的行数
     */
    int getContentRows();

    /**
     * @param position
     * @param column
     * @param convertView
     * @param parent
     * @return 表格内容区域视图，注意不是内容区域里面每一条cell
     */
    View getTableCellView(int position, final int column, View convertView, ViewGroup parent);

    /**
     * @param column
     * @param parent
     * @return 表格标题视图
     */
    View getTitleView(final int column, ViewGroup parent);

    /**
     * @param position 当前行号
     * @param v        点击的右侧行内容,如果需要添加长按事件或者其他，重写此方法即可
     */
    void OnClickContentRowItem(int position, View v);
}
