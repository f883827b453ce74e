/*
 * Binds a layout whose root LinearLayout holds two TextViews and an included toolbar layout, and
 * gives both text views a light font on the first pass. Pending work is tracked in mDirtyFlags:
 * the value 2 means fonts still need applying and is set by invalidateAll, and the value 1 is
 * raised when the included toolbar binding reports a change. The constructor maps the views, links
 * the toolbar binding and invalidates everything, so the first executeBindings applies the fonts
 * and then runs the toolbar's own bindings. The static inflate and bind methods create instances,
 * and bind rejects any view whose tag does not name this layout.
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
import com.lorrenex.custom.binders.BindingUtils;

public class SettingTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ToolbarCenterTitleBinding toolbar;
    public final TextView txtSettingTitle;
    public final TextView txtTitleDetail;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized for four view slots, matching the 4 passed to mapBindings; slot 0, the root,
        // includes the toolbar layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{3}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = null;
    }

    public SettingTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns an array indexed by the layout's tag numbers: 0 is the root, 1 and 2
        // are the text views and 3 is the toolbar binding, as the casts below show.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that identified this view while the bindings were being mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[3];
        // Links the included toolbar binding to this one, so it is handled as part of this binding
        // rather than on its own.
        setContainedBinding(this.toolbar);
        this.txtSettingTitle = (TextView) bindings[1];
        this.txtSettingTitle.setTag(null);
        this.txtTitleDetail = (TextView) bindings[2];
        this.txtTitleDetail.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil find it again from that
        // view.
        setRootTag(root);
        // Sets the dirty value to 2 so that the first executeBindings applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending toolbar flag of 1 is dropped; the toolbar is
            // invalidated directly on the next line, so its own bindings still rerun.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags under the lock and then asks the toolbar, so a pending
            // change in either one reports true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Records the toolbar change, so hasPendingBindings reports true until the
                    // next executeBindings clears the flags.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives while
            // bindings run sets fresh flags for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fonts are applied only when the value 2 is present, that is after construction or
        // invalidateAll; a pass with flags equal to 1 skips them.
        if ((dirtyFlags & 2L) != 0) {
            BindingUtils.setFont(this.txtSettingTitle, "roboto_light.otf");
            BindingUtils.setFont(this.txtTitleDetail, "roboto_light.otf");
        }
        // Runs on every pass whatever the flags; the toolbar binding checks its own pending state.
        executeBindingsOn(this.toolbar);
    }


    @NonNull
    public static SettingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_setting_title_detail and returns the binding it creates
        // for that layout.
        return (SettingTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_setting_title_detail, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static SettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.layout_setting_title_detail, null, false), bindingComponent);
    }


    @NonNull
    public static SettingTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag string, and any other view throws; a null
        // tag also throws, because equals(null) is false.
        if ("layout/layout_setting_title_detail_0".equals(view.getTag())) {
            return new SettingTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
