/*
 * Manages a user's delivery (harvest) addresses: it lists them, marks one as default, deletes one,
 * and adds or modifies one. Each operation is an independent Api call that registers its
 * Disposable with the base presenter and reports back through the view. The list load sets the
 * page states (success, empty, error). The default and add/modify calls wrap the request in a
 * progress indicator that both callbacks dismiss, while deletion shows no indicator. No state is
 * kept between calls, so they can be issued in any order.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.response.DeliveryAddrEntity;
import com.galnelor.fnc.entity.response.DeliveryAddrListEntity;
import com.galnelor.fnc.interfaces.contract.DeliveryAddrContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DeliveryAddrPresenter extends BasePresenterImpl<DeliveryAddrContract.View> implements DeliveryAddrContract.Presenter{

    public DeliveryAddrPresenter(DeliveryAddrContract.View view) {
        super(view);
    }

    @Override
    public void getDeliveryAddrList(String userId) {
        Api.getInstance().getDeliveryAddrList(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DeliveryAddrListEntity>() {
                    @Override
                    protected void onSuccess(DeliveryAddrListEntity deliveryAddrListEntity) {
                        view.refreshComplete();
                        // showSucessPage runs before the emptiness check, so an empty list first
                        // switches to the success page and then at once to the empty page.
                        view.showSucessPage();
                        // CollectionUtils.isEmpty decides the empty case. For example, a response
                        // whose harvest list has zero entries shows the empty page, and the view
                        // never receives getAddressListSuccess.
                        if (CollectionUtils.isEmpty(deliveryAddrListEntity.getHarvestList())) {
                            view.showEmptyPage();
                            return;
                        } else {
                            view.getAddressListSuccess( deliveryAddrListEntity.getHarvestList());
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // Like success, this path calls refreshComplete.
                        view.refreshComplete();
                        super.onError(message, code);
                        // Code 65281 selects the network-error page; every other code falls
                        // through to the generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });

    }

    @Override
    public void setDefaultHarvest(HarvestParam param) {
        // The indicator shown here is closed in both callbacks; on success it is dismissed before
        // setDefaultSuccess runs.
        view.showProgress("");
        Api.getInstance().setDefaultHarvest(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        view.dismissProgress();
                        view.setDefaultSuccess();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void delHarvest(HarvestParam param) {
        // Deletion shows no progress indicator and leaves failures to the base observer alone; the
        // view hears only of success, through delSuccess.
        Api.getInstance().delHarvest(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        view.delSuccess();
                    }
                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                    }
                });
    }

    @Override
    public void addOrModHarvest(HarvestParam param) {
        view.showProgress("");
        Api.getInstance().addOrModHarvest(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DeliveryAddrEntity>() {
                    @Override
                    protected void onSuccess(DeliveryAddrEntity entity) {
                        view.dismissProgress();
                        view.addOrModHarvestSuccess(entity.getHarvestFlow());
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // As in setDefaultHarvest, the indicator is dismissed after the base error
                        // handling has run.
                        view.dismissProgress();
                    }
                });
    }
}
