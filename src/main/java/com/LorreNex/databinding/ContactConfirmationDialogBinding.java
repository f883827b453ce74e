/*
 * Binds the confirmation dialog layout, exposing its cancel and OK buttons, the message text and
 * the root RelativeLayout. Its only binding work is font setup: on a full invalidation,
 * executeBindings applies one font file to both buttons and the message. With no variables,
 * nothing sets a dirty flag after the constructor's first pass unless invalidateAll is called
 * again. Every static inflate and bind method reaches the constructor, either through bind's tag
 * check or through the library's inflate.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ContactConfirmationDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.RelativeLayout layoutMain;
    @NonNull
    public final android.widget.TextView txtMessage;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // General Methods
    private long mDirtyFlags = -1;

    public ContactConfirmationDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All four views carry binding tags: root at index 0, message at 1, cancel at 2 and OK at
        // 3. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnCancel.setTag(null);
        this.btnOk = (android.widget.Button) bindings[3];
        this.btnOk.setTag(null);
        this.layoutMain = (android.widget.RelativeLayout) bindings[0];
        this.layoutMain.setTag(null);
        this.txtMessage = (android.widget.TextView) bindings[1];
        this.txtMessage.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; setting it is what makes the next pass
                // reapply the fonts.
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
        boolean variableSet = true;
            // Returns true for every id without storing anything, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means an invalidateAll during the
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only on a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

            // The same font file name is passed for all three views, so changing the dialog's font
            // means editing each of these calls.
            com.lorrenex.custom.binders.BindingUtils.setFont(this.btnCancel, "roboto_boldcondensed.ttf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.btnOk, "roboto_boldcondensed.ttf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.txtMessage, "roboto_boldcondensed.ttf");
        }
    }
    @NonNull
    public static ContactConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContactConfirmationDialogBinding>inflate(inflater, com.LorreNex.R.layout.contact_confirmation_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContactConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then runs bind so the root's tag is checked.
        return bind(inflater.inflate(com.LorreNex.R.layout.contact_confirmation_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ContactConfirmationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactConfirmationDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag makes bind throw RuntimeException before
        // the constructor runs.
        if (!"layout/contact_confirmation_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactConfirmationDialogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
