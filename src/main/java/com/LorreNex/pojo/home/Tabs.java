/*
 * A tab as in TabsDetail, extended with its task items and shared users.
 */
package com.lorrenex.pojo.home;

import java.util.List;

public class Tabs extends TabsDetail {

    public List<Items> items;
    public List<SharedTabPojo> sharedUser;
}
