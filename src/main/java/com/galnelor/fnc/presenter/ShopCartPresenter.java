/*
 * Drives the shopping-cart screen: each public method makes one call on the Api singleton,
 * registers the subscription through addDisposable, applies the io_main transformer and reports
 * the outcome to the view given at construction. getCartList checks the token first and then picks
 * among the loading, empty, success and error pages. cartRecipe and deleteCart pair their request
 * with the progress indicator. A loaded list and a deletion reach the view only after a 320 ms
 * delay on the application handler, and a deletion also broadcasts an event with code 65315
 * through EventBusUtils.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.CartRecipeParam;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.response.AdjustCartAmountRespEntity;
import com.galnelor.fnc.entity.response.RecipeRespEntity;
import com.galnelor.fnc.entity.response.ShopCartRespEntity;
import com.galnelor.fnc.interfaces.contract.ShopCartContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 购物车Presenter
 */
public class ShopCartPresenter extends BasePresenterImpl<ShopCartContract.View> implements ShopCartContract.Presenter {

    public ShopCartPresenter(ShopCartContract.View view) {
        super(view);
    }

    /**
     * Loads the cart for a shop. With an empty token nothing is requested and the view shows its
     * login screen; otherwise the loading page is shown before the request starts.
     */
    @Override
    public void getCartList(String token, String shopId) {
        if(StringUtils.isEmpty(token)){
            view.showToLoginView();
            return;
        }
        view.showLoadingPage();
        // doOnSubscribe hands the Disposable to addDisposable as soon as the subscription begins,
        // before any response can arrive.
        Api.getInstance().cardList(token, shopId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<ShopCartRespEntity>io_main()).subscribe(new BaseObserver<ShopCartRespEntity>() {
            @Override
            protected void onSuccess(final ShopCartRespEntity data) {
                // A response with an empty cart list ends on the empty page, and the success page
                // is never shown for it.
                if (CollectionUtils.isEmpty(data.getCartList())) {
                    view.showEmptyPage();
                    return;
                }
                // The success page and the list are delivered in the same runnable, 320 ms later
                // on the application handler.
                MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.showSucessPage();
                        view.getCartListSucess(data.getCartList());
                    }
                },320);
            }

            @Override
            protected void onError(String message, int code) {
                // The base handler runs first. Then the code picks the page: 65281 gives the
                // network-error page, and any other code gives the generic error page.
                super.onError(message, code);
                if (code == 65281) {//网络异常
                    view.showNetWorkErrorPage();
                } else {
                    view.showErrorPage();
                }
            }
        });
    }

    /**
     * Requests an order preview for the chosen cart items and shows progress with no message until
     * the call ends. On success the response entity goes to recipeIntent.
     */
    @Override
    public void cartRecipe(CartRecipeParam param) {
        view.showProgress(null);
        Api.getInstance().cartForOrder(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<RecipeRespEntity>io_main()).subscribe(new BaseObserver<RecipeRespEntity>() {
            @Override
            protected void onSuccess(RecipeRespEntity entity) {
                view.dismissProgress();
                view.recipeIntent(entity);
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                view.dismissProgress();
            }
        });
    }

    /**
     * Sends a quantity change. Neither callback touches the view, and errors are left to the base
     * observer's handling.
     */
    @Override
    public void adjustCartAmount(AdjustCartAmountParam param) {
        Api.getInstance().adjustCartAmount(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<AdjustCartAmountRespEntity>io_main()).subscribe(new BaseObserver<AdjustCartAmountRespEntity>() {
            @Override
            protected void onSuccess(AdjustCartAmountRespEntity entity) {
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
            }
        });
    }

    /**
     * Deletes cart entries. No progress is shown here, but both outcomes dismiss it.
     */
    @Override
    public void deleteCart(DeleteCartParam param) {
        Api.getInstance().delCart(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseRespose>io_main()).subscribe(new BaseObserver<BaseRespose>() {
            @Override
            protected void onSuccess(BaseRespose entity) {
                // After 320 ms the progress is dismissed and the view is told of the deletion.
                // Only then is the 65315 event broadcast, so subscribers hear of it after this
                // view has updated.
                MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProgress();
                        view.deleteCartSucess();
                        EventBusUtils.sendEvent(new BaseEvent<>(65315));
                    }
                },320);
            }

            @Override
            protected void onError(String message, int code) {
                // On failure only the progress is dismissed. deleteCartSucess is not called and no
                // event is sent.
                super.onError(message, code);
                view.dismissProgress();
            }
        });
    }
}
