/*
 * The presenter loads a HealthRecord by medical ID and saves an IllnessDescriptionParam; the view
 * gets the record with a selected string, or a bare signal once saving succeeds.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.IllnessDescriptionParam;
import com.galnelor.fnc.entity.response.HealthRecord;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface IllnessDescriptionContract {
    interface View extends BaseView {
        void saveDataSuccess();
        void getDataSuccess(HealthRecord data,String selected);
    }
    interface Presenter extends BasePresenter {

        void getHealthRecordInfo(String medicalId);
        void saveData(IllnessDescriptionParam param);
    }
}
