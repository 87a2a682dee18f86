/*
 * Submits and searches registration evaluations for a view that follows RegisterEvalContract. Both
 * methods show a progress indicator, start one Api call registered with addDisposable, and dismiss
 * the indicator whichever way the call ends. Only success reaches a result callback. A submit
 * leads to evalSuccess, and a search leads to searchEvalSuccess with the response's getEval()
 * value.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.RegisterEvalParam;
import com.galnelor.fnc.entity.response.EvaluateRespEntity;
import com.galnelor.fnc.interfaces.contract.RegisterEvalContract;

public class RegisterEvalPresenter extends BasePresenterImpl<RegisterEvalContract.View> implements RegisterEvalContract.Presenter {

    public RegisterEvalPresenter(RegisterEvalContract.View view) {
        super(view);
    }

    @Override
    public void registerEval(RegisterEvalParam param) {
        view.showProgress("");
        Api.getInstance().registerEval(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        // The response body is not read here; reaching onSuccess is the whole
                        // result passed to the view.
                        view.dismissProgress();
                        view.evalSuccess();
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void searchEval(String registeredId, String searchText) {
        view.showProgress("");
        // registeredId and searchText are passed through unchanged, and an empty searchText is not
        // filtered out before the request.
        Api.getInstance().searchEval(registeredId,searchText)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<EvaluateRespEntity>() {
                    @Override
                    protected void onSuccess(EvaluateRespEntity respose) {
                        view.dismissProgress();
                        view.searchEvalSuccess(respose.getEval());
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // A failure only dismisses progress and never calls searchEvalSuccess, so
                        // the view keeps whatever it showed before.
                        view.dismissProgress();
                    }
                });
    }
}
