/*
 * Groups the callbacks and requests for system messages, recent contacts, message info and unread
 * counts. Every Presenter method returns void, and the View receives data through its callback
 * parameters. chatConfirm and finishTreatment take the same ChatMsgReqParam type.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;

/**
 * 消息.
 */
public interface MessageContract {
    interface View extends BaseView {

        void refreshComplete();// 刷新结束
        // 获取系统消息
        void getSysMsgList(SystemMessageListEntity messageListEntity, int currentPage);
        // 获取最近联系人详情
        void getCenterSuccess(RecentContactDoctorEntity recentContactDoctorEntity);
        // 获取消息信息
        void getMsgInfoSuccess(MsgInfoRespEntity msgInfoRespEntity);
        // 获取未读消息数量
        void getMsgNumSuccess(int msgNum);

        // 是否包含未读消息
        void isContainUnReadMsg(ChatMsgEntity chatMsgEntity);
        /**
         * Takes no arguments, so only the fact of success reaches the view and no response data.
         */
        void finishTreatmentSuccess();

    }

    interface Presenter extends BasePresenter {

        /**
         * The View declares a method with the same name that receives the result list and a page
         * number instead of these request arguments.
         */
        void getSysMsgList(String keyword, int currentPage, int pageSize, int status);// 获取系统消息
        void msgNum(String userId);// 未读消息数量

        void getCenter(String recentContactDoctorId);// 获取最近联系人详情

        void getMsgInfo(String confId);// 获取消息信息
        void isContainUnReadMsg(String recentContactDoctorId);// 查询是否包含未读消息
        void chatConfirm(ChatMsgReqParam chatMsgReqParam);

        void finishTreatment(ChatMsgReqParam chatMsgReqParam);

    }

}
