/*
 * Lists projects from an observable list using data binding and handles gestures on each row. A
 * tap opens the task detail screen, and a long press shows a delete notice dialog. Two more
 * handlers change a project's priority colour and its title's text colour. They find their row by
 * asking the RecyclerView for the position or holder of the clicked view's parent. All of them use
 * the Context captured in onCreateViewHolder, so none works before at least one row has been
 * created.
 */
package com.lorrenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.ProjectItemBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.pojo.home.Project;
import com.lorrenex.task.TaskDetail;
import com.lorrenex.utility.OrganisemeeUtils;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectHolder> {

    /**
     * Taken from the parent's context on each onCreateViewHolder call and null until the first
     * one. callLongClick casts it, so it must be a BaseAppCompactActivity.
     */
    private Context context;
    private ObservableList<Project> projectObservableList;
    private RecyclerView recyclerViewProjects;

    /**
     * This must be the RecyclerView that hosts this adapter, because changeColor and checkedTask
     * look up rows in it.
     */
    public ProjectListAdapter(RecyclerView recyclerView, ObservableArrayList<Project> projectObservableList) {
        this.projectObservableList = projectObservableList;
        recyclerViewProjects = recyclerView;
    }

    @Override
    public ProjectListAdapter.ProjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_project_item, parent, false);
        context = parent.getContext();
        return new ProjectHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ProjectHolder holder, int position) {
        Project project = projectObservableList.get(position);
        holder.projectItemBinding.setProject(project);
        holder.projectItemBinding.setProjectListAdapter(this);
        // Applies the bindings now, so a recycled row shows its new project right away rather than
        // on the next frame.
        holder.projectItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return projectObservableList.size();
    }

    public class ProjectHolder extends RecyclerView.ViewHolder {

        public ProjectItemBinding projectItemBinding;

        public ProjectHolder(View itemView) {
            super(itemView);
            projectItemBinding = DataBindingUtil.bind(itemView);
        }
    }


    public boolean callLongClick(View view) {

        NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment(context.getString(R.string.delete_list), context.getString(R.string.all_task_deleted), context.getString(R.string.delete), context.getString(R.string.cancel), null, null);
        noticeDialogFragment.show(((BaseAppCompactActivity) context).getSupportFragmentManager(), "notice");
        // Returning true consumes the long press, so the row's click does not also fire on
        // release.
        return true;
    }

    public void callClick(View view) {

        Intent intent = new Intent(context, TaskDetail.class);
        Bundle bundle = new Bundle();
        // The extras carry only task_type set to "assigned_task", which is the same for every row.
        bundle.putString("task_type", "assigned_task");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void changeColor(View view) {
        // The clicked view's parent must be the row's root view; for a view that is not a child of
        // the RecyclerView, getChildLayoutPosition returns -1 and the get below throws.
        int childLayoutPosition = recyclerViewProjects.getChildLayoutPosition((View) view.getParent());
        Project project = projectObservableList.get(childLayoutPosition);
        // The priority returned by OrganisemeeUtils.changeColor is written back to the project, so
        // the model keeps it when the row is rebound.
        project.projectPriority = OrganisemeeUtils.changeColor(context, view, project.projectPriority);
    }

    public void checkedTask(View view) {
        // Uses the same parent rule as changeColor; the cast holds because onCreateViewHolder only
        // ever creates ProjectHolder instances.
        ProjectHolder viewHolder = (ProjectHolder)recyclerViewProjects.getChildViewHolder((View) view.getParent());
        OrganisemeeUtils.changeTextColor(context, viewHolder.projectItemBinding.txtProjectTitle, view);
    }
}
