/*
 * The presenter covers the personal center, reading and saving the profile, changing, resetting
 * and setting a password, listing and uploading medical records, two multipart image uploads, and
 * a hospital and doctor list. The view receives every result only through the generic
 * getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

import okhttp3.MultipartBody;

/**
 * 个人信息
 *
 */
public interface PersonalInfoContract {
    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getPersonalCenterData(String userId);

        void getPersonInfo(String userId);

        void savePersonInfo(PersonInfoParam personInfoParam);

        void modPassword(ModPasswordParam modPasswordParam);

        /**
         * Takes the same ModPasswordParam type as modPassword and setPassword.
         */
        void forgetPassword(ModPasswordParam modPasswordParam);

        //设置密码
        void setPassword(ModPasswordParam modPasswordParam);

        void getmrList(MrListParam param);

        void uploadMr(UploadMrParam param);

        void uploadImg(String userId, MultipartBody.Part file);
        void uploadPatImg(String userId, MultipartBody.Part file);
        void getHosAndDocList();
    }
}
