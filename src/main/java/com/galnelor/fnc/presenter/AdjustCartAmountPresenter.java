/*
 * Sends a cart quantity change to the server and tells the view only about failures. The request
 * goes through mApiWrapper, and its result reaches a SimpleMyCallBack wrapped by newMySubscriber.
 * The subscription is added to the base presenter's mCompositeSubscription. A successful change
 * makes no view call at all.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.AdjustCartAmountContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

/**
 * 调整用药购物车数量
 */

public class AdjustCartAmountPresenter extends BaseCommonPresenter<AdjustCartAmountContract.View> implements AdjustCartAmountContract.Presenter {
    public AdjustCartAmountPresenter(AdjustCartAmountContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(AdjustCartAmountParam adjustCartAmountParam, final int proType) {
        Subscription subscription = mApiWrapper.adjustCartAmount(adjustCartAmountParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        // Transport or HTTP failures show a generic localized error toast after
                        // the base handling.
                        super.onError(mHttpExceptionEntity);
                        AdjustCartAmountPresenter.this.view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity baseResponseEntity) {
                        if (!baseResponseEntity.isSuccess()) {
                            // A server-side rejection shows the server's resultType text, passed
                            // through strSafe.
                            AdjustCartAmountPresenter.this.view.showShortToast(StringUtils.strSafe(baseResponseEntity.getResultType()));
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
