/*
 * Works out which contacts a list tab can still be shared with. The full constructor loads every
 * contact with the ORGANISEMEE_CONTACT status and reads the tab's non-deleted share rows. It then
 * collects the user ids of rows not marked as owner and keeps, in not_shared_user_list, the
 * contact requests outside that set whose contactStatus is "1". When there are no such share rows,
 * not_shared_user_list is the contact list itself. The shorter constructor loads only the
 * contacts.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;
import android.util.Log;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;

import java.util.ArrayList;

public class ShareListModel {
    public ObservableArrayList<Requests> user_list;
    public ObservableArrayList<SharedTabPojo> sharedTabPojos = new ObservableArrayList<>();
    Context context;
    public ObservableArrayList<Requests> not_shared_user_list;


    public ShareListModel(Context context, TabsDetail selected_tab) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        // The status ordinal is passed to the query as a string.
        user_list = manager.getUserList(String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal()));
        manager.closeDatabase();
        not_shared_user_list = new ObservableArrayList<>();
        // This local variable shadows the field of the same name; the fetch also stores the raw
        // result in that field.
        ObservableArrayList<SharedTabPojo> sharedTabPojos = fetch_tab_wise_shared_user_list(selected_tab);
        ArrayList<String> user_integer_list = new ArrayList<>();

        // Only rows with isOwner exactly "0" count. Each id is quoted, so ids 7 and 9 become '7'
        // and '9' and are later joined as '7','9'.
        for (int i = 0; i < sharedTabPojos.size(); i++) {
            if (sharedTabPojos.get(i).isOwner.equals("0")) {
                Log.e("ContactUserId", sharedTabPojos.get(i).contactUserId);
                user_integer_list.add(DatabaseUtils.sqlEscapeString(sharedTabPojos.get(i).contactUserId));
            }
        }

        if (user_integer_list.size() > 0) {
            not_shared_user_list = fetch_not_shared_userID(TextUtils.join(",", user_integer_list));
        } else {
            // This is the same object as user_list, not a copy, so a change to one shows in the
            // other.
            not_shared_user_list = this.getUser_list();
        }
    }

    public ShareListModel(Context context) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        user_list = manager.getUserList(String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal()));
        manager.closeDatabase();
    }

    public ObservableArrayList<Requests> getUser_list() {
        return user_list;
    }

    public void setUser_list(ObservableArrayList<Requests> user_list) {
        this.user_list = user_list;
    }


    /**
     * Returns the field holding the query result, or a new empty list when the result is null or
     * empty, so callers never get null.
     */
    public ObservableArrayList<SharedTabPojo> fetch_tab_wise_shared_user_list(TabsDetail selected_tab) {

        String sql = "Select * from tb_shared_tab where tabId = " + DatabaseUtils.sqlEscapeString(String.valueOf(selected_tab.id)) + " and status != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        sharedTabPojos = manager.getSharedTask(sql);
        manager.closeDatabase();

        if (sharedTabPojos != null && sharedTabPojos.size() > 0) {
            return sharedTabPojos;
        } else {
            return new ObservableArrayList<>();
        }
    }


    /**
     * Expects userID to be an already quoted, comma-joined list, which goes into NOT IN as it is.
     * The raw result is kept in not_shared_user_list. Only requests whose contactStatus equals
     * "1", ignoring case, go into the returned new list, and a null or empty result gives a new
     * empty list.
     */
    private ObservableArrayList<Requests> fetch_not_shared_userID(String userID) {

        ObservableArrayList<Requests> other_list = new ObservableArrayList<>();
        String sql = "Select * from tb_requests where contactUserId NOT IN  ( " + userID + " ) ";
        Log.e("QUERY", sql);
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        not_shared_user_list = manager.getNotSharedUserList(sql);
        manager.closeDatabase();

        if (not_shared_user_list != null && not_shared_user_list.size() > 0) {
            for (Requests r : not_shared_user_list) {
                if (r.contactStatus.equalsIgnoreCase("1")) {
                    other_list.add(r);
                }
            }
            return other_list;
        }
        return new ObservableArrayList<>();
    }

}
