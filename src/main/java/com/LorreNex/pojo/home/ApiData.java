/*
 * Holds one API key string, read from the JSON key X-API-KEY through @SerializedName because
 * hyphens can't appear in a Java field name.
 */
package com.lorrenex.pojo.home;

import com.google.gson.annotations.SerializedName;

public class ApiData {

    @SerializedName("X-API-KEY")
    public String x_api_key;
}
