package com.galnelor.fnc.manager;

import android.content.Context;

import com.galnelor.fnc.entity.response.PatientInfo;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;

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
     * 保存用户信息
     */
    public void saveUserInfo(Context context, PatientInfo patientInfo) {
        PreferenceUtil.getInstance().setLoginStatus(context, true);
        PreferenceUtil.getInstance().setToken(context, StringUtils.strSafe(patientInfo.getToken()));
        //病人号
        PreferenceUtil.getInstance().setPatientFlow(context, patientInfo.getPatientFlow() == null ? "" : patientInfo.getPatientFlow());
        PreferenceUtil.getInstance().setUid(context, patientInfo.getUid() == null ? "" : patientInfo.getUid() + "");
        PreferenceUtil.getInstance().setPatientName(context, patientInfo.getPatientName() == null ? "" : patientInfo.getPatientName());
        PreferenceUtil.getInstance().setPhoneNo(context, patientInfo.getPatientPhone() == null ? "" : patientInfo.getPatientPhone());
        PreferenceUtil.getInstance().setSexName(context, patientInfo.getPatientSex() == null ? "" : patientInfo.getPatientSex());
        PreferenceUtil.getInstance().setBirthday(context, patientInfo.getBirthday() == null ? "" : patientInfo.getBirthday());
        PreferenceUtil.getInstance().setAvatar(context, patientInfo.getPatientImgUrl() == null ? "" : patientInfo.getPatientImgUrl());

    }

    public void clearUserInfo(Context context) {
        PreferenceUtil.getInstance().setPatientFlow(context, "");
        PreferenceUtil.getInstance().setPatientName(context, "");
        PreferenceUtil.getInstance().setUid(context, "");
        PreferenceUtil.getInstance().setPhoneNo(context, "");
        PreferenceUtil.getInstance().setLoginStatus(context, false);
        PreferenceUtil.getInstance().setSexName(context, "");
        PreferenceUtil.getInstance().setBirthday(context, "");
        PreferenceUtil.getInstance().setAvatar(context, "");
        PreferenceUtil.getInstance().setToken(context, "");
    }


}
