/*
 * Inflates the general list layout, binds a new ProjectListModel to it and adds a divider to its
 * recycler view. The fragment takes no arguments and keeps no state of its own.
 */
package com.lorrenex.fragments.duedate;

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

public class Next3DaysFragment extends BaseFragment {


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor must stay.
     */
    public Next3DaysFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GeneralFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general, container, false);
        View view = binding.getRoot();

        // A fresh model is created each time the view is built, so nothing carries over from an
        // earlier view.
        binding.setProjectList(new ProjectListModel());
        binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        return view;
    }

}
