/*
 * Maps the forgot-password layout: the root, an email EditText, the text input layout around it, a
 * send TextView and a title view. The only binding work is setting a font on the email field. That
 * happens in a pass run after invalidateAll sets bit 1, which the constructor does once. There are
 * no variables or observed fields, so nothing else marks the binding dirty.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class ForgotPwdBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View imgAppTitle;
    @NonNull
    public final EditText inputEmail;
    @NonNull
    public final TextInputLayout inputLayoutEmail;
    @NonNull
    public final TextView txtSend;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The title view, input layout and send text are found by resource id into slots 2 to 4.
        // Only the root in slot 0 and the email field in slot 1 have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.imgAppTitle, 2);
        sViewsWithIds.put(R.id.input_layout_email, 3);
        sViewsWithIds.put(R.id.txtSend, 4);
        sIncludes = null;
    }

    public ForgotPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: no data change can trigger a rebind.
        super(bindingComponent, root, 0);
        // Five slots: the root, the email field and the three views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgAppTitle = (View) bindings[2];
        this.inputEmail = (EditText) bindings[1];
        this.inputEmail.setTag(null);
        this.inputLayoutEmail = (TextInputLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSend = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and stands for a full pass that reapplies the font.
            this.mDirtyFlags = 1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id returns true and the value is ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the lock, so a concurrent invalidateAll is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The font is applied only on a full pass, after construction or an explicit
        // invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            BindingUtils.setFont(this.inputEmail, "roboto_regular.otf");
        }
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ForgotPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_forgot_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ForgotPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails this comparison without a NullPointerException and reaches the
        // RuntimeException.
        if ("layout/activity_forgot_pwd_0".equals(view.getTag())) {
            return new ForgotPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
