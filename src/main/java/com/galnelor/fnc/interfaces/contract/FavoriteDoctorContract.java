/*
 * The presenter submits a FavoriteDoctorParam, and on success the view gets back an act string
 * through favoriteDoctorSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.FavoriteDoctorParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 收藏医生
 *
 */
public interface FavoriteDoctorContract {
    interface View extends BaseView {
        void favoriteDoctorSuccess(String act);
    }

    interface Presenter extends BasePresenter {
        void favoriteDoctor(FavoriteDoctorParam param);
    }
}
