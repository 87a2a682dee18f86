/*
 * The presenter runs a search from MedSearchParms with an int type; the view receives results
 * generically, or is told to show an empty state or an error, and can show toasts.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.MedSearchParms;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 药品搜索结果
 *
 */
public interface MedicineSearchResultContract {
    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);

        void showEmpty();

        void getDataError();

        void showShortToast(String str);
    }

    interface Presenter extends BasePresenter {
        void getData(MedSearchParms mParms, int type);

    }
}
