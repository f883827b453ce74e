/*
 * Wraps one inflated assign-contact row and keeps a single nullable Requests object. Its full name
 * is written into the row's text view. A caller first gets an instance from inflate or bind, then
 * calls setShareList or setVariable. Each of those sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock before it touches any
 * view. Only the name text gets a value here; the picture view, the checkbox and the root are
 * captured or exposed but never written to.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.pojo.home.Requests;

/**
 * Binds one assign-contact row: the request's full name; the adapter loads the picture and sets
 * the checkbox.
 */
public class CustomItemForAssignContactListBinding extends ViewDataBinding {
    /**
     * The row has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block so that mapBindings can find the checkbox by its resource id
     * instead of by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView ivUserProfile;
    /**
     * Dirty bits: 1 means the share list changed, 2 means a full rebind, and zero means the views
     * are current. Read and written only while synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Requests mShareList;

    static {
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public CustomItemForAssignContactListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root layout, 1 the picture, 2 the name text, and 3 the checkbox
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[3];
        this.ivUserProfile = (ImageView) bindings[1];
        // Binding tags are cleared once each view is captured. The checkbox keeps its tag because
        // it was found by id, not by tag.
        this.ivUserProfile.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the name text reflects the current share list even when
        // that list is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by bit 2. The mask 3 in
            // executeBindings still covers bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for id 13, which is the same id that setShareList notifies. A value that
     * is not a Requests throws ClassCastException. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setShareList((Requests) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference before setting bit 1 under the lock, so a bind that runs afterwards
     * sees the new object. No view changes until executeBindings runs.
     */
    public void setShareList(@Nullable Requests ShareList) {
        this.mShareList = ShareList;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Requests getShareList() {
        return this.mShareList;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String fullName = null;
        synchronized (this) {
            // Snapshot and reset happen in one locked step. A setter that runs during this bind
            // therefore sets fresh bits and causes another pass, instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Requests shareList = this.mShareList;
        // Mask 3 matches both a new share list (bit 1) and a full invalidation (bit 2). With a
        // null share list, fullName stays null and null goes to the text adapter.
        if ((dirtyFlags & 3) != 0 && shareList != null) {
            fullName = shareList.getFullName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, fullName);
        }
    }

    @NonNull
    public static CustomItemForAssignContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForAssignContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for this layout resource, and the result is
        // cast to this type.
        return (CustomItemForAssignContactListBinding) DataBindingUtil.inflate(inflater, R.layout.custom_item_for_assign_contact_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomItemForAssignContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForAssignContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_item_for_assign_contact_list, null, false), bindingComponent);
    }

    @NonNull
    public static CustomItemForAssignContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForAssignContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root inflated from this layout carries this tag. Any other view, including one with
        // no tag, makes bind throw a RuntimeException that shows the tag it found.
        if ("layout/custom_item_for_assign_contact_list_0".equals(view.getTag())) {
            return new CustomItemForAssignContactListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
