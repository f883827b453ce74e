/*
 * Links the views of app_bar_home: the root, the add FloatingActionButton, and two included
 * layouts whose bindings are nested inside this one. mapBindings fills a 4-slot array with the
 * root at 0, the toolbar include at 1, content_home at 2 and the button at 3. A rebind changes
 * none of this binding's own views: it clears the flags, then runs the toolbar's and the content's
 * pending bindings in that order. Flag bits 0 and 1 record changes reported for local fields 0 and
 * 1, and bit 2 records a full invalidation.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.LorreNex.R;

/**
 * Binds app_bar_home: the included toolbar and content_home, and the add button.
 */
public class AppBarHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final ContentHomeBinding relHomeContent;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;

    public AppBarHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local field slots, ids 0 and 1, which onFieldChange
        // accepts.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after the bind check; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.relHomeContent = (ContentHomeBinding) bindings[2];
        // Nesting both includes makes their rebind requests go through this binding.
        setContainedBinding(this.relHomeContent);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The value 4 is bit 2. Both includes are invalidated as well, so all three bindings
            // run again on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.relHomeContent.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The || short-circuits, so the content binding is not asked once the toolbar already
        // reports pending work.
        return this.toolbar.hasPendingBindings() || this.relHomeContent.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed; local field 0 sets flag value 1, and
        // local field 1 sets flag value 2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested bindings run, so a change raised during
            // their pass schedules a new one.
            this.mDirtyFlags = 0L;
        }
        // The toolbar is rebound first, then the content; each one runs only if it has pending
        // work.
        this.executeBindingsOn(this.toolbar);
        this.executeBindingsOn(this.relHomeContent);
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AppBarHomeBinding) DataBindingUtil.inflate(inflater, R.layout.app_bar_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.app_bar_home, null, false), bindingComponent);
    }
    @NonNull
    public static AppBarHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries this tag. The constructor clears it, so
        // binding the same view twice throws.
        if (!"layout/app_bar_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarHomeBinding(bindingComponent, view);
    }

    static {
        // This static block follows the methods but still runs when the class loads, before any
        // constructor call. The arrays are therefore ready for mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 holds both includes, placed in slots 1 and 2 in the same order as the names.
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom", "content_home"}, new int[]{1, 2},
                new int[]{R.layout.toolbar_title_center_custom, R.layout.content_home});
        sViewsWithIds = new SparseIntArray();
        // The button is found by id into slot 3.
        sViewsWithIds.put(R.id.fab, 3);
    }
}
