/*
 * A singleton around two SharedPreferences files: a config file, always opened from the
 * application context, and a patient-info file opened from the caller's context. Several setters
 * (first-launch flag, login status, patient flow, phone, uid, generic strings and JSON objects)
 * write straight to one of these files. Name, avatar, sex, token and birthday, and most getters,
 * go through AccountManager instead. Setters are synchronized on the singleton; getters are not.
 * The sex setter and getter convert between the localized name and the stored id "Man" or "Woman".
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.manager.AccountManager;

/**
 * SharedPreferences的操作类. The signed-in user (login state, patient flow, token, phone, name,
 * avatar, sex, birthday) is the main version's: those members hand on to manager/AccountManager.
 */
public class PreferenceUtil {
    /**
     * File name of the config preferences; its keys include "is_first_in" and any caller-supplied
     * key.
     */
    private static final String PREFERENCE_CONFIG = "preference_config";
    /**
     * File name of the patient-info preferences, holding keys such as "login_status",
     * "patient_flow", "phone_no" and "uid".
     */
    private static final String PREFERENCE_PATIENTINFO = "preference_patientinfo";
    private android.content.SharedPreferences preference;

    /**
     * Initialised once, on the first getInstance call, so all callers share one instance.
     */
    private static class PreferenceUtilHolder {
        private final static PreferenceUtil instance = new PreferenceUtil();
    }

    private PreferenceUtil() {
    }

    public static PreferenceUtil getInstance() {
        return PreferenceUtilHolder.instance;
    }

    /**
     * 区分操作不同的SharedPreferences
     */
    private enum PreferenceType {
        PREFERENCE_CONFIG,
        PREFERENCE_PATIENTINFO,
    }

    /**
     * 获得SharePreference类.
     *
     * @param type 根据不同的type获得指定的SharePreference.
     */
    private SharedPreferences getPreference(Context context, PreferenceType type) {
        // A null context gives null. The setters check for that, but getters such as
        // getIsFirstInApp call getString on the result directly, so they need a non-null context.
        if (context == null) {
            return null;
        } else {
            SharedPreferences preference = null;
            if (PreferenceType.PREFERENCE_CONFIG == type) {
                // Always the application's file, whatever context is passed; here the context only
                // serves the null check.
                preference = MyApplication.getApplication().getSharedPreferences(PREFERENCE_CONFIG, Context.MODE_PRIVATE);
            }
            if (PreferenceType.PREFERENCE_PATIENTINFO == type) {
                // Opened from the given context, unlike the config file.
                preference = context.getSharedPreferences(PREFERENCE_PATIENTINFO, Context.MODE_PRIVATE);
            }
            return preference;
        }
    }

    /**
     * 保存App是否是第一次进入
     */
    public synchronized void setIsFirstInApp(Context context, String isFirst) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        if (null != preference) {
            preference.edit().clear();
            // commit() writes synchronously on the calling thread; its boolean result is ignored.
            preference.edit().putString("is_first_in", isFirst).commit();
        }
    }

    /**
     * 取得App是否是第一次进入,即app第一次安装时跳到欢迎界面
     */
    public String getIsFirstInApp(Context context) {
        SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        // Returns "" when the flag was never saved.
        return preference.getString("is_first_in", "");
    }

    /**
     * 保存登录的状态
     */
    public synchronized void setLoginStatus(Context context, boolean loginStatus) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_PATIENTINFO);
        if (null != preference) {
            preference.edit().clear();
            preference.edit().putBoolean("login_status", loginStatus).commit();
        }
    }

    /**
     * 取得登录的状态,即app当前是在登录状态还是在注销状态
     */
    public boolean getLoginStatus(Context context) {
        // Reads from AccountManager, not from the "login_status" key that setLoginStatus writes.
        return AccountManager.getInstance().isLogin(context);
    }

    /**
     * 就诊流程
     */
    public synchronized void setPatientFlow(Context context, String patientFlow) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_PATIENTINFO);
        if (null != preference) {
            preference.edit().clear();
            preference.edit().putString("patient_flow", patientFlow).commit();
        }
    }

    public String getPatientFlow(Context context) {
        return AccountManager.getInstance().getPatientFlow(context);
    }

    /**
     * 患者姓名
     */
    public synchronized void setPatientName(Context context, String patientName) {
        AccountManager.getInstance().savePatientName(context, patientName);
    }

    public String getPatientName(Context context) {
        return AccountManager.getInstance().getPatientName(context);
    }

    /**
     * 患者头像
     */
    public synchronized void setAvatar(Context context, String avatar) {
        AccountManager.getInstance().savePatientImgUrl(context, avatar);
    }

    public String getAvatar(Context context) {
        return AccountManager.getInstance().getPatientImgUrl(context);
    }

    /**
     * 手机号
     */
    public synchronized void setPhoneNo(Context context, String phoneNo) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_PATIENTINFO);
        if (null != preference) {
            preference.edit().clear();
            preference.edit().putString("phone_no", phoneNo).commit();
        }
    }

    public String getPhoneNo(Context context) {
        return AccountManager.getInstance().getPhone(context);
    }

    /**
     * 患者信息-性别: the name (男/女), kept in AccountManager as its dictionary id (Man/Woman).
     */
    public synchronized void setSexName(Context context, String sexName) {
        // Maps the localized man or woman string to "Man" or "Woman"; any other value, null
        // included, is stored unchanged. For example, passing the R.string.woman text stores
        // "Woman". A null context throws before anything is saved.
        String sexId = context.getString(R.string.man).equals(sexName) ? "Man"
                : context.getString(R.string.woman).equals(sexName) ? "Woman" : sexName;
        AccountManager.getInstance().savePatientSexId(context, sexId);
    }

    /**
     * 保存UID
     */
    public synchronized void setUid(Context context, String uid) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_PATIENTINFO);
        if (null != preference) {
            preference.edit().clear();
            preference.edit().putString("uid", uid).commit();
        }
    }

    /**
     * 取得UID
     */
    public String getUid(Context context) {
        SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_PATIENTINFO);
        // Returns "" when no uid was saved.
        return preference.getString("uid", "");
    }

    /**
     * 保存Token
     */
    public synchronized void setToken(Context context, String strToken) {
        AccountManager.getInstance().saveToken(context, strToken);
    }

    /**
     * 取得Token
     */
    public String getToken(Context context) {
        return AccountManager.getInstance().getToken(context);
    }

    /**
     * 取得患者性别
     */
    public String getSexName(Context context) {
        String sexId = AccountManager.getInstance().getPatientSexId(context);
        // The reverse of setSexName: "Man" gives the R.string.man text, and any other id, null
        // included, is returned as is.
        return "Man".equals(sexId) ? context.getString(R.string.man)
                : "Woman".equals(sexId) ? context.getString(R.string.woman) : sexId;
    }

    /**
     * 保存生日
     */
    public synchronized void setBirthday(Context context, String birthday) {
        AccountManager.getInstance().saveBirthDay(context, birthday);
    }

    /**
     * 获得生日
     */
    public String getBirthday(Context context) {
        return AccountManager.getInstance().getBirthDay(context);
    }

    /**
     * 保存Object
     */
    public void setObjectToString(Context context, String key, Object object) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        if (null != preference) {
            preference.edit().clear();
            // The object is stored as Gson JSON text under the caller's key in the config file;
            // getObjectFromString returns that text, which the caller must parse.
            preference.edit().putString(key, new Gson().toJson(object)).commit();
        }
    }

    /**
     * 获得Object
     */
    public String getObjectFromString(Context context, String key) {
        SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        // Returns "" when the key is absent, not null.
        return preference.getString(key, "");
    }

    /**
     * 保存各类String
     */
    public synchronized void setPublicString(Context context, String key, String Value) {
        final SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        if (null != preference) {
            preference.edit().clear();
            // Shares the config file with the first-launch flag and the stored objects, so a
            // caller key of "is_first_in" would overwrite that flag.
            preference.edit().putString(key, Value).commit();
        }
    }

    /**
     * 获得各类String
     */
    public String getPublicString(Context context, String key) {
        SharedPreferences preference = getPreference(context, PreferenceType.PREFERENCE_CONFIG);
        // Returns "" when the key is absent.
        return preference.getString(key, "");
    }
}
