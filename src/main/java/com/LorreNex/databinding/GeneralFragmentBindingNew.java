/*
 * Binds the fragment_general_new layout: it shows the task list held by a GeneralFragment in a
 * RecyclerView, and shows an included layout_empty view when that list has no items.
 * setGeneralFragment supplies the fragment. executeBindings then reads its taskList, watches it,
 * sets which of the two views is visible from its size, and hands the list to
 * BindingUtils.bindTaskList. mDirtyFlags uses 0x1 for list content changes, 0x2 for a new fragment
 * and 0x4 for invalidateAll, guarded by synchronized(this). Invalidation and pending-state checks
 * are passed on to the included binding, whose bindings run at the end of every pass.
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
import com.lorrenex.fragments.home.GeneralFragment;
import com.lorrenex.pojo.home.ItemsAndContact;

public class GeneralFragmentBindingNew extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerProjects;
    /**
     * -1 sets every bit, so the first pass passes the 0x7 mask.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: the root at slot 0 includes layout_empty, and that include's binding lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        GeneralFragmentBindingNew.sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutEmptyBinding mboundView01;
    @Nullable
    private GeneralFragment mGeneralFragment;

    public GeneralFragmentBindingNew(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable slot, local field id 0, used for the fragment's task list.
        super(bindingComponent, root, 1);
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, GeneralFragmentBindingNew.sIncludes, GeneralFragmentBindingNew.sViewsWithIds);
        // Slot 0 is the root RelativeLayout, slot 1 the RecyclerView and slot 2 the empty-state
        // binding.
        this.mboundView0 = (RelativeLayout) ((Object[]) mapBindings)[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView01 = (LayoutEmptyBinding) ((Object[]) mapBindings)[2];
        // Makes the empty-state binding a child, so it is invalidated and executed together with
        // this one.
        this.setContainedBinding(this.mboundView01);
        this.recyclerProjects = (RecyclerView) ((Object[]) mapBindings)[1];
        this.recyclerProjects.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static GeneralFragmentBindingNew inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBindingNew inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GeneralFragmentBindingNew>inflate(inflater, R.layout.fragment_general_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GeneralFragmentBindingNew inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBindingNew inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_general_new, null, false), bindingComponent);
    }

    @NonNull
    public static GeneralFragmentBindingNew bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBindingNew bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if (!"layout/fragment_general_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralFragmentBindingNew(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x4 alone; it lies inside the 0x7 mask, so the next pass recomputes
            // visibility and rebinds the list.
            this.mDirtyFlags = 4L;
        }
        // The include is invalidated too, so its visibility binding is applied again.
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no local work pending, pending work in the include still counts.
        return this.mboundView01.hasPendingBindings();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Only id 6 is handled; any other id returns false.
        if (6 == variableId) {
            this.setGeneralFragment((GeneralFragment) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setGeneralFragment(@Nullable final GeneralFragment GeneralFragment) {
        this.mGeneralFragment = GeneralFragment;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read taskList from the new fragment.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public GeneralFragment getGeneralFragment() {
        return this.mGeneralFragment;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 holds the list last registered in executeBindings.
                return this.onChangeGeneralFragmentTaskList((ObservableArrayList<ItemsAndContact>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeGeneralFragmentTaskList(final ObservableArrayList<ItemsAndContact> GeneralFragmentTaskList, final int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, so visibility and the list are recomputed when items are
            // added or removed.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        ObservableArrayList<ItemsAndContact> generalFragmentTaskList = null;
        int size = 0;
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the update set fresh bits
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GeneralFragment generalFragment = this.mGeneralFragment;
        boolean isEmpty = false;
        final boolean isNotEmpty;
        boolean mGeneralFragmentIsNotEmpty = false;
        // 0x7 covers bits 0x1, 0x2 and 0x4, the three causes of a rebind.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (generalFragment != null) {
                generalFragmentTaskList = generalFragment.taskList;
            }
            // Watching the current list means a later add or remove runs this pass again; a null
            // list drops the previous registration.
            this.updateRegistration(0, generalFragmentTaskList);
            final boolean hasTaskList = generalFragmentTaskList != null;
            // A null fragment or a null list leaves size at 0, so it is treated as empty.
            if (hasTaskList) {
                size = generalFragmentTaskList.size();
            }
            isEmpty = (size == 0);
            isNotEmpty = (size > 0);
            // Bits 0x10 and 0x8 are set on the local copy only and never reach the field.
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                if (isNotEmpty) {
                    mDirtyFlags |= 0x10L;
                } else {
                    mDirtyFlags |= 0x8L;
                }
            }
            mGeneralFragmentIsNotEmpty = isNotEmpty;
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // Example: three tasks give size 3 and isEmpty false, so the include is hidden and the
            // RecyclerView gets visibility 0 (VISIBLE). An empty or null list shows the include
            // and gives the RecyclerView 8 (GONE).
            this.mboundView01.setIsVisible(isEmpty);
            this.recyclerProjects.setVisibility(mGeneralFragmentIsNotEmpty ? 0 : 8);
            BindingUtils.bindTaskList(this.recyclerProjects, generalFragmentTaskList);
        }
        // Runs the include's own pending bindings on every pass, after its visibility has been
        // set.
        this.executeBindingsOn(this.mboundView01);
    }
}
