/*
 * Finds the contacts a shopping list can still be shared with. The constructors that take a list
 * first load all contacts with the ORGANISEMEE_CONTACT status and read the list's non-deleted rows
 * from tb_shared_shopping_tab. They then gather the quoted user ids of non-owner rows and query
 * the contact requests outside those ids, keeping those with contactStatus "1". Without non-owner
 * rows, not_shared_user_list points to the full contact list. Every fetch stores its query result
 * in the sharedTabPojos field and returns it, or returns a new empty list.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;
import android.util.Log;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;

import java.util.ArrayList;

public class ShareShoppingListModel {
    public ObservableArrayList<Requests> user_list;
    public ObservableArrayList<SharedShoppingTabPojo> sharedTabPojos = new ObservableArrayList<>();
    Context context;

    public ObservableArrayList<Requests> not_shared_user_list;


    /**
     * Looks up the share rows by the list's shopListId.
     */
    public ShareShoppingListModel(Context context, ShoppingListPojo selected_list) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        user_list = manager.getUserList(String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal()));
        manager.closeDatabase();
        not_shared_user_list = new ObservableArrayList<Requests>();
        // This local variable shadows the field of the same name.
        ObservableArrayList<SharedShoppingTabPojo> sharedTabPojos = fetch_tab_wise_shared_shopping_user_list(selected_list);
        ArrayList<String> user_integer_list = new ArrayList<>();

        // For example, rows with isOwner "0" for users 4 and 5 and "1" for user 2 yield '4','5'.
        for (int i = 0; i < sharedTabPojos.size(); i++) {
            if (sharedTabPojos.get(i).isOwner.equals("0")) {
                Log.e("ContactUserId", sharedTabPojos.get(i).contactUserId);
                user_integer_list.add(DatabaseUtils.sqlEscapeString(sharedTabPojos.get(i).contactUserId));
            }
        }

        if (user_integer_list.size() > 0) {
            not_shared_user_list = fetch_not_shared_userID(TextUtils.join(",", user_integer_list));
        } else {
            // This is the same object as user_list; no copy is made.
            not_shared_user_list = this.getUser_list();
        }

    }


    /**
     * Runs the same steps as the ShoppingListPojo constructor, but matches the share rows on the
     * tab's id instead of shopListId.
     */
    public ShareShoppingListModel(Context context, TabsDetail selected_tab) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        user_list = manager.getUserList(String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal()));
        manager.closeDatabase();
        not_shared_user_list = new ObservableArrayList<Requests>();
        ObservableArrayList<SharedShoppingTabPojo> sharedTabPojos = fetch_tab_wise_shared_shopping_user_list(selected_tab);
        ArrayList<String> user_integer_list = new ArrayList<>();

        for (int i = 0; i < sharedTabPojos.size(); i++) {
            if (sharedTabPojos.get(i).isOwner.equals("0")) {
                Log.e("ContactUserId", sharedTabPojos.get(i).contactUserId);
                user_integer_list.add(DatabaseUtils.sqlEscapeString(sharedTabPojos.get(i).contactUserId));
            }
        }

        if (user_integer_list.size() > 0) {
            not_shared_user_list = fetch_not_shared_userID(TextUtils.join(",", user_integer_list));
        } else {
            not_shared_user_list = this.getUser_list();
        }

    }

    /**
     * Loads only the contact list, so not_shared_user_list stays null.
     */
    public ShareShoppingListModel(Context context) {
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
     * Queries tb_shared_tab by the quoted tab id and parses the rows with getSharedShoppingList.
     * It returns the field, or a new empty list when the result is null or empty.
     */
    public ObservableArrayList<SharedShoppingTabPojo> fetch_tab_wise_shared_user_list(TabsDetail selected_tab) {
        String sql = "Select * from tb_shared_tab where tabId = " + DatabaseUtils.sqlEscapeString(String.valueOf(selected_tab.id)) + " and status != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        sharedTabPojos = manager.getSharedShoppingList(sql);
        manager.closeDatabase();

        if (sharedTabPojos != null && sharedTabPojos.size() > 0) {
            return sharedTabPojos;
        } else {
            return new ObservableArrayList<>();
        }
    }

    /**
     * Matches shoplistId against the list's shopListId, quoted with sqlEscapeString, so 12 becomes
     * '12'. The result goes into the sharedTabPojos field.
     */
    public ObservableArrayList<SharedShoppingTabPojo> fetch_tab_wise_shared_shopping_user_list(ShoppingListPojo selected_tab) {
        String sql = "Select * from tb_shared_shopping_tab where shoplistId = " + DatabaseUtils.sqlEscapeString(String.valueOf(selected_tab.shopListId)) + " and status != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        sharedTabPojos = manager.getSharedShoppingList(sql);
        manager.closeDatabase();

        if (sharedTabPojos != null && sharedTabPojos.size() > 0) {
            return sharedTabPojos;
        } else {
            return new ObservableArrayList<>();
        }
    }

    /**
     * This overload takes a TabsDetail and runs the same query, using the tab's id as the
     * shoplistId.
     */
    public ObservableArrayList<SharedShoppingTabPojo> fetch_tab_wise_shared_shopping_user_list(TabsDetail selected_tab) {
        String sql = "Select * from tb_shared_shopping_tab where shoplistId = " + DatabaseUtils.sqlEscapeString(String.valueOf(selected_tab.id)) + " and status != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        sharedTabPojos = manager.getSharedShoppingList(sql);
        manager.closeDatabase();

        if (sharedTabPojos != null && sharedTabPojos.size() > 0) {
            return sharedTabPojos;
        } else {
            return new ObservableArrayList<>();
        }
    }


    /**
     * userID must already be quoted and comma-joined, as the constructors build it, because it is
     * placed inside NOT IN as it is. The unfiltered result is kept in not_shared_user_list, and
     * the constructor later overwrites that field with the filtered list. A null or empty result
     * gives a new empty list.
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
                // Compares contactStatus to "1" ignoring case; only these requests go into the
                // returned list.
                if (r.contactStatus.equalsIgnoreCase("1")) {
                    other_list.add(r);
                }
            }
            return other_list;
        }
        return new ObservableArrayList<>();
    }
}
