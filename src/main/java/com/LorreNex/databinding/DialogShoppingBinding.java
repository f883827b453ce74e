/*
 * Binds the bottom shopping-dialog layout to typed fields and routes taps on three of its rows to
 * a HomeActivity. The constructor maps the inflated view tree into an indexed array, copies each
 * slot into a field, creates three numbered click callbacks and marks the static bindings dirty.
 * The first executeBindings pass sets the row icons and label fonts and attaches the callbacks.
 * Later passes change nothing unless invalidateAll runs again. Taps come back through
 * _internalCallbackOnClick, which reads the current homeDialog at tap time, so setHomeDialog only
 * needs to store the value. The setters and executeBindings share the flag word mDirtyFlags and
 * touch it only under the lock on this.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.HomeActivity;

public class DialogShoppingBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relColor, 14);
        sViewsWithIds.put(R.id.relShareList, 15);
        sViewsWithIds.put(R.id.viewDivider, 16);
    }
    // views
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgColor;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relAdd;
    @NonNull
    public final RelativeLayout relColor;
    @NonNull
    public final RelativeLayout relDelete;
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
    public final TextView txtRenameList;
    @NonNull
    public final TextView txtShareList;
    @NonNull
    public final View viewDivider;
    // variables
    @Nullable
    private HomeActivity mHomeDialog;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 for relName
     * (mCallback10), 2 for relDelete (mCallback11) and 3 for relAdd (mCallback12).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public DialogShoppingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree and fills a 17-slot array, indexes 0 to 16. Tagged views land
        // at the index in their tag, and views listed in sViewsWithIds land at the index given
        // there.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.imgAdd = (ImageView) bindings[12];
        // Views reached by tag have the tag reset to null after mapping. relColor, relShareList
        // and viewDivider are reached by id, so their tags are left alone.
        this.imgAdd.setTag(null);
        this.imgColor = (ImageView) bindings[4];
        this.imgColor.setTag(null);
        this.imgDelete = (ImageView) bindings[9];
        this.imgDelete.setTag(null);
        this.imgEdit = (ImageView) bindings[2];
        this.imgEdit.setTag(null);
        this.imgShare = (ImageView) bindings[6];
        this.imgShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relAdd = (RelativeLayout) bindings[11];
        this.relAdd.setTag(null);
        this.relColor = (RelativeLayout) bindings[14];
        this.relDelete = (RelativeLayout) bindings[8];
        this.relDelete.setTag(null);
        this.relName = (RelativeLayout) bindings[1];
        this.relName.setTag(null);
        this.relShareList = (RelativeLayout) bindings[15];
        this.txtAddList = (TextView) bindings[13];
        this.txtAddList.setTag(null);
        this.txtChangeColor = (TextView) bindings[5];
        this.txtChangeColor.setTag(null);
        this.txtDeleteList = (TextView) bindings[10];
        this.txtDeleteList.setTag(null);
        this.txtRenameList = (TextView) bindings[3];
        this.txtRenameList.setTag(null);
        this.txtShareList = (TextView) bindings[7];
        this.txtShareList.setTag(null);
        this.viewDivider = (View) bindings[16];
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Leaves flag 0x2L set, so the first pass applies icons, fonts and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2L is the flag for bindings that read no variable,
                // and requestRebind schedules executeBindings to apply them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 32 is the id of the homeDialog variable
            if (32 == variableId) {
                setHomeDialog((HomeActivity) variable);
            }
            else {
                // Any other id returns false, so the caller knows this binding does not hold that
                // variable.
                variableSet = false;
            }
            return variableSet;
    }

    public void setHomeDialog(@Nullable HomeActivity HomeDialog) {
        // Only flag 0x1L is raised, and executeBindings has no branch for it. The callbacks read
        // mHomeDialog when tapped, so a new value takes effect on the next tap without rebinding
        // listeners.
        this.mHomeDialog = HomeDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 32, homeDialog, has changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public HomeActivity getHomeDialog() {
        return mHomeDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // homeDialog
        HomeActivity homeDialog = mHomeDialog;
        // Only flag 0x2L applies these bindings. For example, after setHomeDialog alone the flags
        // are 0x1L, 0x1L & 0x2L is 0, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

                com.lorrenex.custom.binders.BindingUtils.setImage(this.imgAdd, R.drawable.ic_add);
                com.lorrenex.custom.binders.BindingUtils.setImage(this.imgColor, R.drawable.ic_palette);
                com.lorrenex.custom.binders.BindingUtils.setImage(this.imgDelete, R.drawable.ic_delete);
                com.lorrenex.custom.binders.BindingUtils.setImage(this.imgEdit, R.drawable.ic_edit);
                com.lorrenex.custom.binders.BindingUtils.setImage(this.imgShare, R.drawable.ic_share);
            // relAdd gets callback 3, relDelete gets 2 and relName gets 1. relColor and
            // relShareList get no listener here.
            this.relAdd.setOnClickListener(mCallback12);
            this.relDelete.setOnClickListener(mCallback11);
            this.relName.setOnClickListener(mCallback10);
                // All five labels get the same font asset.
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtAddList, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtChangeColor, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtDeleteList, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtRenameList, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtShareList, "roboto_regular.otf");
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The cases match the source ids given when the three callbacks were built in the
        // constructor.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // homeDialog
            HomeActivity homeDialog = mHomeDialog;
            // homeDialog != null
            boolean homeDialogJavaLangObjectNull = false;
            // A tap before setHomeDialog, or after it was set to null, is ignored.
            homeDialogJavaLangObjectNull = (homeDialog) != (null);
            if (homeDialogJavaLangObjectNull) {
                // Passes the tapped view and the rename_list string to the activity.
                homeDialog.openRenameDialog(view, homeDialog.getString(R.string.rename_list));
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // homeDialog
            HomeActivity homeDialog = mHomeDialog;
            // homeDialog != null
            boolean homeDialogJavaLangObjectNull = false;
            homeDialogJavaLangObjectNull = (homeDialog) != (null);
            if (homeDialogJavaLangObjectNull) {
                // relDelete hands the tapped view and the delete_list string to openDeleteDialog.
                homeDialog.openDeleteDialog(view, homeDialog.getString(R.string.delete_list));
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // homeDialog
            HomeActivity homeDialog = mHomeDialog;
            // homeDialog != null
            boolean homeDialogJavaLangObjectNull = false;
            homeDialogJavaLangObjectNull = (homeDialog) != (null);
            if (homeDialogJavaLangObjectNull) {
                // relAdd calls openRenameDialog, passing the add_list string as its second
                // argument.
                homeDialog.openRenameDialog(view, homeDialog.getString(R.string.add_list));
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
    public static DialogShoppingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_bottom_shopping_dialog under root, attaching it only when attachToRoot
        // is true, and casts the binding that DataBindingUtil returns for it.
        return (DialogShoppingBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_shopping_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShoppingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then binds it through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.layout_bottom_shopping_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShoppingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/layout_bottom_shopping_dialog_0. Any other tag, or
        // none, throws a RuntimeException that names the tag found.
        if (!"layout/layout_bottom_shopping_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShoppingBinding(bindingComponent, view);
    }
}
