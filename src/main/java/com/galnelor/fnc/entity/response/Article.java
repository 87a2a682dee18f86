/*
 * Holds one article's data for display: identity, title, preview, publish time, column, author
 * details, share and detail links, several flags kept as strings, view, praise and favourite
 * counts, and a list of title images. It is Serializable and otherwise a plain bean with private
 * fields and getters and setters. Its only behaviour is toString, which prints a short summary.
 * Some fields are declared after the accessors that use them, which Java permits, so where a field
 * sits in the file has no effect.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Article implements Serializable {

    private String articleFlow;
    private String articleTitle;
    private String articlePreview; //内容总结 尽量控制在30字
    private String articlePubDatetime; //发布时间
    //0否 1是
    private String starFlag;

    /**
     * Unlike the other ids here it is an int, so it defaults to 0 when absent rather than null.
     */
    private int articleColumnId;
    private String articleColumnName;
    private String authorFlow;
    private String authorName;
    private String authorOrgFlow;
    private String authorOrgName;
    private String authorImg;
    private String authorTypeId;

    private String shareUrl;
    /**
     * These flags are strings, not booleans, so tests must compare text, and null means the value
     * was never set.
     */
    private String isFavArt;
    private String isPraise;

    private String titleId;
    private String isView;
    /**
     * The counts are ints that default to 0. The setters replace them with no bounds check.
     */
    private int viewNum;//查看数
    private int praiseNum; //点赞数
    private String detailUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIsFavArt() {
        return isFavArt;
    }

    public void setIsFavArt(String isFavArt) {
        this.isFavArt = isFavArt;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Reads titleName, which is declared further down. Field order inside a Java class does not
     * affect access from methods.
     */
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private String titleName;

    public String getIsFavUser() {
        return isFavUser;
    }

    public void setIsFavUser(String isFavUser) {
        this.isFavUser = isFavUser;
    }

    private String isFavUser;
    private int favoriteNum; //收藏数
    /**
     * The getter and setter pass this very list back and forth without copying it, so changes a
     * caller makes to the returned list also change the article.
     */
    private ArrayList<String> articleTitleImgs;//list 一个或多个  用于显示图文


    public String getArticleFlow() {
        return articleFlow;
    }

    public void setArticleFlow(String articleFlow) {
        this.articleFlow = articleFlow;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticlePreview() {
        return articlePreview;
    }

    public void setArticlePreview(String articlePreview) {
        this.articlePreview = articlePreview;
    }

    public String getArticlePubDatetime() {
        return articlePubDatetime;
    }

    public void setArticlePubDatetime(String articlePubDatetime) {
        this.articlePubDatetime = articlePubDatetime;
    }

    public String getStarFlag() {
        return starFlag;
    }

    public void setStarFlag(String starFlag) {
        this.starFlag = starFlag;
    }

    public int getArticleColumnId() {
        return articleColumnId;
    }

    public void setArticleColumnId(int articleColumnId) {
        this.articleColumnId = articleColumnId;
    }

    public String getArticleColumnName() {
        return articleColumnName;
    }

    public void setArticleColumnName(String articleColumnName) {
        this.articleColumnName = articleColumnName;
    }

    public String getAuthorFlow() {
        return authorFlow;
    }

    public void setAuthorFlow(String authorFlow) {
        this.authorFlow = authorFlow;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorOrgFlow() {
        return authorOrgFlow;
    }

    public void setAuthorOrgFlow(String authorOrgFlow) {
        this.authorOrgFlow = authorOrgFlow;
    }

    public String getAuthorOrgName() {
        return authorOrgName;
    }

    public void setAuthorOrgName(String authorOrgName) {
        this.authorOrgName = authorOrgName;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public String getAuthorTypeId() {
        return authorTypeId;
    }

    public void setAuthorTypeId(String authorTypeId) {
        this.authorTypeId = authorTypeId;
    }

    /**
     * Returns the stored list itself, which is null if no list was ever set.
     */
    public ArrayList<String> getArticleTitleImgs() {
        return articleTitleImgs;
    }

    public void setArticleTitleImgs(ArrayList<String> articleTitleImgs) {
        this.articleTitleImgs = articleTitleImgs;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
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
     * Only five fields are printed. For example, flow a1, title T and counts 3, 0 and 1 give
     * Article{articleFlow='a1', articleTitle='T', viewNum=3, praiseNum=0, favoriteNum=1}, and a
     * null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "Article{" +
                "articleFlow='" + articleFlow + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", viewNum=" + viewNum +
                ", praiseNum=" + praiseNum +
                ", favoriteNum=" + favoriteNum +
                '}';
    }
}
