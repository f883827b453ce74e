/*
 * Wraps an inflated layout_inbox_accept_dialog tree whose only mapped view is its root
 * LinearLayout. All six static factory methods end in the constructor, which maps that single slot
 * and marks the binding dirty. executeBindings just clears the flag, since there is nothing to
 * push into the views.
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
import android.widget.LinearLayout;

import com.LorreNex.R;

/**
 * Binds layout_inbox_accept_dialog. It has no variables and no expressions.
 */
public class InboxAcceptDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no table of views with ids, mapBindings fills only slot 0, the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll resets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public InboxAcceptDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because only the root is tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. bind checks for that tag before the
        // constructor runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses, and it means a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InboxAcceptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent.
        return (InboxAcceptDialogBinding) DataBindingUtil.<InboxAcceptDialogBinding>inflate(inflater, R.layout.layout_inbox_accept_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxAcceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout parameters are not applied and the view is attached
        // nowhere.
        return bind(inflater.inflate(R.layout.layout_inbox_accept_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static InboxAcceptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout, reporting the tag it found, for
        // example null for an untagged view.
        if (!"layout/layout_inbox_accept_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxAcceptDialogBinding(bindingComponent, view);
    }
}
