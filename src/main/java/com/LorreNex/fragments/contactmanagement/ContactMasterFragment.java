/*
 * Hosts the contact management screen as a three-page ViewPager (my contacts, search, requests)
 * linked to a TabLayout, with the pages built as child fragments. On attach it captures the
 * HomeActivity host as a HomeInterface. When the view is created it opens the page at the host's
 * inner tab position. The fragment registers itself for page and tab events, but the bodies of
 * those callbacks are empty.
 */
package com.lorrenex.fragments.contactmanagement;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.ContactBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.interfaces.HomeInterface;

public class ContactMasterFragment extends BaseFragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Assigned only when the host is a HomeActivity; with any other host it stays null, and
     * onCreateView reads the starting tab from it.
     */
    private HomeInterface homeInterface;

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
        ContactBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_contact, container, false);
        View view = binding.getRoot();
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        homePagerAdapter.addFragment(new MyContactsFragment(), getResources().getString(R.string.my_contacts));
        homePagerAdapter.addFragment(new SearchContactsFragment(), getResources().getString(R.string.search_contacts));
        homePagerAdapter.addFragment(new RequestContactsFragment(), getResources().getString(R.string.requests));
        binding.viewPagerList.setAdapter(homePagerAdapter);
        binding.viewPagerList.addOnPageChangeListener(this);
        // setupWithViewPager builds the tabs from the adapter's titles, so the order of the
        // addFragment calls fixes the tab order: 0 my contacts, 1 search, 2 requests.
        binding.tabsList.setupWithViewPager(binding.viewPagerList);
        binding.tabsList.addOnTabSelectedListener(this);
        // Opens the pager at the position the host remembers; for example, a value of 2 shows the
        // requests page.
        binding.viewPagerList.setCurrentItem(homeInterface.getInnerTabPosition());
        onTabSelected(binding.tabsList.getTabAt(homeInterface.getInnerTabPosition()));
        return view;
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
