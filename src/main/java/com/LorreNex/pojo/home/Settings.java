/*
 * User settings as delivered with login and sync data: name, email and avatar URL, plus display,
 * date and time, language, country, shopping, tab and limit preferences. Every value, including
 * the numeric-looking limits, is kept as a String and must be parsed by the caller.
 */
package com.lorrenex.pojo.home;

public class Settings {

    public String settingsAccountVersion;
    public String userSettingsShopping;
    public String dueDates;
    public String settingsFontSize;
    public String settingsStartPage;
    public String donowTabs;
    public String donowTabsAll;
    public String lastName;
    public String firstName;
    public String userProfileAvatarURL;
    public String email;
    public String settingsTimeZone;
    public String settingsDisplayPriority;
    public String settingsTimeFormat;
    public String settingsAccessShopping;
    public String settingsCollaborateOthers;
    public String settingsDisplayDueDate;
    public String settingsCountry;
    public String settingsDateFormat;
    public String settingsLanguage;
    public String settingsMaxContactsList;
    public String settingsMaxTaskList;
}
