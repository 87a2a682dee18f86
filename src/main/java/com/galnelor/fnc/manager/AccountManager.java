/*
 * Keeps the signed-in patient's profile and a few app-wide flags in key-value preferences through
 * PreferencesUtils, with one shared instance reached by getInstance. Login state is not a separate
 * flag: isLogin only checks that the stored patient flow is non-empty, so saveUserInfo effectively
 * signs a user in and clearUserInfo signs them out. Each getter reads its key with a default of an
 * empty string, 0 or false, so reads made before any save return those defaults. logout adds push
 * unbinding, closing all activities and a login-status event on top of clearUserInfo.
 */
package com.galnelor.fnc.manager;

import android.content.Context;

import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PreferencesUtils;
import com.galnelor.fnc.util.StringUtils;

/**
 * 用户管理
 */

public class AccountManager {

    /**
     * Preference keys; changing any of these strings leaves values already saved under the old key
     * unreachable on installed devices.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PATIENT_FLOW = "patientFlow";
    private static final String KEY_PATIENT_NAME = "patientName";
    private static final String KEY_PATIENT_PHONE = "patientPhone";
    private static final String KEY_PATIENT_IMG_URL = "patientImgUrl";
    /**
     * 性别
     */
    private static final String KEY_PATIENT_SEX_ID = "patientSexId";
    /**
     * 生日
     */
    private static final String KEY_BIRTHDAY = "birthDay";

    private static final String KEY_UID = "uid";

    /**
     * The user sig is written only by saveUserInfo and is not reset by clearUserInfo, so it stays
     * stored after logout.
     */
    private static final String KEY_TX_USER_SIG = "tx_user_sig";

    /**
     * Unlike the profile keys, this one holds an int, so getTxAppId can cast the stored value
     * straight to int.
     */
    private static final String KEY_TX_APP_ID = "TX_APP_ID";

    // 字典数据版本
    private static final String KEY_DICT_VERSION = "dictVersion";

    // 行政区域数据版本
    private static final String KEY_DISTRICT_VERSION = "districtVersion";

    // 是否同意隐私协议
    private static final String HASDONEROLES = "isPrivateAgreement";

    private static final String KEY_AMAP_SWITCH = "amap_switch";

    private AccountManager() {
    }

    /**
     * 获取账号管理实例
     *
     * @return 单例
     */
    public static AccountManager getInstance() {
        return AccountManagerHolder.mInstance;
    }

    /**
     * 判断是否登录
     *
     * @return true：已登录 false：未登录
     */
    public boolean isLogin(Context context) {
        // Depends only on the patient flow: a stored token or name without a flow still counts as
        // logged out.
        return StringUtils.isNotEmpty(getPatientFlow(context));
    }

    /**
     * 探查用户是否已完善个人信息
     */
    public boolean isSetPersonData(Context context){
        // Name, sex id and birthday must all be non-empty; clearUserInfo blanks all three, so this
        // returns false after logout.
        return StringUtils.isNotEmpty(getPatientName(context))
             && StringUtils.isNotEmpty(getPatientSexId(context))
             && StringUtils.isNotEmpty(getBirthDay(context));
    }

    /**
     * 获取获取患者编码
     *
     * @return 已登录返回患者编码，未登录返回空字符串
     */
    public String getPatientFlow(Context context) {
        // The cast assumes this key is only ever written with a String; when nothing was saved the
        // empty-string default is returned.
        return (String) PreferencesUtils.get(context, KEY_PATIENT_FLOW, "");
    }

    /**
     * 获取token;
     * @return token
     */
    public String getToken(Context context){
        return (String) PreferencesUtils.get(context, KEY_TOKEN,"");
    }

    /**
     * 获取信息手机号
     * @return 已登陆返回患者手机号，未登录返回空字符串
     */
    public String getPhone(Context context){
        return (String) PreferencesUtils.get(context, KEY_PATIENT_PHONE, "");
    }

    /**
     * 存储用户姓名
     */
    public void savePatientName(Context context, String patientName){
        // Empty names are ignored, so this never blanks a stored name; clearUserInfo or
        // saveUserInfo is what overwrites it with an empty value.
        if (StringUtils.isEmpty(patientName)){
            return;
        }
        PreferencesUtils.put(context, KEY_PATIENT_NAME, StringUtils.strSafe(patientName));
    }

    /**
     * 获取用户姓名
     */
    public String getPatientName(Context context){
        return (String) PreferencesUtils.get(context, KEY_PATIENT_NAME, "");
    }

    /**
     * 存储用户性别
     */
    public void savePatientSexId(Context context, String sexId){
        if (StringUtils.isEmpty(sexId)){
            return;
        }
        PreferencesUtils.put(context, KEY_PATIENT_SEX_ID, sexId);
    }

    /**
     * 获取用户性别
     */
    public String getPatientSexId(Context context){
        return (String) PreferencesUtils.get(context, KEY_PATIENT_SEX_ID, "");
    }

    /**
     * 存储用户生日
     */
    public void saveBirthDay(Context context, String dateTime){
        if (StringUtils.isEmpty(dateTime)){
            return;
        }
        PreferencesUtils.put(context, KEY_BIRTHDAY, dateTime);
    }

    /**
     * 获取用户生日
     */
    public String getBirthDay(Context context){
        return (String) PreferencesUtils.get(context, KEY_BIRTHDAY, "");
    }

    /**
     * 获取用户头像
     */
    public String getPatientImgUrl(Context context){
        return (String) PreferencesUtils.get(context, KEY_PATIENT_IMG_URL, "");
    }

    /**
     * 获取UID
     */
    public String getUid(Context context) {
        return (String) PreferencesUtils.get(context, KEY_UID, "");
    }

    /**
     * 获取 UserSig
     */
    public String getUserSig(Context context) {
        return (String) PreferencesUtils.get(context, KEY_TX_USER_SIG, "");
    }

    /**
     * 存储TX_APP_ID
     *
     */
    public void saveTxAppId(Context context, String txAppId){
        // The version reply carries the id as text; TRTC reads it back as an int.
        PreferencesUtils.put(context, KEY_TX_APP_ID, StringUtils.isEmpty(txAppId) ? 0 : Integer.parseInt(txAppId.trim()));
    }

    /**
     * 获取TX_APP_ID
     *
     */
    public int getTxAppId(Context context){
        // Reads the int written by saveTxAppId, which trims before parsing, so " 1400 " reads back
        // as 1400; an empty id is saved as 0, the same as the default when nothing was saved, so 0
        // means no id either way. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException and nothing is stored.
        return (int) PreferencesUtils.get(context, KEY_TX_APP_ID, 0);
    }

    /**
     * 保存用户信息
     *
     * @param patient 用户信息
     */
    public void saveUserInfo(Context context, Patient patient) {
        // A null patient leaves every stored value untouched.
        if (patient == null) {
            return;
        }
        // Flow, name, phone, avatar, sex and birthday are overwritten on every call, so a field
        // missing from the patient replaces the earlier stored value.
        PreferencesUtils.put(context, KEY_PATIENT_FLOW, StringUtils.strSafe(patient.getPatientFlow()));
        PreferencesUtils.put(context, KEY_PATIENT_NAME, StringUtils.strSafe(patient.getPatientName()));
        PreferencesUtils.put(context, KEY_PATIENT_PHONE, StringUtils.strSafe(patient.getPatientPhone()));
        PreferencesUtils.put(context, KEY_PATIENT_IMG_URL, StringUtils.strSafe(patient.getPatientImgUrl()));
        // Token, uid and user sig are written only when non-empty, so a profile that omits them
        // keeps the values saved earlier.
        if (StringUtils.isNotEmpty(patient.getToken())){
            PreferencesUtils.put(context, KEY_TOKEN, StringUtils.strSafe(patient.getToken()));
        }
        // 性别
        PreferencesUtils.put(context, KEY_PATIENT_SEX_ID, StringUtils.strSafe(patient.getPatientSexId()));
        // 生日
        PreferencesUtils.put(context, KEY_BIRTHDAY, StringUtils.strSafe(patient.getBirthday()));

        if (StringUtils.isNotEmpty(patient.getUid())) {
            PreferencesUtils.put(context, KEY_UID, patient.getUid());
        }
        if (StringUtils.isNotEmpty(patient.getUserSig())) {
            PreferencesUtils.put(context, KEY_TX_USER_SIG, patient.getUserSig());
        }
    }

    /**
     * 保存用户token信息
     *
     * @param token
     */
    public void saveToken(Context context, String token) {
        // Only null is skipped: unlike savePatientName, an empty token is stored and blanks the
        // saved one.
        if (token == null) {
            return;
        }
        PreferencesUtils.put(context, KEY_TOKEN, StringUtils.strSafe(token));
    }

    /**
     * 保存用户头像
     */
    public void savePatientImgUrl(Context context, String imgUrl) {
        // As with saveToken, only null is skipped, so an empty url clears the stored avatar.
        if (imgUrl == null) {
            return;
        }
        PreferencesUtils.put(context, KEY_PATIENT_IMG_URL, StringUtils.strSafe(imgUrl));
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo(Context context) {
        // Resets the eight profile keys to empty strings, which makes isLogin and isSetPersonData
        // return false; the user sig, TX app id, both data versions, the privacy flag and the
        // location switch are left as they are.
        PreferencesUtils.put(context, KEY_PATIENT_FLOW, "");
        PreferencesUtils.put(context, KEY_PATIENT_NAME, "");
        PreferencesUtils.put(context, KEY_PATIENT_PHONE, "");
        PreferencesUtils.put(context, KEY_PATIENT_IMG_URL, "");
        PreferencesUtils.put(context, KEY_TOKEN, "");
        PreferencesUtils.put(context, KEY_PATIENT_SEX_ID, "");
        PreferencesUtils.put(context, KEY_BIRTHDAY, "");
        PreferencesUtils.put(context, KEY_UID, "");
    }

    /**
     * 退出登录
     */
    public void logout(Context context) {
        // Local data is cleared first, so any code that checks isLogin after this point sees the
        // user as logged out.
        clearUserInfo(context);
        // 解绑别名和账号
        MyApplication.aliPushRemoveAlias(AppUtils.getUniqueId());
        MyApplication.aliPushUnbindAccount();
        // 清空所有通知
        MyApplication.clearAllAliPush();
        // All open activities are finished before the login-status event is posted.
        ActivityManager.getInstance().finishAllActivity();
        EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(2)));
    }

    /**
     * 保存字典数据版本
     *
     * @param version
     */
    public void saveDictVersion(Context context, String version) {
        // An empty value never replaces a stored dictionary version.
        if (StringUtils.isEmpty(version)) {
            return;
        }
        PreferencesUtils.put(context, KEY_DICT_VERSION, version);
    }

    /**
     * 获取字典数据版本
     */
    public String getDictVersion(Context context) {
        return (String) PreferencesUtils.get(context, KEY_DICT_VERSION, "");
    }

    /**
     * 保存行政区域数据版本
     *
     * @param version
     */
    public void saveDistrictVersion(Context context, String version) {
        // Same rule as saveDictVersion: an empty value leaves the stored district version
        // unchanged.
        if (StringUtils.isEmpty(version)) {
            return;
        }
        PreferencesUtils.put(context, KEY_DISTRICT_VERSION, version);
    }

    /**
     * 获取行政区域数据版本
     */
    public String getDistrictVersion(Context context) {
        return (String) PreferencesUtils.get(context, KEY_DISTRICT_VERSION, "");
    }

    /**
     * 是否同意隐私协议
     */
    public boolean isPrivateAgreement() {
        // Uses the application context instead of a caller's, so it needs no Activity; returns
        // false until setPrivateAgreement runs, and no method here resets it.
        return (boolean) PreferencesUtils.get(MyApplication.getApplication(), HASDONEROLES,false);
    }

    /**
     * 已阅读隐私协议
     */
    public void setPrivateAgreement() {
        PreferencesUtils.put(MyApplication.getApplication(), HASDONEROLES, true);
    }

    /**
     * 定位开关
     */
    public boolean isAmapSwitch() {
        // Defaults to false until setAmapSwitch stores a value; logout does not reset it.
        return (boolean) PreferencesUtils.get(MyApplication.getApplication(), KEY_AMAP_SWITCH, false);
    }

    /**
     * 定位开关
     */
    public void setAmapSwitch(boolean amapSwitch) {
        PreferencesUtils.put(MyApplication.getApplication(), KEY_AMAP_SWITCH, amapSwitch);
    }



    /**
     * AccountManager单例初始化
     */
    public static class AccountManagerHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call; JVM class initialization runs this once even when several threads call at the same
         * time.
         */
        public static AccountManager mInstance = new AccountManager();
    }

}
