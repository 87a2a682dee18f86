/*
 * Loads the registration preview for a patient and schedule pair and passes its doctor information
 * to the view. Loading is shown first, and errors and non-200 results are reported with ToastUtil,
 * as in AgoraKeyPresenter.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.ConfirmInterrogationContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class ConfirmInterrogationPresenter extends BaseCommonPresenter<ConfirmInterrogationContract.View> implements ConfirmInterrogationContract.Presenter {

    public ConfirmInterrogationPresenter(ConfirmInterrogationContract.View view) {
        super(view);
    }

    @Override
    public void getData(String patientFlow, String schFlow) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getRegisterPreView(patientFlow,schFlow).subscribe(newMySubscriber(new SimpleMyCallBack<RegisterPreViewEntity>() {
            @Override
            public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                super.onError(mHttpExceptionEntity);
                // Request failures toast the generic localized error string after the base
                // handling.
                ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
            }

            @Override
            public void onNext(RegisterPreViewEntity entity) {
                // A resultId of 200 means success; any other id shows the server's resultType
                // message instead of passing on the doctor info.
                if (entity.getResultId()==200){
                    view.getDataSuccess(entity.getDoctorInfo());
                }else {
                    ToastUtil.getInstance().showShort(entity.getResultType());
                }
            }
        }));
        mCompositeSubscription.add(subscription);
    }
}
