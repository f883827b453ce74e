package com.lorrenex.pojo.home;

/**
 * A user a tab is shared with; one row of tb_shared_tab and one entry of a tab's sharedUser.
 */
public class SharedTabPojo {

    public String tabId;
    public String contactUserId;
    public String lastUpdateTime;
    public String isOwner;
    public String firstName;
    public String lastName;
    public String email;
    public String profilePicture;
    public String orStatus;

    public String getTabId() {
        return tabId;
    }

    public String getContactUserId() {
        return contactUserId;
    }
}
