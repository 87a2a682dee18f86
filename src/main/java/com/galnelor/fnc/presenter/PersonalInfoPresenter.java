/*
 * Handles the personal center, profile data, passwords, medical-record lists and uploads, and
 * image uploads. Each of the eleven public methods shows loading, starts one call on the inherited
 * API wrapper, and adds the subscription to the shared composite. A response with result id 200
 * goes to view.getDataSuccess with a tag from 0 to 10, one tag per method in the order they
 * appear. Any other id toasts the server's resultType. A failure runs the callback's base onError,
 * then toasts one generic request-error string. A profile save and each of the three password
 * calls also toast a fixed success message before the view is told. Some tags share a payload
 * type, so the view must switch on the tag, not on the object's class.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HosAndDocListEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.PersonalCenterEntity;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.entity.response.UploadMrEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import okhttp3.MultipartBody;

import rx.Subscription;

/**
 * Tags 1 and 2 both carry patient info, tags 3 to 5 all carry a BaseResponseEntity, and tags 9 and
 * 10 both carry an UploadImgEntity. Each new method needs a tag of 11 or higher to keep the view's
 * branches distinct.
 */
public class PersonalInfoPresenter extends BaseCommonPresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    /**
     * Passes the view to the base presenter, which provides the view, mApiWrapper and
     * mCompositeSubscription fields used below.
     */
    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void getPersonalCenterData(String patientFlow) {
        view.showLoading();
        Subscription s = mApiWrapper.getPersonalCenter(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PersonalCenterEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        // No getDataSuccess call is made on failure; this path only adds the
                        // generic toast after the base callback.
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PersonalCenterEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 0 carries only the personal-center object taken from the
                            // response.
                            view.getDataSuccess(model.getPersonalCenter(), 0);
                        } else {
                            // A non-200 result shows the server's resultType text and the view
                            // gets nothing.
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }

                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getPersonInfo(String patientFlow) {
        view.showLoading();
        Subscription s = mApiWrapper.getPersonInfo(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PatientInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PatientInfoEntity model) {
                        if (model.getResultId() == 200) {
                            // Tags 1 and 2 both pass getPatientInfo() of a PatientInfoEntity, so
                            // the view gets the same type after a load and after a save.
                            view.getDataSuccess(model.getPatientInfo(), 1);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }

                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void savePersonInfo(PersonInfoParam personInfoParam) {
        view.showLoading();
        Subscription s = mApiWrapper.savePersonInfo(personInfoParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PatientInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PatientInfoEntity model) {
                        if (model.getResultId() == 200) {
                            // The save-success toast comes before the view callback.
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.save_data_success));
                            view.getDataSuccess(model.getPatientInfo(), 2);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }

                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void modPassword(ModPasswordParam modPasswordParam) {
        view.showLoading();
        Subscription s = mApiWrapper.modPassword(modPasswordParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity model) {
                        if (model.getResultId() == 200) {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.modify_password_success));
                            // The payload is only the status response, so the view learns that the
                            // change succeeded but receives no user data.
                            view.getDataSuccess(model, 3);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void forgetPassword(ModPasswordParam modPasswordParam) {
        view.showLoading();
        Subscription s = mApiWrapper.forgetPassword(modPasswordParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity model) {
                        if (model.getResultId() == 200) {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.find_password_success));
                            // Tag 4 passes the status response after the find-password success
                            // toast.
                            view.getDataSuccess(model, 4);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void setPassword(ModPasswordParam modPasswordParam) {
        view.showLoading();
        Subscription s = mApiWrapper.setPassword(modPasswordParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity model) {
                        if (model.getResultId() == 200) {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.set_password_success));
                            view.getDataSuccess(model, 5);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getmrList(MrListParam mrListParam) {
        view.showLoading();
        Subscription s = mApiWrapper.getmrList(mrListParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PatientInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(PatientInfoEntity model) {
                        if (model.getResultId() == 200) {
                            view.getDataSuccess(model, 6);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void uploadMr(UploadMrParam uploadMrParam) {
        view.showLoading();
        Subscription s = mApiWrapper.uploadMr(uploadMrParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<UploadMrEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(UploadMrEntity model) {
                        if (model.getResultId() == 200) {
                            view.getDataSuccess(model, 7);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getHosAndDocList() {
        view.showLoading();
        Subscription s = mApiWrapper.getHosAndDocList()
                .subscribe(newMySubscriber(new SimpleMyCallBack<HosAndDocListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(HosAndDocListEntity model) {
                        if (model.getResultId() == 200) {
                            view.getDataSuccess(model, 8);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void uploadImg(String patientFlow, MultipartBody.Part part) {
        view.showLoading();
        Subscription s = mApiWrapper.uploadImg(patientFlow, part)
                .subscribe(newMySubscriber(new SimpleMyCallBack<UploadImgEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(UploadImgEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 9 identifies a result from uploadImg, as distinct from the
                            // patient-image upload below.
                            view.getDataSuccess(model, 9);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void uploadPatImg(String patientFlow, MultipartBody.Part part) {
        view.showLoading();
        Subscription s = mApiWrapper.uploadPatImg(patientFlow, part)
                .subscribe(newMySubscriber(new SimpleMyCallBack<UploadImgEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(UploadImgEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 10 passes the whole UploadImgEntity from the patient-image
                            // upload.
                            view.getDataSuccess(model, 10);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }
}
