/*
 * Loads, saves and deletes patient links. Each method follows the same pattern: show loading, make
 * one call on the inherited API wrapper, and add the subscription to the shared composite. A
 * result id of 200 reaches view.getDataSuccess with tag 0 for the loaded list, tag 1 for a saved
 * link and tag 2 for a delete. Any other id toasts the server's resultType. A save or delete also
 * toasts a fixed success string before the view is notified, while a successful load shows no
 * toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.LinkPatientParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PatientLinkEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.PatientContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

/**
 * The three tags 0, 1 and 2 carry three different payload types, so the view must branch on the
 * tag before using the object.
 */
public class PatientPresenter extends BaseCommonPresenter<PatientContract.View> implements PatientContract.Presenter {

    /**
     * Passes the view to the base presenter, which provides the view, mApiWrapper and
     * mCompositeSubscription fields used here.
     */
    public PatientPresenter(PatientContract.View view) {
        super(view);
    }

    @Override
    public void getPatientList(String patientFlow) {
        view.showLoading();
        Subscription s = mApiWrapper.getPatientList(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PatientLinkEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        // After the base callback's error handling, one generic request-error
                        // string is toasted for any failure.
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PatientLinkEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 0 carries only the link list, not the PatientLinkEntity that
                            // wraps it.
                            view.getDataSuccess(model.getPatientLinkList(), 0);
                        } else {
                            // A non-200 result shows the server's own resultType text and sends
                            // nothing to the view.
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void savePatientLink(LinkPatientParam linkPatientParam) {
        view.showLoading();
        Subscription s = mApiWrapper.savePatientLink(linkPatientParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PatientLink>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PatientLink model) {
                        if (model.getResultId() == 200) {
                            // On success the toast is shown first, then the view callback runs.
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.save_data_success));
                            // The PatientLink response object is itself the tag 1 payload.
                            view.getDataSuccess(model, 1);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void delPatientLink(LinkPatientParam linkPatientParam) {
        view.showLoading();
        Subscription s = mApiWrapper.delPatientLink(linkPatientParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity model) {
                        if (model.getResultId() == 200) {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.delete_success));
                            // Tag 2 passes the status response after the delete-success toast.
                            view.getDataSuccess(model, 2);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        // Kept in the shared composite with the presenter's other subscriptions.
        mCompositeSubscription.add(s);
    }
}
