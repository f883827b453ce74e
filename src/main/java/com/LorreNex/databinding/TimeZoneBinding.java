/*
 * Binds the time zone screen: a RecyclerView fed from a TimeZoneActivity, a title text and an
 * included toolbar binding. setTimeZoneObj marks bit 2 and requests a rebind. executeBindings then
 * passes the activity's listData and timeId to BindingUtils.bindTimeZoneList, sets the title font
 * only on a full invalidation, and always lets the toolbar binding run its own pass. Invalidation
 * and pending checks are passed on to the toolbar too.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.settings.TimeZoneActivity;

/**
 * Binds activity_time_zone. Dirty bits: 1 the toolbar, 2 timeZoneObj, 4 full invalidation. The
 * list and the stored time zone id go to BindingUtils.bindTimeZoneList.
 */
public class TimeZoneBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerTimeZone;
    @NonNull
    public final TextView txtTitleDetail;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @Nullable
    private TimeZoneActivity mTimeZoneObj;
    private long mDirtyFlags = -1;

    static {
        // Marks slot 3 as filled by the included toolbar_title_center_custom layout, placed under
        // the root view at index 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{3}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = null;
    }

    public TimeZoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one local field slot, which matches the localFieldId < 1 test
        // in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerTimeZone = (RecyclerView) bindings[2];
        this.recyclerTimeZone.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[3];
        // Registers this binding as the toolbar's container. The toolbar's bindings then run
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the toolbar as well makes a full rebind cover the included layout along
        // with this binding's own views.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts, so this returns true even when this binding's own
        // flags are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setTimeZoneObj((TimeZoneActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeZoneObj(@Nullable TimeZoneActivity TimeZoneObj) {
        this.mTimeZoneObj = TimeZoneObj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public TimeZoneActivity getTimeZoneObj() {
        return this.mTimeZoneObj;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of an included binding marks it dirty.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 the shift gives bit 1, the toolbar bit. Returning true tells
                // the caller that a rebind is needed.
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
        TimeZoneActivity timeZoneObj = this.mTimeZoneObj;
        ObservableArrayList<ListPojo> timeZoneObjListData = null;
        String timeZoneObjTimeId = null;
        // Bits 2 or 4. With a null activity both values stay null, and they are still passed to
        // bindTimeZoneList.
        if ((dirtyFlags & 6) != 0 && timeZoneObj != null) {
            timeZoneObjListData = timeZoneObj.listData;
            timeZoneObjTimeId = timeZoneObj.timeId;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingUtils.bindTimeZoneList(this.recyclerTimeZone, timeZoneObjListData, timeZoneObjTimeId);
        }
        // Only invalidateAll sets bit 4. The font is therefore applied on the first pass and after
        // each full invalidation, but never after a plain setTimeZoneObj.
        if ((dirtyFlags & 4) != 0) {
            BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        // Runs on every pass, even when only bit 1 changed and none of this binding's own views
        // need work.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimeZoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_time_zone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_time_zone, null, false), bindingComponent);
    }

    @NonNull
    public static TimeZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeZoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout marker is accepted, and the constructor then nulls
        // that tag, so the same view cannot be bound twice.
        if ("layout/activity_time_zone_0".equals(view.getTag())) {
            return new TimeZoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
