/*
 * Pairs a View callback interface with a Presenter request interface for a scanned-medicine and
 * diagnosis screen. Each Presenter method returns void, so results reach the screen only as
 * parameters of the View callbacks.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.entity.response.MedicineEntity;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.entity.response.SaveDiagnoseInfoRespEntity;

/**
 *  药品扫码与诊断
 */

public interface MedicineClinicContract {
    interface View extends BaseView{
        void getBarCodeMedSuccess(MedicineEntity medicineEntity);//获取扫码药品信息成功
        void getIsExitSuccess(IsExistSchResponseEntity isExistSchResponseEntity);//判断是否存在成功
        void getRegisterPreViewSuccess(RegisterPreViewEntity registerPreViewEntity);//生成预览信息成功
        /**
         * The register id is passed as a separate String argument next to the save response
         * entity.
         */
        void saveDiagnoseInfoSuccess(SaveDiagnoseInfoRespEntity saveDiagnoseInfoRespEntity,String registerId);//保存诊断信息成功

    }
    interface Presenter extends BasePresenter {
        void getBarCodeMed(String medId,String hospitalId);//获取药品信息
        void isExistSch(String schId);//判断是否存在
        void getRegisterPreView(String schId, String medId);//生成预览信息

        /**
         * The medicine id travels beside the DiagnoseParam rather than inside it.
         */
        void saveDiagnoseInfo(DiagnoseParam param, String medId);//保存诊断信息

    }

}
