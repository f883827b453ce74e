/*
 * Builds the project-list tabs on the home screen, with one GeneralFragment page for each tab
 * returned by ProjectListViewModel.fetchListsTabs, keyed by the tab's id. The pages sit in a
 * ViewPager linked to a TabLayout whose tabs use a custom view showing the name and, where
 * applicable, a share icon. Tab positions index the adapter pages, tabColors and tabsDetailsList
 * alike, because all three are built in the same order. Selecting a tab recolours the indicator
 * and pushes the tab and its position to the host through HomeInterface. Reselecting a tab asks
 * HomeActivity to show shared contacts, and sortList forwards to the page at the last selected
 * position.
 */
package com.lorrenex.fragments.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.ListProjectsBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.viewmodel.ProjectListViewModel;
import com.lorrenex.viewmodel.ShareListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * To handle project lists tabs on Home Screen
 */
public class ProjectListFragment extends BaseFragmentSortList implements TabLayout.OnTabSelectedListener {

    /**
     * Holds the activity from onCreateView; onTabReselected casts it to HomeActivity.
     */
    Context mContext;
    private ListProjectsBinding binding;
    /**
     * Set in onAttach only when the host is a HomeActivity.
     */
    private HomeInterface homeInterface;
    private HomePagerAdapter adapter;
    private List<String> tabColors = new ArrayList<>();
    private ObservableArrayList<TabsDetail> tabsDetailsList;
    /**
     * Last selected tab index, starting at 0; it is used by sortList to pick the page to re-sort.
     */
    private int position = 0;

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_projects, container, false);
        View view = binding.getRoot();
        mContext = getActivity();

        adapter = new HomePagerAdapter(getChildFragmentManager());
        // Cleared so a re-created view does not add its colours after those of an earlier view.
        tabColors.clear();
        tabsDetailsList = new ProjectListViewModel(getActivity()).fetchListsTabs();
        if (!tabsDetailsList.isEmpty()) {
            for (TabsDetail detail : tabsDetailsList) {
                Bundle bundle = new Bundle();
                // The page receives the tab's id, not its name, as "tab_id".
                bundle.putString("tab_id", detail.id);
                GeneralFragment generalFragment = new GeneralFragment();
                generalFragment.setArguments(bundle);
                // The tab name is also passed as the page title, although the custom view set
                // below shows its own text.
                adapter.addFragment(generalFragment, detail.tabName);
                tabColors.add(detail.tabActiveColor);
            }

            binding.viewPagerList.setAdapter(adapter);
            binding.tabsList.setupWithViewPager(binding.viewPagerList);

            // Creating custom tab layout
            for (int i = 0; i < adapter.getCount(); i++) {
                TabLayout.Tab tab = binding.tabsList.getTabAt(i);
                if (tab != null) {
                    // Each tab gets its own custom view holding a name label and a share icon
                    // container.
                    LinearLayout tabLayout = (LinearLayout) LayoutInflater.from(binding.tabsList.getContext()).inflate(R.layout.custom_tab_layout, null);

                    tab.setCustomView(tabLayout);
                    TextView tab_text_name = tabLayout.findViewById(R.id.txt_tab_name);
                    RelativeLayout tab_icon_layout = tabLayout.findViewById(R.id.layout_icon);

                    tab_text_name.setText(tabsDetailsList.get(i).tabName);

                    /*
                     * If particular tab/list has more than 1 contacts then only shared icon
                     * will be visible if that tab/list is allowed for sharing
                     */
                    ShareListModel shareListModel = new ShareListModel(mContext, tabsDetailsList.get(i));
                    // The icon shows only when the list has more than one shared user and isShared
                    // equals "1", ignoring case; for example, three users with isShared "0" leave
                    // it gone, as do one user with isShared "1".
                    if (shareListModel.fetch_tab_wise_shared_user_list(tabsDetailsList.get(i)).size() > 1) {
                        if (tabsDetailsList.get(i).isShared.equalsIgnoreCase("1")) {
                            tab_icon_layout.setVisibility(View.VISIBLE);
                        } else {
                            tab_icon_layout.setVisibility(View.GONE);
                        }
                    } else {
                        tab_icon_layout.setVisibility(View.GONE);
                    }
                }
            }

            // The listener is added only after the custom views are in place.
            binding.tabsList.addOnTabSelectedListener(this);

            // retaining home activity tab position
            int tabPosition = homeInterface.getInnerTabPosition();
            binding.viewPagerList.setCurrentItem(tabPosition);
            // Called directly so the restored tab gets its colour and host state even when
            // setCurrentItem changes nothing; a null tab from an out-of-range position is ignored
            // by onTabSelected.
            onTabSelected(binding.tabsList.getTabAt(tabPosition));
        } else {
            // With no tabs, the host is told that no tab is selected and the filter flag is
            // cleared.
            homeInterface.setFilterClicked(false);
            homeInterface.setSelectedTab(null);
        }
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            position = tab.getPosition();
            // The colour is looked up by the same position in tabColors; parseColor throws
            // IllegalArgumentException for an unrecognized colour string.
            binding.tabsList.setSelectedTabIndicatorColor(Color.parseColor(tabColors.get(position)));

            // to ignore filter navigation
            homeInterface.setFilterClicked(false);
            homeInterface.setSelectedTab(tabsDetailsList.get(position));
            // Set home activity current tab position
            homeInterface.setInnerTabPosition(position);
            // The flag is false while the selected tab and position are pushed, then true once
            // this method returns.
            homeInterface.setFilterClicked(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab opens the shared contacts view; this works only while mContext
     * is a HomeActivity.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ((HomeActivity) mContext).showSharedContacts();
    }

    /**
     * The cast holds because every page added in onCreateView is a GeneralFragment.
     */
    @Override
    public void sortList(Context context) {
        ((GeneralFragment) adapter.getItem(position)).sortList(context);
    }
}
