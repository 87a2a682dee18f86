/*
 * Manages a user's linked patients: the presenter lists them by user ID and saves or deletes a
 * link with the same LinkPatientParam type, and results reach getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.LinkPatientParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 就诊人管理
 *
 */
public interface PatientContract {
    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getPatientList(String userId);

        void savePatientLink(LinkPatientParam patientParam);

        void delPatientLink(LinkPatientParam patientParam);
    }
}
