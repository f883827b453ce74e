package com.lorrenex.pojo.home;

import java.util.ArrayList;

/**
 * restOut of the contactList and contactSearch replies.
 */
public class ContactListData {

    public ArrayList<Requests> requests;

    public ArrayList<Requests> getRequests() {
        return requests;
    }
}
