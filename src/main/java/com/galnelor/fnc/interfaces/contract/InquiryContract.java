/*
 * View and Presenter pair for registrations: a paged list from BaseRequestListParam, with operate
 * passed on to the success callback, and one registration's detail by url, patient link id,
 * registration id and user id. This View's refresh callback is named onRefreshComplete.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;

public interface InquiryContract {

    interface View extends BaseView {
        void getRegisterListSuccess(RegisterListEntity registerList, int operate);

        void onRefreshComplete();

        void getRegisterDetailSuccess(RegisterDetailEntity registerDetailInfo);
    }

    interface Presenter extends BasePresenter {
        void getRegisterList(BaseRequestListParam baseRequestListParam, int operate);

        void getRegisterDetail(String url, String pLinkId, String registerId, String userId);
    }
}
