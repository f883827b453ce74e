/*
 * Base for the response wrappers that add a restOut payload; extending VolleyError lets a parsed
 * response be passed on as a Volley error that carries its ErrorPojo.
 */
package com.lorrenex.pojo.home;

import com.android.volley.VolleyError;

public class BasicPojo extends VolleyError {

   public ErrorPojo error;
}
