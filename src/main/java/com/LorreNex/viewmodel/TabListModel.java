/*
 * Loads every list tab from the local database into the bindable tabsList once, when the object is
 * built; nothing here refreshes it afterwards.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.TabsDetail;

public class TabListModel {

    public ObservableArrayList<TabsDetail> tabsList;


    public TabListModel(Context context) {

        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        tabsList = manager.getLists();
        manager.closeDatabase();
    }

}
