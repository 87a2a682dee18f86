/*
 * Fetches treatment information for a patient flow and register flow and passes the whole entity
 * to the view with tag 0. Besides the usual view-taking constructor, the presenter can be built
 * without a view and given one later through setView, which is why both view calls check for null.
 * Result id 200 counts as success. Other ids show the server's result type as a toast, and
 * failures show a generic error toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.TreatInfoEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.TreatInfoContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class TreatInfoPresenter extends BaseCommonPresenter<TreatInfoContract.View> implements TreatInfoContract.Presenter {
    public TreatInfoPresenter(TreatInfoContract.View view) {
        super(view);
    }

    /**
     * Leaves the view unset. Until setView is called, the loading call is skipped and a successful
     * result reaches no view.
     */
    public TreatInfoPresenter(){

    }
    /**
     * Assigns the inherited view field directly, so it can also replace a view set by the
     * constructor.
     */
    public void setView(TreatInfoContract.View view){
        this.view=view;
    }
    @Override
    public void getTreatInfo(String patientFlow, String registerFlow) {
        if (view!=null){
            view.showLoading();
        }
        Subscription subscription = mApiWrapper.getTreatInfo(patientFlow, registerFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<TreatInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(TreatInfoEntity treatInfoEntity) {
                        if (treatInfoEntity.getResultId() == 200) {
                            // The view is read when the response arrives, not when the request was
                            // sent. A view set or replaced through setView in between therefore
                            // receives the result.
                            if (view!=null){
                                view.getDataSuccess(treatInfoEntity, 0);
                            }

                        } else {
                            ToastUtil.getInstance().showShort(treatInfoEntity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}
