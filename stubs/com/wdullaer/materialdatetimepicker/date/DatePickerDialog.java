// Stand-in for MaterialDateTimePicker 3.6.4's date dialog: the real one draws with the pre-androidx support
// library (appcompat-v7, design 27) and would bring all of it in beside androidx. The platform picker in a DialogFragment,
// answering the same listener.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mListener;
    private int mYear, mMonth, mDay;
    private int mMinYear = 1900, mMaxYear = 2100;
    private CharSequence mCancelText;
    private int mCancelRes;
    private DialogInterface.OnCancelListener mOnCancel;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog d = new DatePickerDialog();
        d.initialize(listener, year, monthOfYear, dayOfMonth);
        return d;
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, Calendar c) {
        return newInstance(listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public void initialize(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        mListener = listener;
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
    }

    /**
     * The library throws IllegalArgumentException when the end year is before the start year; this
     * stub accepts any pair without checking.
     */
    public void setYearRange(int startYear, int endYear) {
        mMinYear = startYear;
        mMaxYear = endYear;
    }

    public void setCancelText(String text) {
        mCancelText = text;
    }

    public void setCancelText(int resId) {
        mCancelRes = resId;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancel = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog d = new android.app.DatePickerDialog(getActivity(),
                (picker, y, m, day) -> { if (mListener != null) mListener.onDateSet(this, y, m, day); }, mYear, mMonth, mDay);
        Calendar c = Calendar.getInstance();
        c.set(mMinYear, Calendar.JANUARY, 1);
        d.getDatePicker().setMinDate(c.getTimeInMillis());
        c.set(mMaxYear, Calendar.DECEMBER, 31);
        d.getDatePicker().setMaxDate(c.getTimeInMillis());
        CharSequence cancel = mCancelRes != 0 ? getString(mCancelRes) : mCancelText;
        if (cancel != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, (dialog, which) -> dialog.cancel());
        return d;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancel != null) mOnCancel.onCancel(dialog);
    }
}
