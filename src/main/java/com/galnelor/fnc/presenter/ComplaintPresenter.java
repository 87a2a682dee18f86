/*
 * Submits a complaint: saveComplaint shows a progress indicator, sends the request through the
 * shared Api singleton, and hides the indicator again on either outcome. On success it reports to
 * the view before hiding the indicator.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.SaveComplaintReqParams;
import com.galnelor.fnc.interfaces.contract.ComplainContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ComplaintPresenter extends BasePresenterImpl<ComplainContract.View> implements ComplainContract.Presenter{

    public ComplaintPresenter(ComplainContract.View view) {
        super(view);
    }

    @Override
    public void saveComplaint(SaveComplaintReqParams params) {
        // Progress is shown before subscribing, so both callbacks below must dismiss it; any new
        // exit path would need the same call.
        view.showProgress("");
        Api.getInstance().saveComplaint(params)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the request's Disposable to the base presenter's addDisposable as
                        // soon as the chain is subscribed, before any response arrives.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.saveComplaintSuccess();
                        view.dismissProgress();
                    }
                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }
}
