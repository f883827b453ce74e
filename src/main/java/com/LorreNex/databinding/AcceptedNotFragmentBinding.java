/*
 * Binds a screen that shows a RecyclerView of ItemsAndContact entries taken from a
 * SharedByMeViewModel. setSharedByMeViewModel stores the model and requests a rebind.
 * executeBindings reads the model's observable list, hands it to the RecyclerView through
 * BindingUtils.bindTaskList, and shows either the list or an included empty-state layout depending
 * on its size. The list is registered as observed field 0, so later changes to it come back
 * through onFieldChange, set a dirty bit and trigger another pass, with every dirty-flag read and
 * write done under the object's lock.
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

import com.LorreNex.BR;
import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.viewmodel.SharedByMeViewModel;

public class AcceptedNotFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerProjects;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutEmptyBinding mboundView01;
    @Nullable
    private SharedByMeViewModel mSharedByMeViewModel;
    /**
     * Bit 0x1 marks a change in the observed list, 0x2 a new view model and 0x4 a full
     * invalidation; executeBindings acts when any of these (mask 0x7) is set.
     */
    private long mDirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        // Only the empty-state layout is included, at slot 2 off the root, and no views are looked
        // up by id.
        sViewsWithIds = null;
    }

    public AcceptedNotFragmentBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 1 declares one observed local field, the list tracked through updateRegistration(0,
        // ...).
        super(dataBindingComponent, view, 1);
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, AcceptedNotFragmentBinding.sIncludes, AcceptedNotFragmentBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)(this.mboundView01 = (LayoutEmptyBinding)mapBindings[2]));
        this.recyclerProjects = (RecyclerView)mapBindings[1];
        this.recyclerProjects.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeSharedByMeViewModelSharedByMeObservableArrayList(final ObservableArrayList<ItemsAndContact> list, final int n) {
        // Only a whole-object change sets the list bit; any other property id is ignored and
        // returns false.
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static AcceptedNotFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptedNotFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/fragment_not_accepted_shared_0".equals(view.getTag())) {
            return new AcceptedNotFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static AcceptedNotFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptedNotFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_not_accepted_shared, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static AcceptedNotFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptedNotFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (AcceptedNotFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_not_accepted_shared, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SharedByMeViewModel mSharedByMeViewModel = this.mSharedByMeViewModel;
        ObservableArrayList<ItemsAndContact> observableArrayList = null;
        int visibility = 0;
        boolean b2 = false;
        if ((n & 0x7L) != 0x0L) {
            // A null model leaves the list null, and the size check below treats a null list as
            // empty.
            if (mSharedByMeViewModel != null) {
                observableArrayList = mSharedByMeViewModel.sharedByMeObservableArrayList;
            }
            // Re-registers field 0 on the list currently held by the model, so that changes to a
            // replacement list, not the old one, trigger rebinds.
            this.updateRegistration(0, observableArrayList);
            int n2;
            if (observableArrayList != null) {
                n2 = observableArrayList.size();
            }
            else {
                n2 = 0;
            }
            // Example: with three items b is true and b2 false, so the RecyclerView stays visible
            // (0) and the empty layout is hidden; with zero items or a null list, visibility
            // becomes 8 (View.GONE) and the empty layout is shown.
            final boolean b = n2 > 0;
            b2 = n2 == 0;
            if ((n & 0x7L) != 0x0L) {
                if (b) {
                    n |= 16L;
                }
                else {
                    n |= 8L;
                }
            }
            if (!b) {
                visibility = 8;
            }
        }
        if ((n & 0x7L) != 0x0L) {
            // Both views are set from the same size test, so exactly one of the list and the empty
            // layout is shown.
            this.mboundView01.setIsVisible(b2);
            this.recyclerProjects.setVisibility(visibility);
            BindingUtils.bindTaskList(this.recyclerProjects, observableArrayList);
        }
        // The included layout rebinds on every pass, even when none of this binding's own bits
        // were set.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.mboundView01);
    }

    @Nullable
    public SharedByMeViewModel getSharedByMeViewModel() {
        return this.mSharedByMeViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which lies inside the 0x7 mask and so forces a full rebind,
            // including the included layout.
            this.mDirtyFlags = 4L;
        }
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeSharedByMeViewModelSharedByMeObservableArrayList((ObservableArrayList<ItemsAndContact>)o, n2);
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        switch (n) {
            default:
                b = false;
                break;
            // 48 is BR.sharedByMeViewModel; any other id returns false, and a value of the wrong
            // type throws ClassCastException at the cast.
            case 48:
                this.setSharedByMeViewModel((SharedByMeViewModel)o);
                return b;
        }
        return b;
    }

    public void setSharedByMeViewModel(@Nullable final SharedByMeViewModel mSharedByMeViewModel) {
        this.mSharedByMeViewModel = mSharedByMeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 48 before requesting the rebind that will read the new
        // model's list.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
}
