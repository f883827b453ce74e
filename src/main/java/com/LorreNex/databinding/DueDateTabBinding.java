/*
 * Binds a RecyclerView and an included empty-state layout to the taskList of a Next2DaysFragment.
 * The RecyclerView is shown when that list has entries; otherwise the empty layout is shown. Three
 * events set a bit in mDirtyFlags and request a rebind: setting the fragment, a change to its
 * observed list, and invalidateAll. executeBindings later reads and clears the bits, updates
 * visibility and hands the list to BindingUtils. The included LayoutEmptyBinding is invalidated,
 * checked and executed along with this binding.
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
import com.lorrenex.fragments.duedate.Next2DaysFragment;
import com.lorrenex.pojo.home.ItemsAndContact;

public class DueDateTabBinding extends ViewDataBinding {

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
    @Nullable
    private Next2DaysFragment mDueDateTab;
    /**
     * Bits: 1 means the task list changed, 2 means a new fragment was set, and 4 means a full
     * rebind. The constructor's invalidateAll replaces the starting all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    public DueDateTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; executeBindings fills it with the fragment's task list.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the RecyclerView, and slot 2 the included empty-state binding
        // set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.recyclerProjects = (RecyclerView) bindings[1];
        this.recyclerProjects.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards earlier bits. Bit 4 alone passes the mask 7 in executeBindings.
            this.mDirtyFlags = 4L;
        }
        // The included layout is reset too, so both are rebound in the same pass.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted. Any other id returns false and stores nothing.
        if (5 != variableId) {
            return false;
        }
        setDueDateTab((Next2DaysFragment) variable);
        return true;
    }

    public void setDueDateTab(@Nullable Next2DaysFragment DueDateTab) {
        this.mDueDateTab = DueDateTab;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Next2DaysFragment getDueDateTab() {
        return this.mDueDateTab;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot holding the task list; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeDueDateTabTaskList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDueDateTabTaskList(ObservableArrayList<ItemsAndContact> DueDateTabTaskList, int fieldId) {
        // Only fieldId 0 sets bit 1. Other ids return false without touching the flags.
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
        // Copying and zeroing under the lock keeps changes that arrive during the update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean DueDateTabTaskListEmpty = false;
        Next2DaysFragment DueDateTab = this.mDueDateTab;
        ObservableArrayList<ItemsAndContact> DueDateTabTaskList = null;
        int recyclerView = 0;
        // 7 is 1 | 2 | 4, so a list change, a new fragment or a full invalidation each recompute
        // the views.
        if ((7 & dirtyFlags) != 0) {
            if (DueDateTab != null) {
                DueDateTabTaskList = DueDateTab.taskList;
            }
            // Re-registers slot 0 on the current list, or on null, so later edits to that list
            // reach onFieldChange.
            updateRegistration(0, DueDateTabTaskList);
            // A null fragment or list counts as size 0. Example: 5 tasks gives visibility 0
            // (View.VISIBLE) and a hidden empty layout; 0 tasks gives 8 (View.GONE) and shows the
            // empty layout.
            int size = DueDateTabTaskList != null ? DueDateTabTaskList.size() : 0;
            boolean DueDateTabTaskListSize1 = size > 0;
            DueDateTabTaskListEmpty = size == 0;
            if ((7 & dirtyFlags) != 0) {
                if (DueDateTabTaskListSize1) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (DueDateTabTaskListSize1) {
                recyclerView = 0;
            } else {
                recyclerView = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView01.setIsVisible(DueDateTabTaskListEmpty);
            this.recyclerProjects.setVisibility(recyclerView);
            // The list is passed on even when null.
            BindingUtils.bindTaskList(this.recyclerProjects, DueDateTabTaskList);
        }
        // The included binding runs after its visibility is set, so its changes apply in this
        // pass.
        executeBindingsOn(this.mboundView01);
    }

    @NonNull
    public static DueDateTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DueDateTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DueDateTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_due_date_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DueDateTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DueDateTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_due_date_tab, null, false), bindingComponent);
    }

    @NonNull
    public static DueDateTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DueDateTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag leads to the RuntimeException.
        if ("layout/fragment_due_date_tab_0".equals(view.getTag())) {
            return new DueDateTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Three slots; the root in slot 0 includes layout_empty, whose binding goes to slot 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        sViewsWithIds = null;
    }
}
