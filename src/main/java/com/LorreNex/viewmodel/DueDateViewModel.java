/*
 * Loads the tabs of tab type 3 and, for a chosen tab key, the non-deleted tasks with a due date in
 * that tab's range, each joined with its assigned contact. fetchListsData turns the key into an
 * SQLite condition, adds the dated and non-deleted filters, orders by priority then date, and runs
 * the query. Both fetch methods open the database, replace their list field with the result and
 * close it. sortList reorders through a shared helper, so it works on whatever fetchListsData last
 * loaded.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

public class DueDateViewModel{

    public Context context;
    public ObservableArrayList<ItemsAndContact> projectItemsObservableArrayList = new ObservableArrayList<>();
    public ObservableArrayList<TabsDetail> tabsDetailObservableArrayList = new ObservableArrayList<>();

    public DueDateViewModel(Context context) {
        this.context = context;
    }

    public ObservableArrayList<TabsDetail> fetchDueDateTabs() {

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        tabsDetailObservableArrayList = sqlManager.getListTabsDetail("Select * from tb_tabs " +
                "where tabType = 3");
        sqlManager.closeDatabase();
        return tabsDetailObservableArrayList;
    }

    public ObservableArrayList<ItemsAndContact> fetchListsData(String tab) {
        OrganisemeePreference.getUserDetails(context, "due_dates").split(",");

        String dueDates = "";

        String orderByQuery = "";

        // Today's date is formatted in the user's chosen format so the "today" tab can compare it
        // as text with the stored dueDate.
        String dateFormat = OrganisemeeUtils.selectedDateFormat(context);
        String currentDate = Utils.getTodaysDate(dateFormat);
        // For thismonth, start of month then +1 month and -1 day gives the month's last day, so a
        // 31-day month runs from day 1 to day 31. For thisweek, going back 6 days and then forward
        // to weekday 1 lands on the Monday on or before today, and weekday 0 gives the Sunday on
        // or after it.
        String dueKey = OrganisemeeUtils.dueDateKey(context);
        // Each tab key maps to one dueDate condition, and "all" leaves it empty. Range tabs run
        // from today to N days later, and "between" includes both ends. dueKey rebuilds the stored
        // date as year-month-day, the layout of SQLite date(), so bounds compare in date order.
        // "weekday 1" moves to the coming Monday, so "nextweek" covers Monday through the
        // following Sunday.
        if(tab.equals("next3days"))
            dueDates += "" + " ("+dueKey+" between date('now','localtime') and date('now','localtime','+3 days'))";
        else if(tab.equals("next2days"))
            dueDates += "" + " ("+dueKey+" between date('now','localtime') and date('now','localtime','+2 days'))";
        else if(tab.equals("next7days"))
            dueDates += "" + " ("+dueKey+" between date('now','localtime') and date('now','localtime','+7 days'))";
        else if(tab.equals("next10days"))
            dueDates += "" + " ("+dueKey+" between date('now','localtime') and date('now','localtime','+10 days'))";
        else if(tab.equals("next14days"))
            dueDates += "" + " ("+dueKey+" between date('now','localtime') and date('now','localtime','+14 days'))";
        else if(tab.equals("today"))
            dueDates = " dueDate = '"+currentDate+"'";
        else if (tab.equals("overdue"))
            dueDates = " "+dueKey+" < date('now','localtime')";
        else if(tab.equals("thismonth"))
            dueDates = " ("+dueKey+" between date('now','start of month','0 month','0 day')" +
                            " and date('now','start of month','+1 month','-1 day') ) ";
        else if(tab.equals("thisweek"))
            dueDates = " ("+dueKey+" between date('now','-6 days','weekday 1')" +
                    " and date('now','weekday 0') )";
        else if(tab.equals("nextweek"))
            dueDates = " ("+dueKey+" between date('now','weekday 1','0 days')" +
                    " and date('now','weekday 1','6 days') )";

        // For "all" the empty condition is followed directly by the zero-date test, so no "and" is
        // inserted. Tasks without a date (empty or the zero date) and deleted tasks are excluded
        // for every tab.
        if (tab.equals("all"))
            dueDates = "("+ dueDates +" dueDate not in ('', '"+OrganisemeeUtils.getZeroDate(context)+"')) and taskStatus != "+Constants.Status.DELETED.ordinal();
        else
            dueDates = "("+ dueDates +" and dueDate not in ('', '"+OrganisemeeUtils.getZeroDate(context)+"')) and taskStatus != "+Constants.Status.DELETED.ordinal();

        // Priority sorts first here, unlike the do-now list. Within one priority, the rebuilt
        // year-month-day string puts the latest due date first.
        String dtFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if(dtFormat.equals(Constants.DATE_DOT_FORMAT))
            orderByQuery = " order by priority desc,  substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc;";
        else
            orderByQuery = " order by priority desc,  substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc;";

        // The left join keeps tasks with no matching contact; their contact columns come back
        // null.
        String sql = "select * from tb_tasks left join tb_requests on assignedId = contactRequestId where "+dueDates + orderByQuery;

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        projectItemsObservableArrayList = sqlManager.getTasksAndContacts(sql);
        sqlManager.closeDatabase();
        return projectItemsObservableArrayList;
    }

    /**
     * Positions index projectItemsObservableArrayList, so fetchListsData must have filled it
     * first.
     */
    public void sortList(int fromPosition, int toPosition) {
        OrganisemeeUtils.sortList(fromPosition, toPosition, projectItemsObservableArrayList, context);
    }
}
