/*
 * The presenter loads data for a user, pages system notices and answered items, marks messages
 * read, checks for unread ones, and finishes a treatment; every result reaches the view through
 * one generic getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.ChatMsgParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 消息中心
 *
 */
public interface MessageCenterContract {

    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getData(String userId);

        //系统通知列表
        void getSysMessageList(String userId, Integer pageNum, Integer pageSize);

        //已回复过的列表
        void getAnswerList(String userId, Integer pageNum, Integer pageSize);

        //消息已读
        void notifyReaded(ChatMsgParam param);

        //是否存在未读消息
        void isContainUnReadMsg(String userId);

        /**
         * Takes the same ChatMsgParam type as notifyReaded.
         */
        void finishTreatment(ChatMsgParam param);
    }

}
