/*
 * Binds the contact-request reject dialog layout: it maps the root and three child views by tag
 * and sets a bold condensed font on both buttons and the message text. It has no variables and no
 * observed fields, so dirty bit 1, set by invalidateAll, is its only state. executeBindings clears
 * that bit under the lock before applying the fonts. inflate and bind build an instance only when
 * the root carries this layout's expected tag.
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
import com.lorrenex.custom.binders.BindingUtils;

public class LayoutContactRequestRejectDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btnCancel;
    public final Button btnOk;
    public final RelativeLayout layoutMain;
    public final TextView txtMessage;
    /**
     * Starts with every bit set, so the font work counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutContactRequestRejectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the message, 2 cancel and 3 ok.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[2];
        this.btnCancel.setTag(null);
        this.btnOk = (Button) bindings[3];
        this.btnOk.setTag(null);
        this.layoutMain = (RelativeLayout) bindings[0];
        this.layoutMain.setTag(null);
        this.txtMessage = (TextView) bindings[1];
        this.txtMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }//end constructor of LayoutContactRequestRejectDialogBinding

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses; it requests the font pass.
            this.mDirtyFlags = 1;
        }//end synchronized
        requestRebind();
        return;
    }//end invalidateAll

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }//end if
            return false;
        }//end synchronized
    }//end hasPendingBindings

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }//end onFieldChange

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flag together means an invalidation during the pass sets the bit
        // again for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end synchronized

        // After invalidateAll the flags are 1, so the fonts apply; a later pass with no new
        // invalidation sees 0 and skips them.
        if ((dirtyFlags & 1L) != 0){
            BindingUtils.setFont(btnCancel, "roboto_boldcondensed.ttf");
            BindingUtils.setFont(btnOk, "roboto_boldcondensed.ttf");
            BindingUtils.setFont(txtMessage, "roboto_boldcondensed.ttf");
        }

    }//end executeBindings

    @NonNull
    public static LayoutContactRequestRejectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutContactRequestRejectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on layout_contact_request_reject_dialog mapping to this class.
        return (LayoutContactRequestRejectDialogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_contact_request_reject_dialog, root, attachToRoot, bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutContactRequestRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutContactRequestRejectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_contact_request_reject_dialog, null, false), bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutContactRequestRejectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }//end bind

    @NonNull
    public static LayoutContactRequestRejectDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws a RuntimeException naming the tag it found.
        if ("layout/layout_contact_request_reject_dialog_0".equals(view.getTag())) {
            return new LayoutContactRequestRejectDialogBinding(bindingComponent, view);
        }//end if
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }//end bind

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }//end setVariable
}
