/*
 * Sends the registration form for a view that follows RegisterContract and wraps the single Api
 * call in a progress indicator. The subscription is registered with addDisposable, and the view
 * learns of success only through registerSuccess.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.RegisterParam;
import com.galnelor.fnc.entity.response.PatientInforRespEntity;
import com.galnelor.fnc.interfaces.contract.RegisterContract;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter{
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register(RegisterParam param) {
        view.showProgress("");
        // The endpoint used is getPatientInfo, and the PatientInforRespEntity it returns is not
        // read: reaching onSuccess alone triggers registerSuccess.
        Api.getInstance().getPatientInfo(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PatientInforRespEntity>() {
                    @Override
                    protected void onSuccess(PatientInforRespEntity respose) {
                        view.dismissProgress();
                        view.registerSuccess();
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // On failure only the progress is dismissed, and no view callback runs
                        // beyond the base observer's own handling.
                        view.dismissProgress();
                    }
                });
    }
}
