/*
 * The presenter searches with a SearchParam, and the view receives the matching doctors as a List
 * of Doctor through searchDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.SearchParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

import java.util.List;

/**
 * 搜索
 *
 */
public interface SearchContract {
    interface View extends BaseView {
        void searchDataSuccess(List<Doctor> list);
    }

    interface Presenter extends BasePresenter {
        void searchData(SearchParam request);
    }
}
