/*
 * Binds the task settings screen: it maps the screen's views, holds the included toolbar as a
 * child binding, and applies one font to the four display checkboxes and the title on a full
 * refresh. The binding has no variables of its own; its only observed input is the toolbar
 * binding, watched as local field 0. mDirtyFlags uses bit 0x2 for a full refresh and bit 0x1 for a
 * toolbar change. executeBindings always lets the toolbar run its own pending bindings after the
 * fonts are set.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class TaskSettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight views are mapped; the root at index 0 includes the toolbar layout, which is placed
        // at index 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_title_center_custom"}
                , new int[]{6}
                , new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // linDoNow is found by its id rather than by a binding tag, and sits at index 7.
        sViewsWithIds.put(R.id.linDoNow, 7);
    }

    @NonNull
    public final CheckBox checkboxDisplayDueDate;
    @NonNull
    public final CheckBox checkboxDisplayPriority;
    @NonNull
    public final CheckBox checkboxDisplayReminder;
    @NonNull
    public final CheckBox checkboxDisplayResponsible;
    @NonNull
    public final LinearLayout linDoNow;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtTitleDetail;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public TaskSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which is used for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkboxDisplayDueDate = (CheckBox) bindings[3];
        this.checkboxDisplayDueDate.setTag(null);
        this.checkboxDisplayPriority = (CheckBox) bindings[2];
        this.checkboxDisplayPriority.setTag(null);
        this.checkboxDisplayReminder = (CheckBox) bindings[4];
        this.checkboxDisplayReminder.setTag(null);
        this.checkboxDisplayResponsible = (CheckBox) bindings[5];
        this.checkboxDisplayResponsible.setTag(null);
        this.linDoNow = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[6];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TaskSettingBinding) DataBindingUtil.<TaskSettingBinding>inflate(inflater, R.layout.activity_task_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_settings, null, false), bindingComponent);
    }

    @NonNull
    public static TaskSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_task_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskSettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh also invalidates the toolbar, so both re-apply everything on their
            // next pass.
            mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; any other id returns false.
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarCenterTitleBinding binding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; other ids return false and leave the
            // flags unchanged.
            case 0:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from a toolbar change does no work of its own in this method; only the
        // full-refresh bit sets the fonts.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setFont(this.checkboxDisplayDueDate, "roboto_regular.otf");
            BindingUtils.setFont(this.checkboxDisplayPriority, "roboto_regular.otf");
            BindingUtils.setFont(this.checkboxDisplayReminder, "roboto_regular.otf");
            BindingUtils.setFont(this.checkboxDisplayResponsible, "roboto_regular.otf");
            BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        // This runs on every pass, whatever the flags, so the toolbar's own pending bindings are
        // carried out after this binding's.
        executeBindingsOn(toolbar);
    }
}
