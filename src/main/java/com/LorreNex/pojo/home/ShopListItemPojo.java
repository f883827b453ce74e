/*
 * Links one shop item to a shop list through three string ids.
 */
package com.lorrenex.pojo.home;

public class ShopListItemPojo {

    public String shopListItemId;
    public String shopItemId;
    public String shoplistId;
}
