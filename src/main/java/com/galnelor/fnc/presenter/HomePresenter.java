/*
 * Drives the home screen. home loads the main home data, getRecommendInfo and getKeywordInfo load
 * article and doctor lists with loading, empty and error pages, and getContentByTicket resolves a
 * ticket into content behind a progress indicator. Each request registers its subscription with
 * the base presenter through addDisposable and reports back through the HomeContract.View methods.
 * home and getRecommendInfo check that view is non-null inside their callbacks before using it;
 * getKeywordInfo and getContentByTicket use it directly.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.GetKeywordReqParam;
import com.galnelor.fnc.entity.request.TicketContentReqParam;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.entity.response.RecommendInfoRespEntity;
import com.galnelor.fnc.entity.response.TicketContent;
import com.galnelor.fnc.interfaces.contract.HomeContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void home(String token) {
        // No loading page is shown here; the view is only told when the refresh has finished.
        Api.getInstance().home(token)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<HomeRespEntity>io_main())
                .subscribe(new BaseObserver<HomeRespEntity>() {
                    @Override
                    protected void onSuccess(HomeRespEntity baseEntity) {
                        // The result is dropped when view is null, so no refresh completion or
                        // data reaches the screen in that case.
                        if (view != null) {
                            view.refreshComplete();
                            view.getHomeSucess(baseEntity);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Ends the refresh on failure; unlike onSuccess, this callback does not
                        // check view for null.
                        view.refreshComplete();
                    }
                });
    }

    @Override
    public void getRecommendInfo(String flow) {
        // The loading page is shown before the request, and the result callbacks replace it with
        // the success, empty or error page.
        view.showLoadingPage();
        Api.getInstance().getRecommendInfo(flow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RecommendInfoRespEntity>io_main())
                .subscribe(new BaseObserver<RecommendInfoRespEntity>() {
                    @Override
                    protected void onSuccess(RecommendInfoRespEntity recommendInfoRespEntity) {
                        if (view != null){
                            // The data is handed to the view before the page state is chosen, so
                            // the view receives it even when the empty page then follows.
                            view.getRecommendInfoSuccess(recommendInfoRespEntity);
                            // The empty page is shown only when both the article list and the
                            // doctor list are empty. For example, no articles and two doctors
                            // gives the success page.
                            if (!CollectionUtils.isNotEmpty(recommendInfoRespEntity.getArticleList())&&
                                    !CollectionUtils.isNotEmpty(recommendInfoRespEntity.getDoctorInfoList())){
                                view.showEmptyPage();
                            }else {
                                view.showSucessPage();
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure the error page replaces the loading page, but only when view
                        // is still non-null.
                        if (view != null){
                            view.showErrorPage();
                        }
                    }
                });
    }

    @Override
    public void getKeywordInfo(GetKeywordReqParam reqParam) {
        // Same flow as getRecommendInfo, but the request is built from a GetKeywordReqParam and
        // the result goes to getKeywordInfoSuccess.
        view.showLoadingPage();
        Api.getInstance().getKeywordInfo(reqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RecommendInfoRespEntity>io_main())
                .subscribe(new BaseObserver<RecommendInfoRespEntity>() {
                    @Override
                    protected void onSuccess(RecommendInfoRespEntity recommendInfoRespEntity) {
                        view.getKeywordInfoSuccess(recommendInfoRespEntity);
                        // Same rule as getRecommendInfo: the empty page appears only when both
                        // lists are empty.
                        if (!CollectionUtils.isNotEmpty(recommendInfoRespEntity.getArticleList())&&
                                !CollectionUtils.isNotEmpty(recommendInfoRespEntity.getDoctorInfoList())){
                            view.showEmptyPage();
                        }else {
                            view.showSucessPage();
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void getContentByTicket(String ticket) {
        view.showProgress("");
        // The raw ticket string is wrapped in a TicketContentReqParam before it is sent.
        TicketContentReqParam param = new TicketContentReqParam(ticket);
        Api.getInstance().getContentByTicket(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<TicketContent>io_main())
                .subscribe(new BaseObserver<TicketContent>() {
                    @Override
                    protected void onSuccess(TicketContent ticketContent) {
                        // Content is delivered before the progress is dismissed, the reverse of
                        // the order DoctorPresenter uses.
                        view.getContentByTicketSuccess(ticketContent);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure only the progress is cleared; the view gets no content
                        // callback.
                        view.dismissProgress();
                    }
                });
    }
}
