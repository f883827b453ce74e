/*
 * Builds the due-date tab screen: it reads the enabled due-date tab names from a user preference
 * and keeps only the matching tabs from DueDateViewModel. Each kept tab becomes a
 * Next2DaysFragment page in a ViewPager, linked to a TabLayout. The adapter pages, tabColors and
 * shownTabs are filled in the same loop, so a tab position indexes all three. Selecting a tab
 * recolours the indicator and reports the tab and its position to the host through HomeInterface,
 * which onAttach sets before onCreateView runs. sortList forwards to the page at the last selected
 * position.
 */
package com.lorrenex.fragments.duedate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.DueDateFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.viewmodel.DueDateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * To handle due date list tab layout
 */

public class DueDateFragment extends BaseFragmentSortList implements ViewPager.OnPageChangeListener,
        TabLayout.OnTabSelectedListener {

    private DueDateFragmentBinding binding;
    /**
     * Assigned in onAttach only when the host is a HomeActivity; it carries the selected tab and
     * inner tab position between this fragment and the host.
     */
    private HomeInterface homeInterface;
    private DueDateViewModel dueDateViewModel;
    /**
     * Index of the last selected tab, used by sortList to pick the page to re-sort.
     */
    private int position;
    private HomePagerAdapter adapter;
    /**
     * tabColors and shownTabs are cleared in onCreateView so that a re-created view does not
     * append to the entries of an earlier one.
     */
    private List<String> tabColors = new ArrayList<>();
    private List<TabsDetail> shownTabs = new ArrayList<>();
    private ObservableArrayList<TabsDetail> tabsDetailsList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeInterface = (HomeInterface) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_due_date, container, false);
        View view = binding.getRoot();

        adapter = new HomePagerAdapter(getChildFragmentManager());
        dueDateViewModel = new DueDateViewModel(getActivity());
        tabsDetailsList = dueDateViewModel.fetchDueDateTabs();
        tabColors.clear();
        shownTabs.clear();

        String enabledDueDates = OrganisemeePreference.getUserDetails(getActivity(), "due_dates");
        // The preference holds comma-separated tab names, for example "today,overdue"; a set makes
        // the membership check per tab cheap and ignores duplicates.
        Set<String> dueDateSet = new HashSet<String>(Arrays.asList(enabledDueDates.split(",")));
        // Tabs keep the order returned by fetchDueDateTabs, not the order in the preference.
        for (TabsDetail detail : tabsDetailsList) {
            // if tab id is present in due date preference then show it in UI
            if (dueDateSet.contains(detail.tabName)) {
                Bundle bundle = new Bundle();
                bundle.putString("tab_id", detail.tabName);
                // Every enabled due-date tab uses Next2DaysFragment, and its "tab_id" argument
                // decides which list that page loads.
                Next2DaysFragment dueDateFragment = new Next2DaysFragment();
                dueDateFragment.setArguments(bundle);
                adapter.addFragment(dueDateFragment, getTabName(detail.tabName));
                tabColors.add(detail.tabActiveColor);
                shownTabs.add(detail);
            }
        }

        binding.viewPagerList.setAdapter(adapter);
        binding.viewPagerList.addOnPageChangeListener(this);
        // setupWithViewPager creates one tab per adapter page, so the tab count matches the sizes
        // of tabColors and shownTabs.
        binding.tabsList.setupWithViewPager(binding.viewPagerList);
        binding.tabsList.addOnTabSelectedListener(this);

        // retaining home activity tab position
        int tabPosition = homeInterface.getInnerTabPosition();
        binding.viewPagerList.setCurrentItem(tabPosition);
        // onTabSelected is called directly so that the colour and host state are applied to the
        // restored tab even when setCurrentItem changes nothing, such as when the position is
        // already 0.
        onTabSelected(binding.tabsList.getTabAt(tabPosition));

        return view;
    }

    /**
     * Maps a stored due-date tab name to its localized title; an unrecognized name yields a single
     * space.
     */
    public String getTabName(String tabName) {
        if (tabName.equals("today"))
            return getString(R.string.today);
        else if (tabName.equals("next2days"))
            return getString(R.string.next2days);
        else if (tabName.equals("next3days"))
            return getString(R.string.next3days);
        else if (tabName.equals("thisweek"))
            return getString(R.string.thisweek);
        else if (tabName.equals("next7days"))
            return getString(R.string.next7days);
        else if (tabName.equals("next10days"))
            return getString(R.string.next10days);
        else if (tabName.equals("next14days"))
            return getString(R.string.next14days);
        else if (tabName.equals("thismonth"))
            return getString(R.string.thismonth);
        else if (tabName.equals("all"))
            return getString(R.string.all);
        else if (tabName.equals("nextweek"))
            return getString(R.string.nextweek);
        else if (tabName.equals("overdue"))
            return getString(R.string.overdue);
        else
            return " ";
    }

    /**
     * Call back for view pager
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tab Layout call backs
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // no tab exists when no due date is enabled
        if (tab == null) {
            // getTabAt returns null when there are no tabs or the index is out of range, so
            // nothing is indexed in that case.
            return;
        }

        position = tab.getPosition();
        binding.tabsList.setSelectedTabIndicatorColor(Color.parseColor(tabColors.get(position)));

        // to ignore filter navigation
        homeInterface.setFilterClicked(false);
        // The tab is looked up in shownTabs, not tabsDetailsList, because disabled tabs are
        // skipped; for example, with today, next2days and overdue but only today and overdue
        // enabled, position 1 is overdue.
        homeInterface.setSelectedTab(shownTabs.get(position));
        // Set home activity current tab position
        homeInterface.setInnerTabPosition(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The cast holds because every page added in onCreateView is a Next2DaysFragment.
     */
    @Override
    public void sortList(Context context) {
        ((Next2DaysFragment) adapter.getItem(position)).sortList(context);
    }
}
