/*
 * Sends a favourite-doctor request. When the server returns result id 200, the view is told which
 * flag was applied; other results and transport errors produce toasts.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.FavoriteDoctorParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.FavoriteDoctorContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class FavoriteDoctorPresenter extends BaseCommonPresenter<FavoriteDoctorContract.View> implements FavoriteDoctorContract.Presenter {
  public FavoriteDoctorPresenter(FavoriteDoctorContract.View view) {
    super(view);
  }

  /**
   * The parameter is final because the anonymous callback reads its flag after the response
   * arrives. The flag echoed to the view is the one that was sent, not a value from the server.
   */
  @Override public void favoriteDoctor(final FavoriteDoctorParam favoriteDoctorParam) {
    view.showLoading();
    Subscription s = mApiWrapper.favoriteDoctor(favoriteDoctorParam)
        .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(BaseResponseEntity entity) {
            if (entity.getResultId() == 200) {
              view.favoriteDoctorSuccess(favoriteDoctorParam.getFlag());
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    // Stored in the base presenter's composite alongside any other pending requests.
    mCompositeSubscription.add(s);
  }
}
