/*
 * Lists the members a tab is shared with, binding each SharedTabPojo to a data-bound row. The
 * constructor reads the signed-in user's id from preferences and decides whether that user owns
 * the list. onBindViewHolder uses that flag to show a delete control on rows that are not the
 * owner's. When the collaborate setting is "1", a tap on delete asks for confirmation, marks the
 * share deleted in the local database, removes the member from the shared list and asks
 * HomeActivity to refresh.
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
import com.LorreNex.databinding.CustomItemForSharedContactsBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.dialog.DialogUtil;

public class SharedTabsAdapter extends RecyclerView.Adapter<SharedTabsAdapter.ShareListHolder> {

    /**
     * The caller's list itself is held, so a removal made here also changes the caller's list.
     */
    private ObservableList<SharedTabPojo> memberObservableList;
    private RecyclerView recyclerView;
    String userId;
    /**
     * Set once in the constructor and not recomputed when the list later changes.
     */
    boolean isListOwner  = false;

    public SharedTabsAdapter(RecyclerView recyclerView, ObservableArrayList<SharedTabPojo> memberObservableList) {
        this.memberObservableList = memberObservableList;
        this.recyclerView = recyclerView;

        userId = OrganisemeePreference.getUserDetails(recyclerView.getContext(), "user_id");
        // Must follow the userId assignment, because getListOwner compares each member against it.
        isListOwner = getListOwner();
    }

    // True when the current user is marked as owner of this shared list
    private boolean getListOwner() {

        // The scan stops at the first match: with members A (isOwner "1") and B ("0"), user A
        // gives true and user B gives false.
        isListOwner = false;
        for (SharedTabPojo sharedTabPojo : memberObservableList) {
            if (userId.equals(sharedTabPojo.contactUserId) && sharedTabPojo.isOwner.equals("1")) {
                isListOwner = true;
                break;
            }
        }
        return isListOwner;
    }

    @Override
    public ShareListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_for_shared_contacts, parent, false);
        return new ShareListHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareListHolder holder, int position) {
        final SharedTabPojo sharedTabPojo = memberObservableList.get(position);
        holder.customItemForSharedContactsBinding.setSharedTab(sharedTabPojo);
        holder.customItemForSharedContactsBinding.setUrl(sharedTabPojo.profilePicture);

        // Owner rows show the owner label and never a delete control; other rows show delete only
        // when the current user owns the list.
        if (sharedTabPojo.isOwner.equalsIgnoreCase("1")) {
            holder.customItemForSharedContactsBinding.txtOwner.setVisibility(View.VISIBLE);
            holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.GONE);
        } else {

            holder.customItemForSharedContactsBinding.txtOwner.setVisibility(View.GONE);
            if(isListOwner){
                holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.VISIBLE);
            }else{
                holder.customItemForSharedContactsBinding.txtDelete.setVisibility(View.GONE);
            }
        }

        // Set on every bind, so a recycled row acts on the member captured for its current
        // position.
        holder.customItemForSharedContactsBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is allowed only when the stored collaborate setting equals "1";
                // otherwise an information dialog is shown.
                if(OrganisemeePreference.getUserDetails(recyclerView.getContext(), "settingsCollaborateOthers").equals("1")) {
                    DialogUtil.ShowOkCancelDialogBox(v.getContext(), recyclerView.getContext().getString(R.string.stop_sharing),
                            recyclerView.getContext().getString(R.string.stop_sharing_confirmation),
                            recyclerView.getContext().getString(R.string.yes), recyclerView.getContext().getString(R.string.no), new DialogUtil.CallBack() {
                                @Override
                                public void onDismiss(boolean present) {

                                    if (present) {

                                        // The database is opened before the update and closed
                                        // right after it.
                                        SQLManager sqlManager = SQLManager.getInstance(v.getContext());
                                        sqlManager.openDatabase();
                                        sqlManager.updatedSharedTable(sharedTabPojo.tabId, "Delete", sharedTabPojo.contactUserId);
                                        sqlManager.closeDatabase();
                                        // Removed by object rather than by index, then every row
                                        // is redrawn.
                                        memberObservableList.remove(sharedTabPojo);
                                        notifyDataSetChanged();
                                        ((HomeActivity) v.getContext()).updateDialog();
                                        ((HomeActivity) v.getContext()).myShareTabListBinding.executePendingBindings();


                                    }
                                }
                            });
                }
                else
                {
                    // The callback is empty because this dialog only informs the user.
                    DialogUtil.ShowOKDialogBox(recyclerView.getContext(),"You needs to enable the collaboration feature first. \n You can change this setting in setting options",new DialogUtil.CallBack(){
                        @Override
                        public void onDismiss(boolean present) {

                        }
                    });

                }
                }

        });
        // Applies the bound values at once, so the row shows the new member's data before it is
        // drawn.
        holder.customItemForSharedContactsBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Follows the list size, so removing a member after a delete shrinks the count.
        return memberObservableList.size();
    }

    class ShareListHolder extends RecyclerView.ViewHolder {
        CustomItemForSharedContactsBinding customItemForSharedContactsBinding;

        ShareListHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated view, which must come from a
            // data-binding layout.
            customItemForSharedContactsBinding = DataBindingUtil.bind(itemView);
        }
    }
}
