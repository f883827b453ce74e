/*
 * Shows an observable list of shopping items in a RecyclerView whose rows are edited in place, and
 * keeps the list, a local database and an autocomplete suggestion set in step. Typing a
 * description and pressing Done or Enter stores a new item through SQLManager and inserts it
 * before the first checked row, or else before the last row. A touch on a row's field goes through
 * onTouch to enableEditText, whose key listener either inserts a new item or renames the bound
 * one. Checking, confirmed long-press deletion and direct deletion write to the database, change
 * shopItemList, notify the RecyclerView and send the proposal list broadcast. initialize must run
 * before binding, since it sets the context, view model and suggestion adapter that every handler
 * reads.
 */
package com.lorrenex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.ShopItemBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.viewmodel.ShoppingViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShopItemHolder> implements View.OnTouchListener {

    /**
     * Set only in initialize, from the RecyclerView's context; both constructors leave it null.
     */
    private Context context;

    /**
     * Backs every row; each position that a handler reads from the RecyclerView is used as an
     * index into this list.
     */
    private ObservableList<ShoppingItemPojo> shopItemList;

    private RecyclerView rvShopItems;

    private String listId;

    /**
     * Table passed to removeTasksData when an item still in CREATED status is deleted outright.
     */
    private String tableName = "tb_shop_item";

    /**
     * One adapter shared by every row's autocomplete field; addSuggestion and updateSuggestion
     * keep its contents equal to suggestions.
     */
    private ArrayAdapter<String> descriptionAdapter;

    /**
     * A LinkedHashSet keeps first-insertion order and drops duplicates, so each description
     * appears once in the dropdown.
     */
    private Set<String> suggestions;

    /**
     * Set when an item is inserted, so that the next bind of a row with an empty description turns
     * that row into a focused input; that bind clears it again.
     */
    private boolean isNewItemAdded = false;

    /**
     * Read again from preferences each time a row view is created.
     */
    private String userId;

    private ObservableArrayList<ShoppingFavouriteItem> favouriteList;

    private ShoppingViewModel shoppingViewModel;

    public ShoppingListAdapter() {
    }

    /**
     * Stores only the list, view and id; context, suggestions, the suggestion adapter and the view
     * model stay null until initialize runs.
     */
    public ShoppingListAdapter(RecyclerView rvShopItems, ObservableArrayList<ShoppingItemPojo> shopItemList, String listId) {
        this.shopItemList = shopItemList;
        this.rvShopItems = rvShopItems;
        this.listId = listId;
    }

    /**
     * Takes the context from the RecyclerView, then seeds the suggestions from the view model's
     * proposal names, so it has to run before the first bind.
     */
    public void initialize(RecyclerView rvShopItems, ObservableArrayList<ShoppingItemPojo> shopItemList, String listId, ObservableArrayList<ShoppingFavouriteItem> favouriteList, ShoppingViewModel shoppingViewModel) {
        this.shopItemList = shopItemList;
        this.rvShopItems = rvShopItems;
        this.listId = listId;
        this.context = rvShopItems.getContext();
        this.favouriteList = favouriteList;
        this.shoppingViewModel = shoppingViewModel;
        suggestions = new LinkedHashSet<String>();
        // Starts empty; the seeding below fills it.
        this.descriptionAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_item, new ArrayList<String>());
        try {
            // If this fetch throws, the exception is printed and the suggestion adapter is left
            // empty, without failing initialization.
            ObservableArrayList<ShoppingFavouriteItem> itemList = shoppingViewModel.fetchAllShoppingProposalListNames();
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    // Null and empty descriptions are skipped, so they never appear as
                    // suggestions.
                    if (itemList.get(i).shopArticleDescription != null && !itemList.get(i).shopArticleDescription.isEmpty()) {
                        suggestions.add("" + itemList.get(i).shopArticleDescription);
                    }
                }
                // Added once after the loop, when the set has already removed duplicates.
                descriptionAdapter.addAll(suggestions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ShopItemHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_item, parent, false);
        userId = OrganisemeePreference.getUserDetails(context, "user_id");
        return new ShopItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopItemHolder holder, final int position) {
        // Later handlers in this bind use holder and the captured pojo rather than this position,
        // which can go stale once the list changes.
        final ShoppingItemPojo pojo = shopItemList.get(position);
        holder.shopItemBinding.setShoppingItems(pojo);
        // Hands this adapter to the row's binding so the layout's expressions can reach its
        // methods.
        holder.shopItemBinding.setShoppingListAdapter(this);
        holder.shopItemBinding.txtShopItemName.setOnTouchListener(this);
        // The soft keyboard's Done action adds the typed text as a new item.
        holder.shopItemBinding.txtShopItemName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Returning false on blank text leaves the action to the default handling and
                    // adds nothing.
                    if (TextUtils.isEmpty(holder.shopItemBinding.txtShopItemName.getText().toString().trim()))
                        return false;
                    isNewItemAdded = true;
                    ShoppingItemPojo newItemPojo = new ShoppingItemPojo();
                    // Both ids come from the clock; if the two calls read 1000, shopItemId is
                    // "1000" and shopFavId is "1001".
                    newItemPojo.shopItemId = String.valueOf(System.currentTimeMillis());
                    newItemPojo.description = holder.shopItemBinding.txtShopItemName.getText().toString().trim();
                    newItemPojo.shopItemStatus = Constants.Status.CREATED.ordinal();
                    newItemPojo.shopFavId = String.valueOf(System.currentTimeMillis() + 1); //Milliseconds to get new shopFavId.
                    // Marked as stored because addShopItem saves it next; enableEditText reads
                    // this flag to choose updating over inserting.
                    newItemPojo.isInsertedInDb = true;

                    addShopItem(newItemPojo, listId);
                    // Worked example: with four rows and the first non-blank fadeDate at index 2,
                    // the item goes to index 2, ahead of the checked rows; with no checked row it
                    // goes to index 3, before the last row; a one-row list gets it at index 0.
                    // Each scanned row needs a non-null fadeDate.
                    if (shopItemList.size() != 1) {
                        boolean isCheckedItemPresent = false;
                        int indexToInsert = 0;
                        for (int i = 0; i < shopItemList.size(); i++) {
                            if (shopItemList.get(i).fadeDate.trim().length() > 0) {
                                isCheckedItemPresent = true;
                                indexToInsert = i;
                                break;
                            }
                        }
                        if (isCheckedItemPresent) {
                            shopItemList.add(indexToInsert, newItemPojo);
                        } else
                            shopItemList.add(shopItemList.size() - 1, newItemPojo);
                    } else shopItemList.add(0, newItemPojo);

                    // Scrolls to the last position, count minus one.
                    int itemPosition = getItemCount();
                    rvShopItems.scrollToPosition(itemPosition - 1);
                    addSuggestion(newItemPojo.description);
                    OrganisemeeUtils.sendProposalListBroadCast(context);
                }
                return true;
            }
        });
        try {
            // Only a visible field gets the suggestion adapter; a threshold of 2 opens the
            // dropdown after two typed characters.
            if (holder.shopItemBinding.txtShopItemName.getVisibility() == View.VISIBLE) {
                holder.shopItemBinding.txtShopItemName.setThreshold(2);
                holder.shopItemBinding.txtShopItemName.setAdapter(descriptionAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Styles the text and checkbox from fadeDate, where a non-blank value marks a checked
        // item.
        OrganisemeeUtils.checkShoppingItem(context, holder.shopItemBinding.txtShopItemName, holder.shopItemBinding.cbShopItem, pojo.fadeDate);
        // Applies the bound values now, before the visibility changes below, so a recycled row
        // does not show the previous item's state.
        holder.shopItemBinding.executePendingBindings();

        // checking datalist size and checking ShoppingItem is editable or not
        if (shopItemList.size() == 1 || !TextUtils.isEmpty(pojo.description)) {

            // The only row, or any row with a description, shows its checkbox.
            holder.shopItemBinding.cbShopItem.setVisibility(View.VISIBLE);
        } else {
            // A row with no description hides its checkbox; right after an insertion this row
            // becomes the focused input for the next item.
            holder.shopItemBinding.cbShopItem.setVisibility(View.GONE);
            if (isNewItemAdded) {
                holder.shopItemBinding.txtShopItemName.setVisibility(View.VISIBLE);
                holder.shopItemBinding.txtShopItemName.requestFocus();
                holder.shopItemBinding.txtShopItemName.setOnTouchListener(this);
                holder.shopItemBinding.txtShopItemName.setThreshold(2);
                holder.shopItemBinding.txtShopItemName.setAdapter(descriptionAdapter);
                holder.shopItemBinding.cbShopItem.setVisibility(View.VISIBLE);
                holder.shopItemBinding.tvAddItem.setVisibility(View.GONE);

                // Cleared here so that only one empty row is turned into the input for each
                // insertion.
                isNewItemAdded = false;

                // Hardware Enter or D-pad center on this input follows the same insert steps as
                // the Done action.
                holder.shopItemBinding.txtShopItemName.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                case KeyEvent.KEYCODE_ENTER:

                                    // Blank text returns false so the key event goes on to default
                                    // handling.
                                    if (TextUtils.isEmpty(holder.shopItemBinding.txtShopItemName.getText().toString().trim()))
                                        return false;
                                    isNewItemAdded = true;
                                    ShoppingItemPojo newItemPojo = new ShoppingItemPojo();
                                    newItemPojo.shopItemId = String.valueOf(System.currentTimeMillis());
                                    newItemPojo.description = holder.shopItemBinding.txtShopItemName.getText().toString().trim();
                                    newItemPojo.shopItemStatus = Constants.Status.CREATED.ordinal();
                                    newItemPojo.shopFavId = String.valueOf(System.currentTimeMillis() + 1); //Milliseconds to get new shopFavId.
                                    newItemPojo.isInsertedInDb = true;

                                    addShopItem(newItemPojo, listId);
                                    if (shopItemList.size() != 1) {
                                        boolean isCheckedItemPresent = false;
                                        int indexToInsert = 0;
                                        for (int i = 0; i < shopItemList.size(); i++) {
                                            if (shopItemList.get(i).fadeDate.trim().length() > 0) {
                                                isCheckedItemPresent = true;
                                                indexToInsert = i;
                                                break;
                                            }
                                        }
                                        if (isCheckedItemPresent) {
                                            shopItemList.add(indexToInsert, newItemPojo);
                                        } else
                                            shopItemList.add(shopItemList.size() - 1, newItemPojo);
                                    } else shopItemList.add(0, newItemPojo);

                                    int itemPosition = getItemCount();
                                    rvShopItems.scrollToPosition(itemPosition - 1);
                                    addSuggestion(newItemPojo.description);
                                    OrganisemeeUtils.sendProposalListBroadCast(context);
                                    // Consumed, so the field's Done listener doesn't add it again.
                                    return true;
                                default:
                                    break;
                            }
                        }
                        // Key-up events and other keys are not consumed.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return shopItemList.size();
    }

    /**
     * Holds the data binding of one row layout; every handler reaches the row's views through it.
     */
    class ShopItemHolder extends RecyclerView.ViewHolder {

        ShopItemBinding shopItemBinding;

        ShopItemHolder(View itemView) {

            super(itemView);
            // Attaches the generated binding to the layout already inflated in onCreateViewHolder.
            shopItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch-down switches the row to edit mode; returning false still lets the
        // view handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            enableEditText(v);
        }
        return false;
    }

    /**
     * Expects v to sit two levels below the row's root view, which is used to find both the
     * position and the holder. A tapped add-item label is hidden; then the row's field is made
     * visible, focused and given the keypad.
     */
    public void enableEditText(View v) {
        if (v.getId() == R.id.tv_Add_Item) {
            ((TextView) v).setVisibility(View.GONE);
        }
        final int position = rvShopItems.getChildLayoutPosition((View) v.getParent().getParent());
        final ShoppingItemPojo shopItemPojo = shopItemList.get(position);
        View view = (View) v.getParent().getParent();
        ShopItemHolder holder = (ShopItemHolder) rvShopItems.getChildViewHolder(view);
        holder.shopItemBinding.cbShopItem.setVisibility(View.VISIBLE);
        final EditText editShopItem = holder.shopItemBinding.txtShopItemName;
        editShopItem.setVisibility(View.VISIBLE);
        editShopItem.requestFocus();
        Utils.openKeypad(context, holder.shopItemBinding.txtShopItemName);
        rvShopItems.scrollToPosition(getItemCount());

        // Replaces any key listener set earlier on this field, so only this row's current pojo is
        // handled.
        editShopItem.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            // Blank text is not consumed and changes nothing.
                            if (TextUtils.isEmpty(editShopItem.getText().toString().trim()))
                                return false;

                            // If Item was added in Local DB then update the database
                            // else insert into local DB and list as well.
                            if (!shopItemPojo.isInsertedInDb) {
                                // The bound row was not stored yet, so a fresh item is created and
                                // inserted with the same index rule as the Done action.
                                isNewItemAdded = true;

                                ShoppingItemPojo newItemPojo = new ShoppingItemPojo();
                                newItemPojo.shopItemId = String.valueOf(System.currentTimeMillis());
                                newItemPojo.description = editShopItem.getText().toString().trim();
                                newItemPojo.shopItemStatus = Constants.Status.CREATED.ordinal();
                                newItemPojo.shopFavId = String.valueOf(System.currentTimeMillis() + 1); //Milliseconds to get new shopFavId.
                                newItemPojo.isInsertedInDb = true;

                                addShopItem(newItemPojo, listId);
                                if (shopItemList.size() != 1) {
                                    boolean isCheckedItemPresent = false;
                                    int indexToInsert = 0;
                                    for (int i = 0; i < shopItemList.size(); i++) {
                                        if (shopItemList.get(i).fadeDate.trim().length() > 0) {
                                            isCheckedItemPresent = true;
                                            indexToInsert = i;
                                            break;
                                        }
                                    }
                                    if (isCheckedItemPresent) {
                                        shopItemList.add(indexToInsert, newItemPojo);
                                    } else
                                        shopItemList.add(shopItemList.size() - 1, newItemPojo);
                                } else shopItemList.add(0, newItemPojo);

                                int itemPosition = getItemCount();
                                rvShopItems.scrollToPosition(itemPosition - 1);
                                addSuggestion(newItemPojo.description);
                            } else {
                                String description = editShopItem.getText().toString().trim();
                                if (description.isEmpty()) {
                                    Utils.makeShortToast(context, context.getString(R.string.please_enter_item_description));
                                    return false;
                                }
                                // An item still in CREATED keeps that status; any other status
                                // becomes UPDATED. checkedTask applies the same rule.
                                if (shopItemPojo.shopItemStatus != Constants.Status.CREATED.ordinal())
                                    shopItemPojo.shopItemStatus = Constants.Status.UPDATED.ordinal();

                                // Runs before the description is overwritten, so the old text can
                                // still be taken out of the suggestions.
                                updateSuggestion(shopItemPojo.description, description);
                                shopItemPojo.description = description;
                                updateShopItem(shopItemPojo);
                                // Rebinds only this row, leaving the rest of the list in place.
                                notifyItemChanged(position);
                            }
                            OrganisemeeUtils.sendProposalListBroadCast(context);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });


    }

    /**
     * Rebuilds the adapter from the set. Example: renaming Milk to Oat milk in [Milk, Eggs] gives
     * [Eggs, Oat milk]. If the new text is already present it keeps its place; the old text is
     * removed even when another item still uses it.
     */
    public void updateSuggestion(String oldStr, String updatedStr) {
        suggestions.remove(oldStr);
        suggestions.add(updatedStr);
        descriptionAdapter.clear();
        descriptionAdapter.addAll(suggestions);
        descriptionAdapter.notifyDataSetChanged();

    }

    private void addSuggestion(String str) {
        // Set.add returns false for a duplicate, which keeps the adapter from listing it twice.
        if (suggestions.add(str)) {
            descriptionAdapter.add(str);
        }
    }

    /**
     * Opens the database, inserts the item under the given list id, then closes it again.
     */
    public void addShopItem(ShoppingItemPojo newItemPojo, String listId) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        manager.insertShopItem(newItemPojo, listId);
        manager.closeDatabase();
    }

    /**
     * Writes only the id, description and status of the item.
     */
    public void updateShopItem(ShoppingItemPojo newItemPojo) {
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        manager.updateShopItemDescription(newItemPojo.shopItemId, newItemPojo.description, newItemPojo.shopItemStatus);
        manager.closeDatabase();
    }

    /**
     * Rows whose text is empty get no dialog. The position is taken when the press happens and is
     * handed to OkClass; the context must be a BaseAppCompactActivity to reach its fragment
     * manager. Returning false leaves the long click unconsumed.
     */
    public boolean callLongClick(View view) {
        int position = rvShopItems.getChildLayoutPosition((View) view.getParent().getParent());
        View v = (View) view.getParent().getParent();
        ShopItemHolder holder = (ShopItemHolder) rvShopItems.getChildViewHolder(v);
        if (!holder.shopItemBinding.txtShopItemName.getText().toString().isEmpty()) {
            NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment(context.getString(R.string.delete_article),
                    context.getString(R.string.do_you_want_delete_shop_item),
                    context.getString(R.string.delete), context.getString(R.string.cancel),
                    new OkClass(position), null);
            noticeDialogFragment.show(((BaseAppCompactActivity) context).getSupportFragmentManager(), "notice");
        }
        return false;
    }

    /**
     * Unlike the other handlers, this expects the view's direct parent to be the row root; rows
     * with blank text are ignored.
     */
    public void checkedTask(View view) {
        int position = rvShopItems.getChildLayoutPosition((View) view.getParent());
        ShopItemHolder holder = (ShopItemHolder) rvShopItems.getChildViewHolder((View) view.getParent());
        if (holder.shopItemBinding.txtShopItemName.getText().toString().trim().isEmpty()) return;

        OrganisemeeUtils.changeShoppingItemTextColor(context, holder.shopItemBinding.txtShopItemName, view);

        final ShoppingItemPojo pojo = shopItemList.get(position);

        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        if (pojo.shopItemStatus != Constants.Status.CREATED.ordinal())
            pojo.shopItemStatus = Constants.Status.UPDATED.ordinal();
        // The database call returns the new fadeDate; a non-blank result means the item is now
        // checked.
        pojo.fadeDate = manager.updateShopItemCompleted(pojo.shopItemId, context, pojo.fadeDate, pojo.shopItemStatus);
        manager.closeDatabase();

        int frequencyChange = 0;
        // A checked item is moved before the last row. Example: six rows shrink to five on
        // removal, so it goes to index 4; with one row or none left it goes to index 0.
        if (pojo.fadeDate.trim().length() > 0) {
            shopItemList.remove(position);

            if (shopItemList.size() > 1)
                shopItemList.add(shopItemList.size() - 1, pojo);
            else shopItemList.add(0, pojo);
            notifyDataSetChanged();
            // The favourite's frequency goes up by one on checking and down by one on unchecking.
            frequencyChange = 1;
        } else {
            // On unchecking, the list is emptied and the field is then pointed at a freshly
            // fetched list for this list id.
            shopItemList.removeAll(shopItemList);
            shopItemList= this.shoppingViewModel.fetchShoppingListItems(listId);
            notifyDataSetChanged();
            frequencyChange = -1;
        }

        manager.openDatabase();
        manager.updateFrequency(frequencyChange, pojo.shopFavId);
        manager.closeDatabase();
        OrganisemeeUtils.sendProposalListBroadCast(context);
    }

    /**
     * Expects the view two levels below the row root. An item still in CREATED is removed from the
     * table; any other is kept and marked DELETED.
     */
    public void deleteShopItem(View view) {
        int position = rvShopItems.getChildLayoutPosition((View) view.getParent().getParent());

        final ShoppingItemPojo pojo = shopItemList.get(position);

        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        if (pojo.shopItemStatus != Constants.Status.CREATED.ordinal())
            manager.updateShopItem(pojo.shopItemId, Constants.Status.DELETED.ordinal());
        else
            manager.removeTasksData(tableName, "shopItemId=?", pojo.shopItemId);
        manager.closeDatabase();
        // Removed by object, then announced at the position read above.
        shopItemList.remove(pojo);
        notifyItemRemoved(position);
        OrganisemeeUtils.sendProposalListBroadCast(context);

    }

    /**
     * Runs when the delete dialog is confirmed, using the row position captured at the long press;
     * deletion follows the same rule as deleteShopItem.
     */
    private class OkClass implements DialogInterface.OnClickListener {

        private int position;

        public OkClass(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the row at the captured position, which may now hold a different item if the
            // list changed while the dialog was open.
            final ShoppingItemPojo pojo = shopItemList.get(position);

            SQLManager manager = SQLManager.getInstance(context);
            manager.openDatabase();
            if (pojo.shopItemStatus != Constants.Status.CREATED.ordinal())
                manager.updateShopItem(pojo.shopItemId, Constants.Status.DELETED.ordinal());
            else
                manager.removeTasksData(tableName, "shopItemId=?", pojo.shopItemId);
            manager.closeDatabase();
            shopItemList.remove(pojo);
            notifyItemRemoved(position);
            OrganisemeeUtils.sendProposalListBroadCast(context);

        }
    }
}
