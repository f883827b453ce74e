/*
 * Binds one task row: it pushes an ItemsAndContact's description, due date and reminder state into
 * the row's views, and routes taps on the row, checkbox and star, plus long presses on the row, to
 * a TaskListAdapter. Each setter records which input changed as a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes those bits and updates only the views that depend on them.
 * Bit 0x1 stands for the adapter, 0x2 for the item, and 0x4 for a full refresh that also applies
 * the fixed star image and fonts. Instances come from the static inflate and bind methods, which
 * first check the root's layout tag.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.adapter.TaskListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.ItemsAndContact;

/**
 * The view fields are final and set once in the constructor; listeners, text, visibility and fonts
 * are applied later, only when executeBindings runs.
 */
public class TaskItemBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox checkboxProject;
    @NonNull
    public final ImageView imgReminder;
    @NonNull
    public final ImageView imgStar;
    @NonNull
    public final RelativeLayout relProjectItem;
    @NonNull
    public final TextView txtProjectTime;
    @NonNull
    public final TextView txtProjectTitle;
    @NonNull
    public final TextView txtTaskAssign;
    // variables
    private TaskListAdapter mTaskListAdapter;
    /**
     * Both variables may be null; executeBindings copies them into locals once per pass.
     */
    private ItemsAndContact mItems;
    // listeners
    private OnClickListenerImpl1 mTaskListAdapterCallClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mTaskListAdapterCheckedTaskAndroidViewViewOnClickListener;
    private OnClickListenerImpl mTaskListAdapterChangeColorAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mTaskListAdapterCallLongClickAndroidViewViewOnLongClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, which
     * the masks in executeBindings treat as a change to everything.
     */
    private long mDirtyFlags = -1;

    public TaskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven views are mapped: index 0 is the root RelativeLayout, then the checkbox at 1,
        // title 2, time 3, reminder icon 4, assignee text 5 and star 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkboxProject = (CheckBox) bindings[1];
        // Clearing the tag drops the binding marker that mapBindings used to find this view.
        this.checkboxProject.setTag(null);
        this.imgReminder = (ImageView) bindings[4];
        this.imgReminder.setTag(null);
        this.imgStar = (ImageView) bindings[6];
        this.imgStar.setTag(null);
        this.relProjectItem = (RelativeLayout) bindings[0];
        this.relProjectItem.setTag(null);
        this.txtProjectTime = (TextView) bindings[3];
        this.txtProjectTime.setTag(null);
        this.txtProjectTitle = (TextView) bindings[2];
        this.txtProjectTitle.setTag(null);
        this.txtTaskAssign = (TextView) bindings[5];
        this.txtTaskAssign.setTag(null);
        // setRootTag stores this binding on the root. invalidateAll then schedules the first full
        // pass, which applies the fixed image and fonts as well as any variables set before it
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x4 alone already satisfies both the 0x5 and 0x6
            // masks, so every section of executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind was requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are recognised. Any other id leaves both variables untouched and
        // returns false, so the caller knows it was not applied.
        if (59 == variableId) {
            setTaskListAdapter((com.lorrenex.adapter.TaskListAdapter) variable);
        } else if (37 == variableId) {
            setItems((com.lorrenex.pojo.home.ItemsAndContact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaskListAdapter(@Nullable TaskListAdapter taskListAdapter) {
        this.mTaskListAdapter = taskListAdapter;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the id to listeners on this binding, and requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public TaskListAdapter getTaskListAdapter() {
        return mTaskListAdapter;
    }

    public void setItems(@Nullable ItemsAndContact items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public ItemsAndContact getItems() {
        return mItems;
    }

    /**
     * No observed fields are registered (the constructor passes 0 to super), so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; the views are then updated from the
            // copy outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imgReminderVisibility = 0;
        int txtProjectTimeAndroidVisibilityItemsDueDateIsEmpty = 0;
        TaskListAdapter taskListAdapter = mTaskListAdapter;
        ItemsAndContact items = mItems;
        OnClickListenerImpl1 taskListAdapterCallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl taskListAdapterChangeColorAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl taskListAdapterCallLongClickAndroidViewViewOnLongClickListener = null;
        OnClickListenerImpl2 taskListAdapterCheckedTaskAndroidViewViewOnClickListener = null;
        String itemsReminderId = null;
        String itemsDueDate = null;
        String itemsDescription = null;

        // Mask 0x5 covers an adapter change or a full refresh. When the adapter is null this block
        // is skipped and the four locals stay null, so the listeners set below are removed from
        // the views.
        if ((dirtyFlags & 0x5L) != 0 && taskListAdapter != null) {
            if (mTaskListAdapterChangeColorAndroidViewViewOnClickListener == null) {
                mTaskListAdapterChangeColorAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null adapter; the same instance is
            // reused across passes and only its target changes.
            taskListAdapterChangeColorAndroidViewViewOnClickListener = mTaskListAdapterChangeColorAndroidViewViewOnClickListener.setValue(taskListAdapter);
            if (mTaskListAdapterCallLongClickAndroidViewViewOnLongClickListener == null) {
                mTaskListAdapterCallLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
            }
            taskListAdapterCallLongClickAndroidViewViewOnLongClickListener = mTaskListAdapterCallLongClickAndroidViewViewOnLongClickListener.setValue(taskListAdapter);
            if (mTaskListAdapterCallClickAndroidViewViewOnClickListener == null) {
                mTaskListAdapterCallClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            taskListAdapterCallClickAndroidViewViewOnClickListener = mTaskListAdapterCallClickAndroidViewViewOnClickListener.setValue(taskListAdapter);
            if (mTaskListAdapterCheckedTaskAndroidViewViewOnClickListener == null) {
                mTaskListAdapterCheckedTaskAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            taskListAdapterCheckedTaskAndroidViewViewOnClickListener = mTaskListAdapterCheckedTaskAndroidViewViewOnClickListener.setValue(taskListAdapter);
        }
        // Mask 0x6 covers an item change or a full refresh; a null item leaves all three strings
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (items != null) {
                itemsReminderId = items.reminderId;
                itemsDueDate = items.dueDate;
                itemsDescription = items.description;
            }
            // Null and empty strings are treated alike for both fields.
            boolean hasReminder = itemsReminderId != null && itemsReminderId.length() != 0;
            boolean hasDueDate = itemsDueDate != null && itemsDueDate.length() != 0;

            // No reminder keeps the icon's space; a reminder id of "0" removes the icon
            if (hasReminder) {
                // For example, reminderId "0" gives GONE, "12" gives VISIBLE, and null or "" gives
                // INVISIBLE.
                imgReminderVisibility = itemsReminderId.equals(String.valueOf(0)) ? View.GONE : View.VISIBLE;
            } else {
                imgReminderVisibility = View.INVISIBLE;
            }
            // A null or empty due date hides the time text but keeps its space; the text is still
            // set below, to null in the null case.
            txtProjectTimeAndroidVisibilityItemsDueDateIsEmpty = hasDueDate ? View.VISIBLE : View.INVISIBLE;
        }
        // Views are changed only after all values are computed, grouped by the same masks used
        // above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkboxProject.setOnClickListener(taskListAdapterCheckedTaskAndroidViewViewOnClickListener);
            this.imgStar.setOnClickListener(taskListAdapterChangeColorAndroidViewViewOnClickListener);
            this.relProjectItem.setOnClickListener(taskListAdapterCallClickAndroidViewViewOnClickListener);
            this.relProjectItem.setOnLongClickListener(taskListAdapterCallLongClickAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgReminder.setVisibility(imgReminderVisibility);
            TextViewBindingAdapter.setText(this.txtProjectTime, itemsDueDate);
            this.txtProjectTime.setVisibility(txtProjectTimeAndroidVisibilityItemsDueDateIsEmpty);
            TextViewBindingAdapter.setText(this.txtProjectTitle, itemsDescription);
        }
        // The star image and the three fonts never depend on the variables, so they are applied
        // only on a full refresh. txtTaskAssign gets its font here but no text from this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingUtils.setImage(this.imgStar, R.drawable.ic_star);
            BindingUtils.setFont(this.txtProjectTime, "roboto_light.otf");
            BindingUtils.setFont(this.txtProjectTitle, "roboto_regular.otf");
            BindingUtils.setFont(this.txtTaskAssign, "roboto_light.otf");
        }
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form passes the layout id to
        // DataBindingUtil, which inflates the layout and returns the matching binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TaskItemBinding) DataBindingUtil.<TaskItemBinding>inflate(inflater, R.layout.layout_task_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root gets no layout params from a
        // container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.layout_task_item, null, false), bindingComponent);
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. Any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_task_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskItemBinding(bindingComponent, view);
    }
    /**
     * Forwards a tap on the whole row to the adapter's callClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TaskListAdapter value;
        public OnClickListenerImpl1 setValue(TaskListAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets the caller set a null listener instead of one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callClick(arg0);
        }
    }
    /**
     * Forwards a checkbox tap to the adapter's checkedTask.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TaskListAdapter value;
        public OnClickListenerImpl2 setValue(TaskListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkedTask(arg0);
        }
    }
    /**
     * Forwards a star tap to the adapter's changeColor.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TaskListAdapter value;
        public OnClickListenerImpl setValue(TaskListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeColor(arg0);
        }
    }
    /**
     * Forwards a long press on the row to the adapter's callLongClick.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private TaskListAdapter value;
        public OnLongClickListenerImpl setValue(TaskListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The adapter's result is returned unchanged; true tells the view that the long press
            // was consumed.
            return this.value.callLongClick(arg0);
        }
    }
}
