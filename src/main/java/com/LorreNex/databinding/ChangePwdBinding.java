/*
 * Binds the change-password screen's views to typed fields, sets one font on its three EditText
 * inputs, and passes rebinding on to an included toolbar binding. The static tables direct
 * mapBindings to fill a 9-entry array. The constructor casts each entry, clears binding tags and
 * calls invalidateAll, setting bit 2 of mDirtyFlags and scheduling executeBindings. That pass
 * clears the flags, sets fonts only if bit 2 was set, and then always runs the toolbar's pending
 * bindings. A change reported by the toolbar sets bit 1, which only causes the toolbar to be bound
 * again.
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
import android.widget.ScrollView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class ChangePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until invalidateAll runs in the constructor; afterwards bit 1 marks a
     * toolbar change and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText inputConfPwd;
    @NonNull
    public final TextInputLayout inputLayoutConfPwd;
    @NonNull
    public final TextInputLayout inputLayoutNewPwd;
    @NonNull
    public final TextInputLayout inputLayoutPwd;
    @NonNull
    public final EditText inputNewPwd;
    @NonNull
    public final EditText inputPwd;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;

    public ChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, index 0, is reserved for the toolbar binding.
        super(bindingComponent, root, 1);
        // Indices 0 to 5 hold tagged views and the include, and 6 to 8 hold the id-only views from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.inputConfPwd = (EditText)bindings[4];
        this.inputConfPwd.setTag(null);
        // Found by id rather than by binding tag, so no tag is cleared for these.
        this.inputLayoutConfPwd = (TextInputLayout)bindings[8];
        this.inputLayoutNewPwd = (TextInputLayout)bindings[7];
        this.inputLayoutPwd = (TextInputLayout)bindings[6];
        this.inputNewPwd = (EditText)bindings[3];
        this.inputNewPwd.setTag(null);
        this.inputPwd = (EditText)bindings[2];
        this.inputPwd.setTag(null);
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding)bindings[5];
        // Makes the toolbar binding a child of this one, so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must follow all field assignments, because it touches toolbar and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 discards a pending bit 1; the toolbar is still run by executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding has no flags set, leaving the toolbar to decide.
        return this.toolbar.hasPendingBindings();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarCenterTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Only field id 0 marks bit 1 and returns true to ask for a rebind; other ids
                    // are ignored.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a flag set by another thread during the
            // pass is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: flags of 2 after invalidateAll mean 2 & 2 = 2 and all three fonts are set;
        // flags of 1 from a toolbar change mean 1 & 2 = 0 and they are skipped.
        if ((dirtyFlags & 2L) != 0L) {
            BindingUtils.setFont(this.inputConfPwd, "roboto_regular.otf");
            BindingUtils.setFont(this.inputNewPwd, "roboto_regular.otf");
            BindingUtils.setFont(this.inputPwd, "roboto_regular.otf");
        }

        // Runs regardless of the flags, so the toolbar binds whatever it has pending.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChangePwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_change_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws instead of being bound.
        if (!"layout/activity_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangePwdBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The RelativeLayout at index 1 holds the include, whose binding goes to index 5.
        sIncludes.setIncludes(1, new String[]{"toolbar_title_center_custom"}, new int[]{5}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // Places the password layouts at 6, 7 and 8 in that order, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.input_layout_pwd, 6);
        sViewsWithIds.put(R.id.input_layout_new_pwd, 7);
        sViewsWithIds.put(R.id.input_layout_conf_pwd, 8);
    }
}
