/*
 * Response wrapper whose restOut holds the CheckSyncData result, with any error in the inherited
 * error field.
 */
package com.lorrenex.pojo.home;

public class CheckSyncPojo extends BasicPojo {

    public CheckSyncData restOut;
}
