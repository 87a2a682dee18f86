/*
 * Loads the details of one medicine, identified by patient flow, item flow and bar code, and moves
 * the view between loading, error and success pages. A failed result shows the error page and
 * toasts the server's result text. A successful one waits 400 ms before it switches to the success
 * page and delivers the entity with tag 1.
 */
package com.galnelor.fnc.presenter;

import android.os.Handler;

import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.MedDetailsEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.MedicineDetailsContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class MedicineDetailsPresenter extends BaseCommonPresenter<MedicineDetailsContract.View> implements MedicineDetailsContract.Presenter {

    public MedicineDetailsPresenter(MedicineDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getData(String patientFlow, String itemFlow, String barCode) {
        // The loading page stays up until one of the callbacks below replaces it.
        view.showLoadingPage();

        Subscription subscribe = mApiWrapper.getMedDetials(patientFlow, itemFlow, barCode)
                .subscribe(newMySubscriber(new SimpleMyCallBack<MedDetailsEntity>() {
                    @Override
                    public void onNext(final MedDetailsEntity medDetailsEntity) {
                        if (!medDetailsEntity.isSuccess()) {
                            view.showErrorPage();
                            view.showShortToast(StringUtils.strSafe(medDetailsEntity.getResultType()));
                        } else {
                            //设置延时进入下一项
                            Handler handler = new Handler();
                            // The delay here is 400 ms, shorter than the 480 ms used by the other
                            // presenters.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    view.showSucessPage();
                                    view.getDataSuccess(medDetailsEntity, 1);
                                }
                            }, 400);
                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        // Unlike the failed-result branch, a network error shows no toast, only
                        // the error page.
                        view.showErrorPage();
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }
}
