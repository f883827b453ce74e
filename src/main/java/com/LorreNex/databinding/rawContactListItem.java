/*
 * Binds one contact row: a name TextView, a profile image loaded from a URL, and message and
 * delete icons whose clicks go to a MyContactListAdapter together with the row's Requests object.
 * Three setters store the contact, URL and adapter, each setting its own dirty bit.
 * executeBindings then updates only the views that depend on the bits that are set. Click
 * listeners and the font are applied only on a full invalidation. Clicks are sent through
 * _internalCallbackOnClick, which reads the adapter and contact at click time, not at bind time.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.lorrenex.adapter.MyContactListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.Requests;

public class rawContactListItem extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivUserProfile;
    @NonNull
    public final LinearLayout mainLayout;
    private long mDirtyFlags;
    @Nullable
    private MyContactListAdapter mAdapter;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private Requests mContacts;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mUrl;

    static {
        // The layout has no includes. Only the status icon is found by id (slot 5); every other
        // view is found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 5);
    }

    public rawContactListItem(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are watched, so onFieldChange is never needed and returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[4];
        this.ivDelete.setTag(null);
        this.ivMessage = (ImageView) bindings[3];
        this.ivMessage.setTag(null);
        // ivStatus was found by id rather than by tag, so it has no layout tag to clear, unlike
        // the views around it.
        this.ivStatus = (ImageView) bindings[5];
        this.ivUserProfile = (ImageView) bindings[1];
        this.ivUserProfile.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The source ids chosen here are what _internalCallbackOnClick switches on: 2 is the
        // delete icon and 1 is the message icon.
        this.mCallback15 = new OnClickListener(this, 2);
        this.mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit. The others are 1 for the contact, 2 for the URL and 4
            // for the adapter.
            this.mDirtyFlags = 8;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes the variable ids 26, 63 and 19 to their setters. Any other id leaves the row
        // unchanged and returns false.
        if (26 == variableId) {
            setContacts((Requests) variable);
        } else if (63 == variableId) {
            setUrl((String) variable);
        } else if (19 != variableId) {
            variableSet = false;
        } else {
            setAdapter((MyContactListAdapter) variable);
        }
        return variableSet;
    }

    public void setContacts(@Nullable Requests Contacts) {
        // Each setter stores its value, sets its dirty bit under the lock and notifies listeners
        // of the change. It then requests a rebind, so the views update on the next pass and not
        // right away.
        this.mContacts = Contacts;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public Requests getContacts() {
        return this.mContacts;
    }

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

    public void setAdapter(@Nullable MyContactListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        // The adapter bit 4 is tested by no mask in executeBindings; the new adapter is used only
        // when a click is handled.
        super.requestRebind();
    }

    @Nullable
    public MyContactListAdapter getAdapter() {
        return this.mAdapter;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Requests contacts = this.mContacts;
        String url = this.mUrl;
        MyContactListAdapter adapter = this.mAdapter;
        String contactsGetFullName = null;
        // Mask 9 is the contact bit plus the full bit. A null contact leaves the name null, which
        // clears the text below.
        if (!((dirtyFlags & 9) == 0 || contacts == null)) {
            contactsGetFullName = contacts.getFullName();
        }
        // Listeners and font are set only when bit 8 is present, which happens on invalidateAll,
        // so calling a setter never reattaches them.
        if ((dirtyFlags & 8) != 0) {
            this.ivDelete.setOnClickListener(this.mCallback15);
            this.ivMessage.setOnClickListener(this.mCallback14);
            BindingUtils.setFont(this.mboundView2, "roboto.medium.ttf");
        }
        // Mask 10 is the URL bit plus the full bit. For example, after setUrl alone the flags are
        // 2: 2 & 10 reloads the image, while 2 & 9 is 0, so the name is left as it was.
        if ((dirtyFlags & 10) != 0) {
            BindingUtils.setImage(this.ivUserProfile, url);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, contactsGetFullName);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 sends a message and 2 deletes. If no adapter is set, the click is dropped,
        // and a null contact is passed through as it is.
        boolean hasAdapter = true;
        MyContactListAdapter adapter;
        Requests contacts;
        switch (sourceId) {
            case 1:
                adapter = this.mAdapter;
                contacts = this.mContacts;
                if (adapter == null) {
                    hasAdapter = false;
                }
                if (hasAdapter) {
                    adapter.sendMessage(callbackArg_0, contacts);
                    return;
                }
                return;
            case 2:
                adapter = this.mAdapter;
                contacts = this.mContacts;
                if (adapter == null) {
                    hasAdapter = false;
                }
                if (hasAdapter) {
                    adapter.delete_contact(callbackArg_0, contacts);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static rawContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (rawContactListItem) DataBindingUtil.inflate(inflater, R.layout.raw_contact_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static rawContactListItem inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawContactListItem inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.raw_contact_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static rawContactListItem bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static rawContactListItem bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view that carries this layout's tag is accepted; any other view throws.
        if ("layout/raw_contact_list_item_0".equals(view.getTag())) {
            return new rawContactListItem(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
