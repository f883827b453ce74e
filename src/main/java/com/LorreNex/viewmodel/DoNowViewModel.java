/*
 * Builds an SQL condition from the "do now" tab keys stored in preferences and loads the matching
 * tasks, each joined with its assigned contact, into an observable list. The constructor runs the
 * fetch, so the list is filled as soon as the object exists. Calling fetchDoNowData again replaces
 * the list object rather than refilling it. At most one due-date condition is chosen, any priority
 * test is joined to it with "or", and deleted tasks are excluded in every case.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DoNowViewModel{

    public Context context;
    public ObservableArrayList<ItemsAndContact> doNowItemsObservableArrayList = new ObservableArrayList<>();

    public DoNowViewModel(Context context) {
        this.context = context;
        fetchDoNowData();
    }

    public void fetchDoNowData() {

        String tabs = OrganisemeePreference.getUserDetails(context, "donowTabs");
        // The preference holds comma-separated keys; a set makes each check a membership test
        // regardless of order.
        String[] split = tabs.split(",");
        Set<String> doNowTabSet = new HashSet<>(Arrays.asList(split));
        String dueDates = "";
        String priority = "";

        String dateFormat = OrganisemeeUtils.selectedDateFormat(context);
        String currentDate = Utils.getTodaysDate(dateFormat);
        String dueDateKey = OrganisemeeUtils.dueDateKey(context);

        // Only one range is used, and the widest present wins: 3 days before 2 days before today.
        if(doNowTabSet.contains("duedate_3days"))
            dueDates += "" + " ("+dueDateKey+" between date('now','localtime') and date('now','localtime','+3 days'))";
        else if(doNowTabSet.contains("duedate_2days"))
            dueDates += "" + " ("+dueDateKey+" between date('now','localtime') and date('now','localtime','+2 days'))";
        else if(doNowTabSet.contains("duedate_todays"))
            dueDates = " dueDate = '"+currentDate+"'";

        // Without any priority tab the due date condition is used alone
        priority = dueDates;

        // With a due-date condition the priority test joins it with "or", so a task matches on
        // either. Without one, the empty dueDates prefix leaves only the priority test.
        if(doNowTabSet.contains("priority_high") && doNowTabSet.contains("priority_medium")) {
            if (dueDates.length() > 0)
                priority = dueDates + " or (priority = '" + Constants.Priority.HIGH_PRIORITY.ordinal()
                        + "' or priority = '" + Constants.Priority.MEDIUM_PRIORITY.ordinal() + "')";
            else
                priority =  dueDates + " (priority = '" + Constants.Priority.HIGH_PRIORITY.ordinal()
                        + "' or priority = '" + Constants.Priority.MEDIUM_PRIORITY.ordinal() + "')";
        } else if (doNowTabSet.contains("priority_medium"))
            if (dueDates.length() > 0)
                priority = dueDates + " or (priority = '" + Constants.Priority.MEDIUM_PRIORITY.ordinal() + "')";
            else
                priority =  dueDates + " priority = " + Constants.Priority.MEDIUM_PRIORITY.ordinal();
        else if (doNowTabSet.contains("priority_high"))
            if (dueDates.length() > 0)
                priority = dueDates + " or (priority = '" + Constants.Priority.HIGH_PRIORITY.ordinal() + "')";
            else
                priority =  dueDates + " priority = " + Constants.Priority.HIGH_PRIORITY.ordinal();

        String wherePriority = "";
        // The outer parentheses keep the "or" from escaping the deleted-status test. With no tab
        // selected, only deleted tasks are filtered out.
        if(priority.length() > 0) {
            wherePriority += "(" + priority +")";
            wherePriority += " and taskStatus != "+Constants.Status.DELETED.ordinal();
        } else {
            wherePriority += "taskStatus != "+Constants.Status.DELETED.ordinal();
        }

        String orderByQuery = "";

        String dtFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        // dueDate is text, so substr rebuilds year-month-day for a date-ordered sort. Year is
        // characters 7-10; the dot format has month at 1-2 and day at 4-5, the other format the
        // reverse.
        if(dtFormat.equals(Constants.DATE_DOT_FORMAT))
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc, priority desc;";
        else
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc, priority desc;";

        String doNowQuery = "select * from tb_tasks left join tb_requests" +
                " on assignedId = contactRequestId where "+wherePriority + orderByQuery;

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        doNowItemsObservableArrayList = sqlManager.getTasksAndContacts(doNowQuery);
        sqlManager.closeDatabase();

    }

    public void sortList(int fromPosition, int toPosition) {
        OrganisemeeUtils.sortList(fromPosition, toPosition, doNowItemsObservableArrayList, context);
    }
}
