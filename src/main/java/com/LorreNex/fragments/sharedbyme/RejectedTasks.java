/*
 * Shows shared-by-me tasks in the rejected state. The fragment inflates the shared list layout,
 * creates a view model for the host activity, and asks it to fetch rejected data. It then binds
 * the model and adds a divider decoration to the recycler.
 */
package com.lorrenex.fragments.sharedbyme;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.AcceptedNotFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.SharedByMeViewModel;

public class RejectedTasks extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AcceptedNotFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_not_accepted_shared, container, false);
        View rootView = binding.getRoot();
        // A new view model is made each time the view is created, so recreating the view fetches
        // rejected data again.
        SharedByMeViewModel sharedByMeViewModel = new SharedByMeViewModel(getActivity());
        // The fetch is requested before binding, so the bound model already has its request under
        // way.
        sharedByMeViewModel.fetchSharedByMeData(Constants.REJECTED);
        binding.setSharedByMeViewModel(sharedByMeViewModel);
        binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        return rootView;
    }
}
