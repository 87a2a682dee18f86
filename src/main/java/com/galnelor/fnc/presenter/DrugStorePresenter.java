/*
 * Loads a page of drug stores and switches the view between a no-store state, a success page with
 * the list, and a network-error or generic error page. The six-argument getDrugStoreList delegates
 * to the seven-argument one with a null prescriptionFlow, so only the longer overload talks to
 * Api.getSelfStoreList. No progress indicator is shown; the view learns of completion through
 * refreshDrugStoreComplete and the page-state calls.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.interfaces.contract.DrugStoreContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DrugStorePresenter extends BasePresenterImpl<DrugStoreContract.View> implements DrugStoreContract.Presenter {

    public DrugStorePresenter(DrugStoreContract.View view) {
        super(view);
    }

    @Override
    public void getDrugStoreList(String docType, String doctorFlow, String doctorFlag, String getMethod, String token,
                                 String pageIndex) {
        // Passes null as prescriptionFlow, leaving it to getSelfStoreList to handle a request
        // without one.
        getDrugStoreList(docType,doctorFlow,doctorFlag,getMethod,token,pageIndex,null);
    }

    @Override
    public void getDrugStoreList(String docType, String doctorFlow, String doctorFlag, String getMethod, String token,
                                 String pageIndex,
                                 String prescriptionFlow) {
        Api.getInstance().getSelfStoreList(docType, doctorFlow, doctorFlag, getMethod, token, pageIndex, prescriptionFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the base presenter as soon as the request is
                        // subscribed.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<DrugStoreListEntity>io_main())
                .subscribe(new BaseObserver<DrugStoreListEntity>() {
                    @Override
                    protected void onSuccess(DrugStoreListEntity drugStoreListEntity) {
                        // The refresh is marked complete before the empty check, so it ends
                        // whether or not any stores came back.
                        view.refreshDrugStoreComplete();
                        // A list that CollectionUtils.isEmpty reports as empty shows the no-store
                        // state and returns, so getDrugStoreListSuccess is never called with an
                        // empty list.
                        if (CollectionUtils.isEmpty(drugStoreListEntity.getDrugStoreList())){
                            view.showNoDrugStore();
                            return;
                        }
                        // The success page is shown before the list is delivered, so the view's
                        // page state is already switched when the data arrives.
                        view.showSucessPage();
                        view.getDrugStoreListSuccess(drugStoreListEntity.getDrugStoreList());
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Base error handling runs first; the code then picks which error page to
                        // show.
                        super.onError(msg, code);
                        // 65281: no network
                        if (code == 65281){
                            view.showNetWorkErrorPage();
                        }else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
