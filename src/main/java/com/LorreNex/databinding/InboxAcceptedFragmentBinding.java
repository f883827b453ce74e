/*
 * Binds the fragment_accepted_inbox layout to an InboxViewModel. Its inboxItemsObservableArrayList
 * feeds a RecyclerView, and an included empty-state layout shows when that list has no items.
 * Setting the view model, a change in the observed list, or a full invalidation each set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * recomputes visibility and the list binding in one pass. The included LayoutEmptyBinding is held
 * as a child, so invalidation, pending checks and execution are all passed on to it. Instances
 * come from the static inflate and bind methods, which check the root tag before construction.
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
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.viewmodel.InboxViewModel;

public class InboxAcceptedFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Child binding for the included empty-state layout; executeBindings sets its isVisible from
     * the list size and then runs its bindings.
     */
    @Nullable
    private final LayoutEmptyBinding mboundView01;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerProjects;

    @Nullable
    private Constants mConstants;

    /**
     * Sole data source for the views, read fresh on every executeBindings, so replacing it must go
     * through setInboxNewTaskList to mark the bindings dirty.
     */
    @Nullable
    private InboxViewModel mInboxNewTaskList;
    /**
     * Pending-work bits: 0x1 the observed list changed, 0x4 the view model was replaced, 0x8 a
     * full invalidation was requested.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;

        // Three binding slots: 0 is the root RelativeLayout, 1 the RecyclerView, and 2 the binding
        // of layout_empty, which is included under root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_empty"},
                new int[]{2},
                new int[]{R.layout.layout_empty});
    }

    public InboxAcceptedFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used by the list registered under local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.recyclerProjects = (RecyclerView) bindings[1];
        this.recyclerProjects.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views match the current view model, or its absence,
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because 0x8 lies inside the 0xd mask, so every
            // list-derived value is recomputed on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own bindings are recomputed in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts here too, because this binding's
        // executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 23 stores the Constants value and id 8 the view model; any other id returns false so
        // the caller knows this binding does not take it.
        if (23 == variableId) {
            setConstants((Constants) variable);
        } else if (8 == variableId) {
            setInboxNewTaskList((InboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConstants(@Nullable Constants Constants) {
        this.mConstants = Constants;
    }

    @Nullable
    public Constants getConstants() {
        return mConstants;
    }

    public void setInboxNewTaskList(@Nullable InboxViewModel inboxNewTaskList) {
        this.mInboxNewTaskList = inboxNewTaskList;
        synchronized (this) {
            // 0x4 records the swap, notifyPropertyChanged(8) informs observers of this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public InboxViewModel getInboxNewTaskList() {
        return mInboxNewTaskList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the list that updateRegistration(0, ...) attached in
                // executeBindings.
                return onChangeInboxNewTaskListInboxItemsObservableArrayList((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInboxNewTaskListInboxItemsObservableArrayList(ObservableArrayList<ItemsAndContact> inboxItemsObservableArrayList, int fieldId) {
        // A list reports content changes with fieldId 0, so the list-dependent views are marked
        // with 0x1, and returning true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inboxItemsSize = 0;
        InboxViewModel inboxNewTaskList = mInboxNewTaskList;
        ObservableArrayList<ItemsAndContact> inboxItems = null;
        boolean inboxListEmpty = false;
        int inboxItemsVisibility = 0;
        boolean inboxListNotEmpty = false;
        int inboxItemsVisibilityandroidVISIBLEandroidGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8 = 13, so a list change, a new view model or a full invalidation
        // each lead into this block.
        if ((dirtyFlags & 0xdL) != 0) {

            if (inboxNewTaskList != null) {
                // A null view model leaves inboxItems null, which the size logic below treats as
                // an empty list.
                inboxItems = inboxNewTaskList.inboxItemsObservableArrayList;
            }
            // Registering each pass moves the change listener to whichever list the current view
            // model holds, or drops it when there is none.
            updateRegistration(0, inboxItems);

            if (inboxItems != null) {
                inboxItemsSize = inboxItems.size();
            }

            // Example: 0 items gives inboxListEmpty true and GONE for the RecyclerView; 3 items
            // gives false and VISIBLE.
            inboxListEmpty = (inboxItemsSize) == (0);
            inboxListNotEmpty = (inboxItemsSize) > (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (inboxListNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            inboxItemsVisibilityandroidVISIBLEandroidGONE = ((inboxItemsSize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            inboxItemsVisibility = inboxItemsVisibilityandroidVISIBLEandroidGONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView01.setIsVisible(inboxListEmpty);
            this.recyclerProjects.setVisibility(inboxItemsVisibility);
            // The list, even if null, goes to BindingUtils.bindInboxList together with the
            // "project" label and the item layout.
            BindingUtils.bindInboxList(this.recyclerProjects, inboxItems, "project", R.layout.layout_inbox_item);
        }

        // Runs the child's pending bindings after its isVisible was set above, so the empty view
        // changes in the same frame as the list.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static InboxAcceptedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InboxAcceptedFragmentBinding>inflate(inflater, R.layout.fragment_accepted_inbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxAcceptedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means no container layout params are applied before binding.
        return bind(inflater.inflate(R.layout.fragment_accepted_inbox, null, false), bindingComponent);
    }

    @NonNull
    public static InboxAcceptedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptedFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_accepted_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxAcceptedFragmentBinding(bindingComponent, view);
    }
}
