/*
 * Adds an item to the shopping cart for an AddShopCartContract.View, with a progress indicator
 * during the request. On success it tells the view, shows a toast and posts a BaseEvent through
 * EventBusUtils so other listeners learn of the change. On failure it hides the progress and shows
 * the server's message.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.interfaces.contract.AddShopCartContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AddShopCartPresenter extends BasePresenterImpl<AddShopCartContract.View> implements AddShopCartContract.Presenter {

    public AddShopCartPresenter(AddShopCartContract.View view) {
        super(view);
    }

    @Override
    public void addShopCart(AddShopCartParams addShopCartParams) {
        view.showProgress("");
        Api.getInstance().addShopCart(addShopCartParams).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<Object>io_main()).subscribe(new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object model) {
                // These callbacks use view without a null check, so the view must stay set until
                // the response arrives.
                view.dismissProgress();
                view.addShopCartSuccess();
                view.toast("加入购物车成功");
                // Posted after the view callbacks; listeners for code 65315 are notified on every
                // successful add.
                EventBusUtils.sendEvent(new BaseEvent<>(65315));
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                view.dismissProgress();
                // The toast text is the msg passed to onError.
                view.toast(msg);
            }
        });
    }
}
