/*
 * The presenter loads one doctor by hospital ID and doctor ID, and the view gets the resulting
 * Doctor through getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 确认就诊
 *
 */
public interface ConfirmInterrogationContract {
    interface View extends BaseView {
        void getDataSuccess(Doctor doctorInfo);

    }

    interface Presenter extends BasePresenter {
        void getData(String hospitalId, String doctorId);
    }
}
