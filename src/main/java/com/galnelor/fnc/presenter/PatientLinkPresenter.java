/*
 * Handles patient links through Api: loading a patient's list, saving or deleting one entry, and
 * checking whether an ID card and mpi pair is complete. Each call registers its Disposable with
 * addDisposable when subscribed, applies RxSchedulers.io_main, and reports to
 * PatientLinkContract.View through a BaseObserver. Loading drives page states and saving uses a
 * progress indicator. The save and delete successes both reach the view only after a 320
 * millisecond delay on the application handler. Delete and the completeness check show no
 * progress, and on failure they give the view no callback of their own.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.SavePatientLinkReqParam;
import com.galnelor.fnc.entity.response.JudgePatientLinkInfoRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PatientLinkListRespEntity;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PatientLinkPresenter extends BasePresenterImpl<PatientLinkContract.View>
        implements PatientLinkContract.Presenter {

    public PatientLinkPresenter(PatientLinkContract.View view) {
        super(view);
    }

    @Override
    public void getPatientLinkList(String patientId) {
        view.showLoadingPage();
        Api.getInstance().patientLinkList(patientId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientLinkListRespEntity>io_main())
                .subscribe(new BaseObserver<PatientLinkListRespEntity>() {
                    @Override
                    protected void onSuccess(PatientLinkListRespEntity data) {
                        // The success page is shown before the empty check, so the empty path
                        // replaces it with the empty page.
                        view.showSucessPage();
                        view.refreshComplete();
                        if (CollectionUtils.isEmpty(data.getPatientLinkList())) {
                            view.showEmptyPage();
                            return;
                        }
                        view.getPatientLinkListSuccess(data.getPatientLinkList());
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // network error code
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void savePatientLink(SavePatientLinkReqParam patientLinkParam) {
        view.showProgress(null);
        Api.getInstance().savePatientLink(patientLinkParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientLink>io_main())
                .subscribe(new BaseObserver<PatientLink>() {
                    @Override
                    protected void onSuccess(final PatientLink data) {
                        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.dismissProgress();
                                view.toast(ResUtils.getText(R.string.save_data_success));
                                view.savePatientLinkSuccess(data);
                            }
                        }, 320L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void delPatientLink(SavePatientLinkReqParam patientLinkParam) {
        Api.getInstance().delPatientLink(patientLinkParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showSucessPage();
                                view.toast(ResUtils.getText(R.string.delete_success));
                                view.delPatientLinkSuccess();
                            }
                        }, 320L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }

    @Override
    public void judgePatientLinkInfo(String idCard, String mpi) {
        Api.getInstance().judgePatientLinkInfo(idCard, mpi)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<JudgePatientLinkInfoRespEntity>io_main())
                .subscribe(new BaseObserver<JudgePatientLinkInfoRespEntity>() {
                    @Override
                    protected void onSuccess(JudgePatientLinkInfoRespEntity data) {
                        view.judgePatientLinkInfoSuccess("Y".equals(data.getIsFull()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }
}
