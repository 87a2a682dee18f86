/*
 * Fetches a redirect address for the patient and hands it to the view through getActionUrl. The
 * request goes through mApiWrapper.dui8 and sets no loading state.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.entity.response.DuibaRespEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.DuibaContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class DuibaPresenter extends BaseCommonPresenter<DuibaContract.View> implements DuibaContract.Presenter {
    public DuibaPresenter(DuibaContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(String patientFlow, String dbredirect) {
        Subscription s = mApiWrapper.dui8(patientFlow, dbredirect)
                .subscribe(newMySubscriber(new SimpleMyCallBack<DuibaRespEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                    }

                    @Override
                    public void onNext(DuibaRespEntity duibaRespEntity) {
                        // The view is called only when the response succeeds and the redirect URL
                        // is non-empty. In any other case the view gets nothing and no message is
                        // shown.
                        if (duibaRespEntity.isSuccess() && StringUtils.isNotEmpty(duibaRespEntity.getRedirectUrl())) {
                            view.getActionUrl(duibaRespEntity.getRedirectUrl());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }
}
