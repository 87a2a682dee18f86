/*
 * Asks the server to refresh the token for a patient flow and hands the new token to the view only
 * when the response reports success and carries a non-empty token. The request goes through the
 * shared API wrapper. Its subscription is stored in the base presenter's composite, so it is
 * tracked with the presenter's other requests.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.RefreshTokenRespEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.RefreshTokenContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class RefreshTokenPresenter extends BaseCommonPresenter<RefreshTokenContract.View> implements RefreshTokenContract.Presenter {
    public RefreshTokenPresenter(RefreshTokenContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(String patientFlow) {
        // No loading indicator is shown for this request, and a failure is handled only by the
        // base callback's error handling.
        Subscription subscription = mApiWrapper.refreshToken(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RefreshTokenRespEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                    }

                    @Override
                    public void onNext(RefreshTokenRespEntity respEntity) {
                        // A successful response with an empty token is dropped without telling the
                        // view.
                        if (respEntity.isSuccess() && StringUtils.isNotEmpty(respEntity.getToken())) {
                            view.getTokenSucess(respEntity.getToken());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
