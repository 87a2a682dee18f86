package com.galnelor.fnc.entity;

public class ScrollerVerticalBannerEntity {
    private int icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
