/*
 * Shows request entries in a RecyclerView as a single-choice list. lastSelectedPosition names the
 * chosen row, and each bind copies that choice into the row's checkbox and into the item's checked
 * flag. A tap on a row or its checkbox moves the choice, unchecks every item and refreshes the
 * list. getSharedRequest and getSharedItems then read the checked flags back from the shared
 * observable list.
 */
package com.lorrenex.adapter;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.CustomItemForAssignContactListBinding;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AssignContactListAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Starts at 0, so the first row is bound as checked before any tap; the field is public, so
     * other code can also move the choice.
     */
    public int lastSelectedPosition = 0;
    public AssignContactListAdapter(RecyclerView mRecyclerView, ObservableArrayList<Requests> contactObservableList) {
        this.contactObservableList = contactObservableList;
        this.recyclerView = mRecyclerView;
    }

    private ObservableList<Requests> contactObservableList;
    private RecyclerView recyclerView;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_item_for_assign_contact_list, parent, false);
        return new ShareListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Reads the item at the holder's adapter position rather than at the position argument.
        Requests item = contactObservableList.get(holder.getAdapterPosition());
        CustomItemForAssignContactListBinding itemBinding = holder.getBinding();
        itemBinding.setShareList(item);

        // A null or empty profile picture URL loads default_group instead, so a recycled row never
        // keeps an older picture.
        RequestCreator requestCreator = (item.profilePicture != null && !item.profilePicture.isEmpty()) ?
                Picasso.get().load(item.profilePicture)
                        : Picasso.get().load(R.drawable.default_group);

        requestCreator.into(itemBinding.ivUserProfile);

        // Every bind overwrites the item's checked flag from lastSelectedPosition, so the data
        // flag follows the selection for each row that has been bound.
        if (lastSelectedPosition == holder.getAdapterPosition()) {
            itemBinding.checkbox.setChecked(true);
            item.setChecked(true);

        } else {
            itemBinding.checkbox.setChecked(false);
            item.setChecked(false);
        }
        // Applies the binding at once so the row shows the new item before it is drawn.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return contactObservableList.size();
    }

    /**
     * Returns an item only when it sits at lastSelectedPosition and is also checked: with
     * lastSelectedPosition 2, the third item comes back if its flag is set, otherwise null. A null
     * or empty list also gives null.
     */
    public Requests getSharedRequest() {
        if (contactObservableList != null && contactObservableList.size() > 0) {
            int pos = 0;
            for (Requests request : contactObservableList) {
                if (request.isChecked() && pos == lastSelectedPosition)
                    return request;
                pos++;
            }
        }

        return null;
    }

    /**
     * Builds a new list of every checked item in list order; it is empty when nothing is checked
     * or the source is null or empty.
     */
    public ObservableArrayList<Requests> getSharedItems() {

        ObservableArrayList<Requests> allItems = new ObservableArrayList<>();

        if (contactObservableList != null && contactObservableList.size() > 0) {
            for (Requests request : contactObservableList) {
                if (request.isChecked()) {
                    allItems.add(request);
                }
            }
        }

        return allItems;
    }

    class ShareListHolder extends BaseViewHolder {

        CustomItemForAssignContactListBinding mBinding;

        ShareListHolder(View view) {
            super(view);
            mBinding = getBinding();

            //Handle click of inner object of recyclerview
            mBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already chosen changes no state. Otherwise every
                    // item is unchecked first, so only the tapped one stays checked.
                    if (getAdapterPosition() != lastSelectedPosition) {
                        for (Requests request : contactObservableList) {
                            request.setChecked(false);
                        }
                        lastSelectedPosition = getAdapterPosition();
                        contactObservableList.get(getAdapterPosition()).setChecked(true);
                    }
                    // Runs on every tap and rebinds all rows, so the old and new checkboxes are
                    // redrawn from lastSelectedPosition.
                    notifyDataSetChanged();
                }
            });

            mBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends checkbox taps to the row's handler so both follow one selection rule;
                    // the checkbox's own toggle is overwritten when the refresh rebinds the row.
                    mBinding.mainLayout.performClick();
                }
            });

        }
    }


}
