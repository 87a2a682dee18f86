/*
 * View and Presenter pair for saving a complaint from SaveComplaintReqParams. A successful save is
 * reported with no data.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.SaveComplaintReqParams;

public interface ComplainContract {

		interface View extends BaseView {
				void saveComplaintSuccess();
		}

		interface Presenter extends BasePresenter {
				void saveComplaint(SaveComplaintReqParams params);
		}
}
