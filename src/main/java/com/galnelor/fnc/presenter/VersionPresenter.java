/*
 * Fetches version information from the Api and passes it to getVersionSuccess. The view's progress
 * is dismissed on both outcomes, though no progress is shown here.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.interfaces.contract.VersionContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VersionPresenter extends BasePresenterImpl<VersionContract.View> implements VersionContract.Presenter {


    public VersionPresenter(VersionContract.View view) {
        super(view);
    }

    @Override
    public void getVersion() {
        // The subscription goes to addDisposable as it starts, and then the io_main transformer is
        // applied.
        Api.getInstance().version().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<Version>io_main()).subscribe(new BaseObserver<Version>() {
            @Override
            protected void onSuccess(Version version) {
                view.dismissProgress();
                view.getVersionSuccess(version);
            }

            @Override
            protected void onError(String message, int code) {
                // Unlike the other presenters, progress is dismissed before the base error handler
                // runs rather than after it.
                view.dismissProgress();
                super.onError(message, code);
            }
        });
    }
}
