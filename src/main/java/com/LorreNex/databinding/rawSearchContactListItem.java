/*
 * Data binding class for the raw_searched_contacts_item layout: it holds the four views found in
 * the inflated layout and two variables, a contact and an image url. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * a lock, then pushes only the affected values into the views. The static inflate and bind
 * factories all end in the constructor, and bind first checks that the root view carries this
 * layout's tag.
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
import com.lorrenex.pojo.home.Requests;

public class rawSearchContactListItem extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ImageView ivUserProfile;
    @NonNull
    public final LinearLayout mainLayout;
    @Nullable
    private Requests mContacts;
    @Nullable
    private String mUrl;
    @NonNull
    private final TextView fullNameView;
    @NonNull
    public final TextView txtContactRequest;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 4;
     * hasPendingBindings is true from creation on.
     */
    private long mDirtyFlags = -1L;

    public rawSearchContactListItem(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Four views are expected: index 0 is the root layout, 1 the profile image, 2 the name
        // text and 3 the request text.
        Object[] bindings = mapBindings(component, view, 4, includes, viewsWithIds);
        this.ivUserProfile = (ImageView) bindings[1];
        this.ivUserProfile.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.fullNameView = (TextView) bindings[2];
        this.fullNameView.setTag(null);
        this.txtContactRequest = (TextView) bindings[3];
        this.txtContactRequest.setTag(null);
        this.setRootTag(view);
        // Marks a full rebind so the first executeBindings sets the fonts, the name and the image
        // together.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR, since bit 4 is included in both executeBindings
            // masks (5 and 6) and so already covers bits 1 and 2.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 26 is the id of the contacts variable, 63 the id of the url variable
        boolean handled = true;
        if (26 == variableId) {
            this.setContacts((Requests) variable);
        } else if (63 == variableId) {
            this.setUrl((String) variable);
        } else {
            handled = false;
        }

        // False means the id belongs to no variable of this layout and nothing was stored.
        return handled;
    }

    public void setContacts(@Nullable Requests contacts) {
        this.mContacts = contacts;
        synchronized (this) {
            // OR keeps any other pending bit: setting url and then contacts before a bind leaves
            // flags 3, and both are applied in one pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public Requests getContacts() {
        return this.mContacts;
    }

    public void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return this.mUrl;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the same lock as the setters means a setter that runs
            // during a bind marks its bit for the next pass instead of having it cleared.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // flag 1: contacts changed, flag 2: url changed, flag 4: full rebind
        Requests contacts = this.mContacts;
        String url = this.mUrl;
        String fullName = null;
        // 5 is bits 1 and 4; for example flags 2 (only url changed) gives 0, so the name text is
        // left alone.
        long contactsDirty = 5L & dirtyFlags;
        // With a null contact the name stays null and the text view is set to null, emptying it.
        if (contactsDirty != 0L && contacts != null) {
            fullName = contacts.getFullName();
        }

        // 6 is bits 2 and 4, so the image is set on a url change or a full rebind, with url passed
        // even when null.
        if ((6L & dirtyFlags) != 0L) {
            BindingUtils.setImage(this.ivUserProfile, url);
        }

        if (contactsDirty != 0L) {
            TextViewBindingAdapter.setText(this.fullNameView, fullName);
        }

        // Fonts depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 4L) != 0L) {
            BindingUtils.setFont(this.fullNameView, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtContactRequest, "roboto.medium.ttf");
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound in this layout, so no field change ever triggers a rebind.
        return false;
    }

    @NonNull
    public static rawSearchContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawSearchContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (rawSearchContactListItem) DataBindingUtil.<rawSearchContactListItem>inflate(inflater, R.layout.raw_searched_contacts_item, root, attachToRoot, component);
    }

    @NonNull
    public static rawSearchContactListItem inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawSearchContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.raw_searched_contacts_item, null, false), component);
    }

    @NonNull
    public static rawSearchContactListItem bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawSearchContactListItem bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The literal goes first so a view with a null tag fails the check and does not throw a
        // NullPointerException.
        if (!"layout/raw_searched_contacts_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new rawSearchContactListItem(component, view);
        }
    }
}
