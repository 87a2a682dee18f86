/*
 * The presenter requests pop-up ad info for a channel ID, and the view receives the resulting
 * AdsPopInfo through getAdsPopInfoSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.response.AdsPopInfo;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 广告信息
 *
 */
public interface AdsPopInfoContract {

    interface View extends BaseView {

        void getAdsPopInfoSuccess(AdsPopInfo adsPopInfo);
    }

    interface Presenter extends BasePresenter {
        void requestServer(String channelId);
    }
}
