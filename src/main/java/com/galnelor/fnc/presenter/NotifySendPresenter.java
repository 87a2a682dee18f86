/*
 * Sends one notification request and, on success, tells NotifySendContract.View which business
 * type was sent. The Disposable is registered through addDisposable on subscription, and a failure
 * goes only to BaseObserver's own onError with no view call.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.interfaces.contract.NotifySendContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NotifySendPresenter extends BasePresenterImpl<NotifySendContract.View> implements NotifySendContract.Presenter {

    public NotifySendPresenter(NotifySendContract.View view) {
        super(view);
    }

    /**
     * notifySendParam is final so the success callback can read getNotifyBizType() from the
     * request object rather than from the ignored response. Because the value is read when the
     * reply arrives, a change made to the object after the call would be the one reported.
     */
    @Override
    public void sendNotify(final NotifySendParam notifySendParam) {
        Api.getInstance()
                .sendNotifyInfo(notifySendParam)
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
                        view.notifySuccess(notifySendParam.getNotifyBizType());
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });

    }
}
