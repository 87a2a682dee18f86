/*
 * Null-safe string helpers: null counts as empty or becomes "", and the masking, encoding and
 * truncating helpers return text rather than throw for short or missing input. strSafe gives the
 * null handling used by the others, and the ID and phone maskers share mask.
 */
package com.galnelor.fnc.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // TextUtils.equals treats two nulls as equal and otherwise compares the characters.
        return TextUtils.equals(a, b);
    }

    /** Null becomes "". */
    public static String strSafe(String s) {
        return s == null ? "" : s;
    }

    /** An empty value shows as "暂无" (none). */
    public static String strSafeTip(String s) {
        return isEmpty(s) ? "暂无" : s;
    }

    /**
     * Returns defaultValue for null or "", but keeps whitespace-only text.
     */
    public static String isEmptyDefaultValue(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    public static String getEditText(EditText editText) {
        return getTextView(editText);
    }

    /** The trimmed text of the view, "" for a null view. */
    public static String getTextView(TextView textView) {
        // Leading and trailing whitespace is trimmed, so "  ab " gives "ab"; getEditText relies on
        // this because an EditText is a TextView.
        return textView == null ? "" : textView.getText().toString().trim();
    }

    /** 18-digit ID: first 4 and last 4 kept, e.g. 1101**********1234. */
    public static String getMaskedIdNumber(String idNo) {
        return mask(idNo, 4, 4);
    }

    /** Phone: first 3 and last 4 kept, e.g. 138****5678. */
    public static String getMaskedPhoneNumber(String phone) {
        return mask(phone, 3, 4);
    }

    private static String mask(String s, int head, int tail) {
        // Text no longer than head + tail comes back whole, so a masked result always hides at
        // least one character; the 7-character "1234567" with 3 + 4 stays as it is, and null gives
        // "".
        if (s == null || s.length() <= head + tail) {
            return strSafe(s);
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // One star for each hidden character: for "13812345678" with head 3 and tail 4, indexes 3
        // to 6 become four stars.
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    public static String strEncodeUTF8(String s) {
        try {
            // URLEncoder turns spaces into "+" and non-ASCII characters into their UTF-8 percent
            // escapes.
            return URLEncoder.encode(strSafe(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return strSafe(s);
        }
    }

    public static String strJoin(Iterable<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    /** The first {@code length} characters, or the whole string when shorter. */
    public static String subString(String s, int length) {
        s = strSafe(s);
        // A length of 0 gives "".
        return s.length() > length ? s.substring(0, length) : s;
    }
}
