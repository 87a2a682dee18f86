/*
 * Loads the article list for one push type and push id and hands it to an
 * ArticleListByPushContract.View. refreshComplete is called on both outcomes, so a refresh
 * indicator ends whether or not data arrives. Errors add nothing beyond the base BaseObserver
 * handling.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.contract.ArticleListByPushContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ArticleByPushPresenter extends BasePresenterImpl<ArticleListByPushContract.View> implements ArticleListByPushContract.Presenter {

    public ArticleByPushPresenter(ArticleListByPushContract.View view) {
        super(view);
    }

    @Override
    public void getArticleListByPush(String pushType, String pushTypeId) {
        Api.getInstance().articleListByPush(pushType,pushTypeId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<DiscoveryHomeRespEntity>io_main()).subscribe(new BaseObserver<DiscoveryHomeRespEntity>() {

            @Override
            protected void onSuccess(DiscoveryHomeRespEntity model) {
                // refreshComplete runs before the data is delivered, and view is used without a
                // null check.
                view.refreshComplete();
                view.getArticleListByPushSuccess(model);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // On failure the view is told only that the refresh ended; no error callback
                // reaches it.
                view.refreshComplete();
            }
        });
    }
}
