/*
 * One upload request that sends an OkHttp MultipartBody.Part together with a user id and key. It
 * is answered either by uploadImgSuccess with an UploadImgEntity or by the argument-less
 * uploadImgFail.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.UploadImgEntity;

import okhttp3.MultipartBody;

/**
 * 图片上传.
 */
public interface UpLoadImgContract {

    interface View extends BaseView {

        void uploadImgSuccess(UploadImgEntity uploadImgEntity);//上传图片成功

        void uploadImgFail();// 上传图片失败

    }

    interface Presenter extends BasePresenter {
        void uploadImg(String userId, String key, MultipartBody.Part file);//上传图片

    }

}
