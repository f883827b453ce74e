/*
 * Error details as a code plus short and long descriptions, all strings, referenced by
 * BasicPojo.error.
 */
package com.lorrenex.pojo.home;

public class ErrorPojo {

    public String errorCode;
    public String errorLongDesc;
    public String errorShortDesc;
}
