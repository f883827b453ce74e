package com.lorrenex.fragments.inbox;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.InboxFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.InboxViewModel;

/**
 * This is new task fragment used to show the new inbox tasks.
 *
 */
public class NewTaskFragment extends BaseFragment {

    /**
     * called at the time of creating inbox new task
     * init view using binding object and add divider to list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same setup as the accepted tasks tab, but bound to the new tasks layout and data.
        InboxFragmentBinding inboxFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false);
        View view = inboxFragmentBinding.getRoot();
        //init inbox view model.
        InboxViewModel inboxNewTaskList = new InboxViewModel(getActivity());
        // Data is requested before binding, and again on every view creation, since the view model
        // is recreated here.
        inboxNewTaskList.fetchInboxNewData();
        inboxFragmentBinding.setInboxNewTaskList(inboxNewTaskList);
        // Adds a divider between list rows.
        inboxFragmentBinding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        return view;
    }



}
