/*
 * One page of Question items with pageCount, the number of pages available.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class QuestionListRespEntity {
    private int pageCount;
    private List<Question> questionList;

    public int getPageCount() {
        return pageCount;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }
}
