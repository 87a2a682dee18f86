/*
 * Fetches the pop-up advertisement for a given type and passes it to the view only when the server
 * reports success and includes pop-up info. Any other reply, and any request error, ends without a
 * view call.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.entity.response.AdsPopInfo;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.AdsPopInfoContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;

import rx.Subscription;

/**
 * 启动页广告
 */

public class AdsPopInfoPresenter extends BaseCommonPresenter<AdsPopInfoContract.View> implements AdsPopInfoContract.Presenter {
    public AdsPopInfoPresenter(AdsPopInfoContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(String adsType) {
        Subscription subscription = mApiWrapper.getAdsPopInfo(adsType).subscribe(newMySubscriber(new SimpleMyCallBack<AdsPopInfo>() {
            @Override
            public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                // Only the base handling runs; the view is not told.
                super.onError(mHttpExceptionEntity);
            }

            @Override
            public void onNext(AdsPopInfo adsPopInfo) {
                // Both checks must pass, so a successful reply with a null popInfo is dropped.
                if(adsPopInfo.isSuccess() && adsPopInfo.getPopInfo() != null)
                    view.getAdsPopInfoSuccess(adsPopInfo);
            }
        }));
        mCompositeSubscription.add(subscription);
    }

}
