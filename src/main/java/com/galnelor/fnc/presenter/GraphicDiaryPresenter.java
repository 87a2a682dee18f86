/*
 * Loads pages of graphic diary entries and deletes single entries. getGraphicDiaryList forwards
 * three fields of the request param to Api.getDailyMrList and uses the caller's tag to decide how
 * an empty result is shown. deleteGraphicDiary calls Api.dailyMrDel and, on success, posts the
 * same BaseEvent code that GraphicDiaryDetailPresenter posts after a save.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.GraphicDiaryReqParam;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.GraphicDiaryListRespEntity;
import com.galnelor.fnc.interfaces.contract.GraphicDiaryContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GraphicDiaryPresenter extends BasePresenterImpl<GraphicDiaryContract.View> implements GraphicDiaryContract.Presenter {

    public GraphicDiaryPresenter(GraphicDiaryContract.View view) {
        super(view);
    }

    @Override
    public void getGraphicDiaryList(GraphicDiaryReqParam param,final int tag) {
        view.showProgress("");
        // Only patientFlow, patientLinkFlow and pageIndex from the param are sent; any other
        // fields it carries are not used here.
        Api.getInstance().getDailyMrList(param.getPatientFlow(),param.getPatientLinkFlow(),param.getPageIndex())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<GraphicDiaryListRespEntity>io_main())
                .subscribe(new BaseObserver<GraphicDiaryListRespEntity>() {
                    @Override
                    protected void onSuccess(GraphicDiaryListRespEntity entity) {
                        // Progress and refresh are both ended before the tag is examined, so they
                        // finish for every tag value.
                        view.dismissProgress();
                        view.refreshComplete();
                        switch (tag) {
                            // first page
                            case 65281:
                                // The empty check applies only to the first page; an empty first
                                // page shows the empty page and getGraphicDiaryListSuccess is not
                                // called.
                                if (CollectionUtils.isEmpty(entity.getDailyMrList())){
                                    view.showEmptyPage();
                                }else {
                                    view.showSucessPage();
                                    view.getGraphicDiaryListSuccess(entity,tag);
                                }
                                break;
                            // load more
                            case 65282:
                                // There is no empty check here, so an empty later page still shows
                                // the success page and passes the entity to the view with tag
                                // 65282.
                                view.showSucessPage();
                                view.getGraphicDiaryListSuccess(entity,tag);
                                break;
                            // Any other tag ends progress and refresh but changes no page state
                            // and delivers no data.
                            default:
                                break;
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        // Refresh is ended on failure too, so a pull-to-refresh does not stay
                        // spinning after an error.
                        view.refreshComplete();
                        // 65281: no network
                        if (code == 65281){
                            view.showNetWorkErrorPage();
                        }else {
                            view.showErrorPage();
                        }
                    }
                });

    }

    @Override
    public void deleteGraphicDiary(String patientFlow, String dailyMrFlow, String token) {
        // No progress is shown before this request, while the callbacks below call
        // dismissProgress.
        Api.getInstance().dailyMrDel(patientFlow,dailyMrFlow,token)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        view.dismissProgress();
                        view.deleteGraphicDiaryListSuccess();
                        view.toast("已删除");
                        // Same event code as a successful save, so listeners for that code refresh
                        // after deletions as well.
                        EventBusUtils.sendEvent(new BaseEvent<GraphicDiary>(16711749));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        // On failure the server message is toasted and the list is left unchanged;
                        // deleteGraphicDiaryListSuccess is not called.
                        view.toast(msg);
                    }
                });
    }
}
