/*
 * Sends chat text and images, loads pages of chat history and confirms advice for a
 * ChatMsgContract.View. Each call goes through Api, registers its subscription with addDisposable
 * and gets results on the main thread through RxSchedulers.io_main. Send and confirm failures get
 * only the base BaseObserver handling, so the view hears nothing. History loading ends the refresh
 * on both outcomes. A successful confirmation also posts an event through EventBusUtils.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.interfaces.contract.ChatMsgContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

public class ChatMsgPresenter extends BasePresenterImpl<ChatMsgContract.View> implements ChatMsgContract.Presenter {

    public ChatMsgPresenter(ChatMsgContract.View view) {
        super(view);
    }

    @Override
    public void sendChatTxt(final ChatMsgReqParam param) {
        Api.getInstance().sendChatTxt(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<ChatMsgEntity>io_main()).subscribe(new BaseObserver<ChatMsgEntity>() {

            @Override
            protected void onSuccess(ChatMsgEntity model) {
                // The view gets the text from the request itself; the returned ChatMsgEntity is
                // not read.
                view.sendChatTxtSuccess(param.getText());
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    @Override
    public void sendChatImg(String from_id, String expert_id, String session_id, MultipartBody.Part file) {
        Api.getInstance().sendChatImg(from_id,expert_id,session_id,file).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<ChatMsgEntity>io_main()).subscribe(new BaseObserver<ChatMsgEntity>(){

            @Override
            protected void onSuccess(ChatMsgEntity model) {
                view.sendChatImgSuccess();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    @Override
    public void getHistoryChatMsg(String from_id, String expert_id, String session_id,int pageNo,final int tag){
        Api.getInstance().getHistoryChatRecord(from_id,expert_id,session_id,pageNo).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<HistoryChatEntity>io_main()).subscribe(new BaseObserver<HistoryChatEntity>() {

            @Override
            protected void onSuccess(HistoryChatEntity model) {
                // Unlike the article presenters, the data is delivered before refreshComplete.
                view.getHistoryChatMsgSuccess(model,tag);
                view.refreshComplete();
            }

            @Override
            protected void onError(String msg, int code) {
                // Like success, the error path also calls refreshComplete.
                super.onError(msg, code);
                view.refreshComplete();
            }
        });
    }


    @Override
    public void confirmAdvice(final ChatMsgReqParam param) {
        Api.getInstance().confirmAdvice(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseObserver>io_main()).subscribe(new BaseObserver<BaseObserver>() {

            @Override
            protected void onSuccess(BaseObserver model) {
                // The event with code 1044529 is posted before the view is told, so listeners
                // elsewhere run first.
                EventBusUtils.sendEvent(new BaseEvent<>(1044529));
                view.confirmAdviceSuccess();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }
}
