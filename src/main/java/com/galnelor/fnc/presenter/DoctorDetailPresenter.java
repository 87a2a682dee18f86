/*
 * Loads a doctor's profile and that doctor's schedule for the detail screen, each as a separate
 * request whose result reaches view.getDataSuccess with its own tag. Both methods subscribe
 * through newMySubscriber, treat result id 200 as success, show the server's result type as a
 * toast otherwise, and keep the Subscription in mCompositeSubscription. The two calls are
 * independent, so the view can receive tags 0 and 1 in either order.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.DoctorInfoEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.ScheduleInfoListEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class DoctorDetailPresenter extends BaseCommonPresenter<DoctorDetailContract.View> implements DoctorDetailContract.Presenter {
  public DoctorDetailPresenter(DoctorDetailContract.View view) {
    super(view);
  }

  @Override public void getDoctorData(String patientFlow, String doctorFlow) {
    view.showLoading();
    Subscription s = mApiWrapper.getDoctorInfo(patientFlow, doctorFlow)
        .subscribe(newMySubscriber(new SimpleMyCallBack<DoctorInfoEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(DoctorInfoEntity entity) {
            if (entity.getResultId() == 200) {
              // Only the nested doctor info object is passed on, under tag 0.
              view.getDataSuccess(entity.getDoctorInfo(), 0);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Unlike getDoctorData, this method shows no loading indicator. startDate and endDate go to the
   * API as strings unchanged, and tag 1 carries just the schedule list.
   */
  @Override public void getScheduleInfoData(String doctorFlow, String startDate, String endDate) {
    Subscription s = mApiWrapper.getScheduleList(doctorFlow, startDate, endDate)
        .subscribe(newMySubscriber(new SimpleMyCallBack<ScheduleInfoListEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(ScheduleInfoListEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity.getScheduleList(), 1);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }
}
