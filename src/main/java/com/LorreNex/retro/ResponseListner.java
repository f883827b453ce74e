/*
 * Untyped callback; receivers must check the runtime class of the object.
 */
package com.lorrenex.retro;

public interface ResponseListner {
	void onResponse( Object response );
}
