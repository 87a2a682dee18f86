/*
 * Loads medicine details and medicine search results for the medicine screens. getMedDetail drives
 * a full-page loading state that ends on the success, network-error or error page. getMedSearch
 * works with refreshing and ends every outcome with refreshComplete. Both methods hand their
 * subscription to addDisposable and compose RxSchedulers.io_main() before a BaseObserver handles
 * the result.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.MedSearchReqParam;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;
import com.galnelor.fnc.interfaces.contract.MedicineContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MedicinePresenter extends BasePresenterImpl<MedicineContract.View> implements MedicineContract.Presenter {
    public MedicinePresenter(MedicineContract.View v) {
        super(v);
    }

    /**
     * The item is identified by patientFlow, itemFlow and itemCode together, which are passed
     * unchanged to medDetails. A loading page is shown here rather than a progress dialog.
     */
    @Override
    public void getMedDetail(String patientFlow, String itemFlow, String itemCode) {
        view.showLoadingPage();
        Api.getInstance().medDetails(patientFlow, itemFlow, itemCode)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<MedDetailRespEntity>io_main())
                .subscribe(new BaseObserver<MedDetailRespEntity>() {
                    @Override
                    protected void onSuccess(MedDetailRespEntity medDetailRespEntity) {
                        // On success the view moves from the loading page to the success page, and
                        // the entity is delivered only after that switch.
                        view.dismissProgress();
                        view.showSucessPage();
                        view.getMedDetailSucess(medDetailRespEntity);

                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        // Error code 65281 leads to the network-error page and any other code to
                        // the generic error page, the same split used in MedicalCheckPresenter.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    /**
     * Nothing is shown before the request starts, and refreshComplete ends the refresh state on
     * each outcome. tag is handed back unchanged with the results.
     */
    @Override
    public void getMedSearch(final MedSearchReqParam reqParam, final int tag) {
        Api.getInstance().searchGoods(reqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<MedSearchRespEntity>io_main())
                .subscribe(new BaseObserver<MedSearchRespEntity>() {
                    @Override
                    protected void onSuccess(MedSearchRespEntity medSearchRespEntity) {
                        view.refreshComplete();
                        view.showSucessPage();
                        // Results are delivered before the empty check. So with tag 65281 and no
                        // items, the view first receives getMedSearchSucess and then showEmptyPage
                        // replaces the success page. With any other tag and no items, the view
                        // stays on the success page.
                        view.getMedSearchSucess(medSearchRespEntity, tag);
                        if (tag == 65281) {
                            if (CollectionUtils.isEmpty(medSearchRespEntity.getItems())) {
                                view.showEmptyPage();
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.refreshComplete();
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
