/*
 * Loads one page of a user's credits list and sets the view's refresh and page states from the
 * result. The caller's tag is handed back unchanged alongside the data.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.CreditsRespEntity;
import com.galnelor.fnc.interfaces.contract.CreditsContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CreditsPresenter extends BasePresenterImpl<CreditsContract.View> implements CreditsContract.Presenter{

    public CreditsPresenter(CreditsContract.View view) {
        super(view);
    }

    @Override
    public void getCreditsLists(String userId, int currentPage, int pageOffset, final int tag) {
        // currentPage and pageOffset go to the Api unchanged; this method neither validates nor
        // adjusts them.
        Api.getInstance().creditsList(userId, currentPage, pageOffset)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<CreditsRespEntity>() {
                    @Override
                    protected void onSuccess(CreditsRespEntity tipOffRespEntity) {
                        // The refresh state is closed before the page switches. Both steps happen
                        // even when the returned list is empty, because no emptiness check is made
                        // here.
                        view.refreshComplete();
                        view.showSucessPage();
                        view.getMyCollectSuccess( tipOffRespEntity, tag);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.refreshComplete();
                        // Code 65281 selects the network-error page; every other code gets the
                        // generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
