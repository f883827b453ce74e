/*
 * Holds direct references to the views of a confirmation layout with a title and two buttons,
 * found by view id, and binds no data. executeBindings only clears the dirty flags, and no
 * variable or observed field exists to set them; only invalidateAll does. Callers reach the views
 * through the public fields.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;

public class ActivityCollaborateConfirmationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNotNow;
    @NonNull
    public final Button btnYesEnable;
    @NonNull
    public final TextView tvTitlePermission;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Nothing is included; instead the three child views are mapped by resource id to slots 1
        // to 3, leaving slot 0 for the root.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title_permission, 1);
        ActivityCollaborateConfirmationBinding.sViewsWithIds.put(R.id.btn_not_now, 2);
        ActivityCollaborateConfirmationBinding.sViewsWithIds.put(R.id.btn_yes_enable, 3);
    }

    public ActivityCollaborateConfirmationBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Zero observed local fields are declared, which matches onFieldChange handling none and
        // always returning false.
        super(dataBindingComponent, view, 0);
        // Four slots hold the root at 0 and the three id-mapped views, and the field assignments
        // below follow the indexes put into sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActivityCollaborateConfirmationBinding.sIncludes, ActivityCollaborateConfirmationBinding.sViewsWithIds);
        this.btnNotNow = (Button)mapBindings[2];
        this.btnYesEnable = (Button)mapBindings[3];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvTitlePermission = (TextView)mapBindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root view tagged for this layout is accepted; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_collaborate_confirmation_0".equals(view.getTag())) {
            return new ActivityCollaborateConfirmationBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params until it is added
        // elsewhere.
        return bind(layoutInflater.inflate(R.layout.activity_collaborate_confirmation, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollaborateConfirmationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityCollaborateConfirmationBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_collaborate_confirmation, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock with nothing to apply, which still makes
            // hasPendingBindings false afterwards.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since a full invalidation is the only state to record.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
