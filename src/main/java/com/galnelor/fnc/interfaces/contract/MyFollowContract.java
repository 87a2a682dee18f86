/*
 * Declares the paged followed-doctor list request and the view callbacks it pairs with, including
 * a page number returned with each result and separate refresh and refresh-complete signals.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DocListRespEntity;

/**
 * 我的关注.
 */

public interface MyFollowContract {
    interface View extends BaseView {
        void getDocList(DocListRespEntity docListRespEntity, int page);//获取关注的列表成功
        void refresh();//刷新列表
        void refreshComplete();//刷新完成

    }

    interface Presenter extends BasePresenter {
        void getFavoriteDocList(String userId, int page, int status, int pageSize);//获取我关注的医生列表

    }

}
