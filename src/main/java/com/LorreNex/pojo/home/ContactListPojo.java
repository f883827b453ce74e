/*
 * Response wrapper holding ContactListData in restOut; unlike the other wrappers here it also
 * exposes a getter and a setter for that field.
 */
package com.lorrenex.pojo.home;

public class ContactListPojo extends BasicPojo {

    public ContactListData restOut;

    public ContactListData getRestOut() {
        return restOut;
    }

    public void setRestOut(ContactListData restOut) {
        this.restOut = restOut;
    }

}
