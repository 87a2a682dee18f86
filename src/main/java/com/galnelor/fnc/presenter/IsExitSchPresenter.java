/*
 * Runs one argument-free isExistSch request and passes the response to the view. The view's
 * loading state is hidden on both the error path and the response path.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.IsExitSchContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;

import rx.Subscription;

/**
 * 判断当前用户是否已经预约过
 */

public class IsExitSchPresenter extends BaseCommonPresenter<IsExitSchContract.View> implements IsExitSchContract.Presenter {
    public IsExitSchPresenter(IsExitSchContract.View view) {
        super(view);
    }

    @Override
    public void requestServer() {
        view.showLoading();
        Subscription s = mApiWrapper.isExistSch().subscribe(newMySubscriber(new SimpleMyCallBack<IsExistSchResponseEntity>() {
            @Override
            public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                super.onError(mHttpExceptionEntity);
                view.hideLoading();

            }

            @Override
            public void onNext(IsExistSchResponseEntity isExistSchResponseEntity) {
                view.hideLoading();

                // Failure is judged by isSuccess(), and its result type goes to view.toast. On
                // success the whole entity reaches getIsExitSuccess, so the view reads the answer
                // from it.
                if (!isExistSchResponseEntity.isSuccess()) {
                    view.toast(isExistSchResponseEntity.getResultType());
                } else {
                    view.getIsExitSuccess(isExistSchResponseEntity);

                }
            }
        }));

        mCompositeSubscription.add(s);
    }
}
