/*
 * Backs an article detail screen: it loads the article, records a share, and favourites or praises
 * the article. getArticleDetail sets the loading, success and error pages. favoriteArticle and
 * praiseArticle wrap their requests in a progress indicator that both callbacks dismiss.
 * isCanShareArticle reports back only when the share request succeeds. A successful favourite also
 * posts an event through EventBusUtils, so other subscribers on the bus can react to it.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.ArticleReqParam;
import com.galnelor.fnc.entity.request.ShareArticleReqParams;
import com.galnelor.fnc.entity.response.ArticleDetailRespEntity;
import com.galnelor.fnc.entity.response.FavArticleRespEntity;
import com.galnelor.fnc.entity.response.PraArticleRespEntity;
import com.galnelor.fnc.interfaces.contract.DiscoveryDetailContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DiscoveryDetailPresenter extends BasePresenterImpl<DiscoveryDetailContract.View> implements DiscoveryDetailContract.Presenter{

    public DiscoveryDetailPresenter(DiscoveryDetailContract.View view) {
        super(view);
    }

    @Override
    public void isCanShareArticle(ShareArticleReqParams params, final String platform) {
        Api.getInstance().shareArticle( params)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // addDisposable receives the Disposable at subscription time, before the
                        // request has produced anything.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        view.isCanShareArticle(platform);
                    }
                    @Override
                    protected void onError(String message, int code) {
                        // A rejected share ends in the base handling only; the view's
                        // isCanShareArticle is never called.
                        super.onError(message, code);
                    }
                });
    }

    @Override
    public void getArticleDetail(String deviceId, String articleFlow) {
        // The loading page is shown before subscribing, so both callbacks must replace it.
        view.showLoadingPage();
        Api.getInstance().searchArticleDetail(deviceId, articleFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<ArticleDetailRespEntity>() {
                    @Override
                    protected void onSuccess(ArticleDetailRespEntity recordRespEntity) {
                        // The detail is handed to the view before the success page is shown.
                        view.getArticleDetailSuccess( recordRespEntity);
                        view.showSucessPage();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // Only code 65281 (no connection) leads to the network-error page here;
                        // other codes get the generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    @Override
    public void favoriteArticle(ArticleReqParam param) {
        // showProgress gets null here, rather than the empty string passed by the other presenters
        // in these files.
        view.showProgress(null);
        Api.getInstance().favoriteArticle(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<FavArticleRespEntity>() {
                    @Override
                    protected void onSuccess(FavArticleRespEntity favArticleRespEntity) {
                        view.dismissProgress();
                        view.favoriteArticleSuccess(favArticleRespEntity);
                        // An event carrying 65282 is posted only after the progress indicator is
                        // dismissed and the view has been updated.
                        EventBusUtils.sendEvent(new BaseEvent<>(65282));
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // On failure the indicator is dismissed after the base handling and no
                        // event is posted, so bus listeners see only successful favourites.
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void praiseArticle(ArticleReqParam param) {
        view.showProgress(null);
        Api.getInstance().praiseArticle(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<PraArticleRespEntity>() {
                    @Override
                    protected void onSuccess(PraArticleRespEntity praArticleRespEntity) {
                        // The order matches favouriting (dismiss, then report), but praising posts
                        // nothing to the event bus.
                        view.dismissProgress();
                        view.praiseArticleSuccess(praArticleRespEntity);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.dismissProgress();
                    }
                });
    }
}
