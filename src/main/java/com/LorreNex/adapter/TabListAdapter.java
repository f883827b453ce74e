/*
 * Binds each TabsDetail from an observable list into a tab row. Every row's relTask1 view gets the
 * single click listener passed to the constructor. The adapter keeps no selection state of its
 * own; what a tap does is decided entirely by that listener.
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
import com.LorreNex.databinding.InboxAcceptDialogBindingNew;
import com.lorrenex.pojo.home.TabsDetail;

public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.TabHolder> {

    private ObservableList<TabsDetail> tabObservableList;
    private RecyclerView recyclerTabs;
    private Context context;
    private View.OnClickListener listener;

    public TabListAdapter(ObservableList<TabsDetail> tabObservableList, RecyclerView recyclerTabs, View.OnClickListener listener) {
        this.tabObservableList = tabObservableList;
        this.recyclerTabs = recyclerTabs;
        this.listener = listener;
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public InboxAcceptDialogBindingNew tabItemBinding;

        public TabHolder(View itemView) {
            super(itemView);
            tabItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tab_item, parent, false);
        context = parent.getContext();
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        TabsDetail feedObj = tabObservableList.get(position);
        holder.tabItemBinding.setTabObj(feedObj);
        // Set on every bind, so recycled rows always carry the shared listener.
        holder.tabItemBinding.relTask1.setOnClickListener(listener);
        holder.tabItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count follows the observable list directly, so the list must already hold the new
        // content when RecyclerView is notified.
        return tabObservableList.size();
    }
}
