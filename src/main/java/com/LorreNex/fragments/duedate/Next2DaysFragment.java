/*
 * Shows one due-date list page, whose "tab_id" argument tells DueDateViewModel which list to load
 * into taskList. The list is sorted with the stored due-date sort preferences and the fragment
 * binds itself to the layout. sortList runs once at creation and again when DueDateFragment
 * forwards a sort request to the current page.
 */
package com.lorrenex.fragments.duedate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.DueDateTabBinding;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.recycleview.DividerItemDecoration;
import com.lorrenex.viewmodel.DueDateViewModel;

public class Next2DaysFragment extends BaseFragmentSortList {

    /**
     * Replaced by the view model's list in onCreateView; it is public so the binding, which
     * receives this fragment, can reach it.
     */
    public ObservableArrayList<ItemsAndContact> taskList = new ObservableArrayList<>();
    private DueDateViewModel dueDateViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DueDateTabBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_due_date_tab, container, false);
        View view = binding.getRoot();

        Bundle data = getArguments();
        // The view model is created only inside this branch, and sortList depends on it, so a page
        // created without arguments has nothing to sort.
        if (data != null) {
            String viewPagerPage = data.getString("tab_id");
            dueDateViewModel = new DueDateViewModel(getActivity());
            taskList = dueDateViewModel.fetchListsData(viewPagerPage);
            // Sorts once, before the fragment is bound, using whatever sort preferences are
            // stored.
            sortList(getActivity());
            binding.setDueDateTab(this);
            binding.recyclerProjects.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }
        return view;
    }

    @Override
    public void sortList(Context context) {
        String sortByType = OrganisemeePreference.getUserDetails(context, "dueDateSortBy");
        String sortByOrder = OrganisemeePreference.getUserDetails(context, "dueDateSortByOrder");

        // Both preferences are stored as strings and parsed here; a value that is not numeric
        // makes parseInt throw NumberFormatException.
        dueDateViewModel.sortList(Integer.parseInt(sortByType), Integer.parseInt(sortByOrder));
    }
}
