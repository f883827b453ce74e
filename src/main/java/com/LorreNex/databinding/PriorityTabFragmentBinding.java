/*
 * Shows a HighPriorityFragment's task list in a RecyclerView, or shows the included empty-state
 * layout when that list is empty or missing. The fragment arrives through setHighPriorityFragment
 * or through setVariable with id 7. On each pass, executeBindings reads the fragment's taskList,
 * observes that list in slot 0, and rebinds both visibilities and the list contents. Later edits
 * to the list come back through onFieldChange, which sets bit 0x1 and triggers another pass. Three
 * dirty bits are used: 0x1 means the list changed, 0x2 means the fragment was replaced, and 0x4
 * means a full rebind.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.fragments.priority.HighPriorityFragment;
import com.lorrenex.pojo.home.ItemsAndContact;

/**
 * Binds fragment_priority_tab: the priority list of a HighPriorityFragment, with the empty state
 * shown when it has no tasks.
 */
public class PriorityTabFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerProjects;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutEmptyBinding mboundView01;
    /**
     * Read only inside executeBindings; a null fragment binds as a null list.
     */
    @Nullable
    private HighPriorityFragment mHighPriorityFragment;
    /**
     * Starting at -1 keeps every bit set until the first pass; only bits 0x1, 0x2 and 0x4 are ever
     * tested.
     */
    private long mDirtyFlags = -1L;

    public PriorityTabFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, which executeBindings fills with the
        // task list.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root RelativeLayout, 1 is the RecyclerView, and 2 is the binding
        // of the included layout_empty declared in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutEmptyBinding) bindings[2];
        // Links the included empty-state binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.recyclerProjects = (RecyclerView) bindings[1];
        this.recyclerProjects.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the included binding as well, so both are redrawn on the same pass.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 7 is reported as not set and leaves the fragment unchanged.
        if (7 != variableId) {
            return false;
        }
        setHighPriorityFragment((HighPriorityFragment) variable);
        return true;
    }

    public void setHighPriorityFragment(@Nullable HighPriorityFragment HighPriorityFragment) {
        this.mHighPriorityFragment = HighPriorityFragment;
        synchronized (this) {
            // Bit 0x2 records a new fragment; together with 0x1 and 0x4 it makes up the mask 7
            // that executeBindings tests.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public HighPriorityFragment getHighPriorityFragment() {
        return this.mHighPriorityFragment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and it holds the task list registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeHighPriorityFragmentTaskList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHighPriorityFragmentTaskList(ObservableArrayList<ItemsAndContact> HighPriorityFragmentTaskList, int fieldId) {
        // Only a notice with field id 0 marks the list dirty; any other id returns false, so no
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean HighPriorityFragmentTaskListEmpty = false;
        HighPriorityFragment highPriorityFragment = this.mHighPriorityFragment;
        ObservableArrayList<ItemsAndContact> HighPriorityFragmentTaskList = null;
        int recyclerView = 0;
        // Mask 7 covers all three bits, so any change re-reads the list. Example: a taskList with
        // 3 items gives size 3, so the RecyclerView gets 0 (VISIBLE) and the empty view is hidden.
        // A null fragment or an empty list gives size 0, so the RecyclerView gets 8 (GONE) and the
        // empty view is shown.
        if ((7 & dirtyFlags) != 0) {
            if (highPriorityFragment != null) {
                HighPriorityFragmentTaskList = highPriorityFragment.taskList;
            }
            // Points slot 0 at the list just read, so later edits to that list reach
            // onFieldChange; when the list is null, nothing is observed.
            updateRegistration(0, HighPriorityFragmentTaskList);
            int size = HighPriorityFragmentTaskList != null ? HighPriorityFragmentTaskList.size() : 0;
            boolean HighPriorityFragmentTaskListSize1 = size > 0;
            HighPriorityFragmentTaskListEmpty = size == 0;
            if (HighPriorityFragmentTaskListSize1) {
                recyclerView = 0;
            } else {
                recyclerView = 8;
            }
        }
        // Uses the same mask as above, so the views are touched only when their values were just
        // recomputed.
        if ((7 & dirtyFlags) != 0) {
            this.mboundView01.setIsVisible(HighPriorityFragmentTaskListEmpty);
            this.recyclerProjects.setVisibility(recyclerView);
            // Hands the list, or null, to BindingUtils.bindPriorityList together with the
            // RecyclerView it should fill.
            BindingUtils.bindPriorityList(this.recyclerProjects, HighPriorityFragmentTaskList);
        }
        // Runs the included binding's pending work now, so the visibility set just above takes
        // effect in the same pass.
        executeBindingsOn(this.mboundView01);
    }

    @NonNull
    public static PriorityTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriorityTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PriorityTabFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_priority_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PriorityTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriorityTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_priority_tab, null, false), bindingComponent);
    }

    @NonNull
    public static PriorityTabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriorityTabFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/fragment_priority_tab_0"; otherwise a RuntimeException
        // reports the tag that was found.
        if ("layout/fragment_priority_tab_0".equals(view.getTag())) {
            return new PriorityTabFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Declares that the root, slot 0, includes layout_empty, whose binding is placed in
        // bindings[2].
        includedLayouts.setIncludes(0, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        // No child is looked up by id, so the RecyclerView is located by its tag.
        sViewsWithIds = null;
    }
}
