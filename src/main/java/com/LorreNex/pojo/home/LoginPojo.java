/*
 * Response wrapper whose restOut holds LoginData, with any error in the inherited error field.
 */
package com.lorrenex.pojo.home;

public class LoginPojo extends BasicPojo {

    public LoginData restOut;
}
