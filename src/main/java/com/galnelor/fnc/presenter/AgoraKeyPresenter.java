/*
 * Requests a dynamic key for a user id and channel name and hands the key string to the view. The
 * view's loading state is shown before the request. Failures are reported through ToastUtil rather
 * than the view.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.AgoraKeyEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.AgoraKeyContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

/**
 * 获取声网key
 */

public class AgoraKeyPresenter extends BaseCommonPresenter<AgoraKeyContract.View> implements AgoraKeyContract.Presenter {

    public AgoraKeyPresenter(AgoraKeyContract.View view) {
        super(view);
    }

    @Override
    public void getData(Integer uid, String channel) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getAgoraKey(uid,channel).subscribe(newMySubscriber(new SimpleMyCallBack<AgoraKeyEntity>() {
            @Override
            public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                super.onError(mHttpExceptionEntity);
                // Network or HTTP errors show the generic localized request-error string.
                ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
            }

            @Override
            public void onNext(AgoraKeyEntity entity) {
                // Success is decided by resultId equal to 200; any other id toasts the server's
                // resultType text instead of calling the view.
                if (entity.getResultId()==200){
                    view.getDataSuccess(entity.getDynamicKey());
                }else {
                    ToastUtil.getInstance().showShort(entity.getResultType());
                }
            }
        }));
        mCompositeSubscription.add(subscription);
    }
}
