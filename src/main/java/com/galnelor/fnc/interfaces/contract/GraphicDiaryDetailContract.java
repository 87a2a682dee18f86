/*
 * View and Presenter pair for saving one GraphicDiary. The View has separate success and failure
 * callbacks, and neither carries data.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.GraphicDiary;

public interface GraphicDiaryDetailContract {

    interface View extends BaseView {
        void saveGraphicDiarySuccess();

        void saveGraphicDiaryFail();
    }

    interface Presenter extends BasePresenter {
        void saveGraphicDiary(GraphicDiary graphicDiary);
    }
}
