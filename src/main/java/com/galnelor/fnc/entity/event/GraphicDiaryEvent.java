/*
 * Event payload carrying one GraphicDiary with its position and two Boolean flags that mark it as
 * first or last. All four values come from the single constructor and can be replaced through
 * setters. The flags are boxed, so a null passed in stays null and throws NullPointerException if
 * unboxed in a condition.
 */
package com.galnelor.fnc.entity.event;

import com.galnelor.fnc.entity.response.GraphicDiary;

public class GraphicDiaryEvent {
    private Boolean mIsFirstGraphicDiary;
    private Boolean mIsLastGraphicDiary;
    private GraphicDiary mGraphicDiary;
    private int mPosition;

    public GraphicDiaryEvent(Boolean mIsFirstGraphicDiary, Boolean mIsLastGraphicDiary, GraphicDiary mGraphicDiary, int mPosition) {
        this.mIsFirstGraphicDiary = mIsFirstGraphicDiary;
        this.mIsLastGraphicDiary = mIsLastGraphicDiary;
        this.mGraphicDiary = mGraphicDiary;
        this.mPosition = mPosition;
    }

    /**
     * Despite the name, this returns the first-item flag, not a diary.
     */
    public Boolean getFirstGraphicDiary() {
        return mIsFirstGraphicDiary;
    }

    public void setFirstGraphicDiary(Boolean mIsFirstGraphicDiary) {
        this.mIsFirstGraphicDiary = mIsFirstGraphicDiary;
    }

    /**
     * Likewise returns the last-item flag.
     */
    public Boolean getLastGraphicDiary() {
        return mIsLastGraphicDiary;
    }

    public void setLastGraphicDiary(Boolean mIsLastGraphicDiary) {
        this.mIsLastGraphicDiary = mIsLastGraphicDiary;
    }

    public GraphicDiary getGraphicDiary() {
        return mGraphicDiary;
    }

    public void setGraphicDiary(GraphicDiary mGraphicDiary) {
        this.mGraphicDiary = mGraphicDiary;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
