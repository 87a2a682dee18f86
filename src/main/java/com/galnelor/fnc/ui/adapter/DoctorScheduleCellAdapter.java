/*
 * Renders the same schedule grid as DoctorScheduleAdapter, but as a BaseAdapter for an
 * AdapterView. getCount returns row × col. getView maps each position to a row and a column,
 * reuses convertView through a ViewHolder stored as its tag, and gives row 0 the taller header
 * height. The ViewHolder records the cell's default text colors and background, so each call can
 * restore them before applying the schedule data set through setList.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ScheduleInfo;
import com.galnelor.fnc.util.DensityUtil;

import java.util.Map;

public class DoctorScheduleCellAdapter extends BaseAdapter {

    /**
     * The grid size is fixed at construction, and col must be non-zero for getRow and getColumn.
     */
    private int row, col;
    private int w;
    private int h;
    private int th;
    /**
     * Keyed by row and then by column; stays null until setList is called.
     */
    private Map<Integer, Map<Integer, ScheduleInfo>> scheduleMaps;

    private Context mContext;
    private LayoutInflater mInflater;

    public DoctorScheduleCellAdapter(Context context, int row, int col) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        w = DensityUtil.getInstance().dip2px(mContext, 43);
        h = DensityUtil.getInstance().dip2px(mContext, 29);
        th = DensityUtil.getInstance().dip2px(mContext, 34);
        this.row = row;
        this.col = col;
    }


    @Override
    public int getCount() {
        return row * col;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, and getItemId returns the same value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int row = getRow(position);
        int column = getColumn(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, which drops the root's layout params; the layout params
            // are therefore set below on every call.
            convertView = mInflater.inflate(R.layout.schedule_cell_text, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the view's tag so that a recycled convertView skips the
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call because a recycled view may come from a row of the other height; row 0
        // gets w × th and the other rows get w × h.
        if (row == 0) {
            convertView.setLayoutParams(new LinearLayout.LayoutParams(w, th));
        } else {
            convertView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        }
        // Text, color and background are restored to the holder's recorded defaults, so a reused
        // cell does not keep the previous position's styling.
        viewHolder.cellTv.setText("");
        viewHolder.cellTv.setTextColor(viewHolder.defaultColors);
        viewHolder.cellTv.setBackgroundDrawable(viewHolder.defaultBg);
        if (scheduleMaps != null && scheduleMaps.size() > 0) {
            // The map needs an inner map for every row index; a missing row makes .get(column)
            // throw NullPointerException.
            ScheduleInfo si = scheduleMaps.get(row).get(column);
            if(si != null) {
                if (row == 0) {
                    if(si.getSchDate() != null) {
                        viewHolder.cellTv.setText(si.getSchDate());
                        viewHolder.cellTv.setTextColor(mContext.getResources().getColor(R.color.font_light_dark_gray_color));
                        viewHolder.cellTv.setBackgroundResource(R.drawable.rect_gray_bg);
                    }
                } else if(si.getScheduleStatus() != null) {
                    // A status equal to the escaped marker gets the orange color and any other
                    // status gets the gray color; both set the gray rectangle background.
                    if("\u221a".equals(si.getScheduleStatus())) {
                        viewHolder.cellTv.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                    } else {
                        viewHolder.cellTv.setTextColor(mContext.getResources().getColor(R.color.font_light_dark_gray_color));
                    }
                    viewHolder.cellTv.setText(si.getScheduleStatus());
                    viewHolder.cellTv.setBackgroundResource(R.drawable.rect_gray_bg);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the cell view and its original styling so getView can reset a reused cell.
     */
    static class ViewHolder {

        @Bind(R.id.cell_tv)
        TextView cellTv;

        ColorStateList defaultColors;
        Drawable defaultBg;

        ViewHolder(View view) {
            // bind has to run first, because cellTv is null until it fills the field and the two
            // default reads below would fail.
            ButterKnife.bind(this, view);
            defaultColors = cellTv.getTextColors();
            defaultBg = cellTv.getBackground();
        }
    }

    private final int getRow(int position) {
        // Integer division: with col 7, position 20 is row 2.
        return position / col;
    }

    private final int getColumn(int position) {
        // Remainder: with col 7, position 20 is column 6.
        return position % col;
    }

    public void setList(Map<Integer, Map<Integer, ScheduleInfo>> _scheduleMaps) {
        // Replaces the map reference and notifies the AdapterView to call getView again for the
        // visible cells.
        scheduleMaps = _scheduleMaps;
        notifyDataSetChanged();
    }

}
