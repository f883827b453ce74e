/*
 * A selectable list entry with an id and a display name; isSelected starts false and only changes
 * when a caller sets it.
 */
package com.lorrenex.pojo.home;

public class ListPojo {

    public String itemId;
    public String itemName;
    public boolean isSelected = false;
    public ListPojo(String itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }
}
