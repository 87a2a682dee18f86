/*
 * One medical check or report entry: the advice recipe's id and number, the item, organisation,
 * the linked person's name, report time, target, title, type and a memo, all strings read through
 * getters.
 */
package com.galnelor.fnc.entity.response;

public class MedicalCheck {
    private String adviceMemo;
    private String adviceRecipeFlow;
    private String adviceRecipeNo;
    private String itemName;
    private String orgName;
    private String patLinkName;
    /**
     * Stored as received text; nothing here parses or orders it.
     */
    private String reportDateTime;
    private String targetName;
    private String title;
    /**
     * Type comes as an id and name pair.
     */
    private String typeId;
    private String typeName;

    public String getAdviceMemo() {
        return adviceMemo;
    }

    public String getAdviceRecipeFlow() {
        return adviceRecipeFlow;
    }

    public String getAdviceRecipeNo() {
        return adviceRecipeNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatLinkName() {
        return patLinkName;
    }

    public String getReportDateTime() {
        return reportDateTime;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
