/*
 * Keeps one radio-button row in step with a ListPojo and a TimeZoneAdapter. Each setter stores its
 * value, marks its bit under the lock and requests a rebind. executeBindings reads and clears the
 * bits atomically, shows the pojo's itemName as the button text and attaches a cached listener
 * that sends clicks to the adapter. A null pojo clears the text and a null adapter removes the
 * listener.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.LorreNex.R;
import com.lorrenex.adapter.TimeZoneAdapter;
import com.lorrenex.pojo.home.ListPojo;

/**
 * Binds one time zone row (layout_time_item): the radio button shows the zone's name and its
 * clicks go to TimeZoneAdapter.checkedTime. Dirty bits: 0x1 means the time zone changed, 0x2 the
 * adapter changed and 0x4 a full rebind.
 */
public class TimeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbTime;
    // variables
    @Nullable
    private ListPojo mTimeObj;
    @Nullable
    private TimeZoneAdapter mTimeAdapter;
    // listeners
    private OnClickListenerImpl mTimeAdapterCheckedTimeAndroidViewViewOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll stores 0x4.
     */
    private long mDirtyFlags = -1L;

    public TimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout and 1 is the radio button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbTime = (RadioButton) bindings[1];
        this.rbTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 goes to the pojo setter and 60 to the adapter. Any other id returns false, so the
        // caller knows this layout does not take that variable.
        if (61 == variableId) {
            setTimeObj((ListPojo) variable);
        } else if (60 == variableId) {
            setTimeAdapter((TimeZoneAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeObj(@Nullable ListPojo TimeObj) {
        this.mTimeObj = TimeObj;
        // The bit is set under the lock that executeBindings uses to read and zero the flags, so a
        // change made during a pass carries over to the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Nullable
    public ListPojo getTimeObj() {
        return mTimeObj;
    }

    public void setTimeAdapter(@Nullable TimeZoneAdapter TimeAdapter) {
        this.mTimeAdapter = TimeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public TimeZoneAdapter getTimeAdapter() {
        return mTimeAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListPojo timeObj = mTimeObj;
        TimeZoneAdapter timeAdapter = mTimeAdapter;
        String timeObjItemName = null;
        OnClickListenerImpl timeAdapterCheckedTimeAndroidViewViewOnClickListener = null;

        // itemName is read only when a pojo change or a full rebind is pending. A null pojo leaves
        // the name null, so the button text is cleared.
        if ((dirtyFlags & 0x5L) != 0 && timeObj != null) {
            timeObjItemName = timeObj.itemName;
        }
        // Bits 0x2 or 0x4. The listener is created once and retargeted on each pass. A null
        // adapter skips this block, and the local listener stays null.
        if ((dirtyFlags & 0x6L) != 0 && timeAdapter != null) {
            if (mTimeAdapterCheckedTimeAndroidViewViewOnClickListener == null) {
                mTimeAdapterCheckedTimeAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            timeAdapterCheckedTimeAndroidViewViewOnClickListener = mTimeAdapterCheckedTimeAndroidViewViewOnClickListener.setValue(timeAdapter);
        }
        // Example: after setTimeObj alone the flags are 0x1. 0x1 & 0x5 = 1, so the text updates,
        // while 0x1 & 0x6 = 0 leaves the click listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.rbTime, timeObjItemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the adapter is null this passes null, which detaches any earlier listener.
            this.rbTime.setOnClickListener(timeAdapterCheckedTimeAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimeItemBinding) DataBindingUtil.<TimeItemBinding>inflate(inflater, R.layout.layout_time_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.layout_time_item, null, false), bindingComponent);
    }

    @NonNull
    public static TimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without exactly this marker tag throws. The constructor nulls the root's tag,
        // so the same view cannot be bound twice.
        if (!"layout/layout_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeItemBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the radio button to TimeZoneAdapter.checkedTime. setValue returns null
     * for a null adapter, so the view is then given no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TimeZoneAdapter value;
        public OnClickListenerImpl setValue(TimeZoneAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkedTime(arg0);
        }
    }
}
