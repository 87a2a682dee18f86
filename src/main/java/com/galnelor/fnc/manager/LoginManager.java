package com.galnelor.fnc.manager;

import android.content.Context;

import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.PatientInfo;
import com.google.gson.Gson;

/**
 * 登陆用户信息状态管理器
 */

public class LoginManager {

    private LoginManager() {
    }

    private static class LoginManagerHolder {
        private static final LoginManager instance = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LoginManager.LoginManagerHolder.instance;
    }


    /**
     * 保存用户信息. The user goes into manager/AccountManager, the one user store: the older
     * PatientInfo carries the main Patient's field names, and its sex is patientSex.
     */
    public void saveUserInfo(Context context, PatientInfo patientInfo) {
        Gson gson = new Gson();
        AccountManager.getInstance().saveUserInfo(context, gson.fromJson(gson.toJson(patientInfo), Patient.class));
        AccountManager.getInstance().savePatientSexId(context, patientInfo.getPatientSex());
    }

    public void clearUserInfo(Context context) {
        AccountManager.getInstance().clearUserInfo(context);
    }
}
