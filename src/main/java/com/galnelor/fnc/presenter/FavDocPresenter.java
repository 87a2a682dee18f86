/*
 * Marks a doctor as a favourite through Api.favoriteUser while showing progress. On success it
 * clears the progress, gives the response to the view, and then posts a BaseEvent through
 * EventBusUtils so other subscribers can react to the change. On failure it defers to the base
 * observer's error handling and only clears the progress.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FavDocPresenter extends BasePresenterImpl<FavDocContract.View> implements FavDocContract.Presenter {
    public FavDocPresenter(FavDocContract.View view) {
        super(view);
    }

    @Override
    public void favUser(FavDocReqParam param) {
        // Shown before the request, so both callbacks dismiss it.
        view.showProgress(null);
        Api.getInstance().favoriteUser(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the request with the base presenter when it is subscribed.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<FavUserRespEntity>io_main())
                .subscribe(new BaseObserver<FavUserRespEntity>() {
                    @Override
                    protected void onSuccess(FavUserRespEntity entity) {
                        view.dismissProgress();
                        view.favUserSuccess(entity);
                        // The event is posted only after the view has handled the result, and only
                        // on success; a failed request sends no event.
                        EventBusUtils.sendEvent(new BaseEvent(65282));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Dismissal follows the base handling, so whatever the base class does
                        // with msg happens while progress is still visible.
                        view.dismissProgress();
                    }
                });
    }
}
