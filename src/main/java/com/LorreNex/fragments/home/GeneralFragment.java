/*
 * Shows one page of the project list tabs. The "tab_id" argument, a list id set by
 * ProjectListFragment, selects which list's items ProjectListViewModel loads into taskList. The
 * fragment sorts them with the "listsSortBy" and "listsSortByOrder" preferences and binds itself
 * to the layout. It then hands HomeActivity the preference keys together with default sort values.
 * That hand-off comes after the initial sort, so that sort reads whatever the preferences held
 * before.
 */
package com.lorrenex.fragments.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.GeneralFragmentBindingNew;
import com.lorrenex.HomeActivity;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.ProjectListViewModel;

/**
 * To handle list fragment in home screen.
 */
public class GeneralFragment extends BaseFragmentSortList {

    /**
     * Replaced by the view model's list when arguments are present; it is public so the binding,
     * which receives this fragment, can read it.
     */
    public ObservableArrayList<ItemsAndContact> taskList = new ObservableArrayList<>();
    private ProjectListViewModel projectListViewModel;

    /**
     * A public no-argument constructor lets the framework re-create the fragment, with data passed
     * through setArguments.
     */
    public GeneralFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GeneralFragmentBindingNew binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_new, container, false);
        View view = binding.getRoot();

        Bundle data = getArguments();
        if (data != null) {
            // get tab id
            String viewPagerPage = data.getString("tab_id");

            // fetch projects
            projectListViewModel = new ProjectListViewModel(getActivity());
            // projectListViewModel is set only in this branch, and sortList needs it.
            taskList = projectListViewModel.fetchListsData(viewPagerPage);
            sortList(getActivity());
            binding.setGeneralFragment(this);
            binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }

        // default sort by & order
        String defaultSortBy = String.valueOf(Constants.SortBy.PRIORITY.ordinal());
        // The defaults are enum ordinals converted to strings, matching the string form that
        // sortList later parses back with Integer.parseInt.
        String defaultOrder = String.valueOf(Constants.OrderBy.DESCENDING.ordinal());
        ((HomeActivity) getActivity()).setSortAndOrder("listsSortBy", "listsSortByOrder", defaultSortBy, defaultOrder);
        return view;
    }

    // sorting projects
    @Override
    public void sortList(Context context) {
        // The keys read here are the same ones handed to HomeActivity in onCreateView.
        String sortByType = OrganisemeePreference.getUserDetails(context, "listsSortBy");
        String sortByOrder = OrganisemeePreference.getUserDetails(context, "listsSortByOrder");

        // parseInt throws NumberFormatException if either stored value is not numeric.
        projectListViewModel.sortList(Integer.parseInt(sortByType), Integer.parseInt(sortByOrder));
    }
}
