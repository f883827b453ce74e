/*
 * Gives typed access to the TabLayout and ViewPager of the fragment_inbox_base layout without
 * binding any data to them. It takes no variables and observes no fields, so its single dirty bit
 * only tracks the initial and forced invalidations, and executeBindings just clears it. Callers
 * wire up the tabs and pager themselves through the public fields. Instances come from the static
 * inflate and bind methods, which check the root tag first.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.LorreNex.R;

public class InboxBaseFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TabLayout tabsList;

    @NonNull
    public final ViewPager viewPagerList;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped by id into slots 1 and 2; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsList, 1);
        sViewsWithIds.put(R.id.viewPagerList, 2);
    }

    public InboxBaseFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabsList = (TabLayout) bindings[1];
        this.viewPagerList = (ViewPager) bindings[2];
        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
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
            // Returns true for any id without storing the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock ends the pending state; there are no
            // view updates to make.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InboxBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InboxBaseFragmentBinding>inflate(inflater, R.layout.fragment_inbox_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the view is never attached to a container here.
        return bind(inflater.inflate(R.layout.fragment_inbox_base, null, false), bindingComponent);
    }

    @NonNull
    public static InboxBaseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxBaseFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected with a RuntimeException before
        // any field is mapped.
        if (!"layout/fragment_inbox_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxBaseFragmentBinding(bindingComponent, view);
    }
}
