/*
 * Declares listing, saving, deleting and checking patient-link entries. Save and delete take the
 * same SavePatientLinkReqParam type, and because every Presenter method returns void, results come
 * back through the View callbacks.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.SavePatientLinkReqParam;
import com.galnelor.fnc.entity.response.PatientLink;

import java.util.List;

/**
 * 就诊人列表.
 */

public interface PatientLinkContract {

    interface View extends BaseView {

        void getPatientLinkListSuccess(List<PatientLink> patientLinkList);       // 获取就诊人列表成功

        void savePatientLinkSuccess(PatientLink patientLink);//保存就诊人信息成功

        void delPatientLinkSuccess();//删除就诊人信息成功

        /**
         * Receives only a boolean isEdit, while its request counterpart judgePatientLinkInfo takes
         * a user id and an id number.
         */
        void judgePatientLinkInfoSuccess(boolean isEdit);

        void refreshComplete();// 刷新结束
    }

    interface Presenter extends BasePresenter {
        void getPatientLinkList(String userId);// 获取就诊人列表

        void savePatientLink(SavePatientLinkReqParam savePatientLinkReqParam);// 保存就诊人接口

        void delPatientLink(SavePatientLinkReqParam delPatientLinkReqParam);// 删除就诊人接口

        void judgePatientLinkInfo(String userId, String idNumber);

    }

}
