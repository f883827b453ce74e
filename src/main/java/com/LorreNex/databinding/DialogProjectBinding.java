/*
 * Binds the layout_bottom_project_dialog view tree and turns taps on four of its rows into calls
 * on a HomeActivity held in the homeDialog variable. The constructor maps 20 slots into fields and
 * creates four click listeners, each carrying a source id that routes back into
 * _internalCallbackOnClick. The first executeBindings pass is triggered by the 0x2 flag from
 * invalidateAll. It sets six icons and six fonts and attaches the listeners to the add, delete,
 * give-back and rename rows. The HomeActivity comes later through setVariable or setHomeDialog and
 * is read only when a click arrives, so taps before it is set do nothing.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.HomeActivity;
import com.lorrenex.custom.binders.BindingUtils;

public class DialogProjectBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views found by id alone fill slots 17 to 19, after the root at 0 and the tagged
        // views at 1 to 16.
        sViewsWithIds.put(R.id.relColor, 17);
        sViewsWithIds.put(R.id.relShareList, 18);
        sViewsWithIds.put(R.id.viewDivider, 19);
    }
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgColor;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgListBack;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RelativeLayout relAdd;
    @NonNull
    public final RelativeLayout relColor;
    @NonNull
    public final RelativeLayout relDelete;
    @NonNull
    public final RelativeLayout relListBack;
    @NonNull
    public final RelativeLayout relName;
    @NonNull
    public final RelativeLayout relShareList;
    @NonNull
    public final TextView txtAddList;
    @NonNull
    public final TextView txtChangeColor;
    @NonNull
    public final TextView txtDeleteList;
    @NonNull
    public final TextView txtListBack;
    @NonNull
    public final TextView txtRenameList;
    @NonNull
    public final TextView txtShareList;
    @NonNull
    public final View viewDivider;
    @NonNull
    private final LinearLayout rootLayout;

    // variables
    @Nullable
    private HomeActivity mHomeDialog;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addListener;
    @Nullable
    private final android.view.View.OnClickListener deleteListener;
    @Nullable
    private final android.view.View.OnClickListener giveBackListener;
    @Nullable
    private final android.view.View.OnClickListener renameListener;

    public DialogProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty slots, 0 to 19: tagged views in 0 to 16, and the colour row, share row and
        // divider, found by id, in 17 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imgAdd = (ImageView) bindings[15];
        this.imgAdd.setTag(null);
        this.imgColor = (ImageView) bindings[4];
        this.imgColor.setTag(null);
        this.imgDelete = (ImageView) bindings[9];
        this.imgDelete.setTag(null);
        this.imgEdit = (ImageView) bindings[2];
        this.imgEdit.setTag(null);
        this.imgListBack = (ImageView) bindings[12];
        this.imgListBack.setTag(null);
        this.imgShare = (ImageView) bindings[6];
        this.imgShare.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relAdd = (RelativeLayout) bindings[14];
        this.relAdd.setTag(null);
        // relColor and relShareList come from id lookup, so their tags are not cleared.
        this.relColor = (RelativeLayout) bindings[17];
        this.relDelete = (RelativeLayout) bindings[8];
        this.relDelete.setTag(null);
        this.relListBack = (RelativeLayout) bindings[11];
        this.relListBack.setTag(null);
        this.relName = (RelativeLayout) bindings[1];
        this.relName.setTag(null);
        this.relShareList = (RelativeLayout) bindings[18];
        this.txtAddList = (TextView) bindings[16];
        this.txtAddList.setTag(null);
        this.txtChangeColor = (TextView) bindings[5];
        this.txtChangeColor.setTag(null);
        this.txtDeleteList = (TextView) bindings[10];
        this.txtDeleteList.setTag(null);
        this.txtListBack = (TextView) bindings[13];
        this.txtListBack.setTag(null);
        this.txtRenameList = (TextView) bindings[3];
        this.txtRenameList.setTag(null);
        this.txtShareList = (TextView) bindings[7];
        this.txtShareList.setTag(null);
        this.viewDivider = (View) bindings[19];
        setRootTag(root);
        // listeners
        this.addListener = new OnClickListener(this, 4);
        this.giveBackListener = new OnClickListener(this, 3);
        this.deleteListener = new OnClickListener(this, 2);
        this.renameListener = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the pass it schedules attaches them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 drives the icons, fonts and listener attachment, while 0x1 belongs to
                // homeDialog, so invalidateAll sets only 0x2.
                mDirtyFlags = 0x2L;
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
        // 32 is the variable id of homeDialog
        if (32 == variableId) {
            setHomeDialog((HomeActivity) variable);
        }
        else {
            // Any id other than 32 returns false, so the caller learns that this binding does not
            // hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeDialog(@Nullable HomeActivity HomeDialog) {
        // Stores the activity, then marks 0x1 dirty, notifies observers of property 32 and
        // requests a rebind. Click handlers read this field at tap time, so a new activity takes
        // effect on the next tap without any view change.
        this.mHomeDialog = HomeDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public HomeActivity getHomeDialog() {
        return mHomeDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields, so it always reports no change.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setHomeDialog or
            // invalidateAll from being lost.
            mDirtyFlags = 0;
        }
        com.lorrenex.HomeActivity homeDialog = mHomeDialog;
        // Everything below depends only on the 0x2 bit, so a pass that follows setHomeDialog
        // alone, which sets only 0x1, leaves every view untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setImage(this.imgAdd, R.drawable.ic_add);
            BindingUtils.setImage(this.imgColor, R.drawable.ic_palette);
            BindingUtils.setImage(this.imgDelete, R.drawable.ic_delete);
            BindingUtils.setImage(this.imgEdit, R.drawable.ic_edit);
            BindingUtils.setImage(this.imgListBack, R.drawable.ic_give_list_back);
            BindingUtils.setImage(this.imgShare, R.drawable.ic_share);

            // Four of the six rows get listeners; the colour and share rows get none from this
            // binding.
            this.relAdd.setOnClickListener(this.addListener);
            this.relDelete.setOnClickListener(this.deleteListener);
            this.relListBack.setOnClickListener(this.giveBackListener);
            this.relName.setOnClickListener(this.renameListener);
            BindingUtils.setFont(this.txtAddList, "roboto_regular.otf");
            BindingUtils.setFont(this.txtChangeColor, "roboto_regular.otf");
            BindingUtils.setFont(this.txtDeleteList, "roboto_regular.otf");
            BindingUtils.setFont(this.txtListBack, "roboto_regular.otf");
            BindingUtils.setFont(this.txtRenameList, "roboto_regular.otf");
            BindingUtils.setFont(this.txtShareList, "roboto_regular.otf");
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Add row: a tap on relAdd calls openRenameDialog(view, getString(R.string.add_list)),
            // the same method the rename row uses.
            case 4: {
                // localize variables for thread safety
                // homeDialog
                com.lorrenex.HomeActivity homeDialog = mHomeDialog;
                // homeDialog != null
                boolean homeDialogJavaLangObjectNull = (homeDialog) != (null);
                if (homeDialogJavaLangObjectNull) {
                    // homeDialog.getString(R.string.add_list)
                    java.lang.String homeDialogGetStringAddList = homeDialog.getString(R.string.add_list);
                    homeDialog.openRenameDialog(callbackArg_0, homeDialogGetStringAddList);
                }
                break;
            }
            // Give-back row: it calls openDeleteDialog like the delete row and differs only in the
            // string it passes.
            case 3: {
                // localize variables for thread safety
                // homeDialog
                com.lorrenex.HomeActivity homeDialog = mHomeDialog;
                // homeDialog != null
                boolean homeDialogJavaLangObjectNull = (homeDialog) != (null);
                if (homeDialogJavaLangObjectNull) {
                    // homeDialog.getString(R.string.give_list_back)
                    java.lang.String homeDialogGetStringGiveListBack = homeDialog.getString(R.string.give_list_back);
                    homeDialog.openDeleteDialog(callbackArg_0, homeDialogGetStringGiveListBack);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // homeDialog
                com.lorrenex.HomeActivity homeDialog = mHomeDialog;
                // homeDialog != null
                boolean homeDialogJavaLangObjectNull = (homeDialog) != (null);
                if (homeDialogJavaLangObjectNull) {
                    // homeDialog.getString(R.string.delete_list)
                    java.lang.String homeDialogGetStringDeleteList = homeDialog.getString(R.string.delete_list);
                    homeDialog.openDeleteDialog(callbackArg_0, homeDialogGetStringDeleteList);
                }
                break;
            }
            // Rename row: it makes the same openRenameDialog call as the add row, but passes
            // rename_list.
            case 1: {
                // localize variables for thread safety
                // homeDialog
                com.lorrenex.HomeActivity homeDialog = mHomeDialog;
                // homeDialog != null
                boolean homeDialogJavaLangObjectNull = (homeDialog) != (null);
                if (homeDialogJavaLangObjectNull) {
                    // homeDialog.getString(R.string.rename_list)
                    java.lang.String homeDialogGetStringRenameList = homeDialog.getString(R.string.rename_list);
                    homeDialog.openRenameDialog(callbackArg_0, homeDialogGetStringRenameList);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeDialog
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static DialogProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent-aware inflation goes through DataBindingUtil with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogProjectBinding)DataBindingUtil.<DialogProjectBinding>inflate(inflater, com.LorreNex.R.layout.layout_bottom_project_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static DialogProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from a parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(com.LorreNex.R.layout.layout_bottom_project_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static DialogProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root and throws with the tag it found.
        if (!"layout/layout_bottom_project_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProjectBinding(bindingComponent, view);
    }
}
