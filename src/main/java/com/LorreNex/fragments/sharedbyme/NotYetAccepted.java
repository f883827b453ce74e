/*
 * Lists shared-by-me tasks for one status, chosen by the "tab_id" string argument. When the view
 * is created, a view model fetches data for that status, sorts it by sort settings saved in
 * preferences, and is bound to the layout. sortList can be called again later to re-sort with the
 * current preferences. It needs the model that onCreateView built.
 */
package com.lorrenex.fragments.sharedbyme;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.AcceptedNotFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.SharedByMeViewModel;

public class NotYetAccepted extends BaseFragmentSortList {

    /**
     * Set only in onCreateView, and only when arguments are present; sortList dereferences it, so
     * it must be set first.
     */
    private SharedByMeViewModel sharedByMeViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AcceptedNotFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_not_accepted_shared, container, false);
        View rootView = binding.getRoot();
        Bundle bundle = getArguments();
        // Without arguments the layout is returned with no model bound and no divider added.
        if (bundle != null) {
            String id = bundle.getString("tab_id");
            sharedByMeViewModel = new SharedByMeViewModel(getActivity());
            sharedByMeViewModel.fetchSharedByMeData(id);
            // Sorting is requested after the fetch and before binding, using the stored preference
            // values.
            sortList(getActivity());
            binding.setSharedByMeViewModel(sharedByMeViewModel);
            binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }
        return rootView;
    }

    @Override
    public void sortList(Context mContext) {
        // Both preference values are parsed with Integer.parseInt, so a missing or non-numeric
        // stored value throws NumberFormatException.
        String sortType = OrganisemeePreference.getUserDetails(mContext, "assignedOtherSortBy");
        String sortOrder = OrganisemeePreference.getUserDetails(mContext, "assignedOtherSortByOrder");
        sharedByMeViewModel.sortList(Integer.parseInt(sortType),Integer.parseInt(sortOrder));
    }
}
