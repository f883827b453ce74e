/*
 * Lists the tasks of a single priority, chosen by the priority_id argument, and keeps that list in
 * step with changes announced elsewhere in the app. onCreateView builds a PriorityViewModel,
 * fetches the tasks for that id into taskList, binds this fragment to the layout and applies the
 * saved sort. A local broadcast with action ChangeListData, listened for from onCreate until
 * onDestroy, triggers setPriorityData to refetch and rebind.
 */
package com.lorrenex.fragments.priority;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.PriorityTabFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.PriorityViewModel;

/**
 * This is priority tab fragment used to show the tasks of one priority.
 *
 */
public class HighPriorityFragment extends BaseFragmentSortList {
    private PriorityTabFragmentBinding binding;
    private String priorityId;
    private PriorityViewModel priorityViewModel;
    /**
     * Read by the layout through the bound fragment; each fetch replaces the list instead of
     * changing it in place, which is why the fragment is bound again after every fetch.
     */
    public ObservableArrayList<ItemsAndContact> taskList = new ObservableArrayList<>();

    private BroadcastReceiver priorityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setPriorityData();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so updates still arrive while the view
        // is destroyed but the fragment itself lives.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(priorityReceiver,
                        new IntentFilter("ChangeListData"));
    }

    /**
     * * called at the time of creating priority tab fragment
     * * init view using binding object and add divider to list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_priority_tab, container, false);
        View view = binding.getRoot();
        Bundle bundle = getArguments();
        if (bundle != null) {
            priorityId = bundle.getString("priority_id");
            priorityViewModel = new PriorityViewModel(getActivity());
            taskList = priorityViewModel.fetchPriorityData(priorityId);
            binding.setHighPriorityFragment(this);
            sortList(getActivity());
            binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }

        return view;

    }

    /**
     * Needs onCreateView to have set priorityViewModel and binding; binding this fragment again
     * makes the layout read the new taskList.
     */
    public void setPriorityData() {
        taskList = priorityViewModel.fetchPriorityData(priorityId);
        binding.setHighPriorityFragment(this);
    }

    @Override
    public void sortList(Context context) {
        // Both preference values are stored as strings and must parse as integers, or
        // Integer.parseInt throws NumberFormatException.
        String sortByValue = OrganisemeePreference.getUserDetails(context, "prioritySortBy");
        String sortOrderValue = OrganisemeePreference.getUserDetails(context, "prioritySortByOrder");
        priorityViewModel.sortList(Integer.parseInt(sortByValue), Integer.parseInt(sortOrderValue));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(priorityReceiver);
    }
}
