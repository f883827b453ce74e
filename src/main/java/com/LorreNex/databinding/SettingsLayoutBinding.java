/*
 * Connects the settings screen layout to its radio group, its four radio buttons and two included
 * layouts, and keeps their rebinding in step. The constructor maps the inflated tree into an
 * eight-slot array using the static include and id tables, then marks everything for a full
 * refresh. When an included binding reports a change, a bit is set in a shared dirty mask under
 * the instance lock. executeBindings clears that mask and then runs the title binding and then the
 * bottom binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.LorreNex.R;

public class SettingsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final SettingsBottomLayoutBinding layoutBottom;
    @Nullable
    public final SettingTitleBinding layoutTitle;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton radioBlue;
    @NonNull
    public final RadioButton radioGradient;
    @NonNull
    public final RadioGroup radioGrpStartPage;
    @NonNull
    public final RadioButton radioLightGray;
    @NonNull
    public final RadioButton radioWhite;

    static {
        // Slot 0 is the root, and its two includes fill slots 1 and 2 in the order of the names
        // and resource ids beside them. So the title binding lands in slot 1 and the bottom
        // binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_setting_title_detail", "layout_settings_bottom"}, new int[]{1, 2}, new int[]{R.layout.layout_setting_title_detail, R.layout.layout_settings_bottom});
        // Views found by id take slots 3 to 7, which is why the constructor reads the radio group
        // from slot 3 and the buttons from 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGrpStartPage, 3);
        sViewsWithIds.put(R.id.radioWhite, 4);
        sViewsWithIds.put(R.id.radioLightGray, 5);
        sViewsWithIds.put(R.id.radioBlue, 6);
        sViewsWithIds.put(R.id.radioGradient, 7);
    }

    public SettingsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 reserves two observed-field slots, matching the localFieldId values 0 and
        // 1 that onFieldChange handles.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutBottom = (SettingsBottomLayoutBinding) bindings[2];
        setContainedBinding(this.layoutBottom);
        this.layoutTitle = (SettingTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioBlue = (RadioButton) bindings[6];
        this.radioGradient = (RadioButton) bindings[7];
        this.radioGrpStartPage = (RadioGroup) bindings[3];
        this.radioLightGray = (RadioButton) bindings[5];
        this.radioWhite = (RadioButton) bindings[4];
        setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit, so the first pass covers
        // everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full refresh, and bits 1 and 2 are set by the bottom and title change
            // handlers. Assigning rather than OR-ing drops any pending child bits, since a full
            // refresh covers them.
            this.mDirtyFlags = 4;
        }
        // Both included bindings are invalidated too, so a full refresh reaches the views they
        // hold.
        this.layoutTitle.invalidateAll();
        this.layoutBottom.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own mask first, then the title binding, then the bottom binding. It
            // returns true as soon as one has work and false only when all three are clean.
            if (this.mDirtyFlags != 0) {
                return true;
            } else if (this.layoutTitle.hasPendingBindings()) {
                return true;
            } else if (this.layoutBottom.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom binding and 1 the title binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBottom((SettingsBottomLayoutBinding) object, fieldId);
            case 1:
                return onChangeLayoutTitle((SettingTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutBottom(SettingsBottomLayoutBinding LayoutBottom, int fieldId) {
        // Only fieldId 0 counts. It sets bit 1, and any other field id leaves the mask alone and
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutTitle(SettingTitleBinding LayoutTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the mask under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass only runs the title binding and then
        // the bottom binding.
        executeBindingsOn(this.layoutTitle);
        executeBindingsOn(this.layoutBottom);
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_layout_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_layout_settings, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag ending in _0. Any other view, or one with no tag,
        // throws a RuntimeException that names the tag found.
        if ("layout/activity_layout_settings_0".equals(view.getTag())) {
            return new SettingsLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
