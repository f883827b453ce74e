/*
 * Wraps an inflated nav_header_home view tree and exposes its picture and two text views as
 * fields. The static inflate and bind methods all lead to the constructor, which maps the tree
 * once using the id table below. After that, the dirty flag only records whether a rebind is
 * pending, because executeBindings has no expressions to evaluate and just clears it.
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
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.utility.image.RoundedImageView;

/**
 * Binds nav_header_home, the drawer header with the user's picture, name and email. It has no
 * variables; HomeActivity fills the views.
 */
public class HeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is kept for the
        // root, so these take slots 1 to 3 and the constructor asks for 4 slots.
        sViewsWithIds.put(R.id.imgProfile, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtEmail, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RoundedImageView imgProfile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtEmail;
    @NonNull
    public final TextView txtName;

    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class there are no observable local fields, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgProfile = (RoundedImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind checks, now that the views have been mapped.
        this.mboundView0.setTag(null);
        this.txtEmail = (TextView) bindings[3];
        this.txtName = (TextView) bindings[2];
        // Records this binding on the root view, so later binding lookups for that view return
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from code, so this pass only marks the bindings as done. hasPendingBindings
     * then returns false until invalidateAll sets the flag again.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderBinding) DataBindingUtil.inflate(inflater, R.layout.nav_header_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against any parent.
        return bind(inflater.inflate(R.layout.nav_header_home, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here, and an
        // untagged view gives a message ending in null.
        if (!"layout/nav_header_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderBinding(bindingComponent, view);
    }
}
