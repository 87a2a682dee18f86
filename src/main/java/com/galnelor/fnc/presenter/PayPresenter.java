/*
 * Runs three payment requests against Api: fetching the available pay channels, starting a channel
 * payment and confirming that it finished. Each request registers its Disposable through
 * addDisposable when subscribed, applies RxSchedulers.io_main, shows progress and hands the
 * response entity unchanged to PayContract.View through a BaseObserver. Errors only dismiss the
 * progress after the base handling. Confirming a finished payment also posts BaseEvent 65313, the
 * same code OrderListPresenter sends after cancelling an order.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.ChannelPayFinishRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.GetPayChannelRespEntity;
import com.galnelor.fnc.interfaces.contract.PayContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PayPresenter extends BasePresenterImpl<PayContract.View>
        implements PayContract.Presenter {

    public PayPresenter(PayContract.View view) {
        super(view);
    }

    @Override
    public void getChannelPay(String totalAmount, String orderNum, String mpi, String openId) {
        view.showProgress(null);
        Api.getInstance().getChannelPay(totalAmount, orderNum, mpi, openId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<ChannelPayRespEntity>io_main())
                .subscribe(new BaseObserver<ChannelPayRespEntity>() {
                    @Override
                    protected void onSuccess(ChannelPayRespEntity data) {
                        view.dismissProgress();
                        view.getChannelPaySuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void getChannelPayFinish(String totalAmount, String orderNum, String payId) {
        view.showProgress(null);
        Api.getInstance().getChannelPayFinish(totalAmount, orderNum, payId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<ChannelPayFinishRespEntity>io_main())
                .subscribe(new BaseObserver<ChannelPayFinishRespEntity>() {
                    @Override
                    protected void onSuccess(ChannelPayFinishRespEntity data) {
                        // The event is sent before the progress is dismissed and before the view
                        // callback runs.
                        EventBusUtils.sendEvent(new BaseEvent<>(65313));
                        view.dismissProgress();
                        view.getChannelPayFinishSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void getPayChannel(String totalAmount, String orderNum, String mpi) {
        view.showProgress("");
        Api.getInstance().getPayChannel(totalAmount, orderNum, mpi)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<GetPayChannelRespEntity>io_main())
                .subscribe(new BaseObserver<GetPayChannelRespEntity>() {
                    @Override
                    protected void onSuccess(GetPayChannelRespEntity data) {
                        view.getPayChannelSuccess(data);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }
}
