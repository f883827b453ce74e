/*
 * Binds the about screen layout to code. The static bind and inflate methods either check the root
 * view's tag or inflate the layout. The constructor then pulls the root, the free-version text
 * view and an included centered-title toolbar binding out of the view tree, and executeBindings
 * applies a font and rebinds the toolbar. A dirty-flag word guarded by the object's lock records
 * what invalidateAll and onFieldChange have marked for the next executeBindings pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.BR;
import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class AboutBinding extends ViewDataBinding {
    /**
     * Declares one include on the root (slot 0): the centered-title toolbar layout, placed at slot
     * 2 of the three mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtFreeVersion;
    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation; the constructor's call to
     * invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{2}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = null;
    }

    public AboutBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 1);
        // Slot 0 is the root layout, slot 1 the free-version text and slot 2 the toolbar binding;
        // the count 3 must cover those indexes.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, AboutBinding.sIncludes, AboutBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        // Registering the toolbar as a contained binding routes its changes to onFieldChange as
        // local field 0, the one field declared in the super call.
        this.setContainedBinding((ViewDataBinding)(this.toolbar = (ToolbarCenterTitleBinding)mapBindings[2]));
        this.txtFreeVersion = (TextView)mapBindings[1];
        this.txtFreeVersion.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeToolbar(final ToolbarCenterTitleBinding toolbarCenterTitleBinding, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static AboutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The tag check rejects a view inflated from any other layout and throws a
        // RuntimeException that names the tag it found.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new AboutBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_about, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (AboutBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_about, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        final long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The font is applied only when bit 0x2 is set, which happens after invalidateAll; a
        // toolbar-only change (0x1) skips the font and just rebinds the toolbar below.
        if ((n & 0x2L) != 0x0L) {
            BindingUtils.setFont(this.txtFreeVersion, "roboto_light.otf");
        }
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked first; only when they are clear does the included
        // toolbar decide the answer.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped; the toolbar is
            // invalidated too, so both rebind in the next pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeToolbar((ToolbarCenterTitleBinding)o, n2);
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
