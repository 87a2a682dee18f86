/*
 * Requests the medicines for a recipe through Api and delivers the result to
 * OrderRecipeContract.View, with showProgress before the call and dismissProgress after it. The
 * subscription goes to addDisposable when it starts, and the stream passes through
 * RxSchedulers.io_main before a BaseObserver handles the outcome.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.OrderRecipeParam;
import com.galnelor.fnc.entity.response.RecipeRespEntity;
import com.galnelor.fnc.interfaces.contract.OrderRecipeContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderRecipePresenter extends BasePresenterImpl<OrderRecipeContract.View>
        implements OrderRecipeContract.Presenter {

    public OrderRecipePresenter(OrderRecipeContract.View view) {
        super(view);
    }

    @Override
    public void medForRecipe(OrderRecipeParam searchParam) {
        view.showProgress("");
        Api.getInstance().medForRecipe(searchParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RecipeRespEntity>io_main())
                .subscribe(new BaseObserver<RecipeRespEntity>() {
                    @Override
                    protected void onSuccess(final RecipeRespEntity data) {
                        // short delay before updating the UI
                        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.dismissProgress();
                                view.medForRecipeSuccess(data);
                            }
                        }, 320L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        view.toast(msg);
                    }
                });
    }
}
