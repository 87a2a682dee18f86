/*
 * Declares the callbacks and requests for listing, creating, detailing and appending to questions,
 * plus pre-info, doctor lists and a reminder setting. Every Presenter method returns void, and the
 * View receives entities or, for several callbacks, only a bare signal.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.request.QuestionVisitReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;

import java.util.List;

/**
 * 问诊.
 */
public interface QuestionContract {
    interface View extends BaseView {
        void getQuestionDetailSuccess(QuestionDetailRespEntity questionDetailRespEntity);// 问诊详情成功
        void createQuestionSuccess(QuestionInfo questionInfo);// 创建问诊成功
        /**
         * The page number travels back with the list result so the view can tell which page it
         * holds.
         */
        void getQuestionListSuccess(QuestionListRespEntity questionListRespEntity, int page);// 问诊列表成功
        void getQuestionPreInfoSuccess(QuestionPreInfoRespEntity questionPreInfoRespEntity);//创建问诊获取当班医生成功
        /**
         * Takes no arguments, as does createQuestionFinish; both are separate from the success
         * callbacks that carry data.
         */
        void requestDataFinish();// 刷新结束

        void createQuestionFinish();// 创建结束
        void getDoctorListSuccess(List<Doctor> doctorList);
        void saveIsShowDailySuccess();
        void submitQuestionConSuccess();// 反馈成功

    }

    interface Presenter extends BasePresenter {

        void getQuestionList(QuestionVisitReqParam questionVisitReqParam, int page);// 获取问诊列表

        void createQuestion(CreateQuestionParam createQuestionParam);// 创建问诊

        void submitQuestionCon(AppendQuestionParam appendQuestionParam);
        void saveIsShowDaily(SaveIsShowDailyParam param);//修改提醒

        /**
         * Takes a hospital id and a doctor id, while getDoctorList below takes only the hospital
         * id and returns its list through getDoctorListSuccess.
         */
        void getQuestionPreInfo(String hospitalId, String doctorId);//创建问诊获取当班医生

        void getQuestionDetail(String questionId, String patientId);// 获取问诊详情

        void getDoctorList(String hospitalId);// 获取医生列表



    }

}
