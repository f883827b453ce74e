/*
 * Shows tasks in a RecyclerView and handles row actions: a click opens TaskDetail, a long press
 * asks to delete, the star cycles priority, and the checkbox toggles completion. Each handler
 * finds its item by the row's layout position and writes through SQLManager to the table in
 * tableName, opening and closing the database around each call. Edits keep a CREATED status and
 * turn any other status into UPDATED. Deleting marks a non-CREATED task DELETED but removes a
 * CREATED task's row outright. In priority mode a changed row is dropped two seconds later and a
 * local broadcast follows.
 */
package com.lorrenex.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.LorreNex.R;
import com.LorreNex.databinding.TaskItemBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.task.TaskDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskHolder> {

    private ObservableList<ItemsAndContact> taskObservableList;
    private RecyclerView recyclerViewTasks;
    private Context context;
    private String userId;
    /**
     * Default table for all reads and writes. Only the constructor taking a String overrides it.
     */
    private String tableName = "tb_tasks";
    /**
     * Set only by the boolean constructor. It enables the delayed removal in changeColor.
     */
    private boolean isFromPriority = false;

    public TaskListAdapter(RecyclerView recyclerViewTasks, ObservableArrayList<ItemsAndContact> taskObservableList) {
        this.taskObservableList = taskObservableList;
        this.recyclerViewTasks = recyclerViewTasks;
    }

    public TaskListAdapter(RecyclerView recyclerViewTasks, ObservableArrayList<ItemsAndContact> taskObservableList, String tableName) {
        this.taskObservableList = taskObservableList;
        this.recyclerViewTasks = recyclerViewTasks;
        this.tableName=tableName;
    }

    public TaskListAdapter(RecyclerView recyclerViewTasks, ObservableArrayList<ItemsAndContact> taskObservableList,boolean fromPriority) {
        this.taskObservableList = taskObservableList;
        this.recyclerViewTasks = recyclerViewTasks;
        this.isFromPriority=fromPriority;
    }

    public class TaskHolder extends RecyclerView.ViewHolder {
        public TaskItemBinding taskItemBinding;

        public TaskHolder(View itemView) {
            super(itemView);
            taskItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_task_item, parent, false);
        context = parent.getContext();
        // Kept for onBindViewHolder, which compares it with each task's senderId to choose the
        // assignment label.
        userId = OrganisemeePreference.getUserDetails(context, "user_id");
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        ItemsAndContact task = taskObservableList.get(position);
        holder.taskItemBinding.setItems(task);
        // An assignedId of "0" means unassigned: show the task e-mail or clear the label.
        // Otherwise the full name is shown when sender and receiver are both "0" or the sender is
        // the current user. In all other cases "you from" plus the name is shown when the name is
        // not blank, otherwise the task e-mail or an empty label.
        if(!task.assignedId.equals("0")){
            if( task.senderId.equals("0") && task.receiverId.equals("0")) {
                holder.taskItemBinding.txtTaskAssign.setText(task.getFullName());
            }else if(task.senderId.equals(userId)) {
                holder.taskItemBinding.txtTaskAssign.setText(task.getFullName());
            }else if(!task.senderId.equals(userId)){
                if(!task.getFullName().trim().isEmpty()){
                    holder.taskItemBinding.txtTaskAssign.setText(context.getString(R.string.you_from) +" "+task.getFullName());
                }else if(task.task_email != null && !task.task_email.isEmpty())
                    holder.taskItemBinding.txtTaskAssign.setText(task.task_email);
                else
                    holder.taskItemBinding.txtTaskAssign.setText(null);
            }
        }else{
            if(task.task_email != null && !task.task_email.isEmpty()){
                holder.taskItemBinding.txtTaskAssign.setText(task.task_email);
            }else {
                holder.taskItemBinding.txtTaskAssign.setText(null);
            }
        }

        // Recolours the title and checkbox according to whether the task has a completion date.
        OrganisemeeUtils.changeTextColorOnValue(context, holder.taskItemBinding.txtProjectTitle, holder.taskItemBinding.checkboxProject, task.fadeDate);
        // Priority is stored as a string. A non-numeric value makes parseInt throw here and in
        // changeColor.
        OrganisemeeUtils.setColor(context, holder.taskItemBinding.imgStar, Integer.parseInt(task.priority));
        // A completed task (non-blank fadeDate) gets a disabled star, so its priority cannot be
        // changed.
        enableDisablePriority(task.fadeDate, holder.taskItemBinding.imgStar);
        holder.taskItemBinding.setTaskListAdapter(this);
        holder.taskItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return taskObservableList.size();
    }

    /**
     * Opens the delete confirmation for the long-pressed row. Returning true consumes the long
     * press, so the row's click does not also open the task.
     */
    public boolean callLongClick(View view) {
        // Here the long press is on the row itself, so the view is passed without walking up to a
        // parent.
        int pos = recyclerViewTasks.getChildLayoutPosition(view);
        new NoticeDialogFragment(context.getString(R.string.delete_list),
                context.getString(R.string.all_task_deleted), context.getString(R.string.delete), context.getString(R.string.cancel), new OkClass(pos),
                null).show(((BaseAppCompactActivity) context).getSupportFragmentManager(), "notice");
        return true;
    }

    public void callClick(View view) {
        String task_type;
        Intent intent = new Intent(context, TaskDetail.class);
        Bundle bundle = new Bundle();
        int pos = recyclerViewTasks.getChildLayoutPosition(view);
        ItemsAndContact items = taskObservableList.get(pos);

        // Only tasks whose three ids are all present and parse to 0 count as self tasks. For
        // example "0","0","0" gives self_task, while "0","0","5" or a null senderId gives
        // assigned_task. A non-numeric, non-empty id makes parseInt throw.
        if (items.receiverId != null && !items.receiverId.isEmpty() && items.senderId != null && !items.senderId.isEmpty() && items.assignedId != null && !items.assignedId.isEmpty() && Integer.parseInt(items.receiverId) == 0 && Integer.parseInt(items.senderId) == 0 && Integer.parseInt(items.assignedId) == 0) {
            task_type = "self_task";
        } else {
            task_type = "assigned_task";
        }
        // TaskDetail gets the task type, the task itself as a Parcelable, and the table to write
        // back to.
        bundle.putString("task_type", task_type);
        bundle.putParcelable("task_obj", items);
        bundle.putString("tableName", tableName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void changeColor(final View view) {
        // The star is a direct child of the row, so its parent gives the row's position.
        View v = (View)view.getParent();
        final int pos = recyclerViewTasks.getChildLayoutPosition(v);
        final ItemsAndContact items = taskObservableList.get(pos);
        // OrganisemeeUtils.changeColor receives the current priority and returns the next one.
        // That value is stored back on the item as a string.
        items.priority = String.valueOf(OrganisemeeUtils.changeColor(context,view,Integer.parseInt(items.priority)));
        // Same status rule as checkedTask: CREATED stays CREATED, and anything else, including
        // DELETED, becomes UPDATED.
        items.taskStatus = items.taskStatus==Constants.Status.CREATED.ordinal()?Constants.Status.CREATED.ordinal():Constants.Status.UPDATED.ordinal();
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        sqlManager.updateTaskPriority(items.taskId, items.priority, tableName,items.taskStatus);
        sqlManager.closeDatabase();

        // In the priority list the item is removed shortly after its priority changes
        if(isFromPriority){
            Handler handlerPriority = new Handler();
            // After 2000 ms the row is removed by object and notified at its current position.
            // A "ChangeListData" broadcast then goes out so other listeners can reload.
            handlerPriority.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerViewTasks.removeView(view);
                    // Positions can shift during the two-second delay, so the index is looked up
                    // again. An index of -1 means the item is already gone: nothing is removed,
                    // but the broadcast is still sent.
                    int index = taskObservableList.indexOf(items);
                    if(index >= 0) {
                        taskObservableList.remove(index);
                        notifyItemRemoved(index);
                    }
                    sendBroadCast();
                }
            }, 2000);
        }
    }

    public void checkedTask(View view) {
        // The checkbox is a direct child of the row, so its parent locates both the position and
        // the holder.
        final int pos = recyclerViewTasks.getChildLayoutPosition((View) view.getParent());
        TaskHolder viewHolder = (TaskHolder) recyclerViewTasks.getChildViewHolder((View) view.getParent());
        OrganisemeeUtils.changeTextColor(context, viewHolder.taskItemBinding.txtProjectTitle, view);
        ItemsAndContact task = taskObservableList.get(pos);
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        if(task.taskStatus != Constants.Status.CREATED.ordinal()){
            task.taskStatus = Constants.Status.UPDATED.ordinal();
        }
        // updateTaskCompleted returns the task's new completion date. Storing it on the item keeps
        // later binds and the star state in step with the database.
        task.fadeDate = sqlManager.updateTaskCompleted(task.taskId, tableName,context,task.fadeDate,task.taskStatus);
        sqlManager.closeDatabase();

        // Refreshes the star right away, because the row is not rebound after this change.
        enableDisablePriority(task.fadeDate, viewHolder.taskItemBinding.imgStar);
    }

    /**
     * An empty or whitespace-only date, such as "  ", enables the star, and any other text
     * disables it. A null date throws on trim.
     */
    public void enableDisablePriority(String completionDate, ImageView imgPriority) {
        if (completionDate.trim().length() == 0) {
            imgPriority.setEnabled(true);
        } else {
            imgPriority.setEnabled(false);
        }
    }

    private class OkClass implements DialogInterface.OnClickListener {
        private int position;

        public OkClass(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the item at the position captured when the dialog opened.
            final ItemsAndContact items = taskObservableList.get(position);
            // A task that is not CREATED is only marked DELETED through
            // OrganisemeeUtils.updateTasks. A CREATED one is removed from the table by taskId.
            if(items.taskStatus != Constants.Status.CREATED.ordinal()) {
                ContentValues values = new ContentValues();
                values.put("taskStatus", Constants.Status.DELETED.ordinal());
                OrganisemeeUtils.updateTasks(values, items.taskId, context, tableName);
            }else {

                SQLManager sqlManager = SQLManager.getInstance(context);
                sqlManager.openDatabase();
                sqlManager.removeTasksData(tableName, "taskId=?", items.taskId);
                sqlManager.closeDatabase();
            }

            taskObservableList.remove(items);
            // Redraws every row instead of notifying a single removal, so all positions are bound
            // again.
            notifyDataSetChanged();
        }
    }

    public void sendBroadCast(){
        // Sent through LocalBroadcastManager, so only receivers registered in this process for the
        // action "ChangeListData" get it.
        Intent intent = new Intent("ChangeListData");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
