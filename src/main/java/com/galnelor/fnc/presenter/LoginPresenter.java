/*
 * Drives the login screen: it reads credentials from the view, validates them, calls the Api for
 * password, verification-code or third-party login, and reports the outcome back to the view. Each
 * request follows the same chain: show progress, hand the subscription's Disposable to
 * addDisposable from BasePresenterImpl, compose RxSchedulers.io_main(), and handle the result in a
 * BaseObserver. On a successful login the patient is reported to TalkingData under its patient
 * flow and name, and the patient is passed to view.loginSuccess. Third-party login has two steps:
 * getThirdPartyIsBind asks whether the external account is already linked and, if not, calls
 * view.startBindPage, while thirdPartyBindAccount sends the binding request itself.
 */
package com.galnelor.fnc.presenter;

import android.text.TextUtils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.ThirdPartyBindAccountReqParams;
import com.galnelor.fnc.entity.response.GetThirdPartyIsBindRespEntity;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.PatientInforRespEntity;
import com.galnelor.fnc.interfaces.contract.LoginContract;
import com.galnelor.fnc.util.EncryptionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *======================================================================================================================
 * 描    述：登录界面presenter
 */
public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    private static final String TAG = "TAG" + LoginPresenter.class.getSimpleName();

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * Password login. The checks run in order and stop at the first failure with a toast: empty
     * mobile, then a mobile rejected by ValidateUtils.isMobile, then an empty password. For
     * example, a valid mobile with an empty password toasts str_input_pwd and sends no request.
     */
    @Override
    public void login() {
        String mobile = view.getMobile();
        String password = view.getPassword();
        if (StringUtils.isEmpty(mobile)) {
            view.toast(ResUtils.getText(R.string.str_input_mobile));
            return;
        }
        if (!ValidateUtils.isMobile(mobile)) {
            view.toast(ResUtils.getText(R.string.str_input_valid_mobile));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            view.toast(ResUtils.getText(R.string.str_input_pwd));
            return;
        }

        // Progress is shown only after every check has passed, so an early return never leaves a
        // progress dialog that would need dismissing.
        view.showProgress(null);
        // The password goes into the request only in encrypted form: EncryptionUtils turns it into
        // a Base64 string with a fixed key, and that string is placed in LoginReqParam next to the
        // mobile.
        String encryPwd = EncryptionUtils.encryptToBase64(password, "ENCRYPTION_KEY_PLACEHOLDER");

        Api.getInstance().login(new LoginReqParam(mobile, encryPwd))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is handed to addDisposable as soon as the subscription
                        // starts, so it is held while the request is still in flight and before
                        // any result arrives.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientInforRespEntity>io_main())
                .subscribe(new BaseObserver<PatientInforRespEntity>() {
                    @Override
                    protected void onSuccess(PatientInforRespEntity infoRespEntity) {
                        // This code expects the response to carry a patient, because
                        // getPatientName and getPatientFlow are called on it without a null check.
                        Patient patient = infoRespEntity.getPatientInfo();

                        TalkingDataProfile profile =  TalkingDataProfile.createProfile();
                        profile.setName(patient.getPatientName());
                        profile.setType(TalkingDataProfileType.REGISTERED);
                        // The patient flow is the account id given to TalkingData, with the
                        // patient name in a REGISTERED profile. The analytics login is recorded
                        // before the view learns of the success.
                        TalkingDataSDK.onLogin(patient.getPatientFlow(), profile);

                        view.dismissProgress();
                        view.loginSuccess(patient);
                        view.toast(ResUtils.getText(R.string.str_login_success));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // After the base handling, this path only dismisses progress. Unlike
                        // verifyLogin, it adds no toast of the server message.
                        super.onError(msg, code);
                        view.dismissProgress();
                    }

                });
    }

    /**
     * Verification-code login. It runs the same mobile checks as login, then requires a non-empty
     * code. The code is sent as entered, without encryption, in a LoginReqParam built through
     * setters instead of the two-argument constructor.
     */
    @Override
    public void verifyLogin() {
        String mobile = view.getMobile();
        String vericode = view.getVerifyCode();
        if (StringUtils.isEmpty(mobile)) {
            view.toast(ResUtils.getText(R.string.str_input_mobile));
            return;
        }
        if (!ValidateUtils.isMobile(mobile)) {
            view.toast(ResUtils.getText(R.string.str_input_valid_mobile));
            return;
        }

        if (StringUtils.isEmpty(vericode)) {
            view.toast(ResUtils.getText(R.string.str_input_verify));
            return;
        }

        view.showProgress(null);
        LoginReqParam loginReqParam = new LoginReqParam();
        loginReqParam.setPhoneNo(mobile);
        loginReqParam.setVerifyCode(vericode);

        Api.getInstance().authCodeLogin(loginReqParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientInforRespEntity>io_main())
                .subscribe(new BaseObserver<PatientInforRespEntity>() {
                    @Override
                    protected void onSuccess(PatientInforRespEntity infoRespEntity) {
                        Patient patient = infoRespEntity.getPatientInfo();

                        TalkingDataProfile profile =  TalkingDataProfile.createProfile();
                        profile.setName(patient.getPatientName());
                        profile.setType(TalkingDataProfileType.REGISTERED);
                        TalkingDataSDK.onLogin(patient.getPatientFlow(), profile);

                        view.dismissProgress();
                        // This reads getPatientInfo a second time instead of using the local
                        // patient; both values come from the same response entity.
                        view.loginSuccess(infoRespEntity.getPatientInfo());
                        view.toast(ResUtils.getText(R.string.str_login_success));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        // Here the server message is also shown to the user, after the base
                        // handling.
                        view.toast(msg);
                    }
                });

    }

    /**
     * Asks the server whether the external account given by openId, unionId and type is already
     * linked. The three values are passed through unchanged.
     */
    @Override
    public void getThirdPartyIsBind(String openId, String unionId, String type) {
        view.showProgress("");
        Api.getInstance().getThirdPartyIsBind(openId, unionId, type)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<GetThirdPartyIsBindRespEntity>io_main())
                .subscribe(new BaseObserver<GetThirdPartyIsBindRespEntity>() {
                    @Override
                    protected void onSuccess(GetThirdPartyIsBindRespEntity entity) {
                        view.dismissProgress();
                        final String isBind = StringUtils.strSafe(entity.getIsBind());
                        // Only the exact string "Y" counts as bound, because TextUtils.equals is
                        // case-sensitive. Any other value, such as "N" or "y", sends the user to
                        // the bind page instead of logging them in.
                        if (TextUtils.equals(isBind, "Y")) {
                            // 已经绑定
                            Patient patient = entity.getPatientInfo();
                            // In this branch the view learns of the login before TalkingData
                            // records it, which is the reverse of the order used in login and
                            // verifyLogin.
                            view.loginSuccess(patient);

                            TalkingDataProfile profile =  TalkingDataProfile.createProfile();
                            profile.setName(patient.getPatientName());
                            profile.setType(TalkingDataProfileType.REGISTERED);
                            TalkingDataSDK.onLogin(patient.getPatientFlow(), profile);
                        } else {
                            // 未绑定
                          view.startBindPage();
                        }
                    }
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * Binds the external account using the given params. The success response carries the patient,
     * so a successful binding also logs the user in through view.loginSuccess.
     */
    @Override
    public void thirdPartyBindAccount(ThirdPartyBindAccountReqParams params) {
        view.showProgress("");
        Api.getInstance().thirdPartyBindAccount(params)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientInforRespEntity>io_main())
                .subscribe(new BaseObserver<PatientInforRespEntity>() {
                    @Override
                    protected void onSuccess(PatientInforRespEntity entity) {
                        view.dismissProgress();
                        Patient patient = entity.getPatientInfo();
                        view.loginSuccess(patient);

                        TalkingDataProfile profile =  TalkingDataProfile.createProfile();
                        profile.setName(patient.getPatientName());
                        profile.setType(TalkingDataProfileType.REGISTERED);
                        // This is recorded as a registration rather than a login, and the
                        // patient's phone number is passed to TalkingData as well.
                        TalkingDataSDK.onRegister(patient.getPatientFlow(), profile, patient.getPatientPhone());
                    }
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        view.toast(msg);
                    }
                });
    }




}
