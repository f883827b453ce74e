/*
 * Shows a TabsDetail's tabName in the text view of an inflated layout_tab_item row. Callers set
 * the tab through setTabObj, or through setVariable with id 57. Either path marks bit 0x1 and
 * requests a rebind. executeBindings later takes a snapshot of the dirty bits, clears them, and
 * rewrites the text when either bit is set, using the tab held in mTabObj at that moment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.pojo.home.TabsDetail;

/**
 * Binds one tab row (layout_tab_item) to a TabsDetail, showing its name. Dirty bits: 0x1 means
 * the tab changed and 0x2 means a full rebind.
 */
public class InboxAcceptDialogBindingNew extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The row's root, kept public, with its layout tag cleared in the constructor.
     */
    @NonNull
    public final RelativeLayout relTask1;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private TabsDetail mTabObj;
    /**
     * Every bit stays set until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public InboxAcceptDialogBindingNew(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root row and 1 for the text view that shows the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.relTask1 = (RelativeLayout) bindings[0];
        this.relTask1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, including 0x1, with 0x2. executeBindings treats both bits
            // the same because it masks with 0x3.
            mDirtyFlags = 0x2L;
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
        // Only id 57 is handled, and any other id returns false and leaves the binding untouched.
        // A value of another type fails the cast with a ClassCastException.
        if (57 == variableId) {
            setTabObj((TabsDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabObj(@Nullable TabsDetail TabObj) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mTabObj = TabObj;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that id 57 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Nullable
    public TabsDetail getTabObj() {
        return mTabObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setTabObj call that lands during this
            // pass sets 0x1 again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the text comes from a single tab even if the field is replaced while this
        // runs.
        TabsDetail tabObj = mTabObj;
        String tabObjTabName = null;
        // For example, after setTabObj alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is set. After a pass with no changes, the flags are 0 and the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null tab leaves the name null, which clears the shown text.
            if (tabObj != null) {
                tabObjTabName = tabObj.tabName;
            }
            TextViewBindingAdapter.setText(this.mboundView1, tabObjTabName);
        }
    }

    @NonNull
    public static InboxAcceptDialogBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InboxAcceptDialogBindingNew) DataBindingUtil.<InboxAcceptDialogBindingNew>inflate(inflater, R.layout.layout_tab_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxAcceptDialogBindingNew inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_tab_item, null, false), bindingComponent);
    }

    @NonNull
    public static InboxAcceptDialogBindingNew bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxAcceptDialogBindingNew bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the layout_tab_item tag, with the found tag in the
        // message.
        if (!"layout/layout_tab_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxAcceptDialogBindingNew(bindingComponent, view);
    }
}
