/*
 * Event payload with updated counters for an article named by articleFlow: read, praise and
 * favorite counts plus a favorite status. The status starts at FAV_STATUS_NO_CHANGE (-1), which
 * sets it apart from an explicit FAV_STATUS_N (0) or FAV_STATUS_Y (1). The int counters default to
 * 0 and have no such marker.
 */
package com.galnelor.fnc.entity.event;

import androidx.annotation.IntDef;

public class UpdateDiscoveryEvent {

    private int read;
    private int praiseNum;
    private int favoriteNum;
    private int isFav = FAV_STATUS_NO_CHANGE;
    private String articleFlow;

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    /**
     * Returns an int status rather than a boolean; compare it with the FAV_STATUS constants.
     */
    public int isFav() {
        return isFav;
    }

    public void setFav(int fav) {
        isFav = fav;
    }

    public String getArticleFlow() {
        return articleFlow;
    }

    public void setArticleFlow(String articleFlow) {
        this.articleFlow = articleFlow;
    }


    public static final int FAV_STATUS_N = 0;
    public static final int FAV_STATUS_Y = 1;
    public static final int FAV_STATUS_NO_CHANGE = -1;

    @IntDef({FAV_STATUS_N, FAV_STATUS_Y, FAV_STATUS_NO_CHANGE})
    public @interface FavStatus {
    }
}
