/*
 * Sync payload with the same tab, settings, inbox, request and shopping sections as LoginData but
 * without its token and user fields; it also serves as the restOut of SyncResponsePojo.
 */
package com.lorrenex.pojo.home;

import java.util.List;

public class SyncRequestPojo {

    public String lastUpdateTime;

    public List<TabsDetail> all_tabs;
    public Settings settings;
    public List<Tabs> tabs;
    public List<Items> inbox;
    public List<Requests> requests;
    public Shopping shopping;

}
