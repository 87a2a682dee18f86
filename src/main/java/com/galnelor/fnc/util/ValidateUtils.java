package com.galnelor.fnc.util;

import java.util.regex.Pattern;

public class ValidateUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-16 visible characters with at least one letter and one digit. */
    private static final Pattern SAFE_PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}$");

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isHightSafePassword(String password) {
        return password != null && SAFE_PASSWORD.matcher(password).matches();
    }
}
