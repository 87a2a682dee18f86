/*
 * Carries one page of question messages as a list of Consult items, plus a page count, on top of
 * the inherited response fields.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class QuestionDetailListEntity extends BaseResponseEntity {


    /**
     * pageCount : 页面详表数
     * detailList : [{"questionDetailFlow":"问题详情流水号","questionFlow":"问题流水号","versionNo":"版本号","questionSrcName":"来源名称","questionUserTypeId":"用户类型（1=医生，2=机构）","questionUserName":"问题发送人姓名","userImg":"用户头像地址","consultContent":"问题内容","isFinish":"是否结束（1=是，无此字段或0=否）","dateTime":"时间"}]
     */

    private Integer pageCount;
    private List<Consult> detailList;

    public List<Consult> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Consult> detailList) {
        this.detailList = detailList;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

}
