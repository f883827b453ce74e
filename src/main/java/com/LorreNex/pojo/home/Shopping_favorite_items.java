/*
 * A favourite shopping article as exchanged in shopping data, with an old id, an update time and a
 * status, all held as strings.
 */
package com.lorrenex.pojo.home;

public class Shopping_favorite_items {

    public String favoriteId;
    public String shoppingArticleCreateDate;
    public String showInFavorite;
    public String shoppingArticleDescription;
    public String createdByUserId;

    public String oldfavoriteId;
    public String lastUpdateTime;
    public String orStatus;
}
