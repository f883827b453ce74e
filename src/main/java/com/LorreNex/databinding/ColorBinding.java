/*
 * Binds a RecyclerView in a dialog layout to the observable color list held by a ColorListModel
 * and to a selected color name. Setting either variable sets a dirty bit and requests a rebind.
 * executeBindings then passes the model's list, an item layout and the name to
 * BindingUtils.bindColorList. The list is observed in slot 0, so a change it reports sets bit 1
 * and leads to the same rebind. Bit 1 (list contents), bit 2 (name), bit 4 (model) and bit 8
 * (invalidateAll) each rebind the whole RecyclerView.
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

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.ColorPojo;
import com.lorrenex.viewmodel.ColorListModel;

public class ColorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private ColorListModel mColorList;
    @Nullable
    private String mColorName;
    /**
     * Every bit is set until the constructor's invalidateAll sets the flags to 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerColors;

    public ColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one observed-field slot, index 0, is used for the model's observable list.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerColors = (RecyclerView)bindings[1];
        this.recyclerColors.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, this binding's own flags alone decide.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 goes to setColorName and id 2 to setColorList; any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (22 == variableId) {
            this.setColorName((String)variable);
        } else if (2 == variableId) {
            this.setColorList((ColorListModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setColorName(@Nullable String colorName) {
        this.mColorName = colorName;
        synchronized(this) {
            // ORs in bit 2 so that other pending bits, such as a model change, are kept.
            long dirtyFlags = this.mDirtyFlags | 2L;
            this.mDirtyFlags = dirtyFlags;
        }

        // Tells property callbacks registered on this binding that id 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public String getColorName() {
        return this.mColorName;
    }

    public void setColorList(@Nullable ColorListModel colorList) {
        this.mColorList = colorList;
        synchronized(this) {
            // Bit 4 makes the next pass read the new model and move the list registration to its
            // list.
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ColorListModel getColorList() {
        return this.mColorList;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the list registered by updateRegistration in executeBindings.
                return this.onChangeColorListColorList((ObservableArrayList)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeColorListColorList(ObservableArrayList<ColorPojo> ColorListColorList, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Only field id 0 sets bit 1 and asks for a rebind; other ids return false.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock keeps flags that are set during this pass for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        String colorName = this.mColorName;
        ColorListModel colorList = this.mColorList;
        // The mask 15 covers bits 1, 2, 4 and 8. Example: after only setColorName the flags are 2,
        // and 2 & 15 = 2, so the list is rebound with the new name.
        long dirtyFlagsOr15 = dirtyFlags & 15L;
        if (dirtyFlagsOr15 != 0L) {
            ObservableArrayList<ColorPojo> colorListColorList = null;
            // A null model leaves the list null, and the null is both registered and passed to the
            // binder.
            if (colorList != null) {
                colorListColorList = colorList.colorList;
            }

            // Moves the slot-0 listener to the current list: a list that has been replaced stops
            // reporting here and the new one starts, while null clears the slot.
            this.updateRegistration(0, colorListColorList);
            if (dirtyFlagsOr15 != 0L) {
                // Passes the item layout for each row and the selected name, even when only the
                // list's contents changed.
                BindingUtils.bindColorList(this.recyclerColors, colorListColorList, R.layout.layout_color_item, colorName);
            }
        }

    }

    @NonNull
    public static ColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ColorBinding)DataBindingUtil.inflate(inflater, R.layout.layout_color_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_color_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws instead of building a binding.
        if (!"layout/layout_color_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ColorBinding(bindingComponent, view);
        }
    }
}
