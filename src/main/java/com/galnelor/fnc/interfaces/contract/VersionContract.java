/*
 * One argument-less request, getVersion, and one callback that receives the resulting Version
 * entity.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.Version;

/**
 * 版本信息，检测更新.
 */
public interface VersionContract {

    interface View extends BaseView {

        void getVersionSuccess(Version version);// 获取版本信息成功
    }

    interface Presenter extends BasePresenter {

        void getVersion();

    }

}
