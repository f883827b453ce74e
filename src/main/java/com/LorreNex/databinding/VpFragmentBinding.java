/*
 * Gives typed access to the two TextViews of fragment_vp_intro, tvTitle and tvIntroContent, under
 * a LinearLayout root that stays private. bind checks the root's layout tag before building the
 * binding. The constructor maps three slots, the root at 0 and the two ids at 1 and 2, then
 * invalidateAll schedules a rebind. The layout has no variables or observable fields, so
 * executeBindings only takes the dirty flags down to zero.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;

/**
 * Binds fragment_vp_intro: a title and a content text of one introduction page, with no variables.
 */
public class VpFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.TextView tvIntroContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The root is held so its marker tag can be cleared in the constructor; it is not exposed to
     * callers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must stay within the array size of 3 that the constructor passes to
        // mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvIntroContent, 2);
    }
    /**
     * -1 sets every bit, so the binding is pending from the start; invalidateAll then leaves just
     * bit 1.
     */
    private long mDirtyFlags = -1;

    public VpFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a marker tag to clear; the two TextViews were found by id.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvIntroContent = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist in this layout, so any id is accepted as set and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll is
            // either seen here or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static VpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<VpFragmentBinding>inflate(inflater, com.LorreNex.R.layout.fragment_vp_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.LorreNex.R.layout.fragment_vp_intro, null, false), bindingComponent);
    }
    @NonNull
    public static VpFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VpFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a missing or foreign tag before any mapping work, so the constructor only ever
        // receives this layout's root.
        if (!"layout/fragment_vp_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VpFragmentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
