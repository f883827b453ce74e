/*
 * Ties the views of activity_customize to fields. mapBindings walks the inflated tree once and
 * fills a 4-slot array: the root goes to slot 0, the included toolbar layout to slot 1, and the
 * two switches to the slots the static block assigns them. There are no variables, so a rebind
 * only passes work on to the toolbar binding. Bit 0 of mDirtyFlags records a change reported for
 * local field 0, and bit 1 records a full invalidation; both are cleared before the toolbar is
 * rebound.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.LorreNex.R;

/**
 * Binds activity_customize: the included toolbar and the two switches that CustomizeActivity
 * saves to preferences.
 */
public class ActivityCustomizeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwitchCompat switchAccessShopping;
    @NonNull
    public final SwitchCompat switchCollaborateWithOthers;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0, the root, holds the toolbar_title_center_custom include, whose binding is placed
        // in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{1}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // The collaborate switch is found by id into slot 2, and the shopping switch into slot 3.
        sViewsWithIds.put(R.id.switchCollaborateWithOthers, 2);
        sViewsWithIds.put(R.id.switchAccessShopping, 3);
    }

    public ActivityCustomizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local field slots; onFieldChange handles id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared. setRootTag
        // then stores this binding on the root so DataBindingUtil can find it later.
        this.mboundView0.setTag(null);
        this.switchAccessShopping = (SwitchCompat) bindings[3];
        this.switchCollaborateWithOthers = (SwitchCompat) bindings[2];
        this.toolbar = (ToolbarCenterTitleBinding) bindings[1];
        // Makes this binding the toolbar's container, so a rebind requested by the toolbar is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 1, the full-invalidation bit. The toolbar is invalidated as well
            // because its own bindings must run again too.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of an included binding marks it dirty.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 this sets bit 0 (value 1) and leaves the full-invalidation
                // bit unchanged.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset under the lock, so a change that arrives during this
            // pass sets a fresh bit for the next pass.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's bindings only if it has pending work.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forms that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class registered for this layout and returns it,
        // attached to root when attachToRoot is true.
        return (ActivityCustomizeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customize, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_customize, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries this tag. The constructor clears the tag, so
        // binding the same view a second time fails here.
        if ("layout/activity_customize_0".equals(view.getTag())) {
            return new ActivityCustomizeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
