/*
 * View and Presenter pair that loads one doctor's detail from a doctor id, a url and a did, and
 * passes a DocRespEntity to docDetailSucess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DocRespEntity;

public interface DoctorContract {
    interface View extends BaseView {
        void docDetailSucess(DocRespEntity docRespEntity);
    }

    interface Presenter extends BasePresenter {
        void docDetail(String doctorId, String url, String did);
    }
}
