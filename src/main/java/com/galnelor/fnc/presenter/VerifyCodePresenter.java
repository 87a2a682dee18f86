/*
 * Requests a verification code and, when the response arrives, has the view dismiss progress, show
 * a toast, start a countdown and receive a success callback. The success steps run as one batch
 * 320 ms after the response, on the application handler. On an error, progress is dismissed right
 * after the base handler runs.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.interfaces.contract.VerifyCodeContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 验证码Presenter
 */
public class VerifyCodePresenter extends BasePresenterImpl<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        super(view);
    }

    @Override
    public void sendVerifyCode(VerifyCodeReqParam param) {
        // Progress is shown before the request, and both outcomes dismiss it.
        view.showProgress("");
        Api.getInstance().getVerifyInfo(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<VerifyInfo>io_main()).subscribe(new BaseObserver<VerifyInfo>() {
            @Override
            protected void onSuccess(final VerifyInfo value) {
                MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProgress();
                        view.toast("验证码发送成功");
                        // The countdown length comes from the response's effective time, and the
                        // timer starts before sendVerifyCodeSuccess receives the same value.
                        view.startTimer(value.getEffectiveTime());
                        view.sendVerifyCodeSuccess(value);
                    }
                }, 320);

            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                // A failure leaves the timer unstarted, so the countdown only begins after a
                // successful send.
                view.dismissProgress();
            }
        });
    }
}
