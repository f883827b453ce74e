/*
 * Binds a dialog layout holding a title and a RecyclerView to three variables: an OK click
 * listener, a TabListModel and a Dialog. The model's tabsList is an ObservableArrayList watched
 * through observable slot 0, so edits inside the list also set a dirty bit and lead to a rebind.
 * executeBindings snapshots the mask and re-registers the current list. On a full invalidate it
 * also sets the title font, then hands the list and the OK listener to BindingUtils.bindTabList.
 * The Dialog variable is only stored and returned.
 */
package com.LorreNex.databinding;

import android.app.Dialog;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.viewmodel.TabListModel;

/**
 * Only the RecyclerView is exposed, while the root layout and the title text stay private.
 */
public class InboxNewTaskDialog extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerTabList;
    @NonNull
    private final android.widget.TextView mTitleText;
    // variables
    @Nullable
    private View.OnClickListener mOkclickListener;
    @Nullable
    private TabListModel mTabsListModel;
    @Nullable
    private Dialog mTabDialog;

    /**
     * Bits: 0x1 list contents changed, 0x2 OK listener, 0x4 model, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public InboxNewTaskDialog(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which holds tabsList as local field 0.
        super(bindingComponent, root, 1);
        // Three slots: root 0, title 1, list 2, each found through its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.recyclerTabList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerTabList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x17 mask, so a full invalidate runs both blocks in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 selects the OK listener, 58 the model and 56 the dialog. Any other id returns
        // false.
        if (39 == variableId) {
            setOkclickListener((View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setTabsListModel((TabListModel) variable);
        }
        else if (56 == variableId) {
            setTabDialog((Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOkclickListener(@Nullable View.OnClickListener OkclickListener) {
        this.mOkclickListener = OkclickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOkclickListener() {
        return mOkclickListener;
    }
    public void setTabsListModel(@Nullable TabListModel TabsListModel) {
        this.mTabsListModel = TabsListModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public TabListModel getTabsListModel() {
        return mTabsListModel;
    }
    public void setTabDialog(@Nullable Dialog TabDialog) {
        // Only stores the dialog: no bit is set, no change is notified and executeBindings never
        // reads it, so this schedules no rebind.
        this.mTabDialog = TabDialog;
    }
    @Nullable
    public Dialog getTabDialog() {
        return mTabDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, the model's tabsList.
            case 0 :
                return onChangeTabsListModelTabsList((ObservableArrayList<TabsDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabsListModelTabsList(ObservableArrayList<TabsDetail> TabsListModelTabsList, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which tells the base class to schedule a
            // rebind; any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener okclickListener = mOkclickListener;
        TabListModel tabsListModel = mTabsListModel;
        // field loading
        ObservableArrayList<TabsDetail> tabsModelTabsList = null;
        // A list edit, a new OK listener, a new model or a full invalidate all cause tabsList to
        // be re-read.
        if ((dirtyFlags & 0x17L) != 0) {

                if(tabsListModel != null) {
                        // read tabsListModel.tabsList
                        tabsModelTabsList = tabsListModel.tabsList;
                }
            // Moves the slot-0 observer onto the list just read, so edits to a list that has been
            // replaced stop triggering rebinds and edits to the new one start to.
            updateRegistration(0, tabsModelTabsList);
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidate sets the title font, since it depends on no variable.
            com.lorrenex.custom.binders.BindingUtils.setFont(this.mTitleText, "roboto.medium.ttf");
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Uses the same mask as the registration, so a list edit, a new model or a new OK
            // listener each rebuild through bindTabList. A null model passes a null list.
            com.lorrenex.custom.binders.BindingUtils.bindTabList(this.recyclerTabList, tabsModelTabsList, okclickListener);
        }
    }
    @NonNull
    public static InboxNewTaskDialog inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxNewTaskDialog inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InboxNewTaskDialog)android.databinding.DataBindingUtil.<InboxNewTaskDialog>inflate(inflater, R.layout.layout_new_task_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InboxNewTaskDialog inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxNewTaskDialog inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_new_task_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static InboxNewTaskDialog bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxNewTaskDialog bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, or the method throws before any binding is
        // built.
        if (!"layout/layout_new_task_dialog_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxNewTaskDialog(bindingComponent, view);
    }
}
