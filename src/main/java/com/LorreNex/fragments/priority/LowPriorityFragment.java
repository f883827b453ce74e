/*
 * Inflates the general list layout, binds a new ProjectListModel to it and adds a divider between
 * the rows of its RecyclerView; no arguments or host state are read.
 */
package com.lorrenex.fragments.priority;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.GeneralFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.ProjectListModel;

/**
 * This is low priority fragment used to show all low priority data.
 *
 */
public class LowPriorityFragment extends BaseFragment {

     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GeneralFragmentBinding generalFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_general, container, false);
        View view = generalFragmentBinding.getRoot();
        // A fresh model is created on every view creation, so nothing from an earlier view of this
        // fragment carries over.
        generalFragmentBinding.setProjectList(new ProjectListModel());
        generalFragmentBinding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        return view;

    }
}
