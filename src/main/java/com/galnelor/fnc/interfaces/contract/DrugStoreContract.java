package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.MedicineShop;

import java.util.List;

public interface DrugStoreContract {

		interface View extends BaseView {
				void getDrugStoreListSuccess(List<MedicineShop> response);

				/**
				 * An empty result has its own callback instead of an empty list in
				 * getDrugStoreListSuccess.
				 */
				void showNoDrugStore();

				/**
				 * The end of a refresh is signalled apart from success and empty results.
				 */
				void refreshDrugStoreComplete();
		}

		/**
		 * The two overloads differ only by pharmacyId; all location and region values are Strings.
		 */
		interface Presenter extends BasePresenter {
				/**
				 * 获取药店
				 *
				 * @param latitude
				 * @param longitude
				 * @param provinceCode
				 * @param cityCode
				 * @param districtCode
				 * @param keyword
				 */
				void getDrugStoreList(String latitude, String longitude, String provinceCode,
						String cityCode, String districtCode, String keyword);

				/**
				 * 获取药店
				 *
				 * @param latitude
				 * @param longitude
				 * @param provinceCode
				 * @param cityCode
				 * @param districtCode
				 * @param keyword
				 * @param pharmacyId
				 */
				void getDrugStoreList(String latitude, String longitude, String provinceCode,
						String cityCode, String districtCode, String keyword, String pharmacyId);
		}
}
