/*
 * Loads, for a bindable list, the tasks the current user sent to others that have a given
 * acceptance status. The query joins each task to its contact request, leaves out deleted tasks
 * and filters by sender. It orders rows by due date, newest first, rebuilding each date as
 * year-month-day text according to the user's date-format setting. Accepted tasks are also ordered
 * by priority, and sortList reorders the list fetched last.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;

public class SharedByMeViewModel {
    private Context context;
    public ObservableArrayList<ItemsAndContact> sharedByMeObservableArrayList = new ObservableArrayList<>();


    public SharedByMeViewModel(Context context) {
        this.context = context;
    }

    /**
     * The user's tasks given to others with this status (Constants.NOT_YET_ACCEPTED, ACCEPTED,
     * REJECTED); status also picks the ordering.
     */
    public ObservableArrayList<ItemsAndContact> fetchSharedByMeData(String status) {
        String sql = "select * from tb_tasks left join tb_requests on assignedId = contactRequestId where " +
                " status = " + DatabaseUtils.sqlEscapeString(status) + " and taskStatus != " + Constants.Status.DELETED.ordinal()
                + " and tb_tasks.senderId = ?";
        String orderByClause = "";

        // The date-format setting decides which two-digit part of dueDate is the month.
        String getDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");

        String oderByDateClause = "";
        // A date holds two two-digit parts and a four-digit year starting at offset 7, and
        // rebuilding it as yyyy-mm-dd makes text order match date order. For example, "03.05.2016"
        // becomes "2016-03-05" in this branch and "2016-05-03" in the other.
        if (getDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
            oderByDateClause = " substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc;";
        } else {
            oderByDateClause = " substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc; ";
        }

        // A status other than the three constants leaves orderByClause empty, so the query has no
        // ORDER BY.
        switch (status) {
            case Constants.NOT_YET_ACCEPTED:
                orderByClause = " order by  " + oderByDateClause;
                break;
            case Constants.ACCEPTED:

                // Uses the same date key as above, with priority breaking ties between tasks due
                // on the same day.
                if (getDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
                    orderByClause = " order by substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc, priority desc;";
                } else {
                    orderByClause = " order by substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc, priority desc;";
                }

                break;
            case Constants.REJECTED:
                orderByClause = " order by  " + oderByDateClause;
                break;
        }

        sql = sql + orderByClause;
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        // The user id from preferences is passed with the query, which has one ? placeholder, on
        // tb_tasks.senderId.
        sharedByMeObservableArrayList = (manager.getTasksAndContacts(sql, OrganisemeePreference.getUserDetails(context, "user_id")));
        manager.closeDatabase();
        return sharedByMeObservableArrayList;
    }

    /**
     * Reorders the list from the latest fetchSharedByMeData call.
     */
    public void sortList(int sortType,int order) {
        OrganisemeeUtils.sortList(sortType, order, sharedByMeObservableArrayList,context);
    }
}
