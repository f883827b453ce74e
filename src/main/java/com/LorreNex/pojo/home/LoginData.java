/*
 * Payload of a login response: the access token and user identity plus the initial tabs, inbox
 * items, contact requests, shopping data, settings and start page.
 */
package com.lorrenex.pojo.home;

import java.util.List;

public class LoginData {

    public String accesstoken;
    public String userId;
    public String userType;
    public List<TabsDetail> all_tabs;
    public Settings settings;
    public List<Tabs> tabs;
    public List<Items> inbox;
    public List<Requests> requests;
    public Shopping shopping;
    public String lastUpdateTime;
    public String istartpage;

}
