package com.lorrenex.utility.bottomsheet;

import com.lorrenex.pojo.home.ContactList;

/**
 * Receives the contact picked in BottomSheetContactPicker.
 */
public interface ListResponseListener {
    void response(ContactList contactList);
}
