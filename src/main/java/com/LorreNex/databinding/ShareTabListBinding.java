/*
 * Binds one layout's views to two view models: a SharedTabViewModel whose tab_wise_shared_list
 * feeds recyclerUserList, and a ShareListModel whose not_shared_user_list feeds rvShareFurther and
 * decides whether txtNoContacts shows. Setters and list-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and refreshes only the views tied to them. Bit 1 marks a change inside the tab-wise
 * list, 2 a change inside the not-shared list, 4 a new SharedTabViewModel, 8 a new ShareListModel
 * and 16 a full refresh.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.viewmodel.ShareListModel;
import com.lorrenex.viewmodel.SharedTabViewModel;

public class ShareTabListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final LinearLayout layoutShareFurther;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private SharedTabViewModel mSharedTabList;
    @Nullable
    private ShareListModel mShareList;
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerUserList;
    public final RecyclerView rvShareFurther;
    public final TextView txtDialogTitle;
    public final TextView txtNoContacts;
    public final TextView txtNote;
    public final TextView txtNoteShare;

    static {
        sIncludes = null;
        // Views found by resource id; the number is each view's slot in the array mapBindings
        // returns, after slots 0 to 7 used by the fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_share_further, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }

    public ShareTabListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two listener slots, matching the local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[9];
        this.btnOk = (TextView) bindings[10];
        this.layoutShareFurther = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerUserList = (RecyclerView) bindings[3];
        this.recyclerUserList.setTag(null);
        this.rvShareFurther = (RecyclerView) bindings[7];
        this.rvShareFurther.setTag(null);
        this.txtDialogTitle = (TextView) bindings[1];
        this.txtDialogTitle.setTag(null);
        this.txtNoContacts = (TextView) bindings[6];
        this.txtNoContacts.setTag(null);
        this.txtNote = (TextView) bindings[5];
        this.txtNote.setTag(null);
        this.txtNoteShare = (TextView) bindings[4];
        this.txtNoteShare.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 16, so the first pass applies fonts and both lists
        // before any variable is set.
        invalidateAll();
    }

    @NonNull
    public static ShareTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShareTabListBinding) DataBindingUtil.inflate(inflater, R.layout.layout_shared_list_view_mode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareTabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the layout tag check
        // still applies.
        return bind(inflater.inflate(R.layout.layout_shared_list_view_mode, null, false), bindingComponent);
    }

    @NonNull
    public static ShareTabListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareTabListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if ("layout/layout_shared_list_view_mode_0".equals(view.getTag())) {
            return new ShareTabListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops other pending bits, but 16 is in both masks 21 and 26 and alone
            // gates the fonts, so nothing is missed.
            this.mDirtyFlags = 16L;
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
     * Id 15 goes to setSharedTabList, 13 to setShareList, any other id returns false; a value of
     * the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setSharedTabList((SharedTabViewModel) variable);
        } else if (13 == variableId) {
            setShareList((ShareListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSharedTabList(@Nullable SharedTabViewModel SharedTabList) {
        // The field is written before the flag so the rebind reads the new model; bit 4 makes
        // executeBindings re-read tab_wise_shared_list.
        this.mSharedTabList = SharedTabList;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public SharedTabViewModel getSharedTabList() {
        return this.mSharedTabList;
    }

    public void setShareList(@Nullable ShareListModel ShareList) {
        this.mShareList = ShareList;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ShareListModel getShareList() {
        return this.mShareList;
    }

    /**
     * localFieldId 0 is the tab-wise list and 1 the not-shared list, as registered in
     * executeBindings; true means a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSharedTabListTabWiseSharedList((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeShareListNotSharedUserList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSharedTabListTabWiseSharedList(ObservableArrayList<SharedTabPojo> SharedTabListTabWiseSharedList, int fieldId) {
        // Only property id 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeShareListNotSharedUserList(ObservableArrayList<Requests> ShareListNotSharedUserList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int i = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SharedTabViewModel sharedTabList = this.mSharedTabList;
        ShareListModel shareList = this.mShareList;
        ObservableArrayList<SharedTabPojo> SharedTabListTabWiseSharedList = null;
        ObservableArrayList<Requests> ShareListNotSharedUserList = null;
        int shareListNotSharedUserListSize = 0;
        int shareListNotSharedUserListSizeInt0 = 0;
        // 21 is 16|4|1. Example: after only setShareList the flags are 8, 8 & 21 is 0, so this
        // block and the recyclerUserList bind are skipped.
        if ((21 & dirtyFlags) != 0) {
            if (sharedTabList != null) {
                SharedTabListTabWiseSharedList = sharedTabList.tab_wise_shared_list;
            }
            // Points listener slot 0 at the current list, or at null when the model is null, so
            // later mutations come back through onFieldChange case 0.
            updateRegistration(0, SharedTabListTabWiseSharedList);
        }
        // 26 is 16|8|2: a full refresh, a new ShareListModel or a change inside its user list.
        if ((26 & dirtyFlags) != 0) {
            if (shareList != null) {
                ShareListNotSharedUserList = shareList.not_shared_user_list;
            }
            updateRegistration(1, ShareListNotSharedUserList);
            // A null model or list leaves the size at 0, so the note stays visible.
            if (ShareListNotSharedUserList != null) {
                shareListNotSharedUserListSize = ShareListNotSharedUserList.size();
            }
            if (shareListNotSharedUserListSize > 0) {
                shareListNotSharedUserListSizeInt0 = 1;
            }
            if ((26 & dirtyFlags) != 0) {
                if (shareListNotSharedUserListSizeInt0 != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // hide the "no contacts" note once there are users to share with
            if (shareListNotSharedUserListSizeInt0 != 0) {
                // 8 is View.GONE; otherwise i keeps 0, View.VISIBLE.
                i = 8;
            }
        }
        if ((16 & dirtyFlags) != 0) {
            BindingUtils.setFont(this.mboundView2, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtDialogTitle, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNoContacts, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNote, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNoteShare, "roboto.medium.ttf");
        }
        if ((21 & dirtyFlags) != 0) {
            BindingUtils.bind(this.recyclerUserList, SharedTabListTabWiseSharedList);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingUtils.bindH(this.rvShareFurther, ShareListNotSharedUserList);
            // Example: 3 users give size 3, i = 8 and a hidden note; an empty list gives i = 0 and
            // a shown note.
            this.txtNoContacts.setVisibility(i);
        }
    }
}
