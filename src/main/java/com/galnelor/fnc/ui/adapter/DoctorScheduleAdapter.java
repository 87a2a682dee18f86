/*
 * Lays out a doctor's schedule as a row × col grid in a RecyclerView, where each position maps to
 * a row by dividing by col and to a column by taking the remainder. Row 0 is a header row of dates
 * and is taller than the content rows; the other rows show a status string in each cell. setList
 * replaces the nested map, keyed by row and then by column, and redraws every cell; until it is
 * called, cells stay blank. Each new cell view keeps its original background as a tag, so binding
 * can restore it before applying data.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ScheduleInfo;
import com.galnelor.fnc.util.DensityUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.Map;

public class DoctorScheduleAdapter extends RecyclerView.Adapter<MyRecylerViewHolder> {

    // 每一个item的类型 时间  text
    private final int TYPE_TITLE = 0;
    /**
     * Used for every row from 1 onward; row 0 uses TYPE_TITLE.
     */
    private final int TYPE_CONTENT = 1;

    /**
     * The grid size is fixed at construction. col must not be zero, because getRow and getColumn
     * divide by it.
     */
    private int row, col;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The outer key is the row index and the inner key is the column index; setList replaces the
     * whole map.
     */
    private Map<Integer, Map<Integer, ScheduleInfo>> scheduleMaps;
    /**
     * Cell width in pixels, shared by header and content cells.
     */
    private int w;
    /**
     * Height in pixels of content cells (rows 1 and up).
     */
    private int h;
    /**
     * Height in pixels of the header row (row 0).
     */
    private int th;

    public DoctorScheduleAdapter(Context context, int row, int col) {
        mContext = context;
        this.row = row;
        this.col = col;
        this.mInflater = LayoutInflater.from(context);
        // The sizes are set once from 43, 29 and 34 dp through DensityUtil.dip2px, so header cells
        // come out taller than content cells.
        w = DensityUtil.getInstance().dip2px(mContext, 43);
        h = DensityUtil.getInstance().dip2px(mContext, 29);
        th = DensityUtil.getInstance().dip2px(mContext, 34);
    }

    public void setList(Map<Integer, Map<Integer, ScheduleInfo>> _scheduleMaps) {
        scheduleMaps = _scheduleMaps;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Every cell is counted, with or without data; for example, row 8 and col 7 give 56 cells.
        return row * col;
    }


    /**
     * Integer division: with col 7, position 15 falls in row 2.
     */
    private final int getRow(int position) {
        return position / col;
    }

    /**
     * Remainder: with col 7, position 15 falls in column 1.
     */
    private final int getColumn(int position) {
        return position % col;
    }

    @Override
    public int getItemViewType(int position) {
        int row = getRow(position);
        // Row 0 gets the header type, so its views are created with the taller header height and
        // are only reused for header positions.
        return row == 0 ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the layout params are set explicitly below for the
        // view type.
        View view = mInflater.inflate(R.layout.schedule_cell_text, parent, false);
        TextView defaultTv = (TextView) view.findViewById(R.id.cell_tv);
        // The view's initial background is stored under the cell_tv id as the tag key, so
        // onBindViewHolder can restore it after a recycled cell was given rect_gray_bg.
        defaultTv.setTag(R.id.cell_tv, defaultTv.getBackground());

        switch (viewType) {
            case TYPE_TITLE:
                view.setLayoutParams(new LinearLayout.LayoutParams(w, th));
                break;
            case TYPE_CONTENT:
                view.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                break;
        }
        return new MyRecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        int row = getRow(position);
        int column = getColumn(position);
        TextView cellTv = holder.getTextView(R.id.cell_tv);
        // Text and background are reset first, so a cell with no data shows blank with its default
        // background.
        cellTv.setText("");
        cellTv.setBackgroundDrawable((Drawable) cellTv.getTag(R.id.cell_tv));
        // A null or empty map leaves every cell in its reset state.
        if (scheduleMaps != null && scheduleMaps.size() > 0) {
            // The map must hold an inner map for every row index it is asked about; a missing row
            // makes .get(column) throw NullPointerException, while a missing column only yields
            // null.
            ScheduleInfo si = scheduleMaps.get(row).get(column);
            if(si != null) {
                // Header cells show the date and ignore the status; content cells show the status
                // and ignore the date.
                if (row == 0) {
                    if(si.getSchDate() != null) {
                        cellTv.setText(si.getSchDate());
                        cellTv.setTextColor(mContext.getResources().getColor(R.color.font_light_dark_gray_color));
                        cellTv.setBackgroundResource(R.drawable.rect_gray_bg);
                    }
                } else if(si.getScheduleStatus() != null) {
                    // A status equal to this escaped marker character gets the orange color, and
                    // any other status gets the gray color; both use the gray rectangle
                    // background.
                    if("\u221a".equals(si.getScheduleStatus())) {
                        cellTv.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                    } else {
                        cellTv.setTextColor(mContext.getResources().getColor(R.color.font_light_dark_gray_color));
                    }
                    cellTv.setText(si.getScheduleStatus());
                    cellTv.setBackgroundResource(R.drawable.rect_gray_bg);
                }
            }
        }
    }
}
