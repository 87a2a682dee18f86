/*
 * Loads one page of articles for a push id and item id and passes the result to an
 * ArticleListByItemContract.View, together with the caller's tag, unchanged. One tag value turns
 * an empty result into an empty-page display. refreshComplete ends the refresh on both outcomes.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.contract.ArticleListByItemContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ArticleListByItemPresenter extends BasePresenterImpl<ArticleListByItemContract.View> implements ArticleListByItemContract.Presenter {

    public ArticleListByItemPresenter(ArticleListByItemContract.View view) {
        super(view);
    }

    @Override
    public void getArticle(String pushId,String itemId, int pageNo, int pageSize, final int tag) {
        Api.getInstance().articleListByItem(pushId,itemId,pageNo,pageSize).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<DiscoveryHomeRespEntity>io_main()).subscribe(new BaseObserver<DiscoveryHomeRespEntity>() {

            @Override
            protected void onSuccess(DiscoveryHomeRespEntity model) {
                view.refreshComplete();
                // 下拉刷新且无数据时显示空页面
                if(tag == 65281 && CollectionUtils.isEmpty(model.getArticleList())){
                    view.showEmptyPage();
                } else {
                    view.getArticleSuccess(model,tag);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // Errors only end the refresh; the current list stays as the view has it.
                view.refreshComplete();
            }
        });
    }
}
