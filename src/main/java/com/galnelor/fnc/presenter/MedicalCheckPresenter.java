/*
 * Loads the medical-check goods list and switches the view between content, empty and error pages.
 * getCheckList sends the request, and its callbacks first end the refresh state with
 * refreshComplete and then choose a page. The tag passed in comes back unchanged to
 * getCheckListSuccess, and it also decides whether an empty result shows the empty page.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.MedicalCheckListReqParam;
import com.galnelor.fnc.entity.response.MedicalCheckListRespEntity;
import com.galnelor.fnc.interfaces.contract.MedicalCheckContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 描    述：体检商品列表
 */

public class MedicalCheckPresenter extends BasePresenterImpl<MedicalCheckContract.View> implements MedicalCheckContract.Presenter {
    public MedicalCheckPresenter(MedicalCheckContract.View view) {
        super(view);
    }
    /**
     * tag is declared final so that the anonymous observer can read it when the response arrives.
     */
    @Override
    public void getCheckList(MedicalCheckListReqParam reqParam, final int tag) {
        Api.getInstance().getCheckList(reqParam).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<MedicalCheckListRespEntity>io_main())
                .subscribe(new BaseObserver<MedicalCheckListRespEntity>() {
                    @Override
                    protected void onSuccess(MedicalCheckListRespEntity medicalCheckListRespEntity) {
                        if (view != null) {
                            view.refreshComplete();
                            // An empty list becomes the empty page only when tag equals 65281. For
                            // example, tag 65281 with no items shows the empty page and returns
                            // before getCheckListSuccess is called. Any other tag with no items
                            // still shows the success page and delivers the empty list.
                            if (tag == 65281) {
                                if (CollectionUtils.isEmpty(medicalCheckListRespEntity.getCheckList())) {
                                    view.showEmptyPage();
                                    return;
                                }
                            }
                            view.showSucessPage();
                            view.getCheckListSuccess(medicalCheckListRespEntity, tag);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // refreshComplete also runs on failure, so the refresh state ends
                        // whichever way the request finishes.
                        view.refreshComplete();
                        // Error code 65281 (no connection) selects the network-error page; every
                        // other code shows the generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
