/*
 * A message text paired with the contactUserId it relates to.
 */
package com.lorrenex.pojo.home;

public class MessagePojo {

    public String contactUserId;
    public String message;
}
