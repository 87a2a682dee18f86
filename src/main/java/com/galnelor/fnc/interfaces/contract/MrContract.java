/*
 * Defines the view and presenter interfaces for uploading and listing records and for fetching
 * hospitals with their doctors. The Presenter methods return void, and the View callbacks receive
 * the outcomes.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.PatientInfoEntity;

import java.util.List;

/**查看病历list
 */

public interface MrContract {

    interface View extends BaseView {
        /**
         * The upload outcome arrives as a plain String rather than an entity.
         */
        void uploadMrSuccess(String uploadMrResp);//病历上传成功
        void getHosAndDocListSuccess(List<Hospital> hospitalList);//获取医院和医生列表成功
        void getMrListSuccess(PatientInfoEntity patientInfoEntity);//获取病历列表成功
    }

    interface Presenter extends BasePresenter {

        void uploadMr(UploadMrParam uploadMrParam);//发起病历上传
        /**
         * Takes no arguments, unlike the other two requests, which take parameter objects.
         */
        void getHosAndDocList();//获取医院和医生列表
        void getMrList(MrListParam mrListParam);//获取病历列表

    }

}
