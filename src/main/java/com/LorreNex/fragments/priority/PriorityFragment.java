/*
 * Shows the tasks split into high, medium and low priority tabs, each page being a
 * HighPriorityFragment given its own priority id. Tab names and active colors come from
 * PriorityViewModel.fetchPriorityTabs; onCreateView builds the pages from them, links the
 * ViewPager to the TabLayout and opens the tab index kept by the host through HomeInterface.
 * onTabSelected recolors the indicator and reports the selected tab details, filter state and
 * index to the host, and sortList forwards a sort request to the page last selected.
 */
package com.lorrenex.fragments.priority;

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
import com.LorreNex.databinding.PriorityFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.viewmodel.PriorityViewModel;

/**
 * this is base priority fragment, used to handle medium, high and low priority fragment.
 *
 */
public class PriorityFragment extends BaseFragmentSortList implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private HomePagerAdapter adapter;
    /*
     * init binding class for the tabs data.
     */
    private PriorityFragmentBinding binding;
    private String lowColor;
    private String mediumColor;
    private String highColor;
    private ObservableArrayList<TabsDetail> tabsDetailsList;
    private HomeInterface homeInterface;
    /**
     * Index of the tab last passed to onTabSelected; sortList uses it to pick which page to sort.
     */
    private int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // homeInterface is set only for a HomeActivity host, and onCreateView and onTabSelected
        // call it unguarded, so this fragment must live in that activity.
        if (context instanceof HomeActivity) {
            this.homeInterface = (HomeInterface) context;

        }
    }

    /**
     * called at the time of creating priority fragment
     * init base binding class to fetch view base .
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_priority, container, false);
        View view = binding.getRoot();
        adapter = new HomePagerAdapter(getChildFragmentManager());
        PriorityViewModel priorityViewModel = new PriorityViewModel(getActivity());
        tabsDetailsList = priorityViewModel.fetchPriorityTabs();
        HighPriorityFragment highPriorityFragment = null;
        HighPriorityFragment mediumPriorityFragment = null;
        HighPriorityFragment lowPriorityFragment = null;
        // Tab names are matched exactly; each match builds a page whose priority_id is the ordinal
        // of the matching Constants.Priority value as a string, and saves that tab's active color
        // for onTabSelected.
        for (TabsDetail tabsDetail : tabsDetailsList) {
            if (tabsDetail.tabName.equals("highpriority")) {
                Bundle bundle = new Bundle();
                bundle.putString("priority_id", String.valueOf(Constants.Priority.HIGH_PRIORITY.ordinal()));
                highPriorityFragment = new HighPriorityFragment();
                highPriorityFragment.setArguments(bundle);
                highColor = tabsDetail.tabActiveColor;
            } else if (tabsDetail.tabName.equals("mediumpriority")) {
                Bundle bundle = new Bundle();
                bundle.putString("priority_id", String.valueOf(Constants.Priority.MEDIUM_PRIORITY.ordinal()));
                mediumPriorityFragment = new HighPriorityFragment();
                mediumPriorityFragment.setArguments(bundle);
                mediumColor = tabsDetail.tabActiveColor;
            } else if (tabsDetail.tabName.equals("lowpriority")) {
                Bundle bundle = new Bundle();
                bundle.putString("priority_id", String.valueOf(Constants.Priority.LOW_PRIORITY.ordinal()));
                lowPriorityFragment = new HighPriorityFragment();
                lowPriorityFragment.setArguments(bundle);
                lowColor = tabsDetail.tabActiveColor;
            }
        }

        // Pages are added high, medium, low whatever the order of tabsDetailsList, so tab
        // positions 0, 1 and 2 mean high, medium and low.
        adapter.addFragment(highPriorityFragment, getResources().getString(R.string.high_priority));
        adapter.addFragment(mediumPriorityFragment, getResources().getString(R.string.medium_priority));
        adapter.addFragment(lowPriorityFragment, getResources().getString(R.string.low_priority));
        binding.viewPagerList.setAdapter(adapter);
        binding.viewPagerList.addOnPageChangeListener(this);
        binding.tabsList.setupWithViewPager(binding.viewPagerList);
        binding.tabsList.addOnTabSelectedListener(this);
        binding.viewPagerList.setCurrentItem(homeInterface.getInnerTabPosition());
        // Called by hand so the indicator color and host state are set on first display, including
        // when the restored index is already the current tab and no selection event fires.
        onTabSelected(binding.tabsList.getTabAt(homeInterface.getInnerTabPosition()));

        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: selecting the second tab gives position 1, the medium color and tabsDetailsList
        // entry 1; the first tab gives the high color and entry 2.
        position = tab.getPosition();
        String color;
        int selectedPos;
        // tabs are shown high to low, while the tab details list is stored in reverse order
        if (position == 0) {
            color = highColor;
            selectedPos = 2;
        } else if (position == 1) {
            color = mediumColor;
            selectedPos = 1;
        } else {
            color = lowColor;
            selectedPos = 0;
        }
        // Color.parseColor throws IllegalArgumentException unless tabActiveColor is a color string
        // it accepts, such as one in #RRGGBB form.
        binding.tabsList.setSelectedTabIndicatorColor(Color.parseColor(color));
        homeInterface.setFilterClicked(false);
        homeInterface.setSelectedTab(tabsDetailsList.get(selectedPos));
        homeInterface.setInnerTabPosition(position);

    }

    @Override
    public void sortList(Context context) {
        // The cast holds because every page added in onCreateView is a HighPriorityFragment; only
        // the page at the last selected index is sorted.
        HighPriorityFragment highPriorityFragment = (HighPriorityFragment) adapter.getItem(position);
        highPriorityFragment.sortList(context);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
