/*
 * Loads the available department list, and for older screens also loads a department's doctor page
 * and performs a quick registration. Two request paths coexist. availableDeptList goes through the
 * shared Api and hands its Disposables to the base presenter. getDeptInfo and quickRegister use
 * ApiWrapper and collect RxJava 1 Subscriptions in olderCalls. detach clears olderCalls before the
 * base detach, so both sets of requests are stopped together.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.util.CollectionUtils;

import com.galnelor.fnc.service.api.ApiWrapper;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import rx.subscriptions.CompositeSubscription;

public class DepartmentDetailPresenter extends BasePresenterImpl<DepartmentDetailContract.View> implements DepartmentDetailContract.Presenter{

    /** The older screens' requests, which go to the older API (RxJava 1). */
    private final CompositeSubscription olderCalls = new CompositeSubscription();

    public DepartmentDetailPresenter(DepartmentDetailContract.View view) {
        super(view);
    }

    @Override
    public void availableDeptList(String deviceId, String userId) {
        // The loading page is shown first; each outcome below replaces it with the success, empty
        // or error page.
        view.showLoadingPage();
        Api.getInstance().availableDeptList(deviceId, userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DeptListEntity>() {
                    @Override
                    protected void onSuccess(DeptListEntity deptListEntity) {
                        // An empty department list counts as a normal outcome: the view gets a
                        // toast and the empty page, and availableDeptListSuccess is not called.
                        if (CollectionUtils.isEmpty(deptListEntity.getDeptList())) {
                            view.toast("暂无可问诊的科室！");
                            view.showEmptyPage();
                        } else {
                            view.showSucessPage();
                            view.availableDeptListSuccess(deptListEntity);
                        }
                    }
                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        view.showErrorPage();
                    }
                });
    }


    /** The older department page: the department with one page of its doctors, from the older API. */
    public void getDeptInfo(String deptFlow, Integer pageIndex, int pageSize) {
        olderCalls.add(new ApiWrapper().getDeptInfo(deptFlow, pageIndex, pageSize)
                .subscribe(entity -> {
                    if (entity.isSuccess()) view.getDeptInfoSuccess(entity); else view.toast(entity.getResultType());
                }, this::olderError));
    }

    /** The older quick registration: a doctor of the department for the patient, from the older API. */
    public void quickRegister(String patientFlow, String deptFlow) {
        olderCalls.add(new ApiWrapper().quickRegister(patientFlow, deptFlow)
                .subscribe(entity -> {
                    if (entity.isSuccess()) view.quickRegisterSuccess(entity.getDoctorInfo()); else view.toast(entity.getResultType());
                }, this::olderError));
    }

    private void olderError(Throwable e) {
        // An IOException gets the network-connection message; any other Throwable gets the generic
        // data-error message.
        view.toast(e instanceof IOException ? "网络连接失败，请检查网络" : "数据异常，请稍后重试");
    }

    @Override
    public void detach() {
        // clear() unsubscribes every pending older request but keeps the composite usable, so a
        // later call can still add to it.
        olderCalls.clear();
        super.detach();
    }
}
