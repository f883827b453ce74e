/*
 * Binds the empty-list placeholder layout: an image and a message text whose visibility follows
 * one boolean, plus a regular font on the message. setIsVisible, also reached through setVariable
 * id 36, stores the flag, sets dirty bit 1 and schedules a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock. When bit 1 or 2 is set, it maps the boolean to
 * View.VISIBLE or View.GONE for both views, and it applies the font only on bit 2. Instances come
 * from inflate and bind, which check the root's layout tag.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class LayoutEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Defaults to false, so the full refresh started by the constructor hides both views until
     * setIsVisible(true) is called.
     */
    @Nullable
    private boolean mIsVisible;
    @NonNull
    public final ImageView imgEmptyList;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView txtEmptyMessage;

    public LayoutEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the image and 2 the message text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgEmptyList = (ImageView) bindings[1];
        this.imgEmptyList.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtEmptyMessage = (TextView) bindings[2];
        this.txtEmptyMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }//end constructor of LayoutEmptyBinding

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh; it reapplies both visibility and font.
            this.mDirtyFlags = 2;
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
        if (36 == variableId) {
            // For id 36 the value must be a non-null Boolean: null fails when unboxed, and any
            // other type fails the cast.
            setIsVisible(((Boolean) variable).booleanValue());
        } else {
            variableSet = false;
        }//end if
        return variableSet;
    }//end setVariable

    public void setIsVisible(boolean IsVisible) {
        // The field is written before the flag is set, so the scheduled pass reads the new value.
        this.mIsVisible = IsVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }//end synchronized
        // Notifies listeners with id 36, the same id that setVariable routes here.
        notifyPropertyChanged(36);
        super.requestRebind();
        return;
    }//end setIsVisible

    public boolean getIsVisible() {
        return this.mIsVisible;
    }//end getIsVisible

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end synchronized

        // Read after the flags are cleared, so a value set just after the snapshot is either seen
        // here or flagged again.
        boolean isVisible = mIsVisible;

        // This default is never applied, because the views are only updated inside the same mask
        // check that assigns a real value.
        int layoutVisibility = 0;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }//end if
            }//end if

            // True maps to 0 (View.VISIBLE) and false to 8 (View.GONE), which also removes the
            // views from layout.
            if (isVisible) {
                layoutVisibility = 0;
            } else {
                layoutVisibility = 8;
            }//end if
        }//end if

        // Mask 3 covers bits 1 and 2: setIsVisible(true) gives flags 1, so both views become
        // visible, and invalidateAll gives 2, so the current value is reapplied.
        if ((dirtyFlags & 3L) != 0) {

            this.imgEmptyList.setVisibility(layoutVisibility);
            this.txtEmptyMessage.setVisibility(layoutVisibility);
        }//end if

        // The font changes only on a full refresh; a visibility-only change gives 1 & 2 = 0 and
        // leaves it alone.
        if ((dirtyFlags & 2L) != 0){
            BindingUtils.setFont(txtEmptyMessage,"roboto_regular.otf");
        }

    }//end executeBindings

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on layout_empty mapping to this class.
        return (LayoutEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.layout_empty, root, attachToRoot, bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_empty, null, false), bindingComponent);
    }//end inflate

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }//end bind

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws a RuntimeException naming the tag it found.
        if ("layout/layout_empty_0".equals(view.getTag())) {
            return new LayoutEmptyBinding(bindingComponent, view);
        }//end if
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }//end bind

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }//end onFieldChange
}
