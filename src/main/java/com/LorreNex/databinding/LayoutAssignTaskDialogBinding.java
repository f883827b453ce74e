/*
 * Binds the assign-task dialog layout: it maps nine view slots, sets a medium font on the titles,
 * messages and address-book button, and hands a contact-list adapter to the recycler view. Two
 * variables arrive through setVariable: id 19 goes to setAdapter and id 20 goes to
 * setAssignTaskViewModel. Dirty bit 1 marks an adapter change and bit 4 a full refresh.
 * executeBindings takes and clears both bits under the lock, sets fonts only on bit 4, and rebinds
 * the adapter when either bit is set. Instances come from the static inflate and bind methods,
 * which require the root's layout tag.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.adapter.AssignContactListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.viewmodel.AssignTaskViewModel;

public class LayoutAssignTaskDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private AssignContactListAdapter mAdapter;
    @Nullable
    private AssignTaskViewModel mAssignTaskViewModel;
    public final TextView btnAssign;
    public final TextView btnCancel;
    public final Button buttonAddressBook;
    public final RecyclerView recyclerUserList;
    public final TextView txtDialogTitle;
    public final TextView txtNoContacts;
    public final TextView txtPickContacts;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView txtContactsHeader;

    static {
        // The cancel and assign views have no binding tag, so they are found by view id and placed
        // in slots 7 and 8.
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_assign, 8);
    }

    public LayoutAssignTaskDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange is never called with a field to react to.
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 6 are tagged views, and 7 and 8 are the views found by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Unlike the tagged views below, these two keep their tags, since they were matched by id
        // rather than by tag.
        this.btnAssign = (TextView) bindings[8];
        this.btnCancel = (TextView) bindings[7];
        this.buttonAddressBook = (Button) bindings[6];
        this.buttonAddressBook.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtContactsHeader = (TextView) bindings[2];
        this.txtContactsHeader.setTag(null);
        this.recyclerUserList = (RecyclerView) bindings[4];
        this.recyclerUserList.setTag(null);
        this.txtDialogTitle = (TextView) bindings[1];
        this.txtDialogTitle.setTag(null);
        this.txtNoContacts = (TextView) bindings[3];
        this.txtNoContacts.setTag(null);
        this.txtPickContacts = (TextView) bindings[5];
        this.txtPickContacts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }//end constructor of LayoutAssignTaskDialogBinding

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; overwriting the flags loses a pending bit 1 harmlessly,
            // because the adapter check also fires on bit 4.
            this.mDirtyFlags = 4;
        }//end synchronized
        requestRebind();
        return;
    }//end invalidateAll

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }//end if
            return false;
        }//end synchronized
    }//end hasPendingBindings

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 goes to the adapter and id 20 to the view model; any other id returns false so the
        // caller knows it was not handled, and a value of the wrong type throws ClassCastException
        // at the cast.
        if (19 == variableId) {
            setAdapter((AssignContactListAdapter) variable);
        } else if (20 == variableId) {
            setAssignTaskViewModel((AssignTaskViewModel) variable);
        } else {
            variableSet = false;
        }//end if
        return variableSet;
    }//end setVariable

    public void setAdapter(@Nullable AssignContactListAdapter Adapter) {
        // The field is written before bit 1 is set, so the pass that the flag triggers reads the
        // new adapter.
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }//end synchronized
        // Notifies listeners with id 19, the same id that setVariable routes here.
        notifyPropertyChanged(19);
        // Schedules executeBindings, which is where the adapter actually reaches the recycler
        // view.
        super.requestRebind();
        return;
    }//end setAdapter

    @Nullable
    public AssignContactListAdapter getAdapter() {
        return this.mAdapter;
    }//end getAdapter

    public void setAssignTaskViewModel(@Nullable AssignTaskViewModel AssignTaskViewModel) {
        this.mAssignTaskViewModel = AssignTaskViewModel;
        return;
    }//end setAssignTaskViewModel

    @Nullable
    public AssignTaskViewModel getAssignTaskViewModel() {
        return this.mAssignTaskViewModel;
    }//end getAssignTaskViewModel

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end synchronized
        // Read after the flags are cleared, so an adapter set just after the snapshot is either
        // seen here or flagged again for the next pass.
        AssignContactListAdapter adapterMAdapter = this.mAdapter;

        if ((dirtyFlags & 4L) != 0){
            BindingUtils.setFont(buttonAddressBook,"roboto.medium.ttf");
            BindingUtils.setFont(txtContactsHeader,"roboto.medium.ttf");
            BindingUtils.setFont(txtDialogTitle, "roboto.medium.ttf");
            BindingUtils.setFont(txtNoContacts,"roboto.medium.ttf");
            BindingUtils.setFont(txtPickContacts, "roboto.medium.ttf");
        }

        // Mask 5 covers bits 1 and 4: after setAdapter the flags are 1, and 1 & 5 = 1, so the
        // adapter binds; after invalidateAll they are 4, and 4 & 5 = 4, so it binds too, even if
        // no adapter has been set.
        if ((dirtyFlags & 5L) != 0) {
            BindingUtils.bind(this.recyclerUserList, adapterMAdapter);
        }//end if
    }//end executeBindings

    @NonNull
    public static LayoutAssignTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutAssignTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on layout_assign_task_dialog mapping to this class.
        return (LayoutAssignTaskDialogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_assign_task_dialog, root, attachToRoot, bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutAssignTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutAssignTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_assign_task_dialog, null, false), bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutAssignTaskDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }//end bind

    @NonNull
    public static LayoutAssignTaskDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws a RuntimeException naming the tag it found.
        if ("layout/layout_assign_task_dialog_0".equals(view.getTag())) {
            return new LayoutAssignTaskDialogBinding(bindingComponent, view);
        }//end if
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }//end bind

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }//end onFieldChange
}
