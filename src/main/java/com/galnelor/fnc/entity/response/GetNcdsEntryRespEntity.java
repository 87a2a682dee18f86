/*
 * Tells whether an entry point should show and which cover image goes with it.
 */
package com.galnelor.fnc.entity.response;

public class GetNcdsEntryRespEntity {

    /**
     * isShowNcdsEntry : Y
     * cover : 封面图片地址
     */

    private String isShowNcdsEntry;
    private String cover;

    /**
     * Y/N text, not a boolean, so callers compare the string; it is null until set.
     */
    public String getIsShowNcdsEntry() {
        return isShowNcdsEntry;
    }

    public void setIsShowNcdsEntry(String isShowNcdsEntry) {
        this.isShowNcdsEntry = isShowNcdsEntry;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
