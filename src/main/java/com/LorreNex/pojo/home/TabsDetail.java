/*
 * Describes one tab: its id, name, type and colour, its owner and sharing flags, and its
 * shopping-list attributes. tabStatus starts at the Constants.Status.DEFAULT ordinal and isShared
 * at "0".
 */
package com.lorrenex.pojo.home;

import com.lorrenex.utility.Constants;

public class TabsDetail {

    public String id;
    public String isOwner;
    public String lastUpdateTime;
    public String oldid;
    public String orStatus;
    public String shopListEdit;
    public int shopListType;
    public String tabActiveColor;
    public String tabName;
    public String tabType;

    public int tabStatus = Constants.Status.DEFAULT.ordinal();
    public String isShared = "0";
    public String eShowTab;
}
