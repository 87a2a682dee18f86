package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * One page of medicine search results: the Goods found, an int resultIndex and isExistMore, a
 * string flag rather than a boolean.
 */
public class MedSearchRespEntity {
    private String isExistMore;
    private List<Goods> items;
    private int resultIndex;

    public String getIsExistMore() {
        return isExistMore;
    }

    public List<Goods> getItems() {
        return items;
    }

    public int getResultIndex() {
        return resultIndex;
    }
}
