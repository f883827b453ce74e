/*
 * Plain record of one shopping article, keyed by shoppingArticleId and linked to its list by
 * shoppingListId; every field is a string, dates included.
 */
package com.lorrenex.pojo.home;

public class Article {

    public String favoriteId;
    public String shoppingArticleDescription;
    public String shoppingArticleId;
    public String shoppingListId;
    public String lastUpdateTime;
    public String orStatus;

    public String oldshoppingArticleId;
    public String shoppingArticleCreateDate;
    public String shoppingArticleFadeDate;
    public String createdByUserId;
}
