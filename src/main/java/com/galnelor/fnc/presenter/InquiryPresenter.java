/*
 * Loads the list of registrations and the detail of one registration, mapping outcomes to success,
 * empty, network-error and error pages. getRegisterList passes the caller's tag through to the
 * view unchanged, while getRegisterDetail shows the loading page first and replaces it with the
 * success or error page. The 65281 error-code check is written separately in both error callbacks.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.interfaces.contract.InquiryContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class InquiryPresenter extends BasePresenterImpl<InquiryContract.View> implements InquiryContract.Presenter {

    public InquiryPresenter(InquiryContract.View view) {
        super(view);
    }

    @Override
    public void getRegisterList(BaseRequestListParam param,final int tag) {
        Api.getInstance().getRegisterList(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RegisterListEntity>io_main())
                .subscribe(new BaseObserver<RegisterListEntity>() {
                    @Override
                    protected void onSuccess(RegisterListEntity baseEntity) {
                        // The success page is shown before the empty check, so an empty list
                        // briefly switches to the success page and then to the empty page.
                        view.showSucessPage();
                        view.onRefreshComplete();
                        // The empty check ignores tag, so any page that comes back empty shows the
                        // empty page and getRegisterListSuccess is skipped.
                        if (CollectionUtils.isEmpty(baseEntity.getRegisterList())) {
                            view.showEmptyPage();
                            return;
                        }
                        view.getRegisterListSuccess(baseEntity, tag);

                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Refresh is ended before the error page is chosen, so refresh stops
                        // whichever error page is shown.
                        view.onRefreshComplete();
                        // 65281: no network
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });

    }

    @Override
    public void getRegisterDetail(String flow, String patientFlow, String patientLinkFlow, String token) {
        // The loading page covers the screen until one of the callbacks below switches it to the
        // success or error page.
        view.showLoadingPage();
        Api.getInstance().getRegisterDetail(flow, patientFlow, patientLinkFlow, token)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<RegisterDetailEntity>io_main())
                .subscribe(new BaseObserver<RegisterDetailEntity>() {
                    @Override
                    protected void onSuccess(RegisterDetailEntity registerDetailEntity) {
                        // Unlike the list call, there is no empty check here; any successful
                        // response shows the success page and is delivered as is.
                        view.showSucessPage();
                        view.getRegisterDetailSuccess(registerDetailEntity);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // 65281: no network
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
