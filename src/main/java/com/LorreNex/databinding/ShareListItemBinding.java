/*
 * Binds one row of the share user list: a profile image from a URL string, a name from a Requests
 * item, and a fixed font on the name text. The item and URL setters each set their own bit in
 * mDirtyFlags under the instance lock, notify observers and request a rebind. invalidateAll sets a
 * separate full-refresh bit. executeBindings takes and clears the mask and updates only the views
 * whose inputs are flagged. The adapter is only stored and returned and is not read during
 * binding.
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
import com.lorrenex.adapter.SharedListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.Requests;

public class ShareListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView ivUserProfile;
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Requests mShareList;
    @Nullable
    private SharedListAdapter mShareListAdapter;
    @Nullable
    private String mUrl;

    static {
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public ShareListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed fields, so no slots are reserved and onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the row layout at 0, the image at 1, the name text at 2 and the checkbox at
        // 3, the only view looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[3];
        this.ivUserProfile = (ImageView) bindings[1];
        this.ivUserProfile.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full refresh, bit 1 marks a new item and bit 2 a new URL.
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
        // Ids 13, 63 and 47 go to the item, the URL and the adapter; any other id returns false.
        if (13 == variableId) {
            setShareList((Requests) variable);
        } else if (63 == variableId) {
            setUrl((String) variable);
        } else if (47 == variableId) {
            setShareListAdapter((SharedListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareList(@Nullable Requests ShareList) {
        this.mShareList = ShareList;
        synchronized (this) {
            // Bit 1 lets the next pass reread the name without touching the image.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Requests getShareList() {
        return this.mShareList;
    }

    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            // Bit 2 lets the next pass reload the image without touching the name.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return this.mUrl;
    }

    public void setShareListAdapter(@Nullable SharedListAdapter ShareListAdapter) {
        // Only the field is set: no dirty bit, no notification and no rebind request.
        this.mShareListAdapter = ShareListAdapter;
    }

    @Nullable
    public SharedListAdapter getShareListAdapter() {
        return this.mShareListAdapter;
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
        Requests shareList = this.mShareList;
        String url = this.mUrl;
        // Mask 9 covers bits 1 and 8, a new item or a full refresh. With a null item fullName
        // stays null, and the text below is set to null.
        if ((dirtyFlags & 9) != 0 && shareList != null) {
            fullName = shareList.getFullName();
        }
        // Mask 10 covers bits 2 and 8. For example, setUrl alone leaves the mask at 2: 2 & 10 is
        // 2, so the image reloads, while 2 & 9 is 0, so the name is skipped.
        if ((dirtyFlags & 10) != 0) {
            BindingUtils.setImage(this.ivUserProfile, url);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, fullName);
        }
        if ((dirtyFlags & 8) != 0) {
            // The font never changes, so only the full-refresh bit applies it.
            BindingUtils.setFont(this.mboundView2, "roboto.medium.ttf");
        }
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShareListItemBinding) DataBindingUtil.inflate(inflater, R.layout.custom_item_for_share_user_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then passed through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.custom_item_for_share_user_list, null, false), bindingComponent);
    }

    @NonNull
    public static ShareListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this row layout's _0 marker is accepted. Anything else throws a
        // RuntimeException naming the tag found.
        if ("layout/custom_item_for_share_user_list_0".equals(view.getTag())) {
            return new ShareListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
