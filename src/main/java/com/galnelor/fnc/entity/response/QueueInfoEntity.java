/*
 * Response wrapper holding a single QueueInfo, read through its getter.
 */
package com.galnelor.fnc.entity.response;

public class QueueInfoEntity {
    private QueueInfo queueInfo;

    public QueueInfo getQueueInfo() {
        return queueInfo;
    }
}
