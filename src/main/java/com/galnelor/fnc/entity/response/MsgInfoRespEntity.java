package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * Combines a recent-contact message list, an unread message count and a list of pending items into
 * one response. msgUnReadNum is a primitive int that reads 0 when unset, while the nested entity
 * and the list stay null until set.
 */
public class MsgInfoRespEntity {
    private RecentContactDoctorEntity msgCenterResp;//消息列表

    private int msgUnReadNum;//未读消息数

    private List<Pending> pendings;

    public RecentContactDoctorEntity getMsgCenterResp() {
        return msgCenterResp;
    }

    public void setMsgCenterResp(RecentContactDoctorEntity msgCenterResp) {
        this.msgCenterResp = msgCenterResp;
    }

    public int getMsgUnReadNum() {
        return msgUnReadNum;
    }

    public void setMsgUnReadNum(int msgUnReadNum) {
        this.msgUnReadNum = msgUnReadNum;
    }

    public List<Pending> getPendings() {
        return pendings;
    }

    public void setPendings(List<Pending> pendings) {
        this.pendings = pendings;
    }
}
