/*
 * Declares loading and saving a user's profile. Loading by userId delivers a PersonalCenter
 * through the View, while saving a PersonInfoParam delivers a Patient.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.PersonalCenter;

/**
 * 个人资料.
 */

public interface PersonInfoContract {
    interface View extends BaseView {
        void getPersonInfoSuccess(PersonalCenter personalCenter);//获取个人资料成功
        void savePersonInfoSuccess(Patient patient);//保存个人资料成功
        /**
         * Carries no data and only signals that refreshing ended.
         */
        void refreshComplete();//刷新完成
    }

    interface Presenter extends BasePresenter {
        void getPersonInfo(String userId);//获取个人资料
        void savePersonInfo(PersonInfoParam personInfoParam);//保存个人资料
    }

}
