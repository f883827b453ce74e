/*
 * Holds direct references to the root LinearLayout, a TabLayout and a ViewPager in the
 * fragment_shared_by_me layout. It declares no variables and observes nothing, so its binding pass
 * only clears the dirty flag. Callers get an instance through inflate or bind and then drive
 * tabsList and viewPagerList themselves.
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

public class SharedByMeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    public final TabLayout tabsList;
    public final ViewPager viewPagerList;

    static {
        sIncludes = null;
        // Both public views are located by resource id into slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsList, 1);
        sViewsWithIds.put(R.id.viewPagerList, 2);
    }

    public SharedByMeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observable listener slots, matching onFieldChange, which never reports
        // a change.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabsList = (TabLayout) bindings[1];
        this.viewPagerList = (ViewPager) bindings[2];
        setRootTag(root);
        // Sets the single dirty bit 1; executeBindings only clears it, so hasPendingBindings turns
        // false after the first pass.
        invalidateAll();
    }

    @NonNull
    public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SharedByMeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shared_by_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind against the layout tag.
        return bind(inflater.inflate(R.layout.fragment_shared_by_me, null, false), bindingComponent);
    }

    @NonNull
    public static SharedByMeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedByMeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/fragment_shared_by_me_0", including a null tag, makes
        // this throw RuntimeException.
        if ("layout/fragment_shared_by_me_0".equals(view.getTag())) {
            return new SharedByMeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
            return false;
        }
    }

    /**
     * Accepts any id and any value, returning true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock; there are no expressions to evaluate,
            // so no view is touched.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
