/*
 * Response wrapper whose restOut is a MessagePojo, plus the inherited error field.
 */
package com.lorrenex.pojo.home;

public class ForgotPojo extends BasicPojo {

    public MessagePojo restOut;
}
