/*
 * Response wrapper whose restOut carries an ApiData key, next to the error field inherited from
 * BasicPojo.
 */
package com.lorrenex.pojo.home;

public class ApiPojo extends BasicPojo {

    public ApiData restOut;
}
