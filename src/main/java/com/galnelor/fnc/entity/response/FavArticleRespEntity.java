/*
 * Holds an article's identifier, its favourite count and an int favourite status.
 */
package com.galnelor.fnc.entity.response;

public class FavArticleRespEntity {

    /**
     * articleFlow : 41a6b2a274274a428833fe02b961b2f2
     * favoriteNum : 29
     * isFavorited : 1
     */

    private String articleFlow;
    private int favoriteNum;
    private int isFavorited;

    public String getArticleFlow() {
        return articleFlow;
    }

    public void setArticleFlow(String articleFlow) {
        this.articleFlow = articleFlow;
    }

    /**
     * The field is a primitive int, so this getter never returns null, and passing null to
     * setFavoriteNum throws NullPointerException when it unboxes.
     */
    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }
}
