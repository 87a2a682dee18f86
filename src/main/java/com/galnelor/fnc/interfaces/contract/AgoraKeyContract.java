/*
 * The presenter fetches a key for a user ID and channel name, and the view receives it as a
 * String.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface AgoraKeyContract {
    interface View extends BaseView {
        void getDataSuccess(String key);

    }

    interface Presenter extends BasePresenter {
        void getData(Integer uid, String channelName);
    }
}
