/*
 * Handles the two steps of code verification: getData asks the server to send a code, and
 * checkData submits the code the user entered for checking. Sending shows and hides the loading
 * indicator around the request, while checking runs without it. Both treat result id 200 as
 * success, show a generic error toast on failure, and store their subscriptions in the base
 * presenter's composite.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.VerifyInfoEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.VerifyCodeContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class VerityCodePresenter extends BaseCommonPresenter<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

    public VerityCodePresenter(VerifyCodeContract.View view) {
        super(view);
    }

    @Override
    public void getData(VerityCodeParam verityCodeParam) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getVerifyInfo(verityCodeParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<VerifyInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        // hideLoading runs here as well as in onNext, so the indicator is cleared
                        // whichever way the request ends.
                        view.hideLoading();
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(VerifyInfoEntity verifyInfoEntity) {
                        view.hideLoading();
                        if (verifyInfoEntity.getResultId() == 200) {
                            ToastUtil.getInstance().showShort("验证码发送成功");
                            view.getDataSuccess(verifyInfoEntity.getVerifyInfo());
                        } else {
                            // On any other result id, the server's result type goes to the view
                            // through getDataSuccess instead of a toast. That callback is reached
                            // on both outcomes and must cope with receiving the error text.
                            view.getDataSuccess(verifyInfoEntity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void checkData(CheckVerityCodeParam checkVerityCodeParam) {
        Subscription subscription = mApiWrapper.checkVerifyInfo(checkVerityCodeParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<VerifyInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(VerifyInfoEntity verifyInfoEntity) {
                        if (verifyInfoEntity.getResultId() == 200) {
                            view.checkDataSuccess(verifyInfoEntity.getVerifyInfo());
                        } else {
                            ToastUtil.getInstance().showShort(verifyInfoEntity.getResultType());
                        }
                    }
                }));
        // The check's subscription joins the same composite as the send request, so the base
        // presenter tracks both together.
        mCompositeSubscription.add(subscription);
    }

}
