/*
 * Declares registering from a RegisterEvalParam, which only signals success, and searching by
 * doctor name and patient id, whose result arrives as an Eval through searchEvalSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.RegisterEvalParam;
import com.galnelor.fnc.entity.response.Eval;

/**
 * 注册个人信息
 */

public interface RegisterEvalContract {

    interface View extends BaseView {

        void evalSuccess();// 注册成功

        void searchEvalSuccess(Eval response);// 查询评估师成功

    }

    interface Presenter extends BasePresenter {

        void registerEval(RegisterEvalParam registerEvalParam);// 注册

        void searchEval(String doctorName, String patientId); // 查询评估师

    }

}
