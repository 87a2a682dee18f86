package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DepartmentInfoEntity;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.Doctor;

public interface DepartmentDetailContract {

    interface View extends BaseView {
        void availableDeptListSuccess(DeptListEntity deptList);

        /** The older department page: the department with one page of its doctors. */
        default void getDeptInfoSuccess(DepartmentInfoEntity entity) {
        }

        /** The older quick registration: the doctor it found in the department. */
        default void quickRegisterSuccess(Doctor doctor) {
        }
    }

    interface Presenter extends BasePresenter {
        /**
         * A department list request needs both a url and a did value.
         */
        void availableDeptList(String url, String did);
    }
}
