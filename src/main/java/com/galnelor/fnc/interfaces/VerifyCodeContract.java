package com.galnelor.fnc.interfaces;

import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.VerifyInfo;

/**
 * Verification codes of the older screens (presenter/VerityCodePresenter): send a code, then check
 * it. The main version's interfaces.contract.VerifyCodeContract is another contract.
 */
public interface VerifyCodeContract {
    interface View extends BaseView {
        /** The server's message when no code was sent. */
        void getDataSuccess(String resultType);

        void getDataSuccess(VerifyInfo verifyInfo);

        void checkDataSuccess(VerifyInfo verifyInfo);
    }

    interface Presenter extends BasePresenter {
        void getData(VerityCodeParam verityCodeParam);

        void checkData(CheckVerityCodeParam checkVerityCodeParam);
    }
}
