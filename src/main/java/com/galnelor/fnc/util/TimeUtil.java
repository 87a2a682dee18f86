/*
 * A singleton countdown that shows hours, minutes and seconds in three TextViews, plus text
 * formatters. setTimeView must come first: it splits a total in seconds into the three fields and
 * stores the views and the caller's Handler. startRun then starts a worker thread that posts one
 * message per second to timeHandler. That handler decrements the fields, updates the views, and at
 * 0:0:0 hides the view and sends R.id.cancel to the caller's Handler. stopRun clears the flag that
 * ends the worker's loop.
 */
package com.galnelor.fnc.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    private long mHour;
    private long mMin;
    private long mSecond;
    private View mTimeView;
    private TextView mHourTv;
    private TextView mMinuteTv;
    private TextView mSecondTv;
    private int mTime;
    /**
     * Volatile, so the worker thread sees the false written by stopRun on another thread.
     */
    private volatile boolean isRun = true;
    private Handler mHandler;

    private static class TimeUtilHolder {
        private final static TimeUtil instance = new TimeUtil();
    }

    private TimeUtil() {
    }

    public static TimeUtil getInstance() {
        return TimeUtilHolder.instance;
    }

    /**
     * time is a total in seconds. This must run before startRun, since the tick handler uses these
     * views without null checks.
     */
    public void setTimeView(int time, View timeView, TextView hourTv, TextView minuteTv, TextView secondTv, Handler handler) {
        this.mTime = time;
        this.mTimeView = timeView;
        this.mHourTv = hourTv;
        this.mMinuteTv = minuteTv;
        this.mSecondTv = secondTv;
        this.mHandler = handler;
        slipTime(time);
    }

    /**
     * Each call starts a new thread, which ticks until stopRun.
     */
    public void startRun() {
        // Call stopRun before calling this again, or two threads will each post a tick every
        // second.
        isRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Message message = Message.obtain();
                        message.what = 1;
                        // The tick is handled on timeHandler's thread, so the field updates and
                        // view changes happen there, not on this worker.
                        timeHandler.sendMessage(message);
                        // one tick per second
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        // An interrupted sleep is caught here too, and the loop goes on while
                        // isRun stays true.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    public void stopRun() {
        isRun = false;
    }

    /**
     * Counts down by one second, borrowing from minutes and then hours. For example, 1:00:00
     * becomes 0:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 1;
                }
            }
        }
    }

    /**
     * For example, 3725 gives 1 hour, then 125 % 60... precisely 125 / 60 = 2 minutes and 125 % 60
     * = 5 seconds.
     */
    private void slipTime(int sumTime) {
        mHour = sumTime / 3600;
        sumTime = sumTime % 3600;
        mMin = sumTime / 60;
        mSecond = sumTime % 60;
    }

    /**
     * The hour part is left out when it is zero, a zero minute becomes a single space, and a zero
     * second still shows "0". For example, 65 gives "" + "1 " + minute text + "5 " + second text.
     */
    public String formatTime(int sumTime) {
        int hour = sumTime / 3600;
        sumTime = sumTime % 3600;
        int minute = sumTime / 60;
        int second = sumTime % 60;
        String hourStr = "";
        if (hour > 0) {
            hourStr = hour + " " + GlobalUtil.getInstance().getResString(R.string.hour);
        }
        String minuteStr;
        if (minute > 0) {
            minuteStr = minute + " " + GlobalUtil.getInstance().getResString(R.string.minute);
        } else {
            minuteStr = " ";
        }
        String secondStr;
        if (second > 0) {
            secondStr = second + " " + GlobalUtil.getInstance().getResString(R.string.second);
        } else {
            secondStr = "0 " + GlobalUtil.getInstance().getResString(R.string.second);
        }
        return hourStr + minuteStr + secondStr;
    }

    public String formatDateTime(long timeStamp) {
        // Formats month-day hour:minute in the default time zone; a timestamp of 0 returns ""
        // instead of a date.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        if (0L == timeStamp) {
            return "";
        }
        return format.format(new Date(timeStamp));
    }

    /**
     * Treats the value as elapsed seconds and uses strict comparisons. For example, 7200 gives
     * "2小时前", exactly 86400 gives "24小时前", 90000 gives "1天前", and 60 or less gives "刚刚".
     */
    public String converTime(long timestamp) {
        String posttime;
        if (timestamp > 86400) {
            posttime = timestamp / 86400 + "天前";
        } else if (timestamp > 3600) {
            posttime = timestamp / 3600 + "小时前";
        } else if (timestamp > 60) {
            posttime = timestamp / 60 + "分钟前";
        } else {
            posttime = "刚刚";
        }
        return posttime;
    }

    /**
     * 计时类
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                mTimeView.setVisibility(View.VISIBLE);
                mHourTv.setText(mHour + "小时");
                mMinuteTv.setText(mMin + "分");
                mSecondTv.setText(mSecond + "秒");
                // The view is updated to zero before it is hidden, and the caller's Handler then
                // gets a message whose what is R.id.cancel.
                if (mHour == 0 && mMin == 0 && mSecond == 0) {
                    mTime = 0;
                    mTimeView.setVisibility(View.GONE);
                    Message message = Message.obtain(mHandler, R.id.cancel);
                    message.sendToTarget();
                }
            }
        }
    };
}
