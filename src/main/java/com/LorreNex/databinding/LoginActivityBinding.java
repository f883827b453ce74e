/*
 * Gives the login screen typed access to its email and password fields, their input layouts and
 * the sign-in button. A static factory inflates the layout or wraps a tagged view, and the
 * constructor picks each view from the array that mapBindings fills by id. Since nothing is bound
 * to data, a rebind only clears the dirty flags.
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

import com.LorreNex.R;
import com.google.android.gms.common.SignInButton;

/**
 * Binds activity_login. Every view is found by id; LoginActivity wires the buttons itself and
 * through android:onClick.
 */
public class LoginActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText inputEmail;
    @NonNull
    public final TextInputLayout inputLayoutEmail;
    @NonNull
    public final TextInputLayout inputLayoutPassword;
    @NonNull
    public final EditText inputPwd;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SignInButton signInButton;
    /**
     * All bits are set at the start, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings returns, and the constructor reads the
        // same slots, so changing one here means changing the matching cast below; slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.input_email, 1);
        sViewsWithIds.put(R.id.input_pwd, 2);
        sViewsWithIds.put(R.id.input_layout_email, 3);
        sViewsWithIds.put(R.id.input_layout_password, 4);
        sViewsWithIds.put(R.id.sign_in_button, 5);
    }

    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inputEmail = (EditText) bindings[1];
        this.inputLayoutEmail = (TextInputLayout) bindings[3];
        this.inputLayoutPassword = (TextInputLayout) bindings[4];
        this.inputPwd = (EditText) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag now that bind has verified it.
        this.mboundView0.setTag(null);
        this.signInButton = (SignInButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set, not OR-ed, to the one invalidate-all bit, after which a rebind is requested.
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

    /**
     * Keeps no variable; any id is answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero observable fields were registered in the constructor, so this never reacts.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are swapped to zero under the lock that invalidateAll and hasPendingBindings also
        // use.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so no parent layout params apply, and reuses bind so
        // the tag is checked the same way.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; anything else, including a null tag, falls
        // through to the RuntimeException that prints the tag found.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
