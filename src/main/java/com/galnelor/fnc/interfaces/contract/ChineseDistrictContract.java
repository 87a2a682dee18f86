/*
 * View and Presenter pair in which getData takes no arguments and its result arrives as a list of
 * Province through getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.Province;

import java.util.List;

public interface ChineseDistrictContract {

    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView {
        void getDataSuccess(List<Province> provinceList);
    }
}
