/*
 * Requests a pre-registration and fetches its status for a view that follows
 * PreRegistrationContract. getRegister wraps its call in a progress indicator and passes the
 * response's getRegisterInfo() value to the view. getRegisterStatus runs without any indicator and
 * passes the whole status entity. Both subscriptions go through addDisposable, and on failure
 * neither method calls a view result callback.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfoEntity;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;

public class PreRegistrationPresenter extends BasePresenterImpl<PreRegistrationContract.View> implements PreRegistrationContract.Presenter {

    public PreRegistrationPresenter(PreRegistrationContract.View view) {
        super(view);
    }

    @Override
    public void getRegister(PreRegistrationParam param) {
        view.showProgress("");
        Api.getInstance().getRegister(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RegistrationInfoEntity>() {
                    @Override
                    protected void onSuccess(RegistrationInfoEntity respose) {
                        // Progress is dismissed on both paths, so each showProgress above is
                        // matched by exactly one dismissal.
                        view.dismissProgress();
                        view.getRegisterSuccess(respose.getRegisterInfo());
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void getRegisterStatus(String registerId) {
        // No progress or page state is shown here, so the view can call this repeatedly without a
        // dialog appearing. On failure only the base observer's handling runs.
        Api.getInstance().getRegisterStatus(registerId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RegisterStatusRespEntity>() {
                    @Override
                    protected void onSuccess(RegisterStatusRespEntity respose) {
                        view.getRegisterStatusSuccess(respose);
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                    }
                });
    }
}
