/*
 * Binds the fragment_inbox layout to an InboxViewModel. Its inboxNewObservableArrayList fills a
 * RecyclerView, and an included empty-state layout appears when that list is empty. A new view
 * model, a change inside the observed list, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind; executeBindings then takes the bits, re-attaches the list listener and updates
 * visibility and the adapter binding in a single pass. The included LayoutEmptyBinding is a child
 * whose invalidation, pending checks and execution follow this binding's.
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

public class InboxFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Empty-state child binding, shown by executeBindings only when the list size is 0.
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
     * Read on every executeBindings; replace it only through setInboxNewTaskList so the 0x4 bit
     * and a rebind follow.
     */
    @Nullable
    private InboxViewModel mInboxNewTaskList;
    /**
     * Bits: 0x1 list contents changed, 0x4 view model replaced, 0x8 everything invalidated.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;

        // Slot 2 of the three holds the layout_empty binding, included under the root at index 0;
        // slots 0 and 1 are the root and the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_empty"},
                new int[]{2},
                new int[]{R.layout.layout_empty});
    }

    public InboxFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, taken by the list registered under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.recyclerProjects = (RecyclerView) bindings[1];
        this.recyclerProjects.setTag(null);
        setRootTag(root);
        // Guarantees an initial bind even if no view model is ever set, which shows the empty
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is within the 0xd mask, so setting only this bit still refreshes every
            // list-derived value.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its bindings are redone on the same pass.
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
        // The child's pending work keeps this binding pending, since executeBindings is what runs
        // it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 23 takes the Constants value and id 8 the view model; unknown ids return false.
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
            // 0x4 marks the new view model; notifyPropertyChanged(8) tells observers of this
            // binding, and requestRebind queues executeBindings.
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
                // Local id 0 is the list attached with updateRegistration(0, ...) below.
                return onChangeInboxNewTaskListInboxNewObservableArrayList((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInboxNewTaskListInboxNewObservableArrayList(ObservableArrayList<ItemsAndContact> inboxNewObservableArrayList, int fieldId) {
        // List content changes arrive with fieldId 0; marking 0x1 and returning true makes the
        // base class schedule a rebind.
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
            // The copy and reset happen under the lock so bits set while binding survive for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inboxNewSize = 0;
        InboxViewModel inboxNewTaskList = mInboxNewTaskList;
        ObservableArrayList<ItemsAndContact> inboxNew = null;
        boolean inboxListEmpty = false;
        int inboxNewVisibility = 0;
        boolean inboxListNotEmpty = false;
        int inboxNewVisibilityandroidVISIBLEandroidGONE = 0;

        // 0xd = 0x1 | 0x4 | 0x8 (13); any of the three bits means the list or its view model may
        // differ from the last pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model inboxNew stays null, and its size stays 0.
            if (inboxNewTaskList != null) {
                inboxNew = inboxNewTaskList.inboxNewObservableArrayList;
            }
            // Re-registering each pass follows the list the current view model holds and detaches
            // from a list that was replaced.
            updateRegistration(0, inboxNew);

            if (inboxNew != null) {
                inboxNewSize = inboxNew.size();
            }

            // Example: an empty or missing list gives inboxListEmpty true and GONE; 5 items give
            // false and VISIBLE.
            inboxListEmpty = (inboxNewSize) == (0);
            inboxListNotEmpty = (inboxNewSize) > (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (inboxListNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            inboxNewVisibilityandroidVISIBLEandroidGONE = ((inboxNewSize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            inboxNewVisibility = inboxNewVisibilityandroidVISIBLEandroidGONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView01.setIsVisible(inboxListEmpty);
            this.recyclerProjects.setVisibility(inboxNewVisibility);
            // The list, possibly null, is passed with the "inbox" label and the item layout, so
            // the two inbox bindings differ here and in their list source.
            BindingUtils.bindInboxList(this.recyclerProjects, inboxNew, "inbox", R.layout.layout_inbox_item);
        }

        // Executes the child after its visibility was set, so the empty view and the list change
        // together.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static InboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InboxFragmentBinding>inflate(inflater, R.layout.fragment_inbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the view is bound without being attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_inbox, null, false), bindingComponent);
    }

    @NonNull
    public static InboxFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that does not name this layout causes a RuntimeException showing the tag
        // found.
        if (!"layout/fragment_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxFragmentBinding(bindingComponent, view);
    }
}
