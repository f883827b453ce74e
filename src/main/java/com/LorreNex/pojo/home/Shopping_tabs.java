/*
 * One shopping list tab with its articles and shared users. When it is built with the implicit
 * no-arg constructor, isOwner starts as "1" and isShared as "0", and the remaining fields start
 * null. The list type and recommendation flag are strings here, not ints.
 */
package com.lorrenex.pojo.home;

import java.util.List;

public class Shopping_tabs {

    public String shoppingListId;
    public String shoppingListName;
    public String shoppingListColor;
    public String isRecommendationList;
    public String shoppingListType;

    public String shoppingListEdit;
    public String lastUpdateTime;

    public String oldshoppingListId;
    public String createdByUserId;
    public String orStatus;

    public List<Article> article;

    public String isOwner = "1";
    public String isShared = "0";
    public List<SharedShoppingTabPojo> sharedUser;
}
