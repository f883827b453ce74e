/*
 * Wraps an inflated activity_home tree: the drawer root, a nested binding for the included app
 * bar, and the navigation view. The static tables, filled in the static block at the end, tell
 * mapBindings which slot each piece lands in. The outer binding keeps its own dirty bits. It
 * forwards invalidation, pending checks and execution to the included binding, so callers only
 * need to drive this one.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;

/**
 * Binds activity_home: the drawer root, the included app_bar_home and the navigation view.
 */
public class HomeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    public final AppBarHomeBinding appBarHome;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;

    public HomeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, id 0, which onFieldChange maps to the
        // included app bar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appBarHome = (AppBarHomeBinding) bindings[1];
        // Makes this binding the app bar's container, so a rebind requested by the app bar is
        // routed through this binding.
        setContainedBinding(this.appBarHome);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.navView = (NavigationView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. Bit 0x1 is left for app bar changes reported through
            // onChangeAppBarHome.
            this.mDirtyFlags = 2L;
        }
        // The included layout is invalidated too, so a full rebind reaches both levels.
        this.appBarHome.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding has nothing pending, so the answer then depends on the
        // app bar alone.
        return this.appBarHome.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the included binding. Any other id is not observed and returns
                // false.
                return this.onChangeAppBarHome((AppBarHomeBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppBarHome(AppBarHomeBinding AppBarHome, int fieldId) {
        switch(fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which makes the base class schedule a
            // rebind. Any other field id leaves the flags alone.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared first, then the app bar runs its own pending bindings, so work queued
        // in the child is done in the same pass.
        this.executeBindingsOn(this.appBarHome);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for activity_home, throwing with the tag it found.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeActivityBinding(bindingComponent, view);
    }

    static {
        // Three slots: 0 for the drawer root, 1 for the app bar binding and 2 for the navigation
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside the view in slot 0, the include named app_bar_home is bound into slot 1 using
        // R.layout.app_bar_home.
        sIncludes.setIncludes(0, new String[]{"app_bar_home"}, new int[]{1}, new int[]{R.layout.app_bar_home});
        sViewsWithIds = new SparseIntArray();
        // The navigation view has an id but no expressions, so it is found by id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }
}
