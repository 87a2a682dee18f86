/*
 * Covers online consultation: one presenter handles department lists, posting and listing
 * questions, question detail, diagnosis records, image upload, payment info and completion, and
 * barcode medicine lookup. Every result goes to the view's single generic getDataSuccess, which
 * also takes an int type.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.ConsultationParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

import okhttp3.MultipartBody;

/**
 * 在线问诊
 *
 */
public interface ConsultationContract {

    interface View extends BaseView {

        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getDeptList(String hospitalId);

        void addQuestion(ConsultationParam param);

        //获取用药咨询列表
        void getQuestionList(String obtainType, String userId, String status, Integer pageNum, Integer pageSize);

        //获取咨询详情
        void getQuestionDetail(String queType, String questionId, Integer pageNum, Integer pageSize);

        //添加诊断记录
        void saveDiagnoseInfo(DiagnoseParam param);

        /**
         * Sends one multipart part tied to suggestionId.
         */
        void uploadQuestionImg(String suggestionId, MultipartBody.Part file);

        void questionPayInfo(String obtainType, String questionId, String userId);

        void questionPayFinish(String userId, String orderId);

        void getBarCodeMed(String barcode, String userId);

    }
}
