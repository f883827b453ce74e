/*
 * Shows favourite proposal articles and lets the user copy the selected ones into a shopping list.
 * addToOtherList checks the adapter's selection, then either asks for a target list through
 * SingleSelectionShoppingListDialog or uses the only list, and storeInDB writes one new item per
 * selected favourite through SQLManager. After the write it broadcasts "ChangeListData" so
 * ShoppingListFragment pages reload, refreshes its own proposals and clears the selection; a
 * "ChangeProposalData" broadcast triggers the same proposal refresh.
 */
package com.lorrenex.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.LorreNex.databinding.ShoppingProposalListBinding;
import com.lorrenex.adapter.ShoppingProposalListAdapter;
import com.lorrenex.custom.dialogs.SingleSelectionShoppingListDialog;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.viewmodel.ShoppingViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingProposalFragment extends BaseFragment {
    private ShoppingProposalListBinding binding;
    public LinearLayoutManager layoutManager;
    public ShoppingProposalListAdapter shoppingProposalListAdapter;
    public ObservableArrayList<ShoppingFavouriteItem> shoppingItemNames = new ObservableArrayList<>();
    /**
     * Index picked in the list dialog; openDialog resets it to 0, the same index passed to the
     * dialog, so confirming without tapping an option uses index 0.
     */
    private int which = 0;
    private ShoppingViewModel shoppingViewModel;
    /**
     * Loaded in onCreateView; addToOtherList uses its size to decide whether to ask which list to
     * use.
     */
    private ArrayList<ShoppingListPojo> shoppingListPojos;
    public String listId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and removed in onDestroy.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(propasalReceiver, new IntentFilter("ChangeProposalData"));
    }

    private BroadcastReceiver propasalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ChangeProposalData")) {
                setProposalData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_proposal_shopping_list, container, false);
        View view = binding.getRoot();
        Bundle bundle = getArguments();
        if (bundle != null) {
            shoppingViewModel = new ShoppingViewModel(getActivity());
            // These names are what the layout reads through the bound fragment; setProposalData
            // replaces them and rebinds.
            shoppingItemNames = shoppingViewModel.fetchShoppingProposalListNames();
            shoppingProposalListAdapter = new ShoppingProposalListAdapter();
            layoutManager = new LinearLayoutManager(getActivity());
            binding.setShoppingProposalListFragment(this);
            shoppingListPojos = shoppingViewModel.fetchShoppingTabs();

        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(propasalReceiver);
    }

    public void setProposalData() {
        shoppingItemNames = shoppingViewModel.fetchShoppingProposalListNames();
        binding.setShoppingProposalListFragment(this);
    }

    public void addToOtherList(View v) {
        // An empty selection only shows a toast and writes nothing.
        if (shoppingProposalListAdapter.selectedFavouriteItems.size() == 0) {
            Utils.makeShortToast(v.getContext(), getString(R.string.pls_select_any_favorites));
            return;
        }

        // With more than one list the user picks one in a dialog; with exactly one its id is used
        // directly.
        if (shoppingListPojos.size() > 1) {
            openDialog(v);
        } else {
            String shopListId = shoppingListPojos.get(0).shopListId;
            storeInDB(shopListId);
        }
    }

    public void storeInDB(String shoppingListId) {
        List<ShoppingItemPojo> shoppingItemPojos = new ArrayList<>();
        // Ids are the current millisecond time plus a counter starting at 1, so items made in one
        // call differ: at time T three favourites get T+1, T+2 and T+3.
        int count = 1;
        for (ShoppingFavouriteItem favouriteItem : shoppingProposalListAdapter.selectedFavouriteItems) {
            ShoppingItemPojo shoppingItemPojo = new ShoppingItemPojo();
            shoppingItemPojo.shopItemId = String.valueOf(System.currentTimeMillis() + count);
            count++;
            shoppingItemPojo.shopFavId = favouriteItem.shopFavId;
            shoppingItemPojo.lastUpdateTime = Utils.getGMTTimeStamp();
            // Stored as the enum's ordinal, so the saved number depends on CREATED's position in
            // Constants.Status.
            shoppingItemPojo.shopItemStatus = Constants.Status.CREATED.ordinal();
            shoppingItemPojo.shoppingArticleCreateDate = Utils.getGMTTimeStamp();
            shoppingItemPojo.description = favouriteItem.shopArticleDescription;
            shoppingItemPojo.fadeDate = "";
            shoppingItemPojo.shopListId = shoppingListId;
            shoppingItemPojo.userId = favouriteItem.userId;
            shoppingItemPojos.add(shoppingItemPojo);
        }
        SQLManager sqlManager = SQLManager.getInstance(getActivity());
        // All new items are inserted as one batch between opening and closing the database.
        sqlManager.openDatabase();
        sqlManager.insertShoppingItemList(shoppingItemPojos);
        sqlManager.closeDatabase();
        // The broadcast follows the insert so list pages refetch rows that already exist, and the
        // selection is cleared last because the loop above reads it.
        sendBroadCast();
        setProposalData();
        shoppingProposalListAdapter.selectedFavouriteItems.clear();
    }


    public void sendBroadCast() {
        Intent intent = new Intent("ChangeListData");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    public void openDialog(View v) {
        which = 0;
        DialogInterface.OnClickListener optionsClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int option) {
                // Only records the choice; the write happens when the positive button is pressed.
                which = option;
            }
        };

        DialogInterface.OnClickListener onPositiveClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click parameter named which hides the field, so the chosen index is read
                // through ShoppingProposalFragment.this.which.
                ShoppingListPojo shoppingListPojo = OrganisemeeUtils.getShopListDetail(ShoppingProposalFragment.this.which, shoppingListPojos);
                storeInDB(shoppingListPojo.shopListId);
                dialog.dismiss();
                Utils.makeShortToast(getActivity(), getString(R.string.favorite_shopping_article_added));
            }
        };

        new SingleSelectionShoppingListDialog(getString(R.string.select_shopping_list), optionsClickListener, 0, shoppingListPojos, onPositiveClick)
                .show(getChildFragmentManager(), "dialog");
    }

}
