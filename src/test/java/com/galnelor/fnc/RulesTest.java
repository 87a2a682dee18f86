/*
 * Checks rules of the app's utilities and one request route against the local backend that the
 * AppTest base runs. The rules covered are ID-number checking and sex, the under-six guardian
 * requirement and the two call-duration formats. Only the network test touches the backend: it
 * stops it and must restart it on the same port before its retry, because requests reach the
 * backend through the configured base URL.
 */
package com.galnelor.fnc;

import android.content.Intent;

import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.ui.my.CreditsActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.IDCardNumUtil;
import com.galnelor.fnc.util.PatientUtils;
import com.galnelor.fnc.util.TimeUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.net.URI;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the jobs rest on: ID numbers, a child's guardian, the route of a failed request, call clocks. */
public class RulesTest extends AppTest {

    @Test
    public void idNumbers_checkDigitBirthDateAndSex() {
        // The first sample ends in the check character X. The second is dated 29 February 2000,
        // and 2000 is a leap year, so a leap day must count as a valid birth date.
        assertTrue(IDCardNumUtil.userIdCardNumValidate("11010519491231002X"));
        assertTrue(IDCardNumUtil.userIdCardNumValidate("110105200002290013"));
        assertFalse("wrong check digit", IDCardNumUtil.userIdCardNumValidate("110105194912310021"));
        assertFalse("no 31 February", IDCardNumUtil.userIdCardNumValidate("110105194902310026"));
        // Only the 18-digit form is accepted, so a number in the old 15-digit form fails even when
        // its date is valid.
        assertFalse("15-digit numbers", IDCardNumUtil.userIdCardNumValidate("110105491231002"));
        // The expected sex follows the seventeenth digit: the first sample has a 2 there (even)
        // and gives 2, and the second has a 1 there (odd) and gives 1.
        assertEquals(2, IDCardNumUtil.isSex("11010519491231002X"));
        assertEquals(1, IDCardNumUtil.isSex("440304199001010011"));
    }

    @Test
    public void guardian_neededBelowSixOnly() {
        // The birthday is six years back plus one day, so the child turns six tomorrow. With no
        // guardian ID, the guardian counts as missing.
        assertTrue("a day short of six", PatientUtils.guardianIsEmpty(link(yearsAgo(6, 1), null)));
        assertFalse("six today", PatientUtils.guardianIsEmpty(link(yearsAgo(6, 0), null)));
        // A child under six with a guardian ID filled in passes the check.
        assertFalse(PatientUtils.guardianIsEmpty(link(yearsAgo(3, 0), "11010519491231002X")));
    }

    /** A request that finds no backend routes to the no-network page; its retry loads the page once it is back. */
    @Test
    public void networkFailure_showsRetryThenLoads() throws Exception {
        login("13600000001");
        // With the backend stopped, the screen's first request fails, and that failure must bring
        // up the retry text.
        server.stop();
        CreditsActivity credits;
        try {
            credits = start(CreditsActivity.class, new Intent());
            assertTrue(texts(credits).contains("网络连接失败，点击重试"));
        } finally {
            // The restart sits in finally so that a failed assertion cannot leave the backend down
            // for later tests; the port is read back from the same base URL the app uses.
            server.start(URI.create(System.getProperty("fnc.baseUrl")).getPort());
        }
        // The backend is already running again here, so the retry's request succeeds and the
        // screen's own content ("注册奖励") replaces the failure text.
        clickText(credits.getWindow().getDecorView(), "网络连接失败，点击重试");
        assertFalse(texts(credits).contains("网络连接失败"));
        assertTrue(texts(credits).contains("注册奖励"));
    }

    @Test
    public void callClocks() {
        // 59 s stays under an hour and shows as zero-padded minutes and seconds. 3661 s is 1 h 1
        // min 1 s, giving an unpadded hour and padded minutes and seconds.
        assertEquals("00:59", TimeUtils.formatSecond(59));
        assertEquals("1:01:01", TimeUtils.formatSecond(3661));
        assertEquals("5分30秒", TimeUtils.formatTime(330));
        // 3605 s is 1 h 0 min 5 s; the zero minutes are still written out.
        assertEquals("1小时0分5秒", TimeUtils.formatTime(3605));
    }

    /** A linked patient as the backend sends it. */
    private static PatientLink link(String birthday, String guardianIdNo) {
        JsonObject json = new JsonObject();
        json.addProperty("birthday", birthday);
        json.addProperty("guardianIdNo", guardianIdNo);
        // A null guardian ID becomes a JSON null, so the parsed PatientLink has that field null,
        // just as when the backend sends it empty.
        return new Gson().fromJson(json, PatientLink.class);
    }

    private static String yearsAgo(int years, int daysLater) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.add(Calendar.DAY_OF_MONTH, daysLater);
        // For years 6 and daysLater 1, the date is moved back six years and then forward one day,
        // then formatted as yyyy-MM-dd.
        return DateUtil.dateFormat(day.getTime(), "yyyy-MM-dd");
    }
}
