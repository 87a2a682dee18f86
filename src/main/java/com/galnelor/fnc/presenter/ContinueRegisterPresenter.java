/*
 * Requests a continued registration for a hospital number and organisation code, and passes the
 * parsed response entity to the view. Unlike the complaint flow, this presenter drives no progress
 * indicator and no error page; failures reach only the base observer's onError handling.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.ContinueRegisterRespEntity;
import com.galnelor.fnc.interfaces.contract.ContinueRegisterContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ContinueRegisterPresenter extends BasePresenterImpl<ContinueRegisterContract.View> implements ContinueRegisterContract.Presenter{

    public ContinueRegisterPresenter(ContinueRegisterContract.View view) {
        super(view);
    }

    @Override
    public void continueRegister(String hospitalNo, String orgCode) {
        // Both arguments go to the Api call unchanged; this method makes no check for null or
        // empty values.
        Api.getInstance().continueRegister( hospitalNo, orgCode)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<ContinueRegisterRespEntity>() {
                    @Override
                    protected void onSuccess(ContinueRegisterRespEntity continueRegisterRespEntity) {
                        view.continueRegisterSuccess(continueRegisterRespEntity);
                    }
                    @Override
                    protected void onError(String message, int code) {
                        // On failure only the base handling runs, so the view receives no callback
                        // at all when the request fails.
                        super.onError(message, code);
                    }
                });
    }
}
