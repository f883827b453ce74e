/*
 * Builds the home screen's shopping tabs: onCreateView loads every shopping list through
 * ShoppingViewModel, adds one ShoppingListFragment page per ordinary list and one
 * ShoppingProposalFragment page for the recommendation list, which is placed last. Three
 * sequences, the adapter pages, tabColors and shoppingListPojos, are kept in the same order so a
 * tab index finds its colour and its list in either one. onTabSelected turns the chosen list into
 * a TabsDetail plus default and favourite flags on HomeInterface, and the host's saved inner tab
 * position is restored each time the view is created.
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
import com.LorreNex.databinding.ShoppingFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.Utils;
import com.lorrenex.viewmodel.ShareShoppingListModel;
import com.lorrenex.viewmodel.ShoppingViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private ShoppingFragmentBinding binding;
    private HomePagerAdapter adapter;
    /**
     * Stays null unless the host is HomeActivity; it supplies and stores the inner tab position
     * and receives the selected tab's details.
     */
    private HomeInterface homeInterface;
    Context mContext;
    /**
     * Colour strings, one per tab in adapter order, parsed with Color.parseColor when a tab is
     * selected.
     */
    private List<String> tabColors = new ArrayList<>();
    private int position = 0;
    private ObservableArrayList<ShoppingListPojo> shoppingListPojos;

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping, container, false);
        View view = binding.getRoot();
        mContext = getActivity();
        adapter = new HomePagerAdapter(getChildFragmentManager());
        ShoppingViewModel shoppingViewModel = new ShoppingViewModel(getActivity());

        shoppingListPojos = shoppingViewModel.fetchShoppingListsTabs();


        // Stays a blank instance when no list is flagged as the recommendation list, so a proposal
        // tab is still added from it; if several are flagged, the last one seen is kept.
        ShoppingListPojo shoppingListPojo = new ShoppingListPojo();
        ObservableArrayList<ShoppingListPojo> pages = new ObservableArrayList<>();
        tabColors.clear();
        // Ordinary lists become pages in fetch order while the recommendation list is held back;
        // e.g. fetched A, R, B with R flagged gives pages, tab names and colours in the order A,
        // B, R.
        for (ShoppingListPojo shoppingList : shoppingListPojos) {
            if (shoppingList.isRecommendationList == Constants.IS_RECOMMENDATION_LIST) {
                shoppingListPojo = shoppingList;
            } else {
                Bundle args = new Bundle();
                args.putString("list_id", shoppingList.shopListId);
                ShoppingListFragment shoppingListFragment = new ShoppingListFragment();
                shoppingListFragment.setArguments(args);
                adapter.addFragment(shoppingListFragment, shoppingList.shopListName);
                tabColors.add(shoppingList.shopListColor);
                pages.add(shoppingList);
            }
        }
        pages.add(shoppingListPojo);
        // Replaced with the reordered pages so that from here on it matches the adapter order,
        // which onTabSelected relies on when it indexes it by tab position.
        shoppingListPojos = pages;


        Bundle bundle = new Bundle();
        bundle.putString("list_id", shoppingListPojo.shopListId);
        ShoppingProposalFragment shoppingProposalFragment = new ShoppingProposalFragment();
        shoppingProposalFragment.setArguments(bundle);
        adapter.addFragment(shoppingProposalFragment, shoppingListPojo.shopListName);

        // Appended after the loop so the proposal tab's colour sits at the last index, matching
        // its page.
        tabColors.add(shoppingListPojo.shopListColor);


        binding.viewPagerList.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the custom tab views below can
        // only be attached after it.
        binding.tabsList.setupWithViewPager(binding.viewPagerList);


        // shoppingListPojos holds the pages in adapter order, so tab index i reads its own list.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = binding.tabsList.getTabAt(i);
            if (tab != null) {
                LinearLayout relativeLayout = (LinearLayout) LayoutInflater.from(binding.tabsList.getContext())
                        .inflate(R.layout.custom_tab_layout, null);
                tab.setCustomView(relativeLayout);
                TextView tabname = relativeLayout.findViewById(R.id.txt_tab_name);
                RelativeLayout relativeLayout1 = relativeLayout.findViewById(R.id.layout_icon);
                tabname.setText(shoppingListPojos.get(i).shopListName);
                int count = new ShareShoppingListModel(mContext, shoppingListPojos.get(i)).fetch_tab_wise_shared_shopping_user_list(shoppingListPojos.get(i)).size();
                // The share icon shows only when the list has more than one shared user and its
                // isShared flag is "1" (case ignored); a count of 1 hides it even for a shared
                // list.
                if (count > 1) {
                    if (shoppingListPojos.get(i).isShared.equalsIgnoreCase("1")) {
                        relativeLayout1.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout1.setVisibility(View.GONE);
                    }
                } else {
                    relativeLayout1.setVisibility(View.GONE);
                }
            }
        }

        binding.tabsList.addOnTabSelectedListener(this);
        binding.viewPagerList.setCurrentItem(homeInterface.getInnerTabPosition());
        // Called directly because when the restored position is the tab already selected, such as
        // 0, no selection change occurs and the listener would not fire, leaving the host without
        // the tab details and flags.
        onTabSelected(binding.tabsList.getTabAt(homeInterface.getInnerTabPosition()));
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored so the tab index can pick the matching colour and list from the two parallel
        // sequences.
        position = tab.getPosition();
        binding.tabsList.setSelectedTabIndicatorColor(Color.parseColor(tabColors.get(position)));
        TabsDetail tabsDetail = new TabsDetail();
        ShoppingListPojo shoppingListPojo = shoppingListPojos.get(position);
        tabsDetail.id = shoppingListPojo.shopListId;
        tabsDetail.tabName = shoppingListPojo.shopListName;
        tabsDetail.tabActiveColor = shoppingListPojo.shopListColor;
        tabsDetail.tabStatus = shoppingListPojo.shopListStatus;
        tabsDetail.isOwner = shoppingListPojo.isOwner;
        tabsDetail.lastUpdateTime = shoppingListPojo.lastUpdateTime;
        tabsDetail.isShared = shoppingListPojo.isShared;

        homeInterface.setSelectedTab(tabsDetail);
        homeInterface.setInnerTabPosition(position);
        // The first tab marks a default list, the recommendation tab marks both default and
        // favourite, and any other tab clears both; when the recommendation list is the only list
        // it sits at position 0 and gets default true, favourite false.
        if (position == 0) {
            homeInterface.setFavouriteList(false);
            homeInterface.setDefaultList(true);
        } else {
            if (shoppingListPojo.isRecommendationList == Constants.IS_RECOMMENDATION_LIST) {
                homeInterface.setDefaultList(true);
                homeInterface.setFavouriteList(true);
            } else {
                homeInterface.setFavouriteList(false);
                homeInterface.setDefaultList(false);
            }
        }
        Utils.hideKeypad(getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the already selected tab opens the shared contacts on HomeActivity instead of
     * switching pages.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ((HomeActivity) mContext).showSharedShoppingContacts();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
