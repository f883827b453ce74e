/*
 * Binds the sort-by layout to typed fields and gives its four text labels their fonts. It holds no
 * variables and no listeners. The constructor maps the view tree into a 14-slot array, copies the
 * slots into fields and sets the single dirty flag. executeBindings applies the fonts only when
 * that flag is set, which happens at construction and on each invalidateAll. mDirtyFlags is read
 * and written only under the lock on this.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;

public class DialogSortByBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relDescription, 5);
        sViewsWithIds.put(R.id.imgEdit, 6);
        sViewsWithIds.put(R.id.imgRightDesc, 7);
        sViewsWithIds.put(R.id.relDueDate, 8);
        sViewsWithIds.put(R.id.imgAddPerson, 9);
        sViewsWithIds.put(R.id.imgRightDate, 10);
        sViewsWithIds.put(R.id.relPriority, 11);
        sViewsWithIds.put(R.id.imgDelete, 12);
        sViewsWithIds.put(R.id.imgRightPriority, 13);
    }
    // views
    @NonNull
    public final ImageView imgAddPerson;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgRightDate;
    @NonNull
    public final ImageView imgRightDesc;
    @NonNull
    public final ImageView imgRightPriority;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relDescription;
    @NonNull
    public final RelativeLayout relDueDate;
    @NonNull
    public final RelativeLayout relPriority;
    @NonNull
    public final TextView txtChangeName;
    @NonNull
    public final TextView txtDeleteList;
    @NonNull
    public final TextView txtShareList;
    @NonNull
    public final TextView txtSortBy;

    public DialogSortByBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 14 covers indexes 0 to 13, matching the highest slot used in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgAddPerson = (ImageView) bindings[9];
        // The image and relative-layout views come from sViewsWithIds, so their tags are not
        // cleared. Only the root and the text views, reached by tag, have the tag reset.
        this.imgDelete = (ImageView) bindings[12];
        this.imgEdit = (ImageView) bindings[6];
        this.imgRightDate = (ImageView) bindings[10];
        this.imgRightDesc = (ImageView) bindings[7];
        this.imgRightPriority = (ImageView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relDescription = (RelativeLayout) bindings[5];
        this.relDueDate = (RelativeLayout) bindings[8];
        this.relPriority = (RelativeLayout) bindings[11];
        this.txtChangeName = (TextView) bindings[2];
        this.txtChangeName.setTag(null);
        this.txtDeleteList = (TextView) bindings[4];
        this.txtDeleteList.setTag(null);
        this.txtShareList = (TextView) bindings[3];
        this.txtShareList.setTag(null);
        this.txtSortBy = (TextView) bindings[1];
        this.txtSortBy.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1L set, so the first pass applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, and it stands for bindings that read no variable.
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
        // No variable is stored here, and the id and value are not read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a concurrent
            // invalidateAll sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x1L, the test passes and all four fonts
        // are set. A later pass with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtChangeName, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtDeleteList, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtShareList, "roboto_regular.otf");
                // The heading label txtSortBy gets a different font asset from the three option
                // labels.
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtSortBy, "roboto.medium.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_sort_by under root, attaching only when attachToRoot is true, and casts
        // the returned binding.
        return (DialogSortByBinding)DataBindingUtil.inflate(inflater, R.layout.layout_sort_by, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSortByBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSortByBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then passes it through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.layout_sort_by, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSortByBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSortByBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/layout_sort_by_0, otherwise a RuntimeException names
        // the tag that was found.
        if (!"layout/layout_sort_by_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSortByBinding(bindingComponent, view);
    }
}
