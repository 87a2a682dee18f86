/*
 * Adds a list of SlideInfo entries to the base response. The field is named picListNew, but its
 * getter and setter use the name picList.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class SlideInfoEntity extends BaseResponseEntity {

    private List<SlideInfo> picListNew ;

    public List<SlideInfo> getPicList() {
        return picListNew;
    }

    public void setPicList(List<SlideInfo> picList) {
        this.picListNew = picList;
    }
}
