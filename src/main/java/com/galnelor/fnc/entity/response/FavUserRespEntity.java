/*
 * Reports a user's favourite state: the user's identifier, a favourite count and an int status.
 */
package com.galnelor.fnc.entity.response;

public class FavUserRespEntity {

    /**
     * These two values match isFavorited, 0 for not favourited and 1 for favourited. The empty
     * FavStatus annotation beside them has no elements and is not applied here, so nothing stops
     * other ints being stored.
     */
    public static final int STATUS_CANCEL_FAV=0;
    public static final int STATUS_FAV=1;
    public @interface FavStatus{}


    /**
     * userFlow : 2cb3ab7f6aa840a4a6ca4633819e2fe0 -----收藏用户流水号
     * favorNum : 2   ------ 收藏数量
     * isFavorited : 1  ----- 当前收藏状态：收藏1，未收藏：0
     */

    private String userFlow;
    private int favorNum;
    private int isFavorited;

    public String getUserFlow() {
        return userFlow;
    }

    public void setUserFlow(String userFlow) {
        this.userFlow = userFlow;
    }

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }
}
