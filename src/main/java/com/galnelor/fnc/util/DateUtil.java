package com.galnelor.fnc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting. Months passed as ints are 0-based, as date pickers give them.
 */
public class DateUtil {
    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    /** Seconds from {@code to} to {@code from}. */
    public static long TimeDiff(Date from, Date to) {
        return (from.getTime() - to.getTime()) / 1000;
    }

    /** "" for a null date. */
    public static String dateFormat(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** null when the text is empty or does not match the pattern. */
    public static Date dateParse(String text, String pattern) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The current time as a chat timestamp, yyyy-MM-dd HH:mm:ss. */
    public static String getDateForChat() {
        return dateFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public long getMillisFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** yyyy-MM-dd, e.g. (2020, 4, 9) gives 2020-05-09. */
    public String getDateStringForRequest(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    /** yyyy-MM-dd text as a date; null when it does not parse. */
    public Date getDate(String text) {
        return dateParse(text, "yyyy-MM-dd");
    }

    /** The date as yyyy-MM-dd. */
    public String getDate(Date date) {
        return dateFormat(date, "yyyy-MM-dd");
    }

    /** A yyyy-MM-dd HH:mm[:ss] text as yyyy-MM-dd HH:mm; the text itself when it does not parse. */
    public String formatDateTime(String text) {
        return reformat(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /** A text starting with yyyy-MM-dd as yyyy-MM-dd; the text itself when it does not parse. */
    public String formatDate(String text) {
        return reformat(text, "yyyy-MM-dd", "yyyy-MM-dd");
    }

    /** A text starting with yyyy-MM-dd as MM-dd; the text itself when it does not parse. */
    public String formatMonthDay(String text) {
        return reformat(text, "yyyy-MM-dd", "MM-dd");
    }

    /** Whether a text starting with yyyy-MM-dd is today's date. */
    public boolean IsToday(String text) {
        return getDate(new Date()).equals(formatDate(text));
    }

    private String reformat(String text, String from, String to) {
        Date date = dateParse(text, from);
        return date == null ? StringUtils.strSafe(text) : dateFormat(date, to);
    }

    /** The first eight digits of the text (yyyyMMdd, e.g. from an ID number) as yyyy-MM-dd. */
    public String formatTime(String text) {
        String digits = StringUtils.strSafe(text).replaceAll("\\D", "");
        if (digits.length() < 8) {
            return StringUtils.strSafe(text);
        }
        return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
    }
}
