/*
 * The presenter loads a doctor's details and a schedule for a given week, both keyed by hospital
 * and doctor IDs, and both results come back through one generic getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface DoctorDetailContract {

    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getDoctorData(String hosipitalId, String doctorId);

        void getScheduleInfoData(String hosipitalId, String doctorId, String week);
    }

}
