/*
 * Shows the do-now list on the home screen. It creates a DoNowViewModel, sorts it with the stored
 * do-now sort type and order, and binds the model to the layout. sortList overrides
 * BaseFragmentSortList and can be called again later to re-sort with whatever values are stored at
 * that moment.
 */
package com.lorrenex.fragments.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.DoNowFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.DoNowViewModel;

/**
 * To handle Do now option on Home screen
 */

public class DoNowFragment extends BaseFragmentSortList {

    DoNowFragmentBinding binding;

    private DoNowViewModel doNowViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_do_now, container, false);
        View view = binding.getRoot();

        doNowViewModel = new DoNowViewModel(getActivity());
        // The view model has to exist before sortList, which dereferences it; sorting happens
        // before the model is bound.
        sortList(getActivity());
        binding.setDoNowList(doNowViewModel);
        binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        return view;
    }

    @Override
    public void sortList(Context context) {
        // Each call reads the preferences afresh rather than caching them, so a later call picks
        // up any newly stored values.
        String sortByType = OrganisemeePreference.getUserDetails(context, "doNowSortBy");
        String sortByOrder = OrganisemeePreference.getUserDetails(context, "doNowSortByOrder");

        // The stored values are numeric strings; parseInt throws NumberFormatException if either
        // one is not.
        doNowViewModel.sortList(Integer.parseInt(sortByType), Integer.parseInt(sortByOrder));
    }
}
