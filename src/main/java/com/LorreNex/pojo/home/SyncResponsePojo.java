/*
 * Response wrapper whose restOut reuses SyncRequestPojo, with any error in the inherited error
 * field.
 */
package com.lorrenex.pojo.home;

public class SyncResponsePojo extends BasicPojo {

    public SyncRequestPojo restOut;
}
