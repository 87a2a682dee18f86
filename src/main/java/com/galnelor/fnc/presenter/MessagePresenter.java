/*
 * Drives the message-center screen. Each public method sends one Api request, registers the
 * resulting Disposable through addDisposable inside doOnSubscribe, composes
 * RxSchedulers.io_main(), and turns the BaseObserver success or error callback into calls on
 * MessageContract.View. The methods keep no fields of their own, so they may be called in any
 * order and their requests can overlap. Every error override first delegates to BaseObserver's
 * onError. getCenter, getSysMsgList and getMsgInfo also stop the refresh indicator on both
 * outcomes, and only getMsgInfo switches between a network-error page and a generic error page.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.MsgNumRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 消息中心
 */
public class MessagePresenter extends BasePresenterImpl<MessageContract.View> implements MessageContract.Presenter {

    /**
     * Passes the view to BasePresenterImpl; every callback below reports through the inherited
     * view field rather than through a reference kept here.
     */
    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void getCenter(String userId) {
        // doOnSubscribe fires when subscribe is called, before the request goes out, so the
        // Disposable is registered for the whole life of the call, including while it is still
        // pending.
        Api.getInstance()
                .getMsgCenter(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RecentContactDoctorEntity>io_main())
                .subscribe(new BaseObserver<RecentContactDoctorEntity>() {
                    @Override
                    protected void onSuccess(RecentContactDoctorEntity result) {
                        // refreshComplete runs on success here and again in onError, so the
                        // indicator stops whichever way the request ends; the result is passed on
                        // without any emptiness check.
                        view.refreshComplete();
                        view.getCenterSuccess(result);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        // Beyond BaseObserver's own handling, a failure only ends the refresh; no
                        // error page is shown.
                        super.onError(errorMsg, errorCode);
                        view.refreshComplete();
                    }
                });
    }

    /**
     * tag is never sent to the server. It is captured by the anonymous observer, which is why it
     * is final, and echoed back to view.getSysMsgList so the caller can match the result to its
     * request.
     */
    @Override
    public void getSysMsgList(String userId, int currentPage, int pageSize, final int tag) {
        Api.getInstance()
                .getSysMessageList(userId, currentPage, pageSize)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<SystemMessageListEntity>io_main())
                .subscribe(new BaseObserver<SystemMessageListEntity>() {
                    @Override
                    protected void onSuccess(SystemMessageListEntity result) {
                        view.refreshComplete();
                        // If CollectionUtils reports sysMsgList empty, the empty page is shown and
                        // the method returns without calling getSysMsgList. The check ignores
                        // currentPage, so an empty later page also shows the empty page.
                        if (CollectionUtils.isEmpty(result.getSysMsgList())) {
                            view.showEmptyPage();
                            return;
                        }
                        view.getSysMsgList(result, tag);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.refreshComplete();
                    }
                });
    }

    /**
     * Confirmation is fire-and-forget: the BaseRespose body is not read, the view hears nothing on
     * success, and a failure reaches only BaseObserver's own onError.
     */
    @Override
    public void chatConfirm(ChatMsgReqParam chatMsgReqParam) {
        Api.getInstance()
                .chatConfirm(chatMsgReqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose result) {
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });
    }

    @Override
    public void isContainUnReadMsg(String userId) {
        Api.getInstance()
                .isContainUnReadMsg(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<ChatMsgEntity>io_main())
                .subscribe(new BaseObserver<ChatMsgEntity>() {
                    @Override
                    protected void onSuccess(ChatMsgEntity result) {
                        // A null result is dropped without any view call, so the view only ever
                        // receives a non-null ChatMsgEntity.
                        if(null != result) {
                            view.isContainUnReadMsg(result);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });
    }

    @Override
    public void finishTreatment(ChatMsgReqParam chatMsgReqParam) {
        Api.getInstance()
                .finishTreatment(chatMsgReqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose result) {
                        // On success the view is only signalled and the response body is not
                        // inspected; a failure produces nothing beyond BaseObserver's handling.
                        view.finishTreatmentSuccess();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });
    }

    @Override
    public void msgNum(String userId) {
        Api.getInstance()
                .msgNum(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<MsgNumRespEntity>io_main())
                .subscribe(new BaseObserver<MsgNumRespEntity>() {
                    @Override
                    protected void onSuccess(MsgNumRespEntity result) {
                        // Only the value of getMsgNum() reaches the view, not the whole response.
                        view.getMsgNumSuccess(result.getMsgNum());
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });
    }

    @Override
    public void getMsgInfo(String userId) {
        Api.getInstance()
                .getMsgInfo(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<MsgInfoRespEntity>io_main())
                .subscribe(new BaseObserver<MsgInfoRespEntity>() {
                    @Override
                    protected void onSuccess(MsgInfoRespEntity result) {
                        // The content page is shown before the data is delivered, and
                        // refreshComplete runs last on this path.
                        view.showSucessPage();
                        view.getMsgInfoSuccess(result);
                        view.refreshComplete();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.refreshComplete();
                        // The check is an exact match on 65282: that code shows the network-error
                        // page and returns, while any other value, for example 65281, falls
                        // through to showErrorPage.
                        if (errorCode == 65282) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }
}
