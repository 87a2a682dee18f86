package com.galnelor.fnc.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Resident ID numbers (18 characters): 17 digits, the birth date yyyyMMdd at 6-13, and an
 * ISO 7064 MOD 11-2 check character (0-9 or X).
 */
public class IDCardNumUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean userIdCardNumValidate(String idNo) {
        if (idNo == null || !idNo.matches("^[1-9]\\d{16}[\\dX]$")) {
            return false;
        }
        Date birth = DateUtil.dateParse(idNo.substring(6, 14), "yyyyMMdd");
        // Parsing is lenient, so the date must format back to the same digits (no 0231).
        if (birth == null || birth.after(new Date()) || idNo.substring(6, 10).compareTo("1900") < 0
                || !DateUtil.dateFormat(birth, "yyyyMMdd").equals(idNo.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == idNo.charAt(17);
    }

    /** 1 for a man (odd 17th digit), 2 for a woman. */
    public static int isSex(String idNo) {
        return (idNo.charAt(16) - '0') % 2 == 1 ? 1 : 2;
    }

    /** Full years from a yyyy-MM-dd birthday to today; 0 when it does not parse. */
    public static int getAgeByDateString(String birthday) {
        Date date = DateUtil.dateParse(birthday, "yyyy-MM-dd");
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (monthDiff < 0 || monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }
}
