/*
 * Handles two main-screen tasks: turning an incoming deep-link Intent into an ActionEntity for
 * ActionManager to act on, and loading a pop-up advertisement for a position code. The ad request
 * uses the usual chain of addDisposable, RxSchedulers.io_main() and a BaseObserver, and only a
 * non-null response reaches the view. The presenter keeps no state of its own between these calls.
 */
package com.galnelor.fnc.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.ActionEntity;
import com.galnelor.fnc.entity.response.AdsPopRespEntity;
import com.galnelor.fnc.interfaces.contract.MainContract;
import com.galnelor.fnc.manager.ActionManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View v){
        super(v);
    }

    /**
     * Does nothing when the intent or its data Uri is null. Any query parameter missing from the
     * Uri leaves its field null, since Uri.getQueryParameter returns null for absent keys. For
     * example, the query executeTypeId=3&itemFlow=abc sets type "3" and itemFlow "abc" and leaves
     * url, pushFlow and articleFlow null.
     */
    @Override
    public void urlScheme(Context context, Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        if(intent != null && uri != null){
            // Map the deep-link query parameters onto an action
            ActionEntity actionEntity = new ActionEntity();
            actionEntity.setType(uri.getQueryParameter("executeTypeId"));
            actionEntity.setItemFlow(uri.getQueryParameter("itemFlow"));
            actionEntity.setActionUrl(uri.getQueryParameter("url"));
            actionEntity.setPushFlow(uri.getQueryParameter("pushFlow"));
            actionEntity.setArticleFlow(uri.getQueryParameter("articleFlow"));
            ActionManager.intent(context,actionEntity);
        }
    }

    /**
     * posCode selects the ad position and is passed to adsPopInfo unchanged.
     */
    @Override
    public void getAds(String posCode) {
        Api.getInstance().adsPopInfo(posCode)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<AdsPopRespEntity>io_main())
                .subscribe(new BaseObserver<AdsPopRespEntity>() {
                    @Override
                    protected void onSuccess(AdsPopRespEntity adsPopRespEntity) {
                        // A null body is dropped silently, so getAdsSuccess is only ever called
                        // with a real entity.
                        if(adsPopRespEntity == null){
                            return;
                        }
                        view.getAdsSuccess(adsPopRespEntity);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Failures get only the base handling. The view is not told, so it simply
                        // receives no ad.
                        super.onError(msg, code);
                    }
                });
    }
}
