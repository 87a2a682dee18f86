/*
 * Backs MrContract.View with three independent requests: fetching the record list, uploading a
 * record, and loading hospital and doctor options. Each request registers its Disposable through
 * addDisposable on subscription and maps the BaseObserver outcome to view calls. uploadMr opens a
 * progress indicator before its request and closes it in both callbacks. getHosAndDocList calls
 * dismissProgress in both callbacks without calling showProgress itself.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.HosAndDocListEntity;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.UploadMrEntity;
import com.galnelor.fnc.interfaces.contract.MrContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 个案档案
 */
public class MrPresenter extends BasePresenterImpl<MrContract.View> implements MrContract.Presenter {

    public MrPresenter(MrContract.View view) {
        super(view);
    }

    @Override
    public void getMrList(MrListParam mrListParam) {
        Api.getInstance()
                .getmrList(mrListParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<PatientInfoEntity>io_main())
                .subscribe(new BaseObserver<PatientInfoEntity>() {
                    @Override
                    protected void onSuccess(PatientInfoEntity result) {
                        view.showSucessPage();
                        // An empty mrList does not stop delivery: showSucessPage has already run,
                        // the empty page is then shown, and getMrListSuccess still receives the
                        // result afterwards.
                        if (CollectionUtils.isEmpty(result.getMrList())) {
                            view.showEmptyPage();
                        }
                        view.getMrListSuccess(result);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        // Error code 65281 shows the network-error page and returns; every other
                        // code shows the generic error page.
                        if (errorCode == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();

                    }
                });

    }

    @Override
    public void uploadMr(UploadMrParam param) {
        // Progress is shown synchronously before the request is built. Each callback below calls
        // dismissProgress once, which keeps show and dismiss paired.
        view.showProgress("");
        Api.getInstance()
                .uploadMr(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<UploadMrEntity>io_main())
                .subscribe(new BaseObserver<UploadMrEntity>() {
                    @Override
                    protected void onSuccess(UploadMrEntity result) {
                        view.dismissProgress();
                        view.showSucessPage();
                        // Only getOfflineMrFlow() from the response is passed to uploadMrSuccess.
                        view.uploadMrSuccess(result.getOfflineMrFlow());
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.dismissProgress();
                        // A failed upload shows the generic error page whatever errorCode is,
                        // unlike getMrList, which singles out 65281.
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void getHosAndDocList() {
        // Takes no parameters, so the request carries nothing from the caller.
        Api.getInstance()
                .getHosAndDocList()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<HosAndDocListEntity>io_main())
                .subscribe(new BaseObserver<HosAndDocListEntity>() {
                    @Override
                    protected void onSuccess(HosAndDocListEntity result) {
                        view.dismissProgress();
                        view.showSucessPage();
                        // Only getOptionalHosAndDoc() reaches the view; a failure dismisses
                        // progress but makes no page change.
                        view.getHosAndDocListSuccess(result.getOptionalHosAndDoc());
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.dismissProgress();
                    }
                });
    }
}
