/*
 * Fetches the evaluation record for a patient flow and register flow, wrapping the request in the
 * view's loading indicator. The indicator is shown before subscribing and hidden on both the error
 * path and the response path, so it is cleared whichever way the request ends. A failed request
 * also shows a generic error toast. A response that is not successful is dropped silently once the
 * loader is hidden.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.SearchEvalRespEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.SearchEvalContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class SearchEvalPresenter extends BaseCommonPresenter<SearchEvalContract.View> implements SearchEvalContract.Presenter {
    public SearchEvalPresenter(SearchEvalContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(String patientFlow, String registerFlow) {
        view.showLoading();
        Subscription subscription = mApiWrapper.searchEval(patientFlow, registerFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SearchEvalRespEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.hideLoading();
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(SearchEvalRespEntity evalRespEntity) {
                        view.hideLoading();
                        // Only successful responses reach the view, which receives the whole
                        // entity rather than a single field taken from it.
                        if (evalRespEntity.isSuccess()) {
                            view.getEvalSucess(evalRespEntity);
                        }
                    }
                }));
        // Registering with the composite lets the base presenter manage this subscription together
        // with its other requests.
        mCompositeSubscription.add(subscription);
    }
}
