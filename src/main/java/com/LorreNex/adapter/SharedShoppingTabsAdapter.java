/*
 * Shows the members a shopping list is shared with, marks the owner, and lets the owner stop
 * sharing with the others. On construction it reads the current user's id from preferences and
 * works out once whether that user owns the list. On the owner's row it shows an owner label.
 * Other rows show a delete control only when the current user is the owner. Deleting needs the
 * collaboration setting to be "1" and a yes in a confirmation dialog. The member is then marked
 * "Delete" in the local database and removed from the list, and the hosting HomeActivity refreshes
 * its shopping dialog.
 */
package com.lorrenex.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.CustomItemForShopingSharedContactsBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.dialog.DialogUtil;

public class SharedShoppingTabsAdapter extends RecyclerView.Adapter<SharedShoppingTabsAdapter.ShareListHolder> {

    private ObservableList<SharedShoppingTabPojo> memberObservableList;
    private RecyclerView recyclerView;
    /**
     * Read from preferences once in the constructor and compared against each member's
     * contactUserId.
     */
    private String userId;
    /**
     * Computed once in the constructor; later changes to the member list do not recompute it.
     */
    private boolean isListOwner = false;

    public SharedShoppingTabsAdapter(RecyclerView recyclerView,ObservableArrayList<SharedShoppingTabPojo> memberObservableList) {
        this.memberObservableList = memberObservableList;
        this.recyclerView = recyclerView;
        userId = OrganisemeePreference.getUserDetails(this.recyclerView.getContext(), "user_id");
        isListOwner = getListOwner();
    }

    /**
     * Scans for a member whose contactUserId equals userId and whose isOwner is "1", and stores
     * the result in isListOwner as well. For user "7" with members {7, "1"} and {9, "0"} it gives
     * true; for user "9" it gives false. An empty list gives false.
     */
    private boolean getListOwner() {
        isListOwner = false;
        for (SharedShoppingTabPojo pojo:memberObservableList){
            if (userId.equals(pojo.contactUserId)){
                if (pojo.isOwner.equals("1")) {
                    isListOwner = true;
                    return true;
                }
            }
        }
        return isListOwner;
    }

    @Override
    public ShareListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_for_shoping_shared_contacts, parent, false);

        return new ShareListHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ShareListHolder holder, int position) {

        final SharedShoppingTabPojo sharedShoppingTabPojo = memberObservableList.get(position);
        holder.customItemForSharedContactsBinding.setSharedTab(sharedShoppingTabPojo);

        holder.customItemForSharedContactsBinding.setUrl(sharedShoppingTabPojo.profilePicture);

        // The owner's row never gets a delete control, so the owner cannot be removed from this
        // list.
        if (sharedShoppingTabPojo.isOwner.equalsIgnoreCase("1")){
            holder.customItemForSharedContactsBinding.txtOwner.setVisibility(View.VISIBLE);
            holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.GONE);
        }else {
            holder.customItemForSharedContactsBinding.txtOwner.setVisibility(View.GONE);
            // For a non-owner row, the delete control appears only when the current user owns the
            // list.
            if (isListOwner) {
                holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.VISIBLE);
            }else {
                holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on each bind and captures this row's member.
        holder.customItemForSharedContactsBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The setting is read at click time, so a change takes effect without rebuilding
                // the adapter; any value other than "1" blocks deletion.
                boolean isAllowCollaborations = OrganisemeePreference.getUserDetails(SharedShoppingTabsAdapter.this.recyclerView.getContext(), "settingsCollaborateOthers").equals("1");

                if (isAllowCollaborations){
                    DialogUtil.ShowOkCancelDialogBox(v.getContext(), SharedShoppingTabsAdapter.this.recyclerView.getContext().getString(R.string.stop_sharing), SharedShoppingTabsAdapter.this.recyclerView.getContext().getString(R.string.stop_sharing_confirmation)
                            , SharedShoppingTabsAdapter.this.recyclerView.getContext().getString(R.string.yes), SharedShoppingTabsAdapter.this.recyclerView.getContext().getString(R.string.no), new DialogUtil.CallBack() {
                                @Override
                                public void onDismiss(boolean dialog_result) {
                                    if (dialog_result){
                                        SQLManager sqlManager = SQLManager.getInstance(v.getContext());
                                        // The database is opened just for this update and closed
                                        // right after; the stored share row for this list and
                                        // member is marked "Delete".
                                        sqlManager.openDatabase();
                                        sqlManager.updatedSharedShoppingTable(sharedShoppingTabPojo.shopListId, "Delete", sharedShoppingTabPojo.contactUserId);
                                        sqlManager.closeDatabase();
                                        // The member is removed only after the database update,
                                        // then every row is redrawn. The context is cast to
                                        // HomeActivity next, so this adapter must live inside a
                                        // HomeActivity.
                                        memberObservableList.remove(sharedShoppingTabPojo);
                                        notifyDataSetChanged();
                                        ((HomeActivity)v.getContext()).updateShoppingDialog();
                                        ((HomeActivity)v.getContext()).myShareShoppingListBinding.executePendingBindings();

                                    }
                                }
                            });
                }else {
                    // This path shows the notice with a callback that does nothing, so nothing is
                    // changed.
                    DialogUtil.ShowOKDialogBox(SharedShoppingTabsAdapter.this.recyclerView.getContext(), "You needs to enable the collaboration feature first." +
                            " \n You can change this setting in setting options", new DialogUtil.CallBack() {
                        @Override
                        public void onDismiss(boolean dialog_result) {

                        }
                    });
                }
            }
        });

        // Applies the bound member and picture now, so a recycled row does not briefly show the
        // previous member.
        holder.customItemForSharedContactsBinding.executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return memberObservableList.size();
    }

    class ShareListHolder extends RecyclerView.ViewHolder {

        CustomItemForShopingSharedContactsBinding customItemForSharedContactsBinding;

        ShareListHolder(View itemView) {
            super(itemView);
            customItemForSharedContactsBinding = DataBindingUtil.bind(itemView);
        }
    }
}
