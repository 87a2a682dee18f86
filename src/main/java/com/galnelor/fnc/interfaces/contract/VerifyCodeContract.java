/*
 * Declares a request for a verification code and two View callbacks: one receives the VerifyInfo
 * result, and startTimer receives an int countdown value.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.VerifyInfo;

/**
 * 验证码.
 */

public interface VerifyCodeContract {

    interface View extends BaseView {

        void sendVerifyCodeSuccess(VerifyInfo verifyInfo);//发送验证码成功

        void startTimer(int timer);//开始倒计时

    }


    interface Presenter extends BasePresenter {
        void sendVerifyCode(VerifyCodeReqParam verifyCodeReqParam);//获取验证码
    }

}
