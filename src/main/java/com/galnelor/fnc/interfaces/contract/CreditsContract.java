/*
 * View and Presenter pair for a paged credits list. getCreditsLists takes a url, page size, page
 * index and operate, and getMyCollectSuccess receives the entity together with the page index.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.CreditsRespEntity;

public interface CreditsContract {

    interface View extends BaseView {
        void getMyCollectSuccess(CreditsRespEntity creditsRespEntity, int pageIndex);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getCreditsLists(String surl, int pageSize, final int pageIndex, int operate);
    }
}
