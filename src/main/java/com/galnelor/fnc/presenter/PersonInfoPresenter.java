/*
 * Loads and saves a personal-info record for a view that follows PersonInfoContract. Each public
 * method starts one Api call and registers its subscription through addDisposable from the base
 * presenter. The presenter declares no fields and reports results only through view callbacks.
 * getPersonInfo moves the whole page through loading, success and error states, while
 * savePersonInfo uses a progress indicator and a toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.response.PatientInforRespEntity;
import com.galnelor.fnc.entity.response.PersonalCenter;
import com.galnelor.fnc.interfaces.contract.PersonInfoContract;

public class PersonInfoPresenter extends BasePresenterImpl<PersonInfoContract.View> implements PersonInfoContract.Presenter{
    public PersonInfoPresenter(PersonInfoContract.View view) {
        super(view);
    }

    @Override
    public void getPersonInfo(String patientInfoId) {
        // The loading page is shown before the request starts, and each outcome below replaces it
        // with a success, network-error or error page.
        view.showLoadingPage();
        Api.getInstance().personalCenter(patientInfoId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PersonalCenter>() {
                    @Override
                    protected void onSuccess(PersonalCenter respose) {
                        // refreshComplete runs on both success and failure, so the view's refresh
                        // state ends whichever way the call finishes.
                        view.refreshComplete();
                        view.showSucessPage();
                        // The page state is set before the data callback, so the view already
                        // shows the success page when it receives the record.
                        view.getPersonInfoSuccess(respose);
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.refreshComplete();
                        // Code 65281 selects the network-error page and returns early. Any other
                        // code, such as 500, falls through to the generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void savePersonInfo(PersonInfoParam param) {
        view.showProgress("");
        Api.getInstance().savePersonInfo(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PatientInforRespEntity>() {
                    @Override
                    protected void onSuccess(PatientInforRespEntity respose) {
                        // On success the toast and the progress dismissal run before
                        // savePersonInfoSuccess. That callback receives only the getPatientInfo()
                        // part of the response, not the whole entity.
                        view.toast("保存成功");
                        view.dismissProgress();
                        view.savePersonInfoSuccess(respose.getPatientInfo());
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // A failure only dismisses the progress indicator and never calls
                        // savePersonInfoSuccess, so the view cannot count on that callback after
                        // every save.
                        view.dismissProgress();
                    }
                });
    }
}
