package com.lorrenex.pojo.home;

/**
 * A user a shopping list is shared with; one row of tb_shared_shopping_tab and one entry of a
 * shopping tab's sharedUser.
 */
public class SharedShoppingTabPojo {

    public String shopListId;
    public String contactUserId;
    public String lastUpdateTime;
    public String isOwner;
    public String firstName;
    public String lastName;
    public String email;
    public String profilePicture;
    public String orStatus;

    /**
     * The shopping list id.
     */
    public String getTabId() {
        return shopListId;
    }

    public String getContactUserId() {
        return contactUserId;
    }
}
