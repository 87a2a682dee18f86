/*
 * Paged consultation list reply: pageCount gives the page total and questionList holds the Consult
 * entries; both are boxed or reference types, so both stay null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * Describe:问诊单列表
 *
 */
public class ConsultListEntity extends BaseResponseEntity {

    private Integer pageCount;//总页数
    private List<Consult> questionList;

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public List<Consult> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Consult> questionList) {
        this.questionList = questionList;
    }

}
