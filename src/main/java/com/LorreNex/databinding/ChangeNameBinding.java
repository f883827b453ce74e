/*
 * Binds the change-name screen's views to typed fields, sets one font on its two EditText inputs,
 * and passes rebinding on to an included toolbar binding. mapBindings fills a 6-entry array using
 * the static tables. The constructor casts the entries, clears binding tags and calls
 * invalidateAll. That sets bit 2 of mDirtyFlags, so the first executeBindings sets the fonts and
 * then runs the toolbar's pending bindings. A toolbar change sets bit 1, which only makes the
 * toolbar bind again.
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
import com.lorrenex.custom.binders.BindingUtils;

public class ChangeNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll; bit 1 means the toolbar changed and
     * bit 2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText editFirstName;
    @NonNull
    public final EditText editLastName;
    @NonNull
    public final TextInputLayout inputLayoutConfPwd;
    @NonNull
    public final TextInputLayout inputLayoutNewPwd;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;

    public ChangeNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indices 0 to 3 come from tagged views and the include, and 4 and 5 come from the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editFirstName = (EditText)bindings[1];
        this.editFirstName.setTag(null);
        this.editLastName = (EditText)bindings[2];
        this.editLastName.setTag(null);
        // Found by id only, so these layouts carry no binding tag to clear.
        this.inputLayoutConfPwd = (TextInputLayout)bindings[5];
        this.inputLayoutNewPwd = (TextInputLayout)bindings[4];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding)bindings[3];
        // Registers the toolbar binding as a child so that its changes reach onFieldChange with
        // local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last because it calls into toolbar, which must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 1; that is harmless, because executeBindings runs the
            // toolbar whatever the flags are.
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

        // Checked only when this binding's own flags are zero.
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
                    // Field id 0 sets bit 1 and asks for a rebind; any other id returns false.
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
            // Flags set while this pass runs stay set for the next pass, because they are read and
            // cleared together under the lock.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: flags of 2 from invalidateAll give 2 & 2 = 2, so both fonts are applied; flags
        // of 1 from a toolbar change give 0, so they are skipped.
        if ((dirtyFlags & 2L) != 0L) {
            BindingUtils.setFont(this.editFirstName, "roboto_regular.otf");
            BindingUtils.setFont(this.editLastName, "roboto_regular.otf");
        }

        // Runs in every pass, so the toolbar's own pending work is always done here.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChangeNameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached root and sends it through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_change_name, null, false), bindingComponent);
    }

    @NonNull
    public static ChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws instead of building a binding.
        if (!"layout/activity_change_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangeNameBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly in the root at index 0, and its binding lands at index 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{3}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // Maps these ids to indices 4 and 5, which the constructor casts to TextInputLayout.
        sViewsWithIds.put(R.id.input_layout_new_pwd, 4);
        sViewsWithIds.put(R.id.input_layout_conf_pwd, 5);
    }
}
