/*
 * Binds a shared-list member row from two independent inputs. A SharedTabPojo supplies the first
 * and last name, and a separate URL string supplies the picture. Each setter records its value,
 * sets its own dirty bit, notifies its property id and requests a rebind. executeBindings then
 * clears the bits under the lock and updates only the views whose inputs changed, so a URL-only
 * change reloads the image without rewriting the text. The owner and delete views are handed out
 * as public fields and never written to here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.SharedTabPojo;

/**
 * Binds one member row of a shared list: picture from a URL and the member's name. The adapter
 * shows or hides the owner label and the delete action.
 */
public class CustomItemForSharedContactsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the txtOwner and txtDelete ids to slots 3 and 4. These two views are found by id and
     * keep their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtOwner;
    /**
     * Bits: 1 is sharedTab, 2 is url, 4 is a full invalidation. Accessed only while synchronized
     * on this.
     */
    private long mDirtyFlags;
    @Nullable
    private SharedTabPojo mSharedTab;
    @Nullable
    private String mUrl;

    static {
        sViewsWithIds.put(R.id.txtOwner, 3);
        sViewsWithIds.put(R.id.txtDelete, 4);
    }

    public CustomItemForSharedContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: 0 is the root, 1 the picture, 2 the name, 3 the owner label, and 4 the
        // delete action.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtOwner = (TextView) bindings[3];
        this.txtDelete = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough, because both view masks in executeBindings (5 and 6)
            // include it.
            this.mDirtyFlags = 4;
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
     * Id 14 goes to setSharedTab and id 63 to setUrl, the same ids each setter notifies. A value
     * of the wrong type throws ClassCastException, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setSharedTab((SharedTabPojo) variable);
        } else if (63 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSharedTab(@Nullable SharedTabPojo SharedTab) {
        this.mSharedTab = SharedTab;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public SharedTabPojo getSharedTab() {
        return this.mSharedTab;
    }

    /**
     * Sets only bit 2, so the next bind reloads the picture and leaves the name text as it was.
     */
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return this.mUrl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String fullName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SharedTabPojo sharedTab = this.mSharedTab;
        // Both inputs are read into locals after the bits were cleared. A setter call that lands
        // now sets a fresh bit, and another pass follows.
        String url = this.mUrl;
        // Example: after setSharedTab alone the flags are 1. Since 1 & 5 = 1 the name is rebuilt,
        // while 1 & 6 = 0 leaves the image. String concatenation shows a null firstName or
        // lastName as the text "null".
        if ((dirtyFlags & 5) != 0 && sharedTab != null) {
            fullName = sharedTab.firstName + " " + sharedTab.lastName;
        }
        // Example: after setUrl alone the flags are 2. Since 2 & 6 = 2 the picture reloads even
        // when url is null, and 2 & 5 = 0 skips the name.
        if ((dirtyFlags & 6) != 0) {
            BindingUtils.setImage(this.mboundView1, url);
        }
        if ((dirtyFlags & 5) != 0) {
            // If sharedTab was null, fullName is still null at this point and null is what the
            // text view receives.
            TextViewBindingAdapter.setText(this.mboundView2, fullName);
        }
    }

    @NonNull
    public static CustomItemForSharedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForSharedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomItemForSharedContactsBinding) DataBindingUtil.inflate(inflater, R.layout.custom_item_for_shared_contacts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomItemForSharedContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForSharedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_item_for_shared_contacts, null, false), bindingComponent);
    }

    @NonNull
    public static CustomItemForSharedContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemForSharedContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the tag check, and bind throws instead of
        // wrapping it.
        if ("layout/custom_item_for_shared_contacts_0".equals(view.getTag())) {
            return new CustomItemForSharedContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
