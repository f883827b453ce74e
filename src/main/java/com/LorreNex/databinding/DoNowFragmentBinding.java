/*
 * Binds a screen made of a RecyclerView and an included empty-state layout to a DoNowViewModel.
 * When the view model's observable item list has entries, the list is shown; otherwise the empty
 * layout is shown. Three events set a bit in mDirtyFlags and request a rebind: setting the view
 * model, a change to its list, and invalidateAll. executeBindings later reads and clears those
 * bits and pushes visibility and items to the views. The included LayoutEmptyBinding is
 * invalidated, checked for pending work and executed together with this binding.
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
import com.lorrenex.adapter.TaskListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.viewmodel.DoNowViewModel;

public class DoNowFragmentBinding extends ViewDataBinding {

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
    private TaskListAdapter mTaskListAdapter;
    @Nullable
    private DoNowViewModel mDoNowList;
    /**
     * Bits: 1 means the observed item list changed, 4 means a new view model was set, and 8 means
     * everything must be rebound. The constructor's call to invalidateAll replaces the starting
     * value of all ones with 8.
     */
    private long mDirtyFlags = -1L;

    public DoNowFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves the single observable slot that executeBindings fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Slot 0 is the root layout, slot 1 the RecyclerView, and slot 2 the included empty-state
        // binding, matching the index given to it in the static block.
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
            // Assigning rather than OR-ing drops any earlier bits. Bit 8 alone is enough for the
            // full path in executeBindings, because mask 13 includes 8.
            this.mDirtyFlags = 8L;
        }
        // The included layout is reset too, so both parts of the screen are rebound in the same
        // pass.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 59 goes to the adapter setter and id 28 to the view model setter. Any other id is
        // refused with false.
        switch (variableId) {
            case 59:
                setTaskListAdapter((TaskListAdapter) variable);
                return true;
            case 28:
                setDoNowList((DoNowViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTaskListAdapter(@Nullable TaskListAdapter TaskListAdapter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mTaskListAdapter = TaskListAdapter;
    }

    @Nullable
    public TaskListAdapter getTaskListAdapter() {
        return this.mTaskListAdapter;
    }

    public void setDoNowList(@Nullable DoNowViewModel DoNowList) {
        this.mDoNowList = DoNowList;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies with id 28, the same id setVariable uses for this property.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public DoNowViewModel getDoNowList() {
        return this.mDoNowList;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered for the view model's item list; every other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDoNowListDoNowItemsObservableArrayList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDoNowListDoNowItemsObservableArrayList(ObservableArrayList<ItemsAndContact> DoNowListDoNowItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false and leaves the flags
        // untouched.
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
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean DoNowListDoNowItemsEmpty = false;
        DoNowViewModel DoNowList = this.mDoNowList;
        ObservableArrayList<ItemsAndContact> DoNowListDoNowItems = null;
        int recyclerView = 0;
        // 13 is 1 | 4 | 8, so a list change, a new view model or a full invalidation each
        // recompute the views.
        if ((13 & dirtyFlags) != 0) {
            if (DoNowList != null) {
                DoNowListDoNowItems = DoNowList.doNowItemsObservableArrayList;
            }
            // Registers slot 0 on the current list, which may be null, so later changes to that
            // list reach onFieldChange. Setting a new view model moves the registration to that
            // model's list.
            updateRegistration(0, DoNowListDoNowItems);
            // A null view model or null list counts as size 0. Example: 3 items gives size 3, so
            // the empty layout is hidden and the RecyclerView gets 0 (View.VISIBLE). 0 items gives
            // 8 (View.GONE) and shows the empty layout.
            int size = DoNowListDoNowItems != null ? DoNowListDoNowItems.size() : 0;
            DoNowListDoNowItemsEmpty = size == 0;
            boolean doNowListDoNowItemsSize0 = size > 0;
            if ((13 & dirtyFlags) != 0) {
                if (doNowListDoNowItemsSize0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (doNowListDoNowItemsSize0) {
                recyclerView = 0;
            } else {
                recyclerView = 8;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            this.mboundView01.setIsVisible(DoNowListDoNowItemsEmpty);
            this.recyclerProjects.setVisibility(recyclerView);
            // The list reaches bindTaskList even when it is null.
            BindingUtils.bindTaskList(this.recyclerProjects, DoNowListDoNowItems);
        }
        // Runs the included binding after its visibility has been set, so its pending changes
        // apply in this pass.
        executeBindingsOn(this.mboundView01);
    }

    @NonNull
    public static DoNowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoNowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_do_now and returns its binding, attaching to root only
        // when attachToRoot is true.
        return (DoNowFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_do_now, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DoNowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoNowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_do_now, null, false), bindingComponent);
    }

    @NonNull
    public static DoNowFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoNowFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal's side means an untagged view fails the check instead of
        // throwing a NullPointerException. Any mismatch ends in the RuntimeException.
        if ("layout/fragment_do_now_0".equals(view.getTag())) {
            return new DoNowFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized to the three binding slots. Slot 0, the root, includes layout_empty, whose binding
        // lands in slot 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        // No view in this layout is looked up by resource id.
        sViewsWithIds = null;
    }
}
