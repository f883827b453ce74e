/*
 * Hosts a tabbed pager of three NotYetAccepted pages, one each for not-yet-accepted, accepted and
 * rejected tasks, told apart by their "tab_id" argument. The host activity, reached through
 * HomeInterface, stores the selected page index, so the pager returns to the same tab when the
 * view is rebuilt. Tab selection records the current index and clears the host's filter flag.
 * sortList forwards to the page at that index. onAttach must set homeInterface before onCreateView
 * runs.
 */
package com.lorrenex.fragments.sharedbyme;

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
import com.LorreNex.databinding.SharedByMeFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.utility.Constants;

public class SharedByMeFragment extends BaseFragmentSortList implements ViewPager.OnPageChangeListener,TabLayout.OnTabSelectedListener {
    private HomePagerAdapter adapter;
    /**
     * Index of the last selected tab, starting at 0; sortList uses it to pick the page to re-sort.
     */
    private int position=0;
    /**
     * Set only when the host is a HomeActivity. onCreateView and the page and tab callbacks call
     * it without a null check, so this fragment needs that host.
     */
    private HomeInterface homeInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof HomeActivity){
            homeInterface= (HomeInterface) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedByMeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shared_by_me, container, false);
        View rootView = binding.getRoot();
        // Pages are nested fragments, so the adapter uses the child fragment manager.
        adapter = new HomePagerAdapter (getChildFragmentManager());
        Bundle bundle1 = new Bundle();
        // Tab order is fixed by the order of addFragment calls: index 0 is not yet accepted, 1 is
        // accepted and 2 is rejected.
        bundle1.putString("tab_id", Constants.NOT_YET_ACCEPTED);
        NotYetAccepted notYetFragment = new NotYetAccepted();
        notYetFragment.setArguments(bundle1);
        adapter.addFragment(notYetFragment, getResources().getString(R.string.not_yet_accepted));

        Bundle bundle2 = new Bundle();
        bundle2.putString("tab_id", Constants.ACCEPTED);
        NotYetAccepted acceptedTasks = new NotYetAccepted();
        acceptedTasks.setArguments(bundle2);
        adapter.addFragment(acceptedTasks, getResources().getString(R.string.accepted_tasks));

        Bundle bundle3 = new Bundle();
        bundle3.putString("tab_id", Constants.REJECTED);
        NotYetAccepted rejectedTasks = new NotYetAccepted();
        rejectedTasks.setArguments(bundle3);
        adapter.addFragment(rejectedTasks, getResources().getString(R.string.rejected));
        binding.viewPagerList.setAdapter(adapter);

        binding.viewPagerList.addOnPageChangeListener(this);

        binding.tabsList.addOnTabSelectedListener(this);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tabs and
        // pages in step.
        binding.tabsList.setupWithViewPager(binding.viewPagerList);

        // Restores the inner tab the host last recorded, so rebuilding the view returns to the
        // same page.
        binding.viewPagerList.setCurrentItem(homeInterface.getInnerTabPosition());
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is saved in the host activity, not in this fragment, so it survives the
        // fragment's view being rebuilt.
        homeInterface.setInnerTabPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void sortList(Context mContext) {
        // The cast holds because all three pages added in onCreateView are NotYetAccepted
        // instances.
        NotYetAccepted notYetAccepted= (NotYetAccepted) adapter.getItem(position);
        notYetAccepted.sortList(mContext);
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        position=tab.getPosition();
        // Switching tabs clears the host's filter-clicked flag.
        homeInterface.setFilterClicked(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
