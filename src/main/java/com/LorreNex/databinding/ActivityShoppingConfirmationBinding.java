/*
 * Holds references to the views of activity_shopping_confirmation. mapBindings fills a 4-slot
 * array with the root at slot 0 and the title text and two buttons at the slots the static block
 * gives their ids. There are no variables, includes or observed fields, so the dirty flag only
 * records that a first pass is still owed. executeBindings clears that flag and changes no view.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;

/**
 * Binds activity_shopping_confirmation. The buttons call ShoppingConfirmationActivity through
 * android:onClick, so nothing is bound here.
 */
public class ActivityShoppingConfirmationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNotNow;
    @NonNull
    public final Button btnYesEnable;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTitlePermission;
    /**
     * Starting at -1 makes hasPendingBindings true before the first invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // With no include layouts, only the id lookups below fill slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_permission, 1);
        sViewsWithIds.put(R.id.btn_not_now, 2);
        sViewsWithIds.put(R.id.btn_yes_enable, 3);
    }

    public ActivityShoppingConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never has a change it must record.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNotNow = (Button) bindings[2];
        this.btnYesEnable = (Button) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this view fails its tag check;
        // setRootTag stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.tvTitlePermission = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it marks that a rebind pass is owed.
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
        // Every id is reported as accepted, although no variable exists to store.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The pending flag is cleared under the lock, and no views need updating.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for this layout and attaches the
        // result to root when attachToRoot is true.
        return (ActivityShoppingConfirmationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_confirmation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_shopping_confirmation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingConfirmationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries this tag, so any other view, or one already
        // bound, throws.
        if ("layout/activity_shopping_confirmation_0".equals(view.getTag())) {
            return new ActivityShoppingConfirmationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
