/*
 * Shows incoming contact requests and lets the user accept, reject or message the sender. Accept
 * and reject both send the chosen request type and the contactRequestId through the owning
 * RequestContactsFragment. Each then removes the row from the shared list, refreshes the adapter
 * and the fragment, and shows a result dialog. The two differ only in the order of these steps and
 * in which dialog appears.
 */
package com.lorrenex.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.rawRequestContactListItem;
import com.lorrenex.ContactMessageActivity;
import com.lorrenex.fragments.contactmanagement.RequestContactsFragment;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.BaseViewHolder;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.dialog.DialogUtil;

import java.util.ArrayList;

public class RequestContactListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * This is the same list object the caller passed in, so removals here change the caller's list
     * as well.
     */
    private ArrayList<Requests> list;
    private RequestContactsFragment requestContactsFragment;

    public RequestContactListAdapter(ArrayList<Requests> list,
                                     RequestContactsFragment requestContactsFragment) {
        this.list = list;
        this.requestContactsFragment = requestContactsFragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_request_contact_item_list,
                parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final Requests user = list.get(position);
        rawRequestContactListItem pojo = holder.getBinding();
        pojo.setContacts(user);
        pojo.setUrl(user.profilePicture);
        // Giving the binding this adapter lets the row layout reach accept_request, reject_request
        // and sendMessage.
        pojo.setAdapter(this);
        pojo.executePendingBindings();
    }


    public void reject_request(View view, final Requests user) {
        // The type is sent as the text form of REQUEST_REJECT's ordinal; reordering the enum
        // changes the value sent.
        requestContactsFragment.accept_reject_delete_request(String.valueOf(Constants.CONTACT_REQUEST_TYPE
                .REQUEST_REJECT.ordinal()), user.contactRequestId);
        // The request is sent before the removal, but the id comes from the captured user, so the
        // order does not change what is sent.
        list.remove(user);
        notifyDataSetChanged();
        requestContactsFragment.updateList();
        DialogUtil.ShowContactRejectDialog(view.getContext(), null);
    }

    public  void accept_request(View view,  final Requests user) {
        // Here the removal comes first; user is still held, so its contactRequestId is read
        // unchanged after it leaves the list.
        list.remove(user);
        notifyDataSetChanged();
        requestContactsFragment.updateList();
        requestContactsFragment.accept_reject_delete_request(String.valueOf(Constants.CONTACT_REQUEST_TYPE
                .REQUEST_ACCEPT.ordinal()), user.contactRequestId);
        DialogUtil.ShowContactConfirmationDialog(view.getContext(), null);
    }


    public void sendMessage(final View view,final Requests user) {
        Intent intent = new Intent(view.getContext(), ContactMessageActivity.class);
        intent.putExtra("requests", user);
        // Passes false here, whereas SearchContactListAdapter passes true when it starts a new
        // request.
        intent.putExtra("isRequestType", false);
        view.getContext().startActivity(intent);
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
