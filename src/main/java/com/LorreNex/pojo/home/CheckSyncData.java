/*
 * Result of a sync check: a sync flag and a lastUpdateTime, both kept as strings.
 */
package com.lorrenex.pojo.home;

public class CheckSyncData {
    public String sync;
    public String lastUpdateTime;
}
