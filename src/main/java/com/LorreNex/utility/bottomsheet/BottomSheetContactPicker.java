/*
 * Fills a plain ListView inside a bottom sheet with contacts read once when the view is created. A
 * tap marks the row in AdapterContactList and reads the selected item back. Only when both that
 * item and the listener are present does it forward the contact and dismiss. The listener must be
 * set through setListResponseListener before the user taps; otherwise the tap selects the row and
 * the sheet stays open.
 */
package com.lorrenex.utility.bottomsheet;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrenex.adapter.AdapterContactList;
import com.lorrenex.pojo.home.ContactList;

import java.util.ArrayList;

/**
 * Lists the device's contacts that have an email address; a tap hands that contact to the
 * listener and closes the sheet. READ_CONTACTS must already be granted.
 */
public class BottomSheetContactPicker extends BottomSheetDialogFragment {

    private ListResponseListener listResponseListener;

    public void setListResponseListener(ListResponseListener listResponseListener) {
        this.listResponseListener = listResponseListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The contacts query runs here on the main thread, during view creation, before the list
        // is shown.
        final AdapterContactList adapter = new AdapterContactList(readContacts());
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelected_position(position);
                ContactList contactList = adapter.getSelectedItem();
                if (contactList != null && listResponseListener != null) {
                    listResponseListener.response(contactList);
                    dismiss();
                }
            }
        });
        return listView;
    }

    /**
     * One entry per email address, sorted by name.
     */
    private ArrayList<ContactList> readContacts() {
        ArrayList<ContactList> contactLists = new ArrayList<>();
        // Column order sets the indices read below: 0 id, 1 name, 2 email, 3 thumbnail uri.
        String[] projection = {ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        // Querying email rows means a contact with two addresses appears twice, and one without
        // any email never appears.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // query can return null, in which case the list is simply empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contactLists.add(new ContactList(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }
        return contactLists;
    }
}
