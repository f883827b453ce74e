/*
 * Gives typed access to the Toolbar at the root of tool_bar_custom. Every inflate overload ends in
 * DataBindingUtil.inflate or in bind. bind only accepts a view carrying this layout's root tag and
 * builds the binding around it. The constructor maps the views, clears the toolbar's marker tag,
 * stores this binding on the root and marks itself dirty. The later call to executeBindings only
 * clears that mark, because the layout has no variables or expressions.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;

/**
 * Binds tool_bar_custom: a plain Toolbar root that activities pass to setSupportActionBar.
 */
public class ToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = null;
    }

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 1: the root is slot 0, and no view is looked up by id because sViewsWithIds
        // is null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // Removes the marker tag that bind checked, leaving the toolbar's plain tag empty.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is ignored yet reported as set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into views; zeroing the flags is what makes
            // hasPendingBindings report false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.tool_bar_custom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tool_bar_custom, null, false), bindingComponent);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag is null, fails here with a
        // RuntimeException.
        if ("layout/tool_bar_custom_0".equals(view.getTag())) {
            return new ToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
