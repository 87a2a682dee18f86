/*
 * Declares the queue screen's calls: fetching queue info by user id and register id, and resuming
 * or exiting the queue with a QueueParam. The fetch and resume callbacks both deliver a QueueInfo;
 * the exit callback delivers nothing.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.QueueInfo;

/**
 * 当前排队.
 */

public interface PatientQueueContract {

    interface View extends BaseView {

        void getQueueInfoSuccess(QueueInfo queueInfo);       // 获取当前排队成功

        void queueResumeSuccess(QueueInfo queueInfo);       // 恢复排队成功

        void queueExitSuccess();       // 退出排队成功

    }

    interface Presenter extends BasePresenter {

        void getQueueInfo(String userId, String registerId);     // 获取当前排队信息

        void queueResume(QueueParam queueParam);     // 恢复排队状态

        void queueExit(QueueParam queueParam);       //  暂停/退出

    }

}
