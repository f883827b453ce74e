/*
 * Lists contact search results and lets the user start a contact request from a row. Each bind
 * sets fresh click listeners on the recycled row view that capture that row's Requests item. This
 * means a reused view always acts on the item it currently shows. The request control decides what
 * to do from its own label: a label reading "Request Sent" only shows a notice, and any other
 * label opens ContactMessageActivity in request mode.
 */
package com.lorrenex.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.rawSearchContactListItem;
import com.lorrenex.ContactMessageActivity;
import com.lorrenex.fragments.contactmanagement.SearchContactsFragment;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.BaseViewHolder;
import com.lorrenex.utility.dialog.DialogUtil;

import java.util.ArrayList;

public class SearchContactListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ArrayList<Requests> list;
    private SearchContactsFragment searchContactsFragment;

    public SearchContactListAdapter(ArrayList<Requests> list,
                                    SearchContactsFragment searchContactsFragment) {
        this.list = list;
        this.searchContactsFragment = searchContactsFragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_searched_contacts_item,
                parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is captured as final so the click listeners below act on this position's
        // contact.
        final Requests user = list.get(position);
        final rawSearchContactListItem rawNavigationItem = holder.getBinding();
        rawNavigationItem.setContacts(user);
        rawNavigationItem.setUrl(user.profilePicture);
        rawNavigationItem.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Setting a listener replaces the one left by the row's previous item.
        rawNavigationItem.txtContactRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares the on-screen text exactly, so a label in a different case or
                // language falls through and opens the message screen.
                if (!rawNavigationItem.txtContactRequest.getText().toString().equals("Request Sent")) {
                    Intent intent = new Intent(v.getContext(), ContactMessageActivity.class);
                    intent.putExtra("requests", user);
                    // Passes true here, whereas RequestContactListAdapter passes false when
                    // messaging a request's sender.
                    intent.putExtra("isRequestType", true);
                    v.getContext().startActivity(intent);
                } else {
                    DialogUtil.ShowOKDialogBox(v.getContext(),
                            "Contact request already sent to this user", null);
                }
            }
        });
        // Applies contacts and url now, so the label checked above matches this item before the
        // row is drawn.
        rawNavigationItem.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ItemVH extends BaseViewHolder {
        ItemVH(View itemView) {
            super(itemView);
        }
    }
}
