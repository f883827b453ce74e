/*
 * Binds the activity_task_detail layout to a request, a task item and a task detail object, and
 * keeps its views in step with them. The constructor maps the inflated view tree into fixed slots,
 * caches each view in a field and calls invalidateAll, which sets the full-refresh bit.
 * setRequestObj and setTaskObj store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and rewrites only the
 * views whose inputs changed. An included toolbar binding is tracked as an observed child: its
 * changes mark this binding dirty, and it is invalidated, checked and executed together with this
 * one.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.custom.scrollview.CustomVerticalScrollView;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.task.TaskDetail;

/**
 * Slots in the binding array: 0 is the root layout, 1 to 15 are tagged views that executeBindings
 * writes to, 16 is the included toolbar, and 17 to 27 are views that are looked up by id and
 * exposed as fields.
 */
public class TaskDetailBinding extends ViewDataBinding {

    /**
     * Describes the single include: under root slot 0, the tool_bar_custom layout is bound into
     * slot 16 of the 28-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"tool_bar_custom"},
                new int[]{16},
                new int[]{com.LorreNex.R.layout.tool_bar_custom});
        // Maps view ids to slots 17 to 27; these views are stored in fields, but no binding pass
        // writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_scroll, 17);
        sViewsWithIds.put(R.id.relDate, 18);
        sViewsWithIds.put(R.id.linListPriority, 19);
        sViewsWithIds.put(R.id.viewDivider2, 20);
        sViewsWithIds.put(R.id.linResponsible, 21);
        sViewsWithIds.put(R.id.viewDivider3, 22);
        sViewsWithIds.put(R.id.relResponsible, 23);
        sViewsWithIds.put(R.id.viewDivider4, 24);
        sViewsWithIds.put(R.id.viewDivider5, 25);
        sViewsWithIds.put(R.id.relAttachment, 26);
        sViewsWithIds.put(R.id.linAttachment, 27);
    }

    // views
    @NonNull
    public final ImageView imgAddReminder;
    @NonNull
    public final ImageView imgStar;
    @NonNull
    public final TextView lblAttachment;
    @NonNull
    public final LinearLayout linAttachment;
    @NonNull
    public final LinearLayout linListPriority;
    @NonNull
    public final LinearLayout linResponsible;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CustomVerticalScrollView outerScroll;
    @NonNull
    public final RelativeLayout relAttachment;
    @NonNull
    public final RelativeLayout relDate;
    @NonNull
    public final RelativeLayout relResponsible;
    /**
     * Child binding of the included toolbar; setContainedBinding registers it so that its property
     * changes reach onFieldChange as local field 0.
     */
    @Nullable
    public final ToolbarBinding toolbarTask;
    @NonNull
    public final TextView txtDueDate;
    @NonNull
    public final TextView txtDueDateValue;
    @NonNull
    public final TextView txtList;
    @NonNull
    public final EditText txtListTitle;
    @NonNull
    public final EditText txtNote;
    @NonNull
    public final TextView txtPriority;
    @NonNull
    public final TextView txtReminderDate;
    @NonNull
    public final TextView txtReminderDate2;
    @NonNull
    public final TextView txtReminderDate3;
    @NonNull
    public final TextView txtResponsible;
    @NonNull
    public final TextView txtResponsibleValue;
    @NonNull
    public final TextView txtSelectedOption;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final View viewDivider4;
    @NonNull
    public final View viewDivider5;
    // variables
    @Nullable
    private Requests mRequestObj;
    /**
     * Supplies the due date, description and fadeDate; when it is null those texts are set to null
     * and the views gated by fadeDate are disabled.
     */
    @Nullable
    private ItemsAndContact mTaskObj;
    /**
     * Stored and returned only; executeBindings never reads it.
     */
    @Nullable
    private TaskDetail mTaskDetailObj;

    /**
     * Only local field 0, the included toolbar, is observed; any other id is reported as not
     * handled by returning false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarTask((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A toolbar property change with fieldId 0 sets bit 0x1 and returns true, so the framework
     * schedules a rebind; other ids return false.
     */
    private boolean onChangeToolbarTask(ToolbarBinding ToolbarTask, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x10 instead of OR-ing them in. Both masks 0x12 and 0x14 include
     * that bit, so the next pass recomputes every expression and reapplies the fixed fonts and
     * star image. The toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbarTask.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or in the toolbar binding; the lock
     * keeps the read of mDirtyFlags consistent with concurrent setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 43 goes to setRequestObj, 18 to setTaskObj and 17 to
     * setTaskDetailObj. A false return means the id matches no variable here; a value of the wrong
     * type makes the cast throw a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setRequestObj((Requests) variable);
        } else if (18 == variableId) {
            setTaskObj((ItemsAndContact) variable);
        } else if (17 == variableId) {
            setTaskDetailObj((TaskDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which shares mask 0x12 with full invalidation, so the next pass recomputes
     * only the responsible text. Null is accepted and shows the 'you' string.
     */
    public void setRequestObj(@Nullable Requests RequestObj) {
        this.mRequestObj = RequestObj;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public Requests getRequestObj() {
        return mRequestObj;
    }

    /**
     * Sets bit 0x4, inside mask 0x14, so the next pass refreshes the due date, the description and
     * the enabled states.
     */
    public void setTaskObj(@Nullable ItemsAndContact TaskObj) {
        this.mTaskObj = TaskObj;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ItemsAndContact getTaskObj() {
        return mTaskObj;
    }

    /**
     * Only stores the reference; no dirty bit, property notification or rebind follows.
     */
    public void setTaskDetailObj(@Nullable TaskDetail TaskDetailObj) {
        this.mTaskDetailObj = TaskDetailObj;
    }

    @Nullable
    public TaskDetail getTaskDetailObj() {
        return mTaskDetailObj;
    }

    /**
     * Runs on each rebind. It snapshots and clears the flags under the lock, so a setter called
     * during the pass records a fresh change for the next pass. It then reads each variable once,
     * derives the values and writes views group by group according to the flag masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Requests requestObj = mRequestObj;
        ItemsAndContact taskObj = mTaskObj;
        java.lang.String taskObjDueDate = null;
        java.lang.String taskObjDescription = null;
        boolean taskObjFadeDate = false;
        boolean requestObjNotNull = false;
        java.lang.String taskObjFadeDate1 = null;
        java.lang.String responsibleFullNameFirstNameLastName = null;
        java.lang.String responsibleValue = null;

        // When the request changed or a full refresh is due, this records in the local flags
        // whether a request exists: 0x100 if present, 0x80 if absent. The name is built only under
        // 0x100.
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                // read requestObj != null
                requestObjNotNull = requestObj != null;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (requestObjNotNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // When the task changed or a full refresh is due, this reads the three task fields;
        // fadeDate alone decides every enabled state below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (taskObj != null) {
                    // read taskObj.dueDate
                    taskObjDueDate = taskObj.dueDate;
                    // read taskObj.description
                    taskObjDescription = taskObj.description;
                    // read taskObj.fadeDate
                    taskObjFadeDate1 = taskObj.fadeDate;
                }


                    // read taskObj.fadeDate.empty
                if (taskObjFadeDate1 != null)
                taskObjFadeDate = taskObjFadeDate1.isEmpty();
                // taskObjFadeDate is true only for a non-null, empty fadeDate. For example, ""
                // enables the views, "x" disables them, and a null task or null fadeDate also
                // leaves it false. Bit 0x40 or 0x20 records which case held.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (taskObjFadeDate) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

        }
        // Joins the names with one space. Java string concatenation turns a null part into "null",
        // so firstName "Ana" with lastName null gives "Ana null".
        if ((dirtyFlags & 0x100L) != 0) {
            java.lang.String requestObjFirstName = null;
            java.lang.String requestObjLastName = null;
            if (requestObj != null) {
                // read requestObj.firstName and requestObj.lastName
                requestObjFirstName = requestObj.firstName;
                requestObjLastName = requestObj.lastName;
            }
            responsibleFullNameFirstNameLastName = requestObjFirstName + " " + requestObjLastName;
        }
        // Chooses the responsible text. With no request it is the localized 'you' string, read
        // from the view's resources; otherwise it is the full name built above.
        if ((dirtyFlags & 0x12L) != 0) {
            // without a request the responsible person is the user
            java.lang.String youText = null;
            if (requestObjNotNull) {
            } else {
                youText = txtResponsibleValue.getResources().getString(R.string.you);
            }
            java.lang.String responsibleText = youText;
            if (requestObjNotNull) {
                responsibleText = responsibleFullNameFirstNameLastName;
            }

            responsibleValue = responsibleText;
        }
        // One boolean drives the enabled state of the reminder image, star, due date value, title,
        // note, three reminder views and selected option, so all of them are enabled or disabled
        // together.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imgAddReminder.setEnabled(taskObjFadeDate);
            this.imgStar.setEnabled(taskObjFadeDate);
            this.txtDueDateValue.setEnabled(taskObjFadeDate);
            TextViewBindingAdapter.setText(this.txtDueDateValue, taskObjDueDate);
            this.txtListTitle.setEnabled(taskObjFadeDate);
            TextViewBindingAdapter.setText(this.txtListTitle, taskObjDescription);
            this.txtNote.setEnabled(taskObjFadeDate);
            this.txtReminderDate.setEnabled(taskObjFadeDate);
            this.txtReminderDate2.setEnabled(taskObjFadeDate);
            this.txtReminderDate3.setEnabled(taskObjFadeDate);
            this.txtSelectedOption.setEnabled(taskObjFadeDate);
        }
        // Fonts and the star icon depend on no variable, so they are applied only on a full
        // refresh (bit 0x10), such as the one the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingUtils.setImage(this.imgStar, R.drawable.ic_star);
            BindingUtils.setFont(this.lblAttachment, "roboto_light.otf");
            BindingUtils.setFont(this.txtDueDate, "roboto_light.otf");
            BindingUtils.setFont(this.txtDueDateValue, "roboto_regular.otf");
            BindingUtils.setFont(this.txtList, "roboto_light.otf");
            BindingUtils.setFont(this.txtListTitle, "roboto_regular.otf");
            BindingUtils.setFont(this.txtNote, "roboto_regular.otf");
            BindingUtils.setFont(this.txtPriority, "roboto_light.otf");
            BindingUtils.setFont(this.txtReminderDate, "roboto_regular.otf");
            BindingUtils.setFont(this.txtReminderDate2, "roboto_regular.otf");
            BindingUtils.setFont(this.txtReminderDate3, "roboto_regular.otf");
            BindingUtils.setFont(this.txtResponsible, "roboto_light.otf");
            BindingUtils.setFont(this.txtResponsibleValue, "roboto_regular.otf");
            BindingUtils.setFont(this.txtSelectedOption, "roboto_regular.otf");
        }
        // Uses the same mask under which responsibleValue was computed, so the text written here
        // always comes from this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.txtResponsibleValue, responsibleValue);
        }
        // After this layout's views are updated, the toolbar child binding runs its own pending
        // work.
        executeBindingsOn(toolbarTask);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the number of observed fields, here the toolbar child. mapBindings
     * walks the root and fills the 28 slots from tags, the include and the id table. Views found
     * by tag then have their tags cleared, and invalidateAll at the end marks everything dirty for
     * the first pass.
     */
    public TaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.imgAddReminder = (ImageView) bindings[10];
        this.imgAddReminder.setTag(null);
        this.imgStar = (ImageView) bindings[5];
        this.imgStar.setTag(null);
        this.lblAttachment = (TextView) bindings[15];
        this.lblAttachment.setTag(null);
        this.linAttachment = (LinearLayout) bindings[27];
        this.linListPriority = (LinearLayout) bindings[19];
        this.linResponsible = (LinearLayout) bindings[21];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outerScroll = (CustomVerticalScrollView) bindings[17];
        this.relAttachment = (RelativeLayout) bindings[26];
        this.relDate = (RelativeLayout) bindings[18];
        this.relResponsible = (RelativeLayout) bindings[23];
        this.toolbarTask = (ToolbarBinding) bindings[16];
        setContainedBinding(this.toolbarTask);
        this.txtDueDate = (TextView) bindings[8];
        this.txtDueDate.setTag(null);
        this.txtDueDateValue = (TextView) bindings[9];
        this.txtDueDateValue.setTag(null);
        this.txtList = (TextView) bindings[2];
        this.txtList.setTag(null);
        this.txtListTitle = (EditText) bindings[1];
        this.txtListTitle.setTag(null);
        this.txtNote = (EditText) bindings[14];
        this.txtNote.setTag(null);
        this.txtPriority = (TextView) bindings[4];
        this.txtPriority.setTag(null);
        this.txtReminderDate = (TextView) bindings[11];
        this.txtReminderDate.setTag(null);
        this.txtReminderDate2 = (TextView) bindings[12];
        this.txtReminderDate2.setTag(null);
        this.txtReminderDate3 = (TextView) bindings[13];
        this.txtReminderDate3.setTag(null);
        this.txtResponsible = (TextView) bindings[6];
        this.txtResponsible.setTag(null);
        this.txtResponsibleValue = (TextView) bindings[7];
        this.txtResponsibleValue.setTag(null);
        this.txtSelectedOption = (TextView) bindings[3];
        this.txtSelectedOption.setTag(null);
        this.viewDivider2 = (View) bindings[20];
        this.viewDivider3 = (View) bindings[22];
        this.viewDivider4 = (View) bindings[24];
        this.viewDivider5 = (View) bindings[25];
        // Links this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Uses the default binding component; this overload and the next one delegate to
     * DataBindingUtil.inflate with the activity_task_detail layout.
     */
    @NonNull
    public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TaskDetailBinding>inflate(inflater, com.LorreNex.R.layout.activity_task_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result through bind, so the
     * root tag check below applies.
     */
    @NonNull
    public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.LorreNex.R.layout.activity_task_detail, null, false), bindingComponent);
    }
    @NonNull
    public static TaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals "layout/activity_task_detail_0". Any other tag,
     * including null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static TaskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskDetailBinding(bindingComponent, view);
    }
}
