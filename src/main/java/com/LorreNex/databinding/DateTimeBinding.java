/*
 * Binds the date and time settings screen. It wires one change listener, taken from a
 * DateTimeActivity, onto the date-format and time-format radio groups, and applies one font to the
 * radio buttons and the detail title. The toolbar comes from an included layout with its own
 * binding, which this class drives. invalidateAll and hasPendingBindings also cover the toolbar,
 * and executeBindings ends by running the toolbar's pending bindings. Fonts are applied only on a
 * full invalidation, while the listener is reapplied whenever the activity object is set.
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
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.settings.DateTimeActivity;

/**
 * Binds activity_date_time. Dirty bits: 1 the toolbar, 2 dateTimeObj, 4 full invalidation. Both
 * radio groups share the activity's onCheckedChangeListener.
 */
public class DateTimeBinding extends ViewDataBinding {
    /**
     * Describes one include inside the root: the toolbar layout, whose binding lands in slot 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton radio12Time;
    @NonNull
    public final RadioButton radio24Time;
    @NonNull
    public final RadioButton radioDotFormat;
    @NonNull
    public final RadioGroup radioGrpDate;
    @NonNull
    public final RadioGroup radioGrpTime;
    @NonNull
    public final RadioButton radioSlashFormat;
    @NonNull
    public final TextView txtTitleDetail;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @Nullable
    private DateTimeActivity mDateTimeObj;
    private long mDirtyFlags = -1;

    static {
        // Nine slots: 0 root, 1 detail title, 2 date group, 3 dot format, 4 slash format, 5 time
        // group, 6 12-hour, 7 24-hour, 8 toolbar binding.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{8}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = null;
    }

    public DateTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the included toolbar, whose changes come back through
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radio12Time = (RadioButton) bindings[6];
        this.radio12Time.setTag(null);
        this.radio24Time = (RadioButton) bindings[7];
        this.radio24Time.setTag(null);
        this.radioDotFormat = (RadioButton) bindings[3];
        this.radioDotFormat.setTag(null);
        this.radioGrpDate = (RadioGroup) bindings[2];
        this.radioGrpDate.setTag(null);
        this.radioGrpTime = (RadioGroup) bindings[5];
        this.radioGrpTime.setTag(null);
        this.radioSlashFormat = (RadioButton) bindings[4];
        this.radioSlashFormat.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[8];
        // Registers the toolbar as a child binding of this one, so that it is tied to this
        // binding's lifecycle.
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
        // A full invalidation is pushed down to the toolbar too, so both bindings redo all their
        // work on the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this screen, even when this binding's
        // own flags are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setDateTimeObj((DateTimeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDateTimeObj(@Nullable DateTimeActivity DateTimeObj) {
        this.mDateTimeObj = DateTimeObj;
        synchronized (this) {
            // Sets only bit 2. That reapplies the listener but skips the fonts, which need bit 4.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public DateTimeActivity getDateTimeObj() {
        return this.mDateTimeObj;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of an included binding marks it dirty.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock. A setter that runs after this sets
            // fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DateTimeActivity dateTimeObj = this.mDateTimeObj;
        RadioGroup.OnCheckedChangeListener listener = null;
        // Bits 2 and 4: a new dateTimeObj or a full invalidation; a null object clears the listener.
        if ((dirtyFlags & 6) != 0 && dateTimeObj != null) {
            listener = dateTimeObj.onCheckedChangeListener;
        }
        // Fonts depend on no variable, so they are applied only on a full invalidation, including
        // the first bind after construction.
        if ((dirtyFlags & 4) != 0) {
            BindingUtils.setFont(this.radio12Time, "roboto_regular.otf");
            BindingUtils.setFont(this.radio24Time, "roboto_regular.otf");
            BindingUtils.setFont(this.radioDotFormat, "roboto_regular.otf");
            BindingUtils.setFont(this.radioSlashFormat, "roboto_regular.otf");
            BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        // Both groups receive the same listener instance, so a single callback handles date and
        // time choices alike.
        if ((dirtyFlags & 6) != 0) {
            this.radioGrpDate.setOnCheckedChangeListener(listener);
            this.radioGrpTime.setOnCheckedChangeListener(listener);
        }
        // Runs after this binding's own updates, letting the included toolbar apply any pending
        // changes in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for activity_date_time, and the result is cast
        // here.
        return (DateTimeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_date_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_date_time, null, false), bindingComponent);
    }

    @NonNull
    public static DateTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_date_time is accepted. Any other view throws a
        // RuntimeException that shows its tag.
        if ("layout/activity_date_time_0".equals(view.getTag())) {
            return new DateTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
