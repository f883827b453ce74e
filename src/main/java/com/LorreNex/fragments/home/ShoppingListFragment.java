/*
 * Shows the items of one shopping list whose id arrives as the "list_id" argument, binding the
 * fragment itself to the layout so the layout reads its public lists, adapter and layout manager.
 * A local "ChangeListData" broadcast, sent by ShoppingProposalFragment after it inserts items,
 * makes setShopListData refetch the items and rebind.
 */
package com.lorrenex.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.ShoppingListBinding;
import com.lorrenex.adapter.ShoppingListAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.viewmodel.ShoppingViewModel;

public class ShoppingListFragment extends BaseFragment {
    private ShoppingListBinding binding;
    public String listId;
    public LinearLayoutManager layoutManager;
    public ShoppingViewModel shoppingViewModel;
    public ObservableArrayList<ShoppingItemPojo> shoppingItemPojos = new ObservableArrayList<>();
    public ObservableArrayList<ShoppingFavouriteItem> shoppingItemNames = new ObservableArrayList<>();
    public ShoppingListAdapter shoppingListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the receiver covers the fragment's
        // whole lifetime rather than only while its view exists.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mDataUpdateReceiver, new IntentFilter("ChangeListData"));
    }

    private BroadcastReceiver mDataUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already admits only this action; the check repeats that condition.
            if (intent.getAction().equals("ChangeListData")) {
                setShopListData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list, container, false);
        View view = binding.getRoot();
        Bundle bundle = getArguments();
        // Without arguments nothing is fetched, no fragment is bound to the layout and
        // shoppingViewModel stays null.
        if (bundle != null) {
            listId = bundle.getString("list_id");
            shoppingViewModel = new ShoppingViewModel(getActivity());
            shoppingItemPojos = shoppingViewModel.fetchShoppingListItems(listId);
            // Loaded once here; setShopListData refreshes only the items, not these proposal
            // names.
            shoppingItemNames = shoppingViewModel.fetchAllShoppingProposalListNames();
            shoppingListAdapter = new ShoppingListAdapter();
            layoutManager = new LinearLayoutManager(getActivity());

            binding.setShoppingListFragment(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mDataUpdateReceiver);
    }

    /**
     * The field is pointed at a newly fetched list rather than the old one being changed, so
     * setting the binding variable again is what makes the layout read the fresh items.
     */
    public void setShopListData() {
        shoppingItemPojos = shoppingViewModel.fetchShoppingListItems(listId);
        binding.setShoppingListFragment(this);
    }
}
