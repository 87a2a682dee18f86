/*
 * View and Presenter pair for a graphic diary list: paging with a GraphicDiaryReqParam and a page
 * size, and deleting diaries. Deletion takes the diaries as one string, diaryJsonStr, along with
 * the patient link id and user id. Its success callback carries no data, and refresh and
 * refreshComplete are separate View calls.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.GraphicDiaryReqParam;
import com.galnelor.fnc.entity.response.GraphicDiaryListRespEntity;

public interface GraphicDiaryContract {

    interface View extends BaseView {
        void refresh();

        void refreshComplete();

        void getGraphicDiaryListSuccess(GraphicDiaryListRespEntity entity, int operate);

        void deleteGraphicDiaryListSuccess();
    }

    interface Presenter extends BasePresenter {
        void getGraphicDiaryList(GraphicDiaryReqParam param, int pageSize);

        void deleteGraphicDiary(String diaryJsonStr, String patientLinkId, String userId);
    }
}
