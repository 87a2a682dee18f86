/*
 * Loads one page of discovery articles and updates the view's refresh and page states. The tag
 * passed in decides how an empty result is treated, and it is handed back with the data.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.contract.DiscoveryHomeContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DiscoveryHomePresenter extends BasePresenterImpl<DiscoveryHomeContract.View> implements DiscoveryHomeContract.Presenter{

    public DiscoveryHomePresenter(DiscoveryHomeContract.View view) {
        super(view);
    }

    @Override
    public void getArticle(String deviceId, String userId, int page, final int tag) {
        // tag is not sent to the server; only deviceId, userId and page go to the Api.
        Api.getInstance().discoveryArticle(deviceId, userId, page)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DiscoveryHomeRespEntity>() {
                    @Override
                    protected void onSuccess(DiscoveryHomeRespEntity discoveryHomeRespEntity) {
                        // refreshComplete runs first in every success case, including the empty
                        // one.
                        view.refreshComplete();
                        // The empty page is shown only when tag is 65281. With any other tag, an
                        // empty result still goes to getArticleSuccess after the success page. For
                        // example, tag 65281 with zero articles shows the empty page, while
                        // another tag with zero articles shows the success page and delivers an
                        // empty list.
                        if (tag == 65281 && CollectionUtils.isEmpty(discoveryHomeRespEntity.getArticleList())) {
                            view.showEmptyPage();
                            return;
                        } else {
                            view.showSucessPage();
                            view.getArticleSuccess(discoveryHomeRespEntity, tag);
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // Refresh state is closed before the error page is chosen; only code 65281
                        // (no connection) leads to the network-error page.
                        view.refreshComplete();
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
