/*
 * Binds the share-list dialog layout to a ShareListModel: it feeds the model's user list into the
 * RecyclerView and sets fonts on four text views. Setting the model, a change in the observed user
 * list and invalidateAll each set their own bit in mDirtyFlags under the instance lock.
 * executeBindings takes and clears the mask and does only the work those bits call for. Whenever
 * the list may have changed, it re-registers the list listener so later edits come back through
 * onFieldChange. Instances come from the static inflate and bind methods, which all end in the
 * tag-checked constructor.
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
import com.lorrenex.viewmodel.ShareListModel;

public class ShareListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnShare;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ShareListModel mShareList;
    @NonNull
    public final RecyclerView recyclerUserList;
    @NonNull
    public final TextView txtDialogTitle;
    @NonNull
    public final TextView txtNoContacts;
    @NonNull
    public final TextView txtNote;

    static {
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
    }

    public ShareListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, used for the model's user list at localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[6];
        this.btnShare = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerUserList = (RecyclerView) bindings[4];
        this.recyclerUserList.setTag(null);
        this.txtDialogTitle = (TextView) bindings[1];
        this.txtDialogTitle.setTag(null);
        this.txtNoContacts = (TextView) bindings[3];
        this.txtNoContacts.setTag(null);
        this.txtNote = (TextView) bindings[5];
        this.txtNote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the font setup, bit 1 marks a user-list change and bit 2 a new model.
            // Assigning 4 drops other pending bits, since a full pass covers them.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one this layout accepts; any other id returns false and
        // stores nothing.
        if (13 == variableId) {
            setShareList((ShareListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareList(@Nullable ShareListModel ShareList) {
        this.mShareList = ShareList;
        synchronized (this) {
            // Bit 2 makes the next pass reread the user list from the new model and rebind the
            // RecyclerView, without redoing the fonts.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ShareListModel getShareList() {
        return this.mShareList;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 is the slot that updateRegistration fills in executeBindings. No
                // other slot exists, so other ids return false.
                return onChangeShareListUserList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShareListUserList(ObservableArrayList<Requests> UserList, int fieldId) {
        // Only fieldId 0 counts as a list change. It sets bit 1 so that the next pass rebinds the
        // RecyclerView.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ObservableArrayList<Requests> shareListUserList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareListModel shareList = this.mShareList;
        // Mask 7 covers bits 1, 2 and 4, so the list is fetched again after a list change, a new
        // model or a full refresh. With no model the list stays null, and slot 0 is then
        // registered with null.
        if ((dirtyFlags & 7) != 0) {
            if (shareList != null) {
                shareListUserList = shareList.getUser_list();
            }
            updateRegistration(0, shareListUserList);
        }
        // The fonts depend on no data, so they are set only on a full refresh. For example, after
        // setShareList the mask is 2, 2 & 4 is 0, and this block is skipped.
        if ((dirtyFlags & 4) != 0) {
            BindingUtils.setFont(this.mboundView2, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtDialogTitle, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNoContacts, "roboto.medium.ttf");
            BindingUtils.setFont(this.txtNote, "roboto.medium.ttf");
        }
        if ((dirtyFlags & 7) != 0) {
            // Uses the same condition as the fetch above, so the RecyclerView gets exactly the
            // list just registered, which may be null.
            BindingUtils.bindH(this.recyclerUserList, shareListUserList);
        }
    }

    @NonNull
    public static ShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShareListBinding) DataBindingUtil.inflate(inflater, R.layout.layout_share_list_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.layout_share_list_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ShareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this dialog's _0 layout marker is accepted. Anything else throws
        // a RuntimeException showing the tag found.
        if ("layout/layout_share_list_dialog_0".equals(view.getTag())) {
            return new ShareListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
