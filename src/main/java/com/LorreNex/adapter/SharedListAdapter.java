/*
 * Shows contacts with checkboxes for choosing whom to share with, keeping each choice in the
 * Requests item's checked flag rather than in the views. A tap anywhere on a row flips the item's
 * flag and sets the checkbox to match. A tap on the checkbox itself is routed to the row's click,
 * so both paths run the same toggle. getSharedItems then collects the checked items for the
 * caller.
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
import com.LorreNex.databinding.ShareListItemBinding;
import com.lorrenex.pojo.home.Requests;

public class SharedListAdapter extends RecyclerView.Adapter<SharedListAdapter.ShareListHolder> {

    /**
     * This is the same list object the caller passed in, so the checked flags set here can be read
     * through the caller's items too.
     */
    private ObservableList<Requests> contactObservableList;
    private RecyclerView recyclerView;

    public SharedListAdapter(RecyclerView recyclerView,ObservableArrayList<Requests> contactObservableList) {
        this.contactObservableList = contactObservableList;
        this.recyclerView = recyclerView;
    }

    @Override
    public ShareListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_for_share_user_list, parent, false);

        return new ShareListHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ShareListHolder holder, int position) {

        final Requests request = contactObservableList.get(position);
        holder.shareListItemBinding.setShareList(request);

        holder.shareListItemBinding.setUrl(request.profilePicture);

        // On rebind, the recycled checkbox is set from the item's flag, so a reused row never
        // keeps the previous item's tick.
        if (request.isChecked()){
            request.setChecked(true);
            holder.shareListItemBinding.checkbox.setChecked(true);
        }else {
            request.setChecked(false);
            holder.shareListItemBinding.checkbox.setChecked(false);
        }

        holder.shareListItemBinding.executePendingBindings();
        // Example of the toggle: tapping an unchecked item sets its flag to true and ticks the
        // box; tapping it again sets false and clears the box.
        holder.shareListItemBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (request.isChecked()){
                    request.setChecked(false);
                    holder.shareListItemBinding.checkbox.setChecked(false);
                }else {
                    request.setChecked(true);
                    holder.shareListItemBinding.checkbox.setChecked(true);
                }
            }
        });
        // By the time this runs, the CheckBox has already toggled itself; the row handler then
        // sets it from the new flag, so the box and the model end up agreeing.
        holder.shareListItemBinding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.shareListItemBinding.mainLayout.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactObservableList.size();
    }

    class ShareListHolder extends RecyclerView.ViewHolder {

        ShareListItemBinding shareListItemBinding;

        ShareListHolder(View itemView) {
            super(itemView);
            shareListItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns a new list of the checked items in display order. A null or empty source gives an
     * empty list, never null.
     */
    public ObservableArrayList<Requests> getSharedItems(){
        ObservableArrayList<Requests> sharedRequests = new ObservableArrayList<>();
        if (contactObservableList != null && contactObservableList.size() > 0){
            for (Requests requests : contactObservableList){
                if (requests.isChecked()){
                    sharedRequests.add(requests);
                }
            }
        }
        return sharedRequests;
    }
}
