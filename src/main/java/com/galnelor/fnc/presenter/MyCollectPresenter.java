/*
 * Loads one page of favorited articles for userId, filtered by searchkey, and hands it to
 * MyCollectContract.View together with the caller's tag. The Disposable is registered through
 * addDisposable on subscription, and both outcomes end the refresh indicator before any page
 * change.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.contract.MyCollectContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 收藏文章
 */
public class MyCollectPresenter extends BasePresenterImpl<MyCollectContract.View> implements MyCollectContract.Presenter {

    public MyCollectPresenter(MyCollectContract.View view) {
        super(view);
    }

    /**
     * tag is echoed back unchanged and also controls empty handling. With tag 65281 and an empty
     * articleList the screen ends on the empty page, whereas another tag, say 2, leaves the
     * success page showing.
     */
    @Override
    public void getMyCollect(String userId, String searchkey, int currentPage, int pageSize, final int tag) {
        Api.getInstance()
                .searchFavoriteArticle(userId, searchkey, currentPage, pageSize)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<DiscoveryHomeRespEntity>io_main())
                .subscribe(new BaseObserver<DiscoveryHomeRespEntity>() {
                    @Override
                    protected void onSuccess(DiscoveryHomeRespEntity result) {
                        view.refreshComplete();
                        // Data is delivered and the success page shown before the empty check, so
                        // on the empty path showEmptyPage is the last page call.
                        view.getMyCollectSuccess(result, tag);
                        view.showSucessPage();
                        if (tag == 65281 && CollectionUtils.isEmpty(result.getArticleList())) {
                            view.showEmptyPage();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.refreshComplete();
                        // Here 65281 is compared with errorCode, not tag; a match shows the
                        // network-error page, and anything else shows the generic error page.
                        if (errorCode == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }
}
