/*
 * A favourite shopping article; userId and shoppingArticleCreateDate start as empty strings,
 * shopItemStatus as 0, and the rest as null.
 */
package com.lorrenex.pojo.home;

public class ShoppingFavouriteItem {

    public String shopFavId;
    public String shopArticleDescription;
    public String userId = "";
    public String shoppingArticleCreateDate = "";
    public String shopShowInFav;
    public int shopItemStatus;
    public String lastUpdateTime;
}
