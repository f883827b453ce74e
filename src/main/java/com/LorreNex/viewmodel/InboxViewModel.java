/*
 * Loads two inbox lists from the local database; each is returned and also kept in a public field.
 * fetchInboxAcceptedData reads the tasks table for rows whose receiverId is the stored user id,
 * leaves out deleted ones, and orders by due date then priority. fetchInboxNewData reads a
 * separate inbox table for rows still in the default status, ordered by due date only. Both
 * left-join the contacts table, so an item carries its assigned contact when one exists, and both
 * open and close the database around the read.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

public class InboxViewModel{

    private Context context;
    public ObservableArrayList<ItemsAndContact> inboxItemsObservableArrayList = new ObservableArrayList<>();
    public ObservableArrayList<ItemsAndContact> inboxNewObservableArrayList = new ObservableArrayList<>();

    public InboxViewModel(Context context) {
        this.context = context;
    }

    public ObservableArrayList<ItemsAndContact> fetchInboxAcceptedData() {

        String userId = OrganisemeePreference.getUserDetails(context, "user_id");
        String orderByQuery = "";

        String dtFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if(dtFormat.equals(Constants.DATE_DOT_FORMAT))
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc, priority desc;";
        else
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc, priority desc;";

        // sqlEscapeString wraps the stored user id in quotes and doubles any single quote inside
        // it, so the id is compared as an SQL string literal.
        String sql = "select * from tb_tasks left join tb_requests" +
                " on assignedId = contactRequestId where  tb_tasks.receiverId = "+DatabaseUtils.sqlEscapeString(userId) +
                " and taskStatus != "+Constants.Status.DELETED.ordinal()
                + orderByQuery;

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        inboxItemsObservableArrayList = sqlManager.getTasksAndContacts(sql);
        sqlManager.closeDatabase();
        return inboxItemsObservableArrayList;
    }

    public ObservableArrayList<ItemsAndContact> fetchInboxNewData() {

        String dtFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        String orderByQuery = "";
        if(dtFormat.equals(Constants.DATE_DOT_FORMAT))
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2) desc";
        else
            orderByQuery = " order by substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2) desc";

        // This table joins on refContactId instead of contactRequestId. Its status test keeps only
        // DEFAULT rows rather than excluding DELETED ones.
        String sql = "select * from tb_inbox left join tb_requests" +
                " on assignedId = refContactId where taskStatus = "+ Constants.Status.DEFAULT.ordinal()+
                orderByQuery;

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        inboxNewObservableArrayList = sqlManager.getTasksAndContacts(sql);
        sqlManager.closeDatabase();
        return inboxNewObservableArrayList;
    }
}
