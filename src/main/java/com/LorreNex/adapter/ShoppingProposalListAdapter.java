/*
 * Shows favourite shopping items in a RecyclerView, lets the user toggle items in and out of a
 * public selection list, and deletes an item after the user confirms. Each row binds the adapter
 * itself, so checkedTask and deleteShopItem are called from the row's views. They find their item
 * by asking the RecyclerView for the row's layout position. Deletion opens a notice dialog whose
 * OK listener updates the favourite through SQLManager, then removes it from the shared observable
 * list and notifies the removal. The context used for strings, dialogs, preferences and the
 * database is set only by initialize.
 */
package com.lorrenex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.ShopProposalItemBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.utility.OrganisemeePreference;

public class ShoppingProposalListAdapter extends RecyclerView.Adapter<ShoppingProposalListAdapter.ShopItemHolder> {
    private String listId;
    private Context context;
    private String userId;
    private RecyclerView rvShopItems;
    /**
     * Other code can observe this list to follow the selection. It holds item references from
     * shopItemList, and membership is decided by ShoppingFavouriteItem's equals, because
     * checkedTask uses remove and add.
     */
    public ObservableList<ShoppingFavouriteItem> selectedFavouriteItems = new ObservableArrayList<>();
    private ObservableList<ShoppingFavouriteItem> shopItemList;

    /**
     * Also takes the context from the RecyclerView. Call it before any row is created or clicked,
     * because onCreateViewHolder and the dialog code read that context.
     */
    public void initialize(RecyclerView recyclerViewAll, ObservableArrayList<ShoppingFavouriteItem> shopItemList, String listId) {
        this.shopItemList = shopItemList;
        this.rvShopItems = recyclerViewAll;
        this.listId = listId;
        this.context = recyclerViewAll.getContext();
    }

    public ShoppingProposalListAdapter() {
    }

    public ShoppingProposalListAdapter(RecyclerView recyclerViewAll, ObservableArrayList<ShoppingFavouriteItem> shopItemList, String listId) {
        this.shopItemList = shopItemList;
        this.rvShopItems = recyclerViewAll;
        this.listId = listId;
    }

    class ShopItemHolder extends RecyclerView.ViewHolder {
        ShopProposalItemBinding shopProposalItemBinding;

        ShopItemHolder(View itemView) {
            super(itemView);
            shopProposalItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public ShoppingProposalListAdapter.ShopItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_shop_proposal_item, parent, false);
        // Reads the stored user id through the context field each time a row view is inflated.
        userId = OrganisemeePreference.getUserDetails(context, "user_id");
        return new ShoppingProposalListAdapter.ShopItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingProposalListAdapter.ShopItemHolder holder, final int position) {
        ShoppingFavouriteItem item = shopItemList.get(position);
        holder.shopProposalItemBinding.setShoppingItemName(item.shopArticleDescription);
        // Binding the adapter lets the layout route the row's clicks to checkedTask and
        // deleteShopItem.
        holder.shopProposalItemBinding.setShoppingListAdapter(this);
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous item's name.
        holder.shopProposalItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return shopItemList.size();
    }

    public void checkedTask(View view) {
        // The clicked view's parent is the row, so its layout position indexes shopItemList. A
        // second click on the row takes the item out of the selection again.
        int pos = rvShopItems.getChildLayoutPosition((View) view.getParent());
        final ShoppingFavouriteItem item = shopItemList.get(pos);
        if (!selectedFavouriteItems.remove(item))
            selectedFavouriteItems.add(item);
    }

    public void deleteShopItem(final View view) {
        // The delete control sits two levels below the row, so its grandparent is the row view. In
        // checkedTask the clicked view is one level below the row.
        final int pos = rvShopItems.getChildLayoutPosition((View) view.getParent().getParent());
        ShopItemHolder viewHolder = (ShopItemHolder) rvShopItems.getChildViewHolder((View) view.getParent().getParent());
        // The check uses the text shown in the row, not the item: a row with an empty name opens
        // no dialog.
        String itemName = viewHolder.shopProposalItemBinding.txtShopItemName.getText().toString();
        if (!itemName.isEmpty()) {
            // The position is captured now and handed to OkClass. Cancel has a null listener, so
            // it leaves list and database unchanged.
            new NoticeDialogFragment(context.getString(R.string.delete_article),
                    context.getString(R.string.delete_favorite_shopping_item), context.getString(R.string.delete), context.getString(R.string.cancel), new OkClass(pos),
                    null).show(((BaseAppCompactActivity) context).getSupportFragmentManager(), "notice");
        }
    }

    /**
     * OK handler of the delete dialog. It acts on the list position recorded when the dialog was
     * opened.
     */
    private class OkClass implements DialogInterface.OnClickListener {
        private int position;

        public OkClass(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final ShoppingFavouriteItem item = shopItemList.get(position);
            SQLManager sqlManager = SQLManager.getInstance(context);
            sqlManager.openDatabase();
            // Passes 1 as the second argument of updateFavoriteItem for this favourite's id. The
            // open and close calls bracket this single update.
            sqlManager.updateFavoriteItem(item.shopFavId, 1);
            sqlManager.closeDatabase();
            // Removes by object and then notifies the stored position, so RecyclerView animates
            // that row out. The observable list also reports the change to its own listeners.
            shopItemList.remove(item);
            notifyItemRemoved(position);
        }
    }

}
