/*
 * Binds the layout_bottom_dialog view tree to typed fields and, on a binding pass, puts fixed
 * icons on three image views and one font on three text views. Every static inflate and bind
 * factory ends in the constructor. The constructor maps the tree into a slot array, copies the
 * slots into fields and marks the binding dirty. The dirty flag is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings consumes it, each under
 * the object's lock. No variables or observable fields take part, so later passes only reapply the
 * same values.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.lorrenex.custom.binders.BindingUtils;

public class DialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relName, 7);
        sViewsWithIds.put(R.id.relDelete, 8);
        sViewsWithIds.put(R.id.viewDivider, 9);
        sViewsWithIds.put(R.id.relAdd, 10);
    }
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final RelativeLayout relAdd;
    @NonNull
    public final RelativeLayout relDelete;
    @NonNull
    public final RelativeLayout relName;
    @NonNull
    public final TextView txtAddList;
    @NonNull
    public final TextView txtDeleteList;
    @NonNull
    public final TextView txtRenameList;
    @NonNull
    public final View viewDivider;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 11 slots, indices 0 to 10: tagged views fill 0 to 6, and the id-only views fill
        // the slots named in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgAdd = (ImageView) bindings[5];
        // Each view found by its tag has that tag cleared once it is mapped; the id-only views in
        // slots 7 to 10 keep theirs.
        this.imgAdd.setTag(null);
        this.imgDelete = (ImageView) bindings[3];
        this.imgDelete.setTag(null);
        this.imgEdit = (ImageView) bindings[1];
        this.imgEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relAdd = (RelativeLayout) bindings[10];
        this.relDelete = (RelativeLayout) bindings[8];
        this.relName = (RelativeLayout) bindings[7];
        this.txtAddList = (TextView) bindings[6];
        this.txtAddList.setTag(null);
        this.txtDeleteList = (TextView) bindings[4];
        this.txtDeleteList.setTag(null);
        this.txtRenameList = (TextView) bindings[2];
        this.txtRenameList.setTag(null);
        this.viewDivider = (View) bindings[9];
        // Links this binding to the root view, then invalidateAll schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit executeBindings tests, so setting it makes the next pass
                // apply the icons and fonts.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidateAll that arrives
            // while the views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The icons take drawable resource ids and the text views take a font file name; all
            // six calls run together because they share the single flag.
            BindingUtils.setImage(this.imgAdd, R.drawable.ic_add);
            BindingUtils.setImage(this.imgDelete, R.drawable.ic_delete);
            BindingUtils.setImage(this.imgEdit, R.drawable.ic_edit);
            BindingUtils.setFont(this.txtAddList, "roboto_regular.otf");
            BindingUtils.setFont(this.txtDeleteList, "roboto_regular.otf");
            BindingUtils.setFont(this.txtRenameList, "roboto_regular.otf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent-aware inflation goes through DataBindingUtil with the default component, which
        // builds the binding for layout_bottom_dialog.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogBinding)DataBindingUtil.<DialogBinding>inflate(inflater, com.LorreNex.R.layout.layout_bottom_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its tag before
        // constructing.
        return bind(inflater.inflate(com.LorreNex.R.layout.layout_bottom_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_bottom_dialog carries this tag; any other view, including one
        // with no tag, is rejected with a RuntimeException that names the tag found.
        if (!"layout/layout_bottom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBinding(bindingComponent, view);
    }
}
