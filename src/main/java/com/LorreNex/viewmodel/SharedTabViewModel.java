/*
 * Loads the non-deleted share rows of one list tab. When none of them belongs to a non-owner, it
 * asks the hosting HomeActivity to remove the shared tab. The query result lives in
 * sharedTabPojos, while tab_wise_shared_list gets that same list or a new empty one.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.HomeActivity;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.utility.Constants;

public class SharedTabViewModel {
    public Context context;
    public ObservableArrayList<SharedTabPojo> sharedTabPojos = new ObservableArrayList<>();
    public ObservableArrayList<SharedTabPojo> tab_wise_shared_list = new ObservableArrayList<>();
    String selected_tab_id;


    public SharedTabViewModel(Context context, String selected_tab_id) {
        this.context = context;
        this.selected_tab_id = selected_tab_id;

        // This call also sets sharedTabPojos, which the loop below reads.
        tab_wise_shared_list = fetch_tab_wise_shared_user_list();

        int ownerZeroCount = 0;
        // A null query result skips the check entirely. An empty result gives a count of 0 and
        // still leads to removal.
        if (sharedTabPojos != null) {
            for (SharedTabPojo element : sharedTabPojos) {
                if (element.isOwner.equalsIgnoreCase("0")) {
                    ownerZeroCount++;
                }
            }

            if (ownerZeroCount == 0) {
                // The context must be a HomeActivity whenever no non-owner row exists, or this
                // cast throws ClassCastException.
                HomeActivity homeActivity = (HomeActivity) context;
                homeActivity.removeSharedTab(sharedTabPojos);
            }
        }

    }

    public ObservableArrayList<SharedTabPojo> fetch_tab_wise_shared_user_list() {

        String sql = "Select * from tb_shared_tab where tabId = " + DatabaseUtils.sqlEscapeString(selected_tab_id) + " and status != " + Constants.Status.DELETED.ordinal();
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


}
