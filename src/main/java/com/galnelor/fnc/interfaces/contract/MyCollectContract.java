/*
 * Declares the paged collection-list request and its callbacks. The page number passed to
 * getMyCollect has a counterpart, currentPage, on the success callback.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;

/**
 * 我的收藏.
 */

public interface MyCollectContract {
    interface View extends BaseView {
        void getMyCollectSuccess(DiscoveryHomeRespEntity discoveryHomeRespEntity, int currentPage);//获取我的收藏列表成功
        void refreshComplete();//刷新完成
    }

    interface Presenter extends BasePresenter {
        void getMyCollect(String userId, String userType, int status, int currentPage, int pageSize);//获取我的收藏列表
    }

}
