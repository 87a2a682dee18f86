/*
 * Pairs three Presenter requests (saving, loading and checking entry visibility) with three View
 * success callbacks. All of them return void, so results reach the view as callback parameters.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.SaveNcdsInfoParam;
import com.galnelor.fnc.entity.response.GetNcdsEntryRespEntity;
import com.galnelor.fnc.entity.response.NcdsRespEntity;

/**
 * 新精嘉评估
 */

public interface NcdsContract {
    interface View extends BaseView {
        /**
         * Takes no arguments, so the view learns only that saving succeeded.
         */
        void saveNcdsInfoSucess();//保存新精嘉评估信息成功
        void getNcdsInfoSucess(NcdsRespEntity ncdsRespEntity);//获取新精嘉评估信息成功
        void getNcdsIsShowSucess(GetNcdsEntryRespEntity getNcdsEntryRespEntity);//获取新精嘉评估入口信息成功
    }

    interface Presenter extends BasePresenter {
        void saveNcdsInfo(SaveNcdsInfoParam saveNcdsInfoParam);//保存新精嘉评估信息
        void getNcdsInfo(String ncdsId, String userId);//获取新精嘉评估信息
        void getNcdsIsShow(String patientId, String userId);//获取新精嘉评估入口信息
    }

}
