/*
 * Runs an inbox-style RecyclerView of tasks held in a shared observable list, with row actions
 * that write through SQLManager or OrganisemeeUtils.updateTasks and then update the list.
 * onCreateViewHolder stores the Context and current user id that every later handler uses, so the
 * handlers need at least one created row. Each row binding gets this adapter, so its views can
 * call the public handlers. A tap opens the task details, a long press asks before deleting, and
 * the settings dialog offers accept, reject or message. Accept marks the inbox row accepted and
 * inserts a copy as a new task in the chosen list, and accept, reject and delete each remove the
 * row from the list.
 */
package com.lorrenex.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.InboxDialogBinding;
import com.LorreNex.databinding.InboxItemBinding;
import com.LorreNex.databinding.InboxNewTaskDialog;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.BottomDialog;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.task.MessageActivity;
import com.lorrenex.task.TaskDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.viewmodel.TabListModel;

public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.TaskHolder> {


    private ObservableList<ItemsAndContact> taskObservableList;
    private RecyclerView recyclerViewProjects;
    private int layoutId;
    private Context context;
    private String userId;
    /**
     * Table used by the priority, completion, delete and details actions; defaults to tb_inbox,
     * while accept and reject always write to tb_inbox.
     */
    private String tableName = "tb_inbox";

    public InboxListAdapter(RecyclerView recyclerViewProjects, ObservableArrayList<ItemsAndContact> taskObservableList, int layoutId) {
        this.taskObservableList = taskObservableList;
        this.recyclerViewProjects = recyclerViewProjects;
        this.layoutId = layoutId;
    }

    public InboxListAdapter(RecyclerView recyclerViewProjects, ObservableArrayList<ItemsAndContact> taskObservableList, int layoutId, String tableName) {
        this.taskObservableList = taskObservableList;
        this.recyclerViewProjects = recyclerViewProjects;
        this.layoutId = layoutId;
        this.tableName = tableName;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // context and userId are set here rather than in a constructor, so they stay null until
        // the first holder is created; each new holder sets them again.
        context = parent.getContext();
        userId = OrganisemeePreference.getUserDetails(context, "user_id");
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        ItemsAndContact contact = taskObservableList.get(position);
        holder.inboxItemBinding.setItem(contact);

        // An assignedId of "0" clears the assignee text. Otherwise, when sender and receiver are
        // both "0" or the current user is the sender, the plain full name is shown. A different
        // sender with a non-blank name shows you_from before the name, and a blank name clears the
        // text. For example, senderId "7", userId "3" and name "Ann" give you_from + " Ann". The
        // explicit null text keeps recycled rows from showing an old name.
        if (!contact.assignedId.equals("0")) {

            if (contact.senderId.equals("0") && contact.receiverId.equals("0")) {
                holder.inboxItemBinding.txtTaskAssign.setText(contact.getFullName());
            } else {

                if (contact.senderId.equals(userId)) {
                    holder.inboxItemBinding.txtTaskAssign.setText(contact.getFullName());

                } else if (!contact.senderId.equals(userId) && !contact.getFullName().trim().isEmpty())
                    holder.inboxItemBinding.txtTaskAssign.setText(context.getString(R.string.you_from) + " " + contact.getFullName());
                else
                    holder.inboxItemBinding.txtTaskAssign.setText(null);
            }

        } else {
            holder.inboxItemBinding.txtTaskAssign.setText(null);
        }

        // Title and checkbox styling follows fadeDate, the same value checkedTask stores back on
        // the item.
        OrganisemeeUtils.changeTextColorOnValue(context, holder.inboxItemBinding.txtProjectTitle, holder.inboxItemBinding.checkboxProject, contact.fadeDate);
        holder.inboxItemBinding.setInboxListAdapter(this);
        holder.inboxItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return taskObservableList.size();
    }

    public boolean callLongClick(View view) {
        // The position is the pressed row's layout position and is fixed into OkClass now, not
        // looked up again when the dialog is confirmed.
        int pos = recyclerViewProjects.getChildLayoutPosition(view);
        NoticeDialogFragment dialogFragment = new NoticeDialogFragment(context.getString(R.string.delete_list), context.getString(R.string.all_task_deleted), context.getString(R.string.delete),
                context.getString(R.string.cancel), new OkClass(pos), null);

        // The context must be a BaseAppCompactActivity; any other Context makes this cast throw
        // ClassCastException. Returning true consumes the long press so it does not also fire as a
        // tap.
        dialogFragment.show(((BaseAppCompactActivity) context).getSupportFragmentManager(), "notice");
        return true;
    }

    public void callClick(View view) {

        Intent intent = new Intent(context, TaskDetail.class);
        Bundle bundle = new Bundle();

        int pos = recyclerViewProjects.getChildLayoutPosition(view);
        ItemsAndContact object = taskObservableList.get(pos);
        // Both ids are parsed as integers, so "0" and "00" both count as zero, and a non-numeric
        // id throws NumberFormatException. Zero sender and receiver give self_task; anything else
        // gives assigned_task.
        bundle.putString("task_type", (Integer.parseInt(object.receiverId) == 0 && Integer.parseInt(object.senderId) == 0) ? "self_task" : "assigned_task");
        bundle.putParcelable("task_obj", object);
        bundle.putString("tableName", tableName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void openDialog(View v) {

        // The tapped view must sit directly inside the row, because its parent's layout position
        // picks the item; changeColor and checkedTask use the same rule.
        int pos = recyclerViewProjects.getChildLayoutPosition((View) v.getParent());
        InboxDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_inbox_settings_dialog, null, false);
        Dialog dialog = new BottomDialog(context, R.style.DialogSlideAnim, binding);
        binding.relAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Each choice dismisses the bottom sheet before starting its action, so the sheet
                // is closed when the next dialog or activity opens.
                openAcceptDialog(pos);
            }
        });

        binding.relReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                rejectTask(pos);
            }
        });

        binding.relMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ItemsAndContact contact = taskObservableList.get(pos);
                // Here the database is opened and closed around each single lookup or update.
                SQLManager sqlManager = SQLManager.getInstance(context);
                sqlManager.openDatabase();
                Requests requests = sqlManager.getAssignedUserDetail(contact.assignedId, true);
                sqlManager.closeDatabase();
                openMsgActivity(contact, requests);
            }
        });
        dialog.show();
    }

    public void openMsgActivity(ItemsAndContact contact, Requests requests) {
        Intent intent = new Intent(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("msg_user_name", requests.getFullName());
        bundle.putParcelable("task_obj", contact);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void openAcceptDialog(int pos) {
        InboxNewTaskDialog dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_new_task_dialog, null, false);

        TabListModel tabListModel = new TabListModel(context);
        dialogBinding.setTabsListModel(tabListModel);

        Dialog dialog = new BottomDialog(context, R.style.DialogSlideAnim, dialogBinding);
        dialogBinding.setOkclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The tapped view must be a direct child of recyclerTabList, since its layout
                // position indexes tabsList to pick the list the task is accepted into.
                int tabPos = dialogBinding.recyclerTabList.getChildLayoutPosition(view);
                TabsDetail tabsDetail = tabListModel.tabsList.get(tabPos);
                acceptTask(tabsDetail, pos);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void changeColor(View view) {

        int pos = recyclerViewProjects.getChildLayoutPosition((View) view.getParent());
        ItemsAndContact items = taskObservableList.get(pos);
        // The current priority is parsed as an int and passed to the helper, and its return value
        // is stored back as a string. A task still in CREATED stays CREATED; any other status
        // becomes UPDATED.
        items.priority = String.valueOf(OrganisemeeUtils.changeColor(context, view, Integer.parseInt(items.priority)));
        items.taskStatus = (items.taskStatus == Constants.Status.CREATED.ordinal()) ? Constants.Status.CREATED.ordinal() :
                Constants.Status.UPDATED.ordinal();
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        sqlManager.updateTaskPriority(items.taskId, items.priority, tableName, items.taskStatus);
        sqlManager.closeDatabase();
    }

    public void checkedTask(View view) {
        int pos = recyclerViewProjects.getChildLayoutPosition((View) view.getParent());

        TaskHolder taskHolder = (TaskHolder) recyclerViewProjects.getChildViewHolder((View) view.getParent());
        OrganisemeeUtils.changeTextColor(context, taskHolder.inboxItemBinding.txtProjectTitle, view);
        ItemsAndContact items = taskObservableList.get(pos);

        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        // The same rule as changeColor applies: CREATED stays CREATED, anything else becomes
        // UPDATED before the completion write.
        if (items.taskStatus != Constants.Status.CREATED.ordinal()) {
            items.taskStatus = Constants.Status.UPDATED.ordinal();
        }
        // updateTaskCompleted returns the new fadeDate, which is kept on the item so the next bind
        // styles the row to match.
        items.fadeDate = sqlManager.updateTaskCompleted(items.taskId, tableName, context, items.fadeDate, items.taskStatus);
        sqlManager.closeDatabase();
    }


    public void acceptTask(TabsDetail detail, int pos) {

        ItemsAndContact items = taskObservableList.get(pos);
        ContentValues cv = new ContentValues();
        // taskStatus is written only for tasks not in CREATED, so a CREATED inbox row keeps its
        // status; status becomes ACCEPTED in every case.
        if (items.taskStatus != Constants.Status.CREATED.ordinal())
            cv.put("taskStatus", Constants.Status.UPDATED.ordinal());
        cv.put("status", Constants.ACCEPTED);

        // First the inbox row is marked accepted, then a copy is inserted as a separate task under
        // the chosen list id.
        OrganisemeeUtils.updateTasks(cv, items.taskId, context, "tb_inbox");
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        Items table = new Items();
        table.taskId = items.taskId;
        table.status = Constants.ACCEPTED;
        table.referenceId = items.referenceId;
        table.senderId = items.senderId;
        table.assignedId = items.assignedId;
        table.listId = detail.id;
        // The copy always starts as CREATED, whatever the inbox row's taskStatus is; every other
        // field is copied from the inbox item.
        table.taskStatus = Constants.Status.CREATED.ordinal();
        table.receiverId = items.receiverId;
        table.description = items.description;
        table.priority = items.priority;
        table.fadeDate = items.fadeDate;
        table.userId = items.userId;
        table.reminderId = items.reminderId;
        table.dueDate = items.dueDate;
        table.note = items.note;
        table.createDate = items.createDate;

        sqlManager.insertNewTask(table);

        sqlManager.closeDatabase();
        // The row leaves the shared list, and the removal at pos is animated rather than redrawing
        // the whole list.
        taskObservableList.remove(items);
        notifyItemRemoved(pos);
    }

    public void rejectTask(int pos) {
        ContentValues cv = new ContentValues();
        ItemsAndContact items = taskObservableList.get(pos);

        // A task not in CREATED is also flagged DELETED; a CREATED task only gets the REJECTED
        // status.
        if (items.taskStatus != Constants.Status.CREATED.ordinal())
            cv.put("taskStatus", Constants.Status.DELETED.ordinal());

        cv.put("status", Constants.REJECTED);
        // Unlike delete, this updates the tb_inbox row instead of removing it from the database;
        // only the on-screen list loses it.
        OrganisemeeUtils.updateTasks(cv, items.taskId, context, "tb_inbox");

        taskObservableList.remove(items);
        notifyItemRemoved(pos);
    }

    /**
     * Positive-button handler for the delete dialog, acting on the position recorded at the long
     * press.
     */
    private class OkClass implements DialogInterface.OnClickListener {

        private int position;

        public OkClass(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            ItemsAndContact items = taskObservableList.get(position);
            // A task not in CREATED stays in tableName marked DELETED; a CREATED task is removed
            // from tableName by taskId.
            if (items.taskStatus != Constants.Status.CREATED.ordinal()) {
                ContentValues cv = new ContentValues();
                cv.put("taskStatus", Constants.Status.DELETED.ordinal());
                OrganisemeeUtils.updateTasks(cv, items.taskId, context, tableName);
            } else {

                SQLManager sqlManager = SQLManager.getInstance(context);
                sqlManager.openDatabase();
                sqlManager.removeTasksData(tableName, "taskId=?", items.taskId);
                sqlManager.closeDatabase();

            }

            taskObservableList.remove(items);
            // Redraws the whole list, not a single-row removal, so every remaining row is rebound
            // at its new position.
            notifyDataSetChanged();
        }

    }


    public class TaskHolder extends RecyclerView.ViewHolder {
        public InboxItemBinding inboxItemBinding;

        public TaskHolder(View itemView) {
            super(itemView);
            // layoutId must inflate a layout whose binding class is InboxItemBinding, or this
            // assignment throws ClassCastException.
            inboxItemBinding = DataBindingUtil.bind(itemView);

        }
    }
}
