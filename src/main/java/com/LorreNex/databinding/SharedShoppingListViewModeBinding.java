/*
 * Binds the shopping_view layout to a ShoppingViewModel, whose tab_wise_shared_list fills
 * recyclerUserList through bindShopping, and to a ShareShoppingListModel, whose
 * not_shared_user_list fills rvShareFurther and controls txtNoContacts. Setting either model or
 * mutating either observed list sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the affected views. The bits
 * mean: 1 tab-wise list changed, 2 not-shared list changed, 4 new ShoppingViewModel, 8 new
 * ShareShoppingListModel, 16 refresh everything.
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
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.viewmodel.ShareShoppingListModel;
import com.lorrenex.viewmodel.ShoppingViewModel;

public class SharedShoppingListViewModeBinding extends ViewDataBinding {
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
    private ShoppingViewModel mSharedTabList;
    @Nullable
    private ShareShoppingListModel mShareList;
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerUserList;
    public final RecyclerView rvShareFurther;
    public final TextView txtDialogTitle;
    public final TextView txtNoContacts;
    public final TextView txtNote;
    public final TextView txtNoteShare;

    static {
        sIncludes = null;
        // These three views are mapped by resource id into slots 8 to 10; they are exposed but
        // never updated by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_share_further, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }

    public SharedShoppingListViewModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots, one per observed list, addressed as local ids 0 and 1.
        super(bindingComponent, root, 2);
        // The array has 11 entries, one per view slot used below.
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
        // Overwrites the initial -1 with 16, so the first pass sets fonts and binds both lists
        // even while both models are null.
        invalidateAll();
    }

    @NonNull
    public static SharedShoppingListViewModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedShoppingListViewModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SharedShoppingListViewModeBinding) DataBindingUtil.inflate(inflater, R.layout.shopping_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedShoppingListViewModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedShoppingListViewModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, then bind verifies the root's layout tag.
        return bind(inflater.inflate(R.layout.shopping_view, null, false), bindingComponent);
    }

    @NonNull
    public static SharedShoppingListViewModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedShoppingListViewModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact tag, null included, is rejected with RuntimeException.
        if ("layout/shopping_view_0".equals(view.getTag())) {
            return new SharedShoppingListViewModeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 alone reaches every block, since both masks 21 and 26 include it, so discarding
            // the other bits loses nothing.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids 15 and 13 select the two setters and any other id returns false; passing the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setSharedTabList((ShoppingViewModel) variable);
        } else if (13 == variableId) {
            setShareList((ShareShoppingListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSharedTabList(@Nullable ShoppingViewModel SharedTabList) {
        // Storing the model before raising bit 4 ensures the next pass reads this model's
        // tab_wise_shared_list; property id 15 is announced to listeners.
        this.mSharedTabList = SharedTabList;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public ShoppingViewModel getSharedTabList() {
        return this.mSharedTabList;
    }

    public void setShareList(@Nullable ShareShoppingListModel ShareList) {
        // Bit 8 makes the next pass re-read not_shared_user_list and recompute the note's
        // visibility.
        this.mShareList = ShareList;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ShareShoppingListModel getShareList() {
        return this.mShareList;
    }

    /**
     * Dispatches list changes by the slot they were registered in: 0 is the tab-wise list, 1 the
     * not-shared list; unknown slots return false.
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

    private boolean onChangeSharedTabListTabWiseSharedList(ObservableArrayList<SharedShoppingTabPojo> SharedTabListTabWiseSharedList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeShareListNotSharedUserList(ObservableArrayList<Requests> ShareListNotSharedUserList, int fieldId) {
        // Only property id 0 on the list marks the view dirty; other ids are ignored.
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
            dirtyFlags = this.mDirtyFlags;
            // Clearing while holding the lock lets a change that arrives mid-pass set new bits for
            // the next pass rather than being wiped.
            this.mDirtyFlags = 0;
        }
        ShoppingViewModel sharedTabList = this.mSharedTabList;
        ShareShoppingListModel shareList = this.mShareList;
        ObservableArrayList<SharedShoppingTabPojo> SharedTabListTabWiseSharedList = null;
        ObservableArrayList<Requests> ShareListNotSharedUserList = null;
        int shareListNotSharedUserListSize = 0;
        int shareListNotSharedUserListSizeInt0 = 0;
        // 21 is 16|4|1. Example: a mutation of the not-shared list sets only bit 2; 2 & 21 is 0,
        // so the tab-wise list is neither re-read nor rebound.
        if ((21 & dirtyFlags) != 0) {
            if (sharedTabList != null) {
                SharedTabListTabWiseSharedList = sharedTabList.tab_wise_shared_list;
            }
            // Moves listener slot 0 to the current list, or clears it when the list is null, so
            // only that list's mutations reach onFieldChange case 0.
            updateRegistration(0, SharedTabListTabWiseSharedList);
        }
        // 26 is 16|8|2: full refresh, a new ShareShoppingListModel, or a mutation of its user
        // list.
        if ((26 & dirtyFlags) != 0) {
            if (shareList != null) {
                ShareListNotSharedUserList = shareList.not_shared_user_list;
            }
            updateRegistration(1, ShareListNotSharedUserList);
            // When the model or list is null the size stays 0 and the note remains visible.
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
                // 8 is View.GONE; with no users i stays 0, View.VISIBLE.
                i = 8;
            }
        }
        if ((16 & dirtyFlags) != 0) {
            // Runs only on a full refresh (bit 16), so a font is set once per invalidateAll, not
            // on every list change.
            BindingUtils.setFont(this.mboundView2, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtDialogTitle, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNoContacts, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNote, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNoteShare, "roboto.medium.ttf");
        }
        if ((21 & dirtyFlags) != 0) {
            // A null list, from a null model or field, is passed through unchanged.
            BindingUtils.bindShopping(this.recyclerUserList, SharedTabListTabWiseSharedList);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingUtils.bindH(this.rvShareFurther, ShareListNotSharedUserList);
            // Example: after a user is removed and the list becomes empty, bit 2 brings the pass
            // here, the size is 0, i is 0 and the note reappears.
            this.txtNoContacts.setVisibility(i);
        }
    }
}
