/*
 * View and Presenter pair for dictionary lookups. getDictSuccess takes the same int type as
 * getDict, so one view can tell several lookups apart.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.Dict;

import java.util.List;

public interface DictInfoContract {

    interface View extends BaseView {
        void getDictSuccess(List<Dict> list, int type);
    }

    interface Presenter extends BasePresenter {
        void getDict(int type);
    }
}
