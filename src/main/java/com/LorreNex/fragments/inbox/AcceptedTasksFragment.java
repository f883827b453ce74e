package com.lorrenex.fragments.inbox;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.InboxAcceptedFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.InboxViewModel;

/**
 * This is AcceptedTasksFragment used to show the accepted inbox tasks.
 *
 */
public class AcceptedTasksFragment extends BaseFragment {

    /**
     * called at the time of creating inbox accepted tasks
     * init view using binding object and add divider to list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        InboxAcceptedFragmentBinding inboxAcceptedFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accepted_inbox, container, false);
        View view = inboxAcceptedFragmentBinding.getRoot();
        // A new view model is built on every view creation, so the accepted list is fetched again
        // each time this tab's view is recreated.
        InboxViewModel inboxNewTaskList = new InboxViewModel(getActivity());
        inboxNewTaskList.fetchInboxAcceptedData();
        inboxAcceptedFragmentBinding.setInboxNewTaskList(inboxNewTaskList);
        // Adds a divider between list rows.
        inboxAcceptedFragmentBinding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        return view;
    }


}
