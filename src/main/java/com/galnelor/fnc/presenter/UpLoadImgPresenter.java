/*
 * Uploads one image as a multipart part for a user and token, with a progress dialog and an upload
 * message shown while the request runs. Success dismisses the dialog, switches the view to its
 * success page and passes the returned entity on. Failure dismisses the dialog and calls
 * uploadImgFail.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

/**
 * @des 上传图片Presenter
 */
public class UpLoadImgPresenter extends BasePresenterImpl<UpLoadImgContract.View> implements UpLoadImgContract.Presenter {

    public UpLoadImgPresenter(UpLoadImgContract.View view) {
        super(view);
    }

    @Override
    public void uploadImg(String userId, String token, MultipartBody.Part part) {
        view.showProgress("正在上传...");
        // The subscription is registered through addDisposable as it starts, before the io_main
        // transformer and the observer take over.
        Api.getInstance().uploadImg(userId, token, part).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<UploadImgEntity>io_main()).subscribe(new BaseObserver<UploadImgEntity>() {
            @Override
            protected void onSuccess(UploadImgEntity entity) {
                view.dismissProgress();
                view.showSucessPage();
                view.uploadImgSuccess(entity);
            }

            @Override
            protected void onError(String message, int code) {
                // The base handler runs before the view is told of the failure.
                super.onError(message, code);
                view.dismissProgress();
                view.uploadImgFail();
            }
        });
    }
}
