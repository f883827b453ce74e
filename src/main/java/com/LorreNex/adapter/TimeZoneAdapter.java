/*
 * Shows a single-choice list of time zones with radio buttons, keeps the choice in each item's
 * isSelected flag, and saves the chosen itemId under "settingsTimeZone". The initially selected id
 * arrives as selectedTime. The first bind of the matching row turns it into selectedPos and clears
 * selectedTime. checkedTime is called from the row through the bound adapter. It marks the new
 * item and unmarks the previous one by position, or by id if that row never bound. Then it redraws
 * every row and saves the choice.
 */
package com.lorrenex.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.TimeItemBinding;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.utility.OrganisemeePreference;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeHolder> {

    private ObservableList<ListPojo> timeObservableList;
    private RecyclerView recyclerTimeZone;
    private Context context;
    /**
     * Stays NO_POSITION (-1) until the preset row binds or the user picks a row.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private String selectedTime;

    public TimeZoneAdapter(ObservableList<ListPojo> timeObservableList, RecyclerView recyclerTimeZone, String time) {
        this.timeObservableList = timeObservableList;
        this.recyclerTimeZone = recyclerTimeZone;
        this.selectedTime = time;
    }

    public class TimeHolder extends RecyclerView.ViewHolder {
        public TimeItemBinding timeItemBinding;

        public TimeHolder(View itemView) {
            super(itemView);
            timeItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_time_item, parent, false);
        context = parent.getContext();
        return new TimeHolder(view);


    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {

        ListPojo feedObj = timeObservableList.get(position);
        holder.timeItemBinding.setTimeObj(feedObj);
        // Remember the position of the initially selected time zone once
        if (selectedTime != null && selectedTime.equals(feedObj.itemId)) {
            selectedPos = position;
            selectedTime = null;
        }
        // The radio state comes from each item's own flag, not from selectedPos, so recycled rows
        // show the right state.
        holder.timeItemBinding.rbTime.setChecked(feedObj.isSelected);
        holder.timeItemBinding.setTimeAdapter(this);
        holder.timeItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return timeObservableList.size();
    }

    public void checkedTime(View view) {

        int pos = recyclerTimeZone.getChildLayoutPosition((View) view.getParent());
        // Tapping the row that is already selected changes nothing and writes no preference.
        if (pos == selectedPos)
            return;

        TimeHolder viewHolder = (TimeHolder) recyclerTimeZone.getChildViewHolder((View) view.getParent());
        ListPojo model = timeObservableList.get(pos);
        viewHolder.timeItemBinding.rbTime.setChecked(true);
        model.isSelected = true;
        // Clearing the flag by position works because selectedPos always holds the last marked
        // row.
        if (selectedPos != RecyclerView.NO_POSITION) {
            ListPojo previousModel = timeObservableList.get(selectedPos);
            previousModel.isSelected = false;
        } else if (selectedTime != null) {
            for (ListPojo item : timeObservableList) {
                if (item != model && selectedTime.equals(item.itemId)) {
                    item.isSelected = false;
                }
            }
        }

        selectedPos = pos;
        selectedTime = null;
        // A full refresh lets the previous row's radio button lose its check on rebind.
        notifyDataSetChanged();
        // The choice is saved only after the flags are updated, using the context captured in
        // onCreateViewHolder.
        OrganisemeePreference.setUserDetails(context, "settingsTimeZone", model.itemId);

    }
}
