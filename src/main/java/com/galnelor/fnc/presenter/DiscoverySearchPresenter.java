/*
 * Searches discovery articles by keyword and loads the article tags for the search screen.
 * searchArticle sends tag to the Api along with the keyword and page. tagCode never leaves the
 * client: it decides how an empty result is handled and is handed back with the results.
 * getArticleTags delivers only the tag list to the view.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.interfaces.contract.DiscoverySearchContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DiscoverySearchPresenter extends BasePresenterImpl<DiscoverySearchContract.View> implements DiscoverySearchContract.Presenter{

    public DiscoverySearchPresenter(DiscoverySearchContract.View view) {
        super(view);
    }

    @Override
    public void searchArticle(String deviceId, String keyword, int page, int tag, final int tagCode) {
        Api.getInstance().searchArticle(deviceId, keyword, page,tag)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DiscoveryHomeRespEntity>() {
                    @Override
                    protected void onSuccess(DiscoveryHomeRespEntity result) {
                        view.refreshComplete();
                        // Results reach the view before the emptiness check, unlike in the
                        // discovery home presenter. With tagCode 65281 and zero articles, the view
                        // gets searchArticleSuccess with an empty list and then the empty page;
                        // with any other tagCode it gets only the results.
                        view.searchArticleSuccess( result, tagCode);
                        if (tagCode == 65281 && CollectionUtils.isEmpty(result.getArticleList())) {
                            view.showEmptyPage();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.refreshComplete();
                        // Code 65281 selects the network-error page, otherwise the generic one;
                        // refreshComplete has already closed the refresh state.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    @Override
    public void getArticleTags(String deviceId) {
        Api.getInstance().getArticleTags( deviceId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<HomeRespEntity>() {
                    @Override
                    protected void onSuccess(HomeRespEntity homeRespEntity) {
                        // Only getArticleTags() from the HomeRespEntity reaches the view, and this
                        // request changes no page state on success or failure.
                        view.getArticleTagSuccess(homeRespEntity.getArticleTags());
                    }
                    @Override
                    protected void onError(String message, int code) {
                        // A failure leaves the tag list untouched and goes only to the base
                        // handling.
                        super.onError(message, code);
                    }
                });
    }
}
