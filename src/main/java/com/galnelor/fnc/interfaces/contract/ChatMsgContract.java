/*
 * View and Presenter pair for a chat: sending text or an image, paging the history and confirming
 * advice. Results come back only through the View's callbacks. sendChatTxtSuccess receives a
 * message id, while sendChatImgSuccess receives nothing. getHistoryChatMsgSuccess takes back the
 * operate int.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.response.HistoryChatEntity;

import okhttp3.MultipartBody;

public interface ChatMsgContract {

    interface View extends BaseView {
        void sendChatTxtSuccess(String msgId);

        void sendChatImgSuccess();

        void getHistoryChatMsgSuccess(HistoryChatEntity historyChat, int operate);

        void confirmAdviceSuccess();

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void sendChatTxt(ChatMsgReqParam param);

        /**
         * The image is sent as one OkHttp multipart part alongside the plain id strings.
         */
        void sendChatImg(String cid, String uid, String did, MultipartBody.Part part);

        void getHistoryChatMsg(String cid, String uid, String did, int pageIndex, int operate);

        void confirmAdvice(ChatMsgReqParam param);
    }
}
