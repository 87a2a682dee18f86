/*
 * Loads the order list and runs four order actions (confirm receipt, cancel, review info,
 * medication info) through Api, reporting each outcome to the OrderListContract.View held by the
 * base presenter. Every request follows the same path: build the Api observable, hand its
 * Disposable to addDisposable when it is subscribed, apply RxSchedulers.io_main, then subscribe a
 * BaseObserver whose onSuccess and onError drive the view. The list load reports through page
 * states and refreshComplete. The four actions open a progress indicator first and dismiss it on
 * both success and error. A successful cancel also posts BaseEvent 65313 through EventBusUtils.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.response.OrderListRespEntity;
import com.galnelor.fnc.entity.response.OrderMedsInfoRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.OrderListContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderListPresenter extends BasePresenterImpl<OrderListContract.View>
        implements OrderListContract.Presenter {
    public OrderListPresenter(OrderListContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(BaseRequestListParam requestParam, final int tag) {
        Api.getInstance().orderList(requestParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs when the subscription starts, so the Disposable reaches
                        // addDisposable before the request can deliver a result.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderListRespEntity>io_main())
                .subscribe(new BaseObserver<OrderListRespEntity>() {
                    @Override
                    protected void onSuccess(OrderListRespEntity data) {
                        // These two calls run before the tag check, so even the empty-page path
                        // first switches to the success page and is then replaced by it.
                        view.refreshComplete();
                        view.showSucessPage();
                        switch (tag) {
                            case 65281:
                                // Example: tag 65281 with zero orders shows the empty page and
                                // returns, so getOrderListSuccess is skipped. Tag 65282 with the
                                // same data still calls getOrderListSuccess.
                                if (CollectionUtils.isEmpty(data.getOrders())) {
                                    view.showEmptyPage();
                                    return;
                                }
                                view.getOrderListSuccess(data, tag);
                                break;
                            case 65282:
                                view.getOrderListSuccess(data, tag);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.refreshComplete();
                        // network error code
                        if (tag == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void confirmHarvest(ConfirmHarvestParam reqParam) {
        view.showProgress("");
        Api.getInstance().confirmHarvest(reqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose data) {
                        view.dismissProgress();
                        view.toast("确认收货成功");
                        view.getConfirmHarvestSuccess();
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void cancelOrder(CancelOrderParam reqParam) {
        view.showProgress("");
        Api.getInstance().cancelOrder(reqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose data) {
                        view.dismissProgress();
                        view.toast("订单取消成功");
                        view.getCancelOrderSuccess();
                        // The event is sent only on success and after getCancelOrderSuccess.
                        // PayPresenter posts the same 65313 code after a finished payment.
                        EventBusUtils.sendEvent(new BaseEvent<>(65313));
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void orderReviewInfo(String orderNo, String patientId) {
        view.showProgress("");
        Api.getInstance().getOrderReviewInfo(orderNo, patientId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderReviewInfoRespEntity>io_main())
                .subscribe(new BaseObserver<OrderReviewInfoRespEntity>() {
                    @Override
                    protected void onSuccess(OrderReviewInfoRespEntity data) {
                        view.dismissProgress();
                        view.getOrderReviewInfoSuccess(data);
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void orderMedsInfo(String orderno, String reviewId) {
        view.showProgress("");
        Api.getInstance().getOrderMedsInfo(orderno, reviewId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderMedsInfoRespEntity>io_main())
                .subscribe(new BaseObserver<OrderMedsInfoRespEntity>() {
                    @Override
                    protected void onSuccess(OrderMedsInfoRespEntity data) {
                        view.dismissProgress();
                        view.getOrderMedsInfoSuccess(data.getGoods());
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }
}
