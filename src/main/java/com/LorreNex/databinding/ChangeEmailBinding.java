/*
 * Binds the change-email screen's views to typed fields, sets one font on its three EditText
 * inputs, and passes rebinding on to an included toolbar binding. The static tables tell
 * mapBindings where each view goes in the bindings array. The constructor casts those entries into
 * fields, clears their binding tags and calls invalidateAll, which sets bit 2 of mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears the flags, sets fonts only when bit 2
 * was set, and always runs the toolbar's pending bindings. Bit 1, set when the toolbar reports a
 * change, only leads to the toolbar being bound again.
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

public class ChangeEmailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work; bit 1 marks a toolbar change and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText inputCurrentEmail;
    @NonNull
    public final TextInputLayout inputLayoutCurrentEmail;
    @NonNull
    public final TextInputLayout inputLayoutNewEmail;
    @NonNull
    public final TextInputLayout inputLayoutPwd;
    @NonNull
    public final EditText inputNewEmail;
    @NonNull
    public final EditText inputPwd;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;

    public ChangeEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, index 0, which onFieldChange uses for the
        // toolbar binding.
        super(bindingComponent, root, 1);
        // Fills a 9-entry array: indices 0 to 5 come from the layout's tagged views and the
        // include, and 6 to 8 come from the ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.inputCurrentEmail = (EditText)bindings[2];
        // Clearing the binding tag frees the view's tag for normal use; the TextInputLayouts are
        // found by id and get no such clearing.
        this.inputCurrentEmail.setTag(null);
        this.inputLayoutCurrentEmail = (TextInputLayout)bindings[6];
        this.inputLayoutNewEmail = (TextInputLayout)bindings[7];
        this.inputLayoutPwd = (TextInputLayout)bindings[8];
        this.inputNewEmail = (EditText)bindings[3];
        this.inputNewEmail.setTag(null);
        this.inputPwd = (EditText)bindings[4];
        this.inputPwd.setTag(null);
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding)bindings[5];
        // Links the toolbar binding to this one so that its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come after every field is assigned, because it calls into toolbar and schedules
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending toolbar bit 1 is dropped; executeBindings
            // still runs the toolbar in every pass.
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

        // Once this binding's own flags are clear, only the included toolbar can still have work
        // pending.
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
                    // Returning true asks for a rebind; any other field id returns false and
                    // changes no flags.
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
            // Reading and clearing under the lock keeps flags that another thread sets during this
            // pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after invalidateAll the flags are 2, and 2 & 2 is nonzero, so the fonts are
        // set; after only a toolbar change the flags are 1, and the fonts are left alone.
        if ((dirtyFlags & 2L) != 0L) {
            BindingUtils.setFont(this.inputCurrentEmail, "roboto_regular.otf");
            BindingUtils.setFont(this.inputNewEmail, "roboto_regular.otf");
            BindingUtils.setFont(this.inputPwd, "roboto_regular.otf");
        }

        // Runs whatever the flags were, so the toolbar binds its own pending changes in every
        // pass.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChangeEmailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.activity_change_email, null, false), bindingComponent);
    }

    @NonNull
    public static ChangeEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, so only a root inflated from this layout is
        // accepted.
        if (!"layout/activity_change_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangeEmailBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 1 holds the include, whose binding goes to index 5 and is inflated
        // from the given toolbar layout.
        sIncludes.setIncludes(1, new String[]{"toolbar_title_center_custom"}, new int[]{5}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags; listing them here places them at indices 6 to
        // 8 so the constructor can expose them.
        sViewsWithIds.put(R.id.input_layout_current_email, 6);
        sViewsWithIds.put(R.id.input_layout_new_email, 7);
        sViewsWithIds.put(R.id.input_layout_pwd, 8);
    }
}
