/*
 * Loads two paged lists for the doctor-finding screen, one of departments and one of doctors, and
 * sends both into the same view callback. The second argument of getDataSuccess tells them apart:
 * 0 marks the department list and 1 the doctor list, so the view must branch on it. Both requests
 * treat result id 200 as success. Otherwise they toast the server's result type, and on failure
 * they toast a generic error message. Each subscription is added to the base presenter's
 * composite.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.SeekDoctorListEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.SeekDoctorContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class SeekDoctorPresenter extends BaseCommonPresenter<SeekDoctorContract.View> implements SeekDoctorContract.Presenter {
    public SeekDoctorPresenter(SeekDoctorContract.View view) {
        super(view);
    }

    @Override
    public void getSeekDoctorDeptList(Integer pageIndex, Integer pageSize) {
        view.showLoading();
        Subscription subscription = mApiWrapper.seekDoctorDeptList(pageIndex, pageSize)
                .subscribe(newMySubscriber(new SimpleMyCallBack<DeptListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(DeptListEntity deptListEntity) {
                        if (deptListEntity.getResultId() == 200) {
                            // Tag 0 tells the shared view callback that this is department data.
                            view.getDataSuccess(deptListEntity.getDeptList(), 0);
                        } else {
                            ToastUtil.getInstance().showShort(deptListEntity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getSeekDoctorList(Integer pageIndex, Integer pageSize) {
        Subscription subscription = mApiWrapper.seekDoctorList(pageIndex, pageSize)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SeekDoctorListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(SeekDoctorListEntity seekDoctorListEntity) {
                        if (seekDoctorListEntity.getResultId() == 200) {
                            // Tag 1 marks doctor data. The list is still read through getDeptList
                            // on the doctor-list entity.
                            view.getDataSuccess(seekDoctorListEntity.getDeptList(), 1);
                        } else {
                            ToastUtil.getInstance().showShort(seekDoctorListEntity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
