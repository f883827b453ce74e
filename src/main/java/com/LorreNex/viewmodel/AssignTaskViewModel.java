/*
 * Loads the contact list once, at construction, filtered by the ORGANISEMEE_CONTACT status ordinal
 * passed as a string. It puts an entry labelled "You" with id "0" at the top. The database is
 * opened only for this read and closed straight after.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.Constants;

public class AssignTaskViewModel {

    Context context;
    public ObservableArrayList<Requests> user_list;

    public AssignTaskViewModel(Context context) {
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        user_list = sqlManager.getUserList(String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal()));
        // Index 0 places this entry before every loaded contact.
        user_list.add(0, new Requests("You", "0"));
        sqlManager.closeDatabase();
    }

    public ObservableArrayList<Requests> getUser_list() {
        return user_list;
    }

    public void setUser_list(ObservableArrayList<Requests> user_list) {
        this.user_list = user_list;
    }
}
