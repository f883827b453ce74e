/*
 * Shows the user's contacts as a list, binding each row to a Requests item with a status dot, and
 * lets a row open a message screen or remove the contact. Removal first asks for confirmation in a
 * dialog. It then asks the owning MyContactsFragment to send a delete request, drops the item from
 * the shared list, and has both the adapter and the fragment refresh.
 */
package com.lorrenex.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.rawContactListItem;
import com.lorrenex.ContactMessageActivity;
import com.lorrenex.fragments.contactmanagement.MyContactsFragment;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.BaseViewHolder;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.dialog.DialogUtil;

import java.util.ArrayList;

public class MyContactListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * This is the same list object the caller passed in, so removals made here also show up in the
     * caller's list.
     */
    private ArrayList<Requests> list;
    MyContactsFragment myContactsFragment;

    public MyContactListAdapter(ArrayList<Requests> list,
                                MyContactsFragment myContactsFragment) {
        this.list = list;
        this.myContactsFragment = myContactsFragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_contact_list_item, parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final Requests user = list.get(position);
        final rawContactListItem pojo = holder.getBinding();
        pojo.setUrl(user.profilePicture);
        pojo.setContacts(user);
        // Passing the adapter into the binding gives the row layout access to this adapter's
        // public handlers, delete_contact and sendMessage.
        pojo.setAdapter(this);
        // Only the exact string "1" gives a green dot; any other value, such as "0" or "2", gives
        // orange.
        if (user.contactStatus.equals("1"))
            pojo.ivStatus.setImageResource(R.drawable.green_circle_drawable);
        else
            pojo.ivStatus.setImageResource(R.drawable.orange_circle_drawable);
        // Applies the bindings now, so a recycled row does not show the previous item's data for a
        // frame.
        pojo.executePendingBindings();
    }

    public void delete_contact(final View view, final Requests user) {
        DialogUtil.ShowDeleteContactDialog(view.getContext(),
                new DialogUtil.CallBack() {
                    @Override
                    public void onDismiss(boolean dialog_result) {
                        if (dialog_result) {
                            // The request type is sent as the text form of DELETE_CONTACT's
                            // ordinal, so reordering CONTACT_REQUEST_TYPE changes the value sent.
                            myContactsFragment.accept_reject_delete_request(String.valueOf(Constants.CONTACT_REQUEST_TYPE.DELETE_CONTACT.ordinal()), user.contactRequestId);
                            // remove(Object) drops the first element equal to user, and
                            // notifyDataSetChanged then rebinds every row because no position is
                            // tracked.
                            list.remove(user);
                            MyContactListAdapter.this.notifyDataSetChanged();
                            myContactsFragment.updateList();
                        }
                    }
                });
    }


    public void sendMessage(final View view, final Requests user) {
        Intent intent = new Intent(view.getContext(), ContactMessageActivity.class);
        intent.putExtra("requests", user);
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
