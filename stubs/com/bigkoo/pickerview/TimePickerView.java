// Stand-in for the old (2.x/3.x) API of Android-PickerView (not served by any registry): picks a day.
// show() opens the platform's date dialog on the set day, limited to the set years; its confirm button hands
// the chosen day (at midnight) to the listener, cancel and back close it.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Context mContext;
    private final Calendar mTime = Calendar.getInstance();
    private int mStartYear;
    private int mEndYear;
    private boolean mCancelable;
    private OnTimeSelectListener mListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    /** The first and the last year that can be picked. */
    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setTime(Date date) {
        mTime.setTime(date == null ? new Date() : date);
    }

    /** Whether the wheels run round; the date dialog has no such wheels, so nothing changes here. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                if (mListener != null) {
                    mListener.onTimeSelect(chosen.getTime());
                }
            }
        }, mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH), mTime.get(Calendar.DAY_OF_MONTH));
        if (mStartYear != 0 || mEndYear != 0) {
            Calendar bound = Calendar.getInstance();
            bound.clear();
            bound.set(mStartYear, Calendar.JANUARY, 1);
            dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
            bound.set(mEndYear, Calendar.DECEMBER, 31);
            dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        }
        dialog.setCancelable(mCancelable);
        dialog.show();
    }
}
