/*
 * Connects the views of activity_create_new_task and one variable, a CreateNewTaskActivity.
 * mapBindings fills a 9-slot array: the root goes to slot 0, the task EditText to slot 1, and the
 * toolbar, its title, the Add text, the three icons and the option text to slots 2 to 8 by id.
 * Setting the variable marks bit 0 and requests a rebind. executeBindings then reads the object's
 * watcher field and adds it to the EditText. invalidateAll sets bit 1, so the first pass also runs
 * the watcher step.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.BR;
import com.LorreNex.R;
import com.lorrenex.task.CreateNewTaskActivity;

/**
 * Binds activity_create_new_task. The createNewTaskObj variable supplies the watcher that enables
 * the Add text once the task text is long enough.
 */
public class CreateNewTaskBinding extends ViewDataBinding {
    /**
     * No included layouts, so no child binding is nested here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText editTask;
    @NonNull
    public final ImageView imgCalendar;
    @NonNull
    public final ImageView imgClock;
    @NonNull
    public final ImageView imgFlag;
    @NonNull
    public final Toolbar toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView txtAdd;
    @NonNull
    public final TextView txtTaskOption;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private CreateNewTaskActivity mCreateNewTaskObj;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // editTask is not listed here; it reaches slot 1 through its binding tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.txtAdd, 4);
        sViewsWithIds.put(R.id.imgFlag, 5);
        sViewsWithIds.put(R.id.imgCalendar, 6);
        sViewsWithIds.put(R.id.imgClock, 7);
        sViewsWithIds.put(R.id.txtTaskOption, 8);
    }

    public CreateNewTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields; the variable is tracked through flag bit 0 instead.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editTask = (EditText) bindings[1];
        // Clears the binding tag that placed this view in slot 1.
        this.editTask.setTag(null);
        this.imgCalendar = (ImageView) bindings[6];
        this.imgClock = (ImageView) bindings[7];
        this.imgFlag = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.txtAdd = (TextView) bindings[4];
        this.txtTaskOption = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 1, which falls inside the mask of 3 that executeBindings tests,
            // so a full pass reapplies the watcher.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.CreateNewTaskObj id is applied; any other id returns false, so the caller
        // can tell the variable was not set.
        if (BR.CreateNewTaskObj == variableId) {
            setCreateNewTaskObj((CreateNewTaskActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreateNewTaskObj(@Nullable CreateNewTaskActivity CreateNewTaskObj) {
        // The field is stored before the flag is set and the rebind requested, so the next pass
        // reads the new object.
        this.mCreateNewTaskObj = CreateNewTaskObj;
        synchronized (this) {
            // Bit 0 means the variable changed.
            this.mDirtyFlags |= 1;
        }
        // Tells callbacks registered on this binding that the CreateNewTaskObj property changed.
        notifyPropertyChanged(BR.CreateNewTaskObj);
        // The rebind is scheduled rather than run at once, so several changes can share one pass.
        super.requestRebind();
    }

    @Nullable
    public CreateNewTaskActivity getCreateNewTaskObj() {
        return this.mCreateNewTaskObj;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset under the lock, so a change made during the pass sets a
            // fresh bit for the next one.
            this.mDirtyFlags = 0;
        }
        CreateNewTaskActivity createNewTaskObj = this.mCreateNewTaskObj;
        TextWatcher createNewTaskObjWatcher = null;
        // The mask 3 covers bit 0 (variable set) and bit 1 (invalidateAll). For example, flags of
        // 1 after setCreateNewTaskObj give 1 & 3 = 1, so the watcher is read. A null object leaves
        // the watcher null, and the step below is skipped.
        if ((dirtyFlags & 3) != 0 && createNewTaskObj != null) {
            createNewTaskObjWatcher = createNewTaskObj.watcher;
        }
        // A watcher is only ever added; the activity sets the variable once.
        if ((dirtyFlags & 3) != 0 && createNewTaskObjWatcher != null) {
            this.editTask.addTextChangedListener(createNewTaskObjWatcher);
        }
    }

    @NonNull
    public static CreateNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class registered for this layout, attached to root
        // when attachToRoot is true.
        return (CreateNewTaskBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_new_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CreateNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_create_new_task, null, false), bindingComponent);
    }

    @NonNull
    public static CreateNewTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateNewTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries this tag. The constructor clears it, so
        // binding the same view twice throws.
        if ("layout/activity_create_new_task_0".equals(view.getTag())) {
            return new CreateNewTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
