/*
 * Holds a bindable list of sample Project entries for a list screen and lets bound views add or
 * drop rows. Each constructor fills the list with ten identical low-priority rows, and
 * ObservableArrayList tells bound views about every later change.
 */
package com.lorrenex.viewmodel;

import android.databinding.ObservableArrayList;
import android.view.View;

import com.lorrenex.pojo.home.Project;
import com.lorrenex.utility.Constants;

public class ProjectListModel {
    public ObservableArrayList<Project> projectObservableList = new ObservableArrayList<>();
    /**
     * Number of placeholder rows each constructor creates.
     */
    private int total = 10;

    public ProjectListModel() {
        for (int idx = 0; idx < total; idx++) {
            Project project = new Project("There is no one who loves pain itself, who seeks after it and wants to have it,",
                    "03.05.2016", Constants.Priority.LOW_PRIORITY.ordinal());
            projectObservableList.add(project);
        }
    }

    /**
     * Builds the same ten rows, each also tagged with the given id.
     */
    public ProjectListModel(int id) {
        for (int idx = 0; idx < total; idx++) {
            Project project = new Project("There is no one who loves pain itself, who seeks after it and wants to have it,",
                    "03.05.2016", Constants.Priority.LOW_PRIORITY.ordinal(), id);
            projectObservableList.add(project);
        }
    }

    /**
     * The View parameter lets data binding use this as a click handler; it appends one
     * low-priority row.
     */
    public void add(View view) {
        projectObservableList.add(new Project("11", "add",
                Constants.Priority.LOW_PRIORITY.ordinal()));
    }


    /**
     * Drops the first row, and returns quietly on an empty list so remove(0) cannot throw.
     */
    public void remove(View view) {
        if (projectObservableList.isEmpty())
            return;
        projectObservableList.remove(0);
    }
}
