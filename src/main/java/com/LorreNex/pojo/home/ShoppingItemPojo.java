/*
 * A shopping item on a list, with frequency and status as ints; fadeDate starts as an empty
 * string, and isInsertedInDb starts false and is never set in this class.
 */
package com.lorrenex.pojo.home;

public class ShoppingItemPojo {

    public String shopItemId;
    public String description;
    public String shopFavId;
    public int shopFrequency;
    public int shopItemStatus;
    public String lastUpdateTime;
    public String shoppingArticleCreateDate;
    public String shopListId;
    public String userId;
    public String fadeDate = "";
    public boolean isInsertedInDb = false;
}
