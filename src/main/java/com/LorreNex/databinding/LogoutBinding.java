/*
 * Binds a screen built from two included layouts, a title part and a bottom bar, and keeps their
 * bindings in step with its own. The constructor takes both child bindings from mapBindings and
 * registers them as contained, so invalidateAll, hasPendingBindings and executeBindings each pass
 * through to both children. Dirty bits 0 and 1 belong to the two observed local fields, and bit 2
 * marks a full invalidation.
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
import android.widget.RelativeLayout;

import com.LorreNex.R;

/**
 * Binds activity_logout: the shared settings title layout above the settings bottom bar.
 */
public class LogoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final SettingTitleBinding layoutTitle;
    @Nullable
    public final SettingsBottomLayoutBinding layoutBottom;
    private long mDirtyFlags = -1;

    static {
        // Three slots: the includes are declared under slot 0, the root, and land in slots 1 and
        // 2, so mapBindings fills those slots with child bindings instead of views.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_setting_title_detail", "layout_settings_bottom"}, new int[]{1, 2}, new int[]{R.layout.layout_setting_title_detail, R.layout.layout_settings_bottom});
        sViewsWithIds = null;
    }

    public LogoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields, matching the localFieldId < 2 check in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutBottom = (SettingsBottomLayoutBinding) bindings[2];
        // Registering the child as contained ties it to this binding, so its rebind requests go
        // through this one.
        setContainedBinding(this.layoutBottom);
        this.layoutTitle = (SettingTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) sits above the two bits onFieldChange can set, so a full
            // invalidation stays distinct from a child change; both children are invalidated as
            // well.
            this.mDirtyFlags = 4;
        }
        this.layoutTitle.invalidateAll();
        this.layoutBottom.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding still has work, checked in that
        // order.
        if (this.layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (this.layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variable; accepts any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of an included binding marks it dirty.
        if (localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 1 gives 1L << 1 = 2, which is bit 1; localFieldId 0 sets
                // bit 0, value 1.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Children are rebound after the flags are cleared, title first and then bottom.
        executeBindingsOn(this.layoutTitle);
        executeBindingsOn(this.layoutBottom);
    }

    @NonNull
    public static LogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LogoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then wraps the view through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_logout, null, false), bindingComponent);
    }

    @NonNull
    public static LogoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this layout's root tag, a null tag included, ends in RuntimeException.
        if ("layout/activity_logout_0".equals(view.getTag())) {
            return new LogoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
