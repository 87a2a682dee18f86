/*
 * Runs the visitBuyCreate request for a view that follows RequestionBuyListContract and shows a
 * progress indicator while it runs. The subscription is registered with addDisposable. Success
 * hands the full response to visitBuyCreateSuccessful, and failure shows the error message as a
 * toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.RequestionBuyParams;
import com.galnelor.fnc.entity.response.RequestionBuyRespEntity;
import com.galnelor.fnc.interfaces.contract.RequestionBuyListContract;

public class RequestionBuyListPresenter extends BasePresenterImpl<RequestionBuyListContract.View> implements RequestionBuyListContract.Presenter {

    public RequestionBuyListPresenter(RequestionBuyListContract.View view) {
        super(view);
    }

    @Override
    public void visitBuyCreate(RequestionBuyParams params) {
        view.showProgress("");
        Api.getInstance().visitBuyCreate(params)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RequestionBuyRespEntity>() {
                    @Override
                    protected void onSuccess(RequestionBuyRespEntity respose) {
                        view.dismissProgress();
                        // The whole response entity is passed on without being read, so any check
                        // of its contents happens in the view.
                        view.visitBuyCreateSuccessful(respose);
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                        // The toast comes after the progress is dismissed, so the message is not
                        // shown while the indicator is still up.
                        view.toast(errorMsg);
                    }
                });
    }
}
