/*
 * Fetches one doctor's details and hands them to the view, with a progress indicator shown for the
 * duration. docDetail shows progress, sends the token and the two flow identifiers through
 * Api.userInfo, and registers the subscription with the base presenter via addDisposable. The
 * observer then either delivers the DocRespEntity or falls back to the base error handling, and
 * clears the progress in both cases.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DocRespEntity;
import com.galnelor.fnc.interfaces.contract.DoctorContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DoctorPresenter extends BasePresenterImpl<DoctorContract.View> implements DoctorContract.Presenter {

    public DoctorPresenter(DoctorContract.View view) {
        super(view);
    }


    @Override
    public void docDetail(String token, String doctorFlow, String userFlow) {
        // Progress is shown before the request starts, so both callbacks below must dismiss it or
        // the indicator stays on screen.
        view.showProgress(null);
        Api.getInstance().userInfo(token,doctorFlow,userFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscribe time so the base presenter holds this request's
                        // Disposable from the moment it starts.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<DocRespEntity>io_main())
                .subscribe(new BaseObserver<DocRespEntity>() {
                    @Override
                    protected void onSuccess(DocRespEntity docRespEntity) {
                        // The progress is dismissed before the result is delivered, so the view
                        // handles the data with the indicator already gone.
                        view.dismissProgress();
                        view.docDetailSucess(docRespEntity);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The base observer's error handling runs first; the override only adds
                        // the dismissal that pairs with showProgress.
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }
}
