/*
 * Adds a list of selectable hospitals to the fields inherited from BaseResponseEntity; the list is
 * null until setOptionalHosAndDoc is called.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class HosAndDocListEntity extends BaseResponseEntity {
    private  List<Hospital> optionalHosAndDoc;//	所有可以选择的医院，医生集合

    public HosAndDocListEntity() {
    }

    public List<Hospital> getOptionalHosAndDoc() {
        return optionalHosAndDoc;
    }

    public void setOptionalHosAndDoc(List<Hospital> optionalHosAndDoc) {
        this.optionalHosAndDoc = optionalHosAndDoc;
    }
}
