/*
 * Groups the shopping tabs and favourite items delivered with login and sync data.
 */
package com.lorrenex.pojo.home;

import java.util.List;

public class Shopping {

    public List<Shopping_tabs> shopping_tabs;
    public List<Shopping_favorite_items> shopping_favorite_items;
}
