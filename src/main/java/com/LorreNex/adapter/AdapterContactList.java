/*
 * Shows a list of contacts, one row each with name, email and profile image, and tracks at most
 * one selected row. Rows are recycled through a ViewHolder kept as the row view's tag. getView
 * reads selected_position to mark the selection image. setSelected_position toggles the selection
 * and redraws the list, and getSelectedItem reads the chosen contact back.
 */
package com.lorrenex.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.pojo.home.ContactList;

import java.util.ArrayList;

public class AdapterContactList extends BaseAdapter {
    /**
     * -1 means nothing is selected; any other value is an index into contactLists.
     */
    private int selected_position = -1;
    private ArrayList<ContactList> contactLists;

    public AdapterContactList(ArrayList<ContactList> contactLists) {
        this.contactLists = contactLists;

    }

    @Override
    public int getCount() {
        return contactLists.size();
    }

    @Override
    public Object getItem(int position) {
        return contactLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the contact's own id, not its position in the list.
        return contactLists.get(position).getContact_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row a new one is inflated and its holder stored as the tag; a recycled
        // row reuses that holder and skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_item_for_list_selection, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setPosition(position);
        ContactList item = contactLists.get(position);
        viewHolder.txtContactName.setText(item.getContact_name());
        viewHolder.txtEmail.setText(item.getEmail());
        // A null or empty profile string falls back to default_group; the else branch also stops a
        // recycled row from keeping the previous contact's image.
        if (item.getProfile() != null && !item.getProfile().isEmpty()) {
            viewHolder.iv_user_profile.setImageURI(Uri.parse(item.getProfile()));
        } else {
            viewHolder.iv_user_profile.setImageResource(R.drawable.default_group);
        }

        // Only the row at selected_position is marked; with -1 no row matches.
        viewHolder.img_selection.setSelected(selected_position == position);
        viewHolder.img_selection.setVisibility(View.VISIBLE);
        return convertView;
    }

    public ContactList getSelectedItem() {
        // With 3 contacts, selected_position 2 returns the third contact, while -1 or 3 returns
        // null, as does a null list.
        if (contactLists != null && contactLists.size() > selected_position && selected_position > -1)
            return contactLists.get(selected_position);
        else return null;
    }

    public void setSelected_position(int selected_position) {
        // Choosing the same index twice clears it: calling with 2 and then 2 again leaves -1.
        if (this.selected_position == selected_position)
            this.selected_position = -1;
        else
            this.selected_position = selected_position;

        // Redraws every row so both the old and the new selection marks update.
        notifyDataSetChanged();
    }

    private static class ViewHolder {

        private int position;
        TextView txtContactName, txtEmail;
        ImageView img_selection, iv_user_profile;

        private ViewHolder(View convertView) {
            txtContactName = convertView.findViewById(R.id.txtName);
            txtEmail = convertView.findViewById(R.id.txtEmail);
            img_selection = convertView.findViewById(R.id.img_selection);
            iv_user_profile = convertView.findViewById(R.id.iv_user_profile);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

    }

}
