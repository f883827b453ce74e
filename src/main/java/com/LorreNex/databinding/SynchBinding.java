/*
 * Binds the sync screen's layout, whose only dynamic work is a font on the title text view, plus
 * an included toolbar layout bound as a child. mapBindings fills three slots: the root at 0, the
 * title at 1 and the toolbar's binding at 2, from the include declared in the static block.
 * invalidateAll marks bit 2 and invalidates the toolbar. executeBindings applies the font when bit
 * 2 is set and then always runs the toolbar's bindings. Toolbar changes arrive through
 * onFieldChange as local field 0 and raise bit 1.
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

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class SynchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the toolbar changed and bit 2 a full invalidation. Starting at -1 sets both
     * until invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtTitleDetail;

    static {
        // The include sits inside the view at slot 0 and lands in slot 2, which is why three slots
        // are allocated.
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{2}, new int[]{R.layout.toolbar_title_center_custom});
    }

    public SynchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the toolbar, at local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child too means a full refresh re-runs the toolbar's bindings through
        // executeBindingsOn.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flags are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id by returning true, and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is tested by no local binding. Returning true makes the base class
                    // schedule a pass in which the toolbar's bindings run.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after a toolbar change the flags are 1: 1 & 2 = 0, so the font is not
        // reapplied and only the toolbar rebinds.
        if ((dirtyFlags & 2) != 0) {
            BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static SynchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SynchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SynchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_synch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SynchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SynchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_synch, null, false), bindingComponent);
    }

    @NonNull
    public static SynchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SynchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // raises a RuntimeException that reports it.
        if ("layout/activity_synch_0".equals(view.getTag())) {
            return new SynchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
