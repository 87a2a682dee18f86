/*
 * Drives the order detail screen. initPage chooses which view setup to run from a page key, and
 * each of the other methods sends one request through Api.getInstance(), registering its
 * Disposable with addDisposable and applying RxSchedulers.io_main(). The order-loading methods,
 * orderCommit and orderDetail, switch between the success, network-error, empty and error pages.
 * The action methods wrap their call in showProgress and dismissProgress. Cancelling an order and
 * confirming receipt also refresh the view and post event 65313 through EventBusUtils, and a
 * failed pre-commit that is not code 65281 posts event 65315.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ChangeOrderParam;
import com.galnelor.fnc.entity.request.CommitOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.request.SubmitOrderRespEntity;
import com.galnelor.fnc.entity.response.OrderDetailRespEntity;
import com.galnelor.fnc.entity.response.OrderMedsInfoRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.OrderDetailContract;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    /**
     * Hands the view to BasePresenterImpl, whose inherited view field the callbacks below use.
     */
    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void initPage(String page) {
        // The loading page is shown before the key is read, so it stays up when no setup method is
        // chosen.
        view.showLoadingPage();
        // Maps the page key to a number first and then maps the number to a view call. An
        // unrecognised key leaves type at -1, which matches no case below, so nothing more
        // happens. A null page throws NullPointerException at the String switch.
        int type = -1;
        switch (page) {
            case "orderSelf":
                type = 0;
                break;
            case "orderInquiry":
                type = 1;
                break;
            case "orderAndPat":
                type = 2;
                break;
            case "detail":
                type = 3;
                break;
            default:
                break;
        }
        // For example, "orderAndPat" gives type 2, which calls initOrderAndPat(). "orderSelf" and
        // "orderInquiry" both give types handled by initOrder, and that call receives the original
        // key so the view can still tell them apart.
        switch (type){
            case 0:
            case 1:
                view.initOrder(page);
                break;
            case 2:
                view.initOrderAndPat();
                break;
            case 3:
                view.initOrderDetail();
                break;
        }
    }

    @Override
    public void orderCommit(final CommitOrderParam param) {
        // A non-empty register flow selects the register pre-commit endpoint; otherwise the self
        // pre-commit endpoint is used. Both branches handle the response identically, and neither
        // shows a progress indicator.
        if (StringUtils.isNotEmpty(param.getRegisterFlow())) {
            Api.getInstance().registerPreCommitRecipe(param)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .compose(RxSchedulers.<OrderDetailRespEntity>io_main())
                    .subscribe(new BaseObserver<OrderDetailRespEntity>() {
                        @Override
                        protected void onSuccess(OrderDetailRespEntity entity) {
                            // The page is switched to success before the order info is handed
                            // over.
                            view.showSucessPage();
                            view.getOrderInfoSucess(entity);
                        }

                        @Override
                        protected void onError(String message, int code) {
                            super.onError(message, code);
                            // Code 65281 gives the network error page. Any other failure shows the
                            // empty page and posts a BaseEvent carrying 65315 on the event bus.
                            if (code==65281){
                                view.showNetWorkErrorPage();
                            }else{
                                view.showEmptyPage();
                                EventBusUtils.sendEvent(new BaseEvent<>(65315));
                            }
                        }
                    });
        } else {
            Api.getInstance().selfPreCommitRecipe(param)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .compose(RxSchedulers.<OrderDetailRespEntity>io_main())
                    .subscribe(new BaseObserver<OrderDetailRespEntity>() {
                        @Override
                        protected void onSuccess(OrderDetailRespEntity entity) {
                            view.showSucessPage();
                            view.getOrderInfoSucess(entity);
                        }

                        @Override
                        protected void onError(String message, int code) {
                            super.onError(message, code);
                            // Same split as the register branch: 65281 gives the network error
                            // page, and every other code gives the empty page plus event 65315.
                            if (code==65281){
                                view.showNetWorkErrorPage();
                            }else{
                                view.showEmptyPage();
                                EventBusUtils.sendEvent(new BaseEvent<>(65315));
                            }
                        }
                    });
        }
    }

    @Override
    public void orderChange(ChangeOrderParam param) {
        // Passes null as the progress message, whereas submitOrder passes an empty string.
        view.showProgress(null);
        Api.getInstance().preCalculateOrder(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderDetailRespEntity>io_main())
                .subscribe(new BaseObserver<OrderDetailRespEntity>() {
                    @Override
                    protected void onSuccess(OrderDetailRespEntity entity) {
                        view.dismissProgress();
                        // The recalculated order is delivered without any page switch, unlike
                        // orderCommit and orderDetail, so the page already on screen stays.
                        view.getOrderInfoSucess(entity);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // On failure only the progress indicator closes; the order shown before
                        // the change stays in the view.
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void submitOrder(SubmitOrderParam param) {
        view.showProgress("");
        Api.getInstance().submitOrder(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<SubmitOrderRespEntity>io_main())
                .subscribe(new BaseObserver<SubmitOrderRespEntity>() {
                    @Override
                    protected void onSuccess(SubmitOrderRespEntity entity) {
                        view.dismissProgress();
                        // The submit response goes straight to the view once progress is
                        // dismissed; a failure only dismisses progress.
                        view.getSubmitOrderSucess(entity);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void orderDetail(String recipeFlow, String orderFlow) {
        // Loads an existing order with no progress indicator and relies on page switches instead.
        Api.getInstance().orderDetail(recipeFlow, orderFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderDetailRespEntity>io_main())
                .subscribe(new BaseObserver<OrderDetailRespEntity>() {
                    @Override
                    protected void onSuccess(OrderDetailRespEntity entity) {
                        view.showSucessPage();
                        view.getOrderInfoSucess(entity);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // Unlike orderCommit, a failure other than 65281 shows the error page
                        // rather than the empty page, and no event is posted.
                        if (code==65281){
                            view.showNetWorkErrorPage();
                        }else{
                            view.showErrorPage();
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(CancelOrderParam param) {
        view.showProgress(null);
        Api.getInstance().cancelOrder(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The order of steps is: close progress, toast that the order was
                        // cancelled, ask the view to refresh, then post event 65313 so other
                        // subscribers on the event bus learn of the change.
                        view.dismissProgress();
                        view.toast("订单取消成功");
                        view.refreshOrder();
                        EventBusUtils.sendEvent(new BaseEvent<>(65313));
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // A failed cancel only closes the progress indicator; the order is not
                        // refreshed and no event is posted.
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void confirmHarvest(ConfirmHarvestParam param) {
        view.showProgress(null);
        Api.getInstance().confirmHarvest(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Same sequence as cancelOrder: the toast says receipt was confirmed, then
                        // the view refreshes and event 65313 is posted.
                        view.dismissProgress();
                        view.toast("确认收货成功");
                        view.refreshOrder();
                        EventBusUtils.sendEvent(new BaseEvent<>(65313));
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // On failure only the progress indicator closes.
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void orderReviewInfo(String recipeFlow, String orderFlow) {
        view.showProgress(null);
        // Both flows are passed as given, and the whole review entity goes to the view on success.
        Api.getInstance().getOrderReviewInfo(recipeFlow, orderFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderReviewInfoRespEntity>io_main())
                .subscribe(new BaseObserver<OrderReviewInfoRespEntity>() {
                    @Override
                    protected void onSuccess(OrderReviewInfoRespEntity entity) {
                        view.dismissProgress();
                        view.getOrderReviewInfoSucess(entity);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void orderMedsInfo(String recipeFlow, String orderFlow) {
        view.showProgress(null);
        Api.getInstance().getOrderMedsInfo(recipeFlow, orderFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<OrderMedsInfoRespEntity>io_main())
                .subscribe(new BaseObserver<OrderMedsInfoRespEntity>() {
                    @Override
                    protected void onSuccess(OrderMedsInfoRespEntity entity) {
                        view.dismissProgress();
                        // Only the goods list from the response is handed to the view, not the
                        // rest of the entity.
                        view.getOrderMedsInfoSucess(entity.getGoods());
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }
}
