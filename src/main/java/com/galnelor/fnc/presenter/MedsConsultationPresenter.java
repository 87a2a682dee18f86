/*
 * Loads medicine question-and-answer content for the consultation screen from two endpoints and
 * reports both through one view callback, told apart by tag. getMedFaqList pages through questions
 * for one item, standard flow and bar code and delivers tag 0; getMedRecomList takes no arguments
 * and delivers tag 1. Both show the loading state first and treat only result id 200 as success.
 * Other ids and network errors are shown as toasts through ToastUtil, not through the view.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.MedicineFaqEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.MedsConsultationContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

/**
 * @Description: 咨询界面类
 */
public class MedsConsultationPresenter extends BaseCommonPresenter<MedsConsultationContract.View> implements MedsConsultationContract.Presenter {

    public MedsConsultationPresenter(MedsConsultationContract.View view) {
        super(view);
    }

    @Override
    public void getMedFaqList(String itemFlow, String stdFlow, String barCode, Integer pageIndex, Integer pageSize) {
        view.showLoading();
        // pageIndex and pageSize are passed on as Integer objects without checks, so paging limits
        // are left to the API wrapper and the server.
        Subscription subscription = mApiWrapper.getMedFaqList(itemFlow, stdFlow, barCode, pageIndex, pageSize)
                .subscribe(newMySubscriber(new SimpleMyCallBack<MedicineFaqEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(MedicineFaqEntity entity) {
                        // Success is an exact match on 200; a response with id 201, for example,
                        // falls to the else branch and shows its result type as a toast.
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 0);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getMedRecomList() {
        // This shares the loading view and callback with getMedFaqList, so only tag 1 tells the
        // view which result arrived.
        view.showLoading();
        Subscription subscription = mApiWrapper.getMedRecomList()
                .subscribe(newMySubscriber(new SimpleMyCallBack<MedicineFaqEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(MedicineFaqEntity entity) {
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 1);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
