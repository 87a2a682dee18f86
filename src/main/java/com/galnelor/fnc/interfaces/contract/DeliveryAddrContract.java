/*
 * View and Presenter pair for a patient's delivery addresses: listing them, adding or changing
 * one, deleting one and setting the default. Each write takes a HarvestParam, and the View has one
 * callback for each action. addOrModHarvestSuccess is the only callback that returns data, the
 * harvest id.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.response.DeliveryAddr;

import java.util.List;

public interface DeliveryAddrContract {

		interface View extends BaseView {
				void refreshComplete();

				void getAddressListSuccess(List<DeliveryAddr> addrInfos);

				void addOrModHarvestSuccess(String harvestId);

				void delSuccess();

				void setDefaultSuccess();
		}

		interface Presenter extends BasePresenter {
				void getDeliveryAddrList(String patientId);

				void addOrModHarvest(HarvestParam harvestParam);

				void delHarvest(HarvestParam harvestParam);

				void setDefaultHarvest(HarvestParam harvestParam);
		}
}
