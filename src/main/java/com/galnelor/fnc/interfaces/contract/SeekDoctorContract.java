/*
 * The presenter pages two lists, departments and doctors, each by page number and size; both
 * results reach the view through getDataSuccess with an int type.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 找医生
 *
 */
public interface SeekDoctorContract {

    interface View extends BaseView {

        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        //获取找医生科室列表
        void getSeekDoctorDeptList(Integer pageNum, Integer pageSize);

        //找医生列表
        void getSeekDoctorList(Integer pageNum, Integer pageSize);

    }
}
