/*
 * View and Presenter pair for the main screen. getAds fetches an AdsPopRespEntity for
 * getAdsSuccess, while urlScheme takes a Context and an Intent directly and has no View callback.
 */
package com.galnelor.fnc.interfaces.contract;

import android.content.Context;
import android.content.Intent;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.AdsPopRespEntity;

public interface MainContract {

    interface View extends BaseView {
        void getAdsSuccess(AdsPopRespEntity entity);
    }

    interface Presenter extends BasePresenter {
        void getAds(String surl);

        void urlScheme(Context context, Intent intent);
    }
}
