/*
 * View and Presenter pair for a paged medical check list. getCheckList takes a
 * MedicalCheckListReqParam and operate, getCheckListSuccess receives the response entity with an
 * operate value, and refreshComplete is a separate callback.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.MedicalCheckListReqParam;
import com.galnelor.fnc.entity.response.MedicalCheckListRespEntity;

public interface MedicalCheckContract {

    interface View extends BaseView {
        void getCheckListSuccess(MedicalCheckListRespEntity medicalCheckListRespEntity, int operate);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getCheckList(MedicalCheckListReqParam param, int operate);
    }
}
