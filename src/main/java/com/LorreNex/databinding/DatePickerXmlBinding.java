/*
 * Wraps a bound layout whose root view is its only mapped view, and provides inflate and bind
 * factories. Each route checks the root's layout tag before constructing. The constructor maps
 * that root, clears its tag and requests a first bind. No data flows in, so executeBindings only
 * clears the dirty flag, and after that pass hasPendingBindings returns false.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_date_picker: a DatePicker root, with no variables.
 */
public class DatePickerXmlBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null since no view is found by resource id. The root is matched by its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.DatePicker mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, and is then replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DatePickerXmlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One binding slot; index 0 holds the root, cast to DatePicker.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.DatePicker) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single bit under the lock and requests a rebind; the pass that follows has nothing
     * to apply.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the dirty flag atomically and touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DatePickerXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatePickerXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DatePickerXmlBinding>inflate(inflater, com.LorreNex.R.layout.fragment_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DatePickerXmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatePickerXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and without attaching, then checked and wrapped by bind.
        return bind(inflater.inflate(com.LorreNex.R.layout.fragment_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static DatePickerXmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatePickerXmlBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Otherwise the RuntimeException shows the
        // tag found, possibly null.
        if (!"layout/fragment_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatePickerXmlBinding(bindingComponent, view);
    }

    /**
     * No observed fields were passed to super (0), so this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
