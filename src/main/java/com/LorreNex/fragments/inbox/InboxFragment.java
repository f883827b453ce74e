/*
 * Shows inbox tasks as two swipeable tabs, new tasks first and accepted tasks second, each page
 * being its own fragment inside a ViewPager linked to a TabLayout. The selected tab index is held
 * by the host through HomeInterface: onCreateView reads it to open on the same page, and
 * onPageSelected writes each change back, so coming back to the inbox restores the last tab.
 */
package com.lorrenex.fragments.inbox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.InboxBaseFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.interfaces.HomeInterface;

/**
 * This is the base inbox fragment holding the new tasks and accepted tasks tabs.
 *
 */
public class InboxFragment extends BaseFragmentSortList implements ViewPager.OnPageChangeListener {
    /**
     * Set in onAttach only when the host is HomeActivity; onCreateView and onPageSelected call it
     * without a null check, so this fragment must be attached to HomeActivity before its view is
     * created.
     */
    private HomeInterface homeInterface;

    /*
         * pager adapter for the inbox tabs.
         */
    private HomePagerAdapter adapter;

     @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.homeInterface = (HomeInterface) context;

        }
    }

    /**
     * inflate layout of inbox base to show all inbox data.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InboxBaseFragmentBinding inboxBaseFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox_base, container, false);
        View view = inboxBaseFragmentBinding.getRoot();
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        adapter = new HomePagerAdapter(getChildFragmentManager());
        // The order of adding fixes the page index: 0 is new tasks and 1 is accepted tasks, which
        // is what the stored inner tab position refers to.
        adapter.addFragment(new NewTaskFragment(), getResources().getString(R.string.new_tasks));
        adapter.addFragment(new AcceptedTasksFragment(), getResources().getString(R.string.accepted_tasks));
        inboxBaseFragmentBinding.viewPagerList.setAdapter(adapter);
        inboxBaseFragmentBinding.viewPagerList.addOnPageChangeListener(this);
        inboxBaseFragmentBinding.tabsList.setupWithViewPager(inboxBaseFragmentBinding.viewPagerList);
        inboxBaseFragmentBinding.viewPagerList.setCurrentItem(homeInterface.getInnerTabPosition());
        return view;
    }

     @Override
    public void sortList(Context context) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        homeInterface.setInnerTabPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
