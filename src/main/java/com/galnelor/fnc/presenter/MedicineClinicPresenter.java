/*
 * Backs the registration screen with four independent server requests: whether a schedule exists,
 * a medicine lookup by bar code, saving diagnosis information, and a registration preview. Each
 * method shows a progress dialog, hands the Disposable to addDisposable, composes
 * RxSchedulers.io_main(), and dismisses the progress in its BaseObserver on both success and
 * error. Results go to a matching view callback. Errors get only the base BaseObserver handling
 * plus dismissing progress, so the view has no error callback here. No fields are kept between
 * calls, so the calls carry no order requirement among themselves.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.response.CodeSearchMedRespEntity;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.entity.response.SaveDiagnoseInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.MedicineClinicContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * ======================================================================================================================
 * 描    述：挂号界面类
 */
public class MedicineClinicPresenter extends BasePresenterImpl<MedicineClinicContract.View> implements MedicineClinicContract.Presenter {

    public MedicineClinicPresenter(MedicineClinicContract.View view) {
        super(view);
    }

    /**
     * Checks whether schedule schId exists. The whole response entity is passed to
     * getIsExitSuccess for the view to inspect.
     */
    @Override
    public void isExistSch(String schId) {

                view.showProgress("");
                Api.getInstance().isExistSch(schId)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable d) throws Exception {
                                addDisposable(d);
                            }
                        })
                        .compose(RxSchedulers.<IsExistSchResponseEntity>io_main())
                        .subscribe(new BaseObserver<IsExistSchResponseEntity>() {
                            @Override
                            protected void onSuccess(IsExistSchResponseEntity data) {
                                view.dismissProgress();
                                view.getIsExitSuccess(data);
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                super.onError(msg, code);
                                view.dismissProgress();

                            }
                        });


    }

    /**
     * Looks up a medicine by bar code for the given patient. Only the item inside the response is
     * passed on, not the wrapper entity.
     */
    @Override
    public void getBarCodeMed(String patientFlow, String barCode) {

        view.showProgress("");
                Api.getInstance().getBarCodeMed(patientFlow, barCode)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                addDisposable(disposable);
                            }
                        })
                        .compose(RxSchedulers.<CodeSearchMedRespEntity>io_main())
                        .subscribe(new BaseObserver<CodeSearchMedRespEntity>() {
                            @Override
                            protected void onSuccess(CodeSearchMedRespEntity medSearchRespEntity) {
                                view.dismissProgress();
                                // This code expects a non-null response, because getItem is called
                                // on it directly.
                                view.getBarCodeMedSuccess(medSearchRespEntity.getItem());
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                super.onError(msg, code);
                                view.dismissProgress();
                            }
                        });
    }

    /**
     * type is not sent to the server. It is kept final so the observer can return it with the
     * result, which lets the view tell apart the calls that triggered the save.
     */
    @Override
    public void saveDiagnoseInfo(DiagnoseParam diagnoseParam, final String type) {
        view.showProgress("");
                Api.getInstance().saveDiagnoseInfo(diagnoseParam)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                addDisposable(disposable);
                            }
                        })
                        .compose(RxSchedulers.<SaveDiagnoseInfoRespEntity>io_main())
                        .subscribe(new BaseObserver<SaveDiagnoseInfoRespEntity>() {
                            @Override
                            protected void onSuccess(SaveDiagnoseInfoRespEntity entity) {
                                // Unlike the other callbacks in this class, the result is
                                // delivered before progress is dismissed, so
                                // saveDiagnoseInfoSuccess runs while the progress dialog is still
                                // showing.
                                view.saveDiagnoseInfoSuccess(entity, type);
                                view.dismissProgress();
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                super.onError(msg, code);
                                view.dismissProgress();
                            }
                        });

    }

    /**
     * Requests a registration preview for schedule schId together with preSchId. Both ids are
     * passed through unchanged, and the whole entity goes to getRegisterPreViewSuccess.
     */
    @Override
    public void getRegisterPreView(String schId, String preSchId) {
        view.showProgress("");
                Api.getInstance().getRegisterPreView(schId, preSchId)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                addDisposable(disposable);
                            }
                        })
                        .compose(RxSchedulers.<RegisterPreViewEntity>io_main())
                        .subscribe(new BaseObserver<RegisterPreViewEntity>() {
                            @Override
                            protected void onSuccess(RegisterPreViewEntity entity) {
                                view.dismissProgress();
                                view.getRegisterPreViewSuccess(entity);
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                super.onError(msg, code);
                                view.dismissProgress();
                            }
                        });

    }
}
