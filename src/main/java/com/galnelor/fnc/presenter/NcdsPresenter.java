/*
 * Drives NcdsContract.View with three independent requests: checking whether the entry should be
 * shown, loading data for userId and recUserId, and saving it. Each request registers its
 * Disposable through addDisposable on subscription and maps the BaseObserver outcome to view
 * calls. Page state differs per call. getNcdsInfo moves from a loading page to a content or error
 * page, saveNcdsInfo wraps its request in a progress indicator, and getNcdsIsShow changes no page.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.SaveNcdsInfoParam;
import com.galnelor.fnc.entity.response.GetNcdsEntryRespEntity;
import com.galnelor.fnc.entity.response.NcdsRespEntity;
import com.galnelor.fnc.interfaces.contract.NcdsContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 慢病登记
 */
public class NcdsPresenter extends BasePresenterImpl<NcdsContract.View> implements NcdsContract.Presenter {

    public NcdsPresenter(NcdsContract.View view) {
        super(view);
    }

    /**
     * The result is handed to the view without a null or content check; the error path calls
     * dismissProgress although this method does not call showProgress.
     */
    @Override
    public void getNcdsIsShow(String type, String userId) {
        Api.getInstance()
                .getNcdsEntry(type, userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<GetNcdsEntryRespEntity>io_main())
                .subscribe(new BaseObserver<GetNcdsEntryRespEntity>() {
                    @Override
                    protected void onSuccess(GetNcdsEntryRespEntity result) {
                        view.getNcdsIsShowSucess(result);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.dismissProgress();
                    }
                });
    }


    @Override
    public void getNcdsInfo(String userId, String recUserId) {
        // The loading page is shown synchronously before the request, and each callback replaces
        // it. Success shows the content page; failure shows the network-error page for code 65281
        // or the generic error page for any other code.
        view.showLoadingPage();
        Api.getInstance()
                .initNcdsInfo(userId, recUserId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<NcdsRespEntity>io_main())
                .subscribe(new BaseObserver<NcdsRespEntity>() {
                    @Override
                    protected void onSuccess(NcdsRespEntity result) {
                        view.showSucessPage();
                        view.getNcdsInfoSucess(result);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        if (errorCode == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();

                    }
                });

    }

    @Override
    public void saveNcdsInfo(SaveNcdsInfoParam ncdsInfoParam) {
        // Progress opens before the request is built, and both callbacks close it; on success it
        // closes before the toast.
        view.showProgress("");
        // The save uses a raw BaseObserver and an untyped io_main() because the response is never
        // read; onSuccess sees it only as Object.
        Api.getInstance()
                .saveNcdsInfo(ncdsInfoParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        // On success a fixed toast is shown before saveNcdsInfoSucess. A failure
                        // shows no toast here and only closes the progress indicator after
                        // BaseObserver's own handling.
                        view.dismissProgress();
                        view.toast("慢病处方上传成功");
                        view.saveNcdsInfoSucess();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.dismissProgress();
                    }
                });

    }
}
