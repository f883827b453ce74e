/*
 * Loads the tabs of tab type 2 and, for a given priority value, the non-deleted tasks with that
 * priority, each joined with its assigned contact. Each fetch opens the database, replaces its
 * list field with the query result, closes the database and returns the new list. Tasks are
 * ordered by due date, latest first, with the date rebuilt from its text form according to the
 * user's date format setting. sortList reorders through a shared helper, so it acts on whatever
 * fetchPriorityData last loaded.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;

public class PriorityViewModel {

    private Context context;
    public ObservableArrayList<ItemsAndContact> priorityItemsObservableArrayList = new ObservableArrayList<>();
    public ObservableArrayList<TabsDetail> tabsDetailObservableArrayList = new ObservableArrayList<>();

    public PriorityViewModel(Context context) {
        this.context = context;
    }

    public ObservableArrayList<TabsDetail> fetchPriorityTabs() {

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        tabsDetailObservableArrayList = sqlManager.getListTabsDetail("Select * from tb_tabs " +
                "where tabType = 2");
        sqlManager.closeDatabase();
        return tabsDetailObservableArrayList;
    }

    public ObservableArrayList<ItemsAndContact> fetchPriorityData(String priority) {

        String orderByQuery = "";

        String dtFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if(dtFormat.equals(Constants.DATE_DOT_FORMAT))
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc;";
        else
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc;";

        // sqlEscapeString sends the priority as a quoted literal, so a value of 2 reaches SQL as
        // '2' and any single quote inside is doubled.
        String sql = "select * from tb_tasks left join tb_requests on assignedId = contactRequestId where  priority = "+DatabaseUtils.sqlEscapeString(priority) +
                " and taskStatus != "+ Constants.Status.DELETED.ordinal() +
                orderByQuery;

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        priorityItemsObservableArrayList = sqlManager.getTasksAndContacts(sql);
        sqlManager.closeDatabase();
        return priorityItemsObservableArrayList;
    }

    public void sortList(int fromPosition, int toPosition) {
        OrganisemeeUtils.sortList(fromPosition, toPosition, priorityItemsObservableArrayList, context);
    }
}
