/*
 * Loads the user's lists, and the tasks of one list, from the local database into bindable lists,
 * opening and closing the shared SQLManager around each query. fetchListsTabs and fetchListsData
 * replace their fields with fresh result lists rather than refilling them, so views must bind to
 * the returned objects. sortList then reorders whatever fetchListsData loaded last.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeeUtils;

public class ProjectListViewModel {
    public ObservableArrayList<ItemsAndContact> projectItemsObservableArrayList = new ObservableArrayList<>();
    public ObservableArrayList<TabsDetail> tabsDetailObservableArrayList = new ObservableArrayList<>();
    public Context context;


    public ProjectListViewModel(Context context) {
        this.context = context;
    }

    /**
     * Returns every list row whose tabStatus is not the DELETED ordinal, and replaces the field
     * with the result.
     */
    public ObservableArrayList<TabsDetail> fetchListsTabs() {
        String sql = "Select * from tb_lists where tabStatus != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        tabsDetailObservableArrayList = manager.getListTabsDetail(sql);
        manager.closeDatabase();
        return tabsDetailObservableArrayList;
    }

    /**
     * The left join keeps tasks that have no matching request row, with their contact fields left
     * empty. listId is quoted with sqlEscapeString, and rows come highest priority first.
     */
    public ObservableArrayList<ItemsAndContact> fetchListsData(String listId) {
        String sql = "select * from tb_tasks left join tb_requests on assignedId = contactRequestId where " +
                " listId = " + DatabaseUtils.sqlEscapeString(listId) + " and taskStatus != " + Constants.Status.DELETED.ordinal() + " order by priority desc;";
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        projectItemsObservableArrayList = manager.getTasksAndContacts(sql);
        manager.closeDatabase();
        return projectItemsObservableArrayList;
    }

    /**
     * Acts on the list from the latest fetchListsData call; before any fetch, that is the initial
     * empty list.
     */
    public void sortList(int sortType,int order) {
        OrganisemeeUtils.sortList(sortType, order, projectItemsObservableArrayList,context);
    }
}
