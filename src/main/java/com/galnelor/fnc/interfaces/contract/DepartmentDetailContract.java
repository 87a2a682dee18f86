package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DeptListEntity;

public interface DepartmentDetailContract {

    interface View extends BaseView {
        void availableDeptListSuccess(DeptListEntity deptList);
    }

    interface Presenter extends BasePresenter {
        /**
         * A department list request needs both a url and a did value.
         */
        void availableDeptList(String url, String did);
    }
}
