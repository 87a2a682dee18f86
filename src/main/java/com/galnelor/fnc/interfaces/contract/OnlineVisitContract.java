/*
 * Declares the view callbacks and presenter requests for an online visit: loading chat history and
 * details, creating a visit, appending questions, and reviewing and confirming recipes. Every
 * Presenter method returns void, and the View receives entities through its callbacks. Both
 * submitVisitConSuccess and confirmAdviceRecipeSuccess deliver a VisitChatMsg.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.ConfirmVisitRecipeReqParam;
import com.galnelor.fnc.entity.request.CreateVisitReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;

import java.util.List;

// 在线问诊
public interface OnlineVisitContract {
    interface View extends BaseView {
        /**
         * currt is the page number handed back with the chat detail, so the view knows which page
         * the data is for.
         */
        void getVisitChatDetailSuccess(VisitChatDetailRespEntity visitChatDetailRespEntity,int currt);//获取问诊记录详情信息
        void getVisitDetailSuccess(VisitDetailRespEntity visitDetailRespEntity);// 问诊详情成功
        void createVisitSuccess(QuestionInfo id);// 创建问诊成功
        void submitVisitConSuccess(VisitChatMsg visitInfo);// 提交反馈成功
        /**
         * Carries no data, unlike createVisitSuccess, which receives the created QuestionInfo.
         */
        void createVisitFinish();//创建完成
        void requestDataComplete();// 刷新结束
        void getAdviceMedListSuccess(VisitRecipeListRespEntity visitRecipeListRespEntity);// 获取问诊中的药方列表
        void confirmAdviceRecipeSuccess(VisitChatMsg visitConfirmRespEntity);// 确认药方成功
        void visitRecipeListSuccess(List<VisitAdviceRecipe> recipeList);// 获取诊断列表成功
        void saveIsShowDailySuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes a page and pageSize pair as well as an endTime string; the page value has a
         * counterpart, currt, on getVisitChatDetailSuccess.
         */
        void getVisitChatDetail(String userId, String creationVisitId, String endTime, int page, int pageSize);//获取问诊记录详情信息
        void getVisitDetail(String userId, String visitId);// 获取问诊详情
        void createVisit(CreateVisitReqParam createVisitReqParam);// 创建问诊
        void submitVisitCon(AppendQuestionParam appendQuestionParam);// 提交反馈
        void getAdviceMedList(String visitId, String chatId);// 获取诊断方使用详情
        void confirmAdviceRecipe(ConfirmVisitRecipeReqParam confirmVisitRecipeReqParam);// 确认诊断方
        void visitRecipeList(String userId, String chatId);// 获取诊断列表
        /**
         * Uses the same SaveIsShowDailyParam type as QuestionContract's saveIsShowDaily.
         */
        void saveIsShowDaily(SaveIsShowDailyParam param);//修改提醒
    }
}
