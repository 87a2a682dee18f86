/*
 * Saves a patient's illness description and loads the patient's health record, each as one request
 * through mApiWrapper. Both methods show loading and treat result id 200 as success. Other result
 * ids show the server's result type as a toast, transport errors show the shared error string, and
 * each Subscription is stored in mCompositeSubscription.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.IllnessDescriptionParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HealthRecordEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.IllnessDescriptionContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class IllnessDescriptionPresenter extends BaseCommonPresenter<IllnessDescriptionContract.View> implements IllnessDescriptionContract.Presenter {
  public IllnessDescriptionPresenter(IllnessDescriptionContract.View view) {
    super(view);
  }

  /**
   * The description is sent to saveRegisterCc. On success a fixed confirmation toast appears
   * before view.saveDataSuccess, which receives no data.
   */
  @Override public void saveData(IllnessDescriptionParam illnessDescriptionParam) {
    view.showLoading();
    Subscription s = mApiWrapper.saveRegisterCc(illnessDescriptionParam)
        .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(BaseResponseEntity entity) {
            if (entity.getResultId() == 200) {
              ToastUtil.getInstance().showShort("保存病情描述成功");
              view.saveDataSuccess();
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * patientFlow is final so the callback can pass it back to the view with the health record info,
   * letting the view match the result to the patient it asked about.
   */
  @Override public void getHealthRecordInfo(final String patientFlow) {
    view.showLoading();
    Subscription s = mApiWrapper.getHealthRecordInfo(patientFlow)
        .subscribe(newMySubscriber(new SimpleMyCallBack<HealthRecordEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(HealthRecordEntity entity) {
            if (entity.getResultId() == 200) {
              // Only getHrInfo() is forwarded, not the whole entity.
              view.getDataSuccess(entity.getHrInfo(), patientFlow);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }
}
