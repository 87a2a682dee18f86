/*
 * Carries a search request: searchText, patientFlow, an available filter, and lastIndex with
 * pageSize for paging. The constructor does not set itemName, which stays null until setItemName
 * is called.
 */
package com.galnelor.fnc.entity.request;

public class MedSearchReqParam {
    private String itemName;
    private String patientFlow;
    private String searchText;
    private int lastIndex;

    private int pageSize;
    private String available;

    /**
     * Arguments run searchText, patientFlow, available, lastIndex, pageSize, unlike the field
     * order. For example, ("ab", "p1", "1", 20, 10) sets lastIndex to 20 and pageSize to 10.
     */
    public MedSearchReqParam( String searchText, String patientFlow, String available, int lastIndex, int pageSize) {
        this.patientFlow = patientFlow;
        this.pageSize = pageSize;
        this.searchText = searchText;
        this.lastIndex = lastIndex;
        this.available = available;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Takes a boxed Integer that is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }
}
