package com.galnelor.fnc.entity.event;

/**
 * Asks the older shell to select a tab, sent with event code 1044497; select 0 is the home tab.
 */
public class ChangeTabEventEntity {

    private final int select;

    public ChangeTabEventEntity(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
