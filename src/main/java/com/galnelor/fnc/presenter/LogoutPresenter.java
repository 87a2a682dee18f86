/*
 * Sends a logout request for one patient flow value through the shared API wrapper and keeps the
 * subscription with the presenter's others. Nothing reaches the view: a successful response is
 * discarded, and errors go only to the base callback's own handling.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.LogoutContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;

import rx.Subscription;

public class LogoutPresenter extends BaseCommonPresenter<LogoutContract.View> implements LogoutContract.Presenter {

    public LogoutPresenter(LogoutContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(String patientFlow) {
        // No loading dialog or toast is shown here, so the caller gets no feedback on either
        // outcome.
        Subscription subscription = mApiWrapper.logout(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onNext(BaseResponseEntity respEntity) {
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}
