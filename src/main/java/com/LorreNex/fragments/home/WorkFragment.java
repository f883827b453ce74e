/*
 * Shows the project list: it inflates the general layout, binds a new ProjectListModel to it and
 * adds a DividerItemDecoration to its project RecyclerView. The fragment keeps no state, so each
 * onCreateView builds a fresh model.
 */
package com.lorrenex.fragments.home;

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

public class WorkFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is a local, so nothing outside onCreateView can reach the view or the model
        // later.
        GeneralFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general, container, false);
        View view = binding.getRoot();
        binding.setProjectList(new ProjectListModel());
        binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        return view;
    }
}
