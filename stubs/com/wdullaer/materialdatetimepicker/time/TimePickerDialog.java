// Stand-in for MaterialDateTimePicker 3.6.4's time dialog: the real one draws with the pre-androidx support
// library (appcompat-v7, design 27) and would bring all of it in beside androidx. The platform picker in a DialogFragment,
// answering the same listener.
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener mListener;
    private int mHour, mMinute;
    private boolean mIs24Hour;

    /** Starts at the current time, as the library does. */
    public static TimePickerDialog newInstance(OnTimeSetListener listener, boolean is24HourMode) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog d = new TimePickerDialog();
        d.mListener = listener;
        d.mHour = now.get(Calendar.HOUR_OF_DAY);
        d.mMinute = now.get(Calendar.MINUTE);
        d.mIs24Hour = is24HourMode;
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.TimePickerDialog(getActivity(),
                (picker, h, m) -> { if (mListener != null) mListener.onTimeSet(this, h, m, 0); }, mHour, mMinute, mIs24Hour);
    }
}
