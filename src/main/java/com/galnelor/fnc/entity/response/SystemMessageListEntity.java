/*
 * Holds one page of system messages as Ads entries plus the total page count, on top of the shared
 * BaseResponseEntity fields.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class SystemMessageListEntity extends BaseResponseEntity {
    private List<Ads> sysMsgList;
    /**
     * This defaults to 0 when never set.
     */
    private int pageCount;

    public List<Ads> getSysMsgList() {
        return sysMsgList;
    }

    public void setSysMsgList(List<Ads> sysMsgList) {
        this.sysMsgList = sysMsgList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
