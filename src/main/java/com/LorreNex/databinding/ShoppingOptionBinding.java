/*
 * Binds the activity_shopping_options layout, a RelativeLayout with a title text, a radio group of
 * four buttons and an included toolbar, to a ShoppingOptionActivity held as shopObj. Setting
 * shopObj, invalidating, or a toolbar change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings copies the activity's onCheckedChangeListener onto the radio group. On a full
 * invalidate only, it also applies one font to the title and the four buttons. The toolbar is a
 * binding of its own, and invalidation, pending checks and execution are each passed on to it.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShoppingOptionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is room for 8 bound entries; the root at index 0 includes
        // toolbar_title_center_custom, whose binding lands at index 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_title_center_custom"},
            new int[] {7},
            new int[] {com.LorreNex.R.layout.toolbar_title_center_custom});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup radioGrpStartPage;
    @NonNull
    public final android.widget.RadioButton rbAfter3Hrs;
    @NonNull
    public final android.widget.RadioButton rbAfter6Hrs;
    @NonNull
    public final android.widget.RadioButton rbImmediately;
    @NonNull
    public final android.widget.RadioButton rbTomorrow;
    @Nullable
    public final com.LorreNex.databinding.ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final android.widget.TextView txtTitleDetail;
    // variables
    @Nullable
    private com.lorrenex.settings.ShoppingOptionActivity mShopObj;

    public ShoppingOptionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which onFieldChange maps to the toolbar.
        super(bindingComponent, root, 1);
        // Indices: 1 is the title, 2 the radio group, 3 to 6 the buttons Immediately, After3Hrs,
        // After6Hrs and Tomorrow, and 7 the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGrpStartPage = (android.widget.RadioGroup) bindings[2];
        this.radioGrpStartPage.setTag(null);
        this.rbAfter3Hrs = (android.widget.RadioButton) bindings[4];
        this.rbAfter3Hrs.setTag(null);
        this.rbAfter6Hrs = (android.widget.RadioButton) bindings[5];
        this.rbAfter6Hrs.setTag(null);
        this.rbImmediately = (android.widget.RadioButton) bindings[3];
        this.rbImmediately.setTag(null);
        this.rbTomorrow = (android.widget.RadioButton) bindings[6];
        this.rbTomorrow.setTag(null);
        this.toolbar = (com.LorreNex.databinding.ToolbarCenterTitleBinding) bindings[7];
        // Registers the toolbar as a child binding; it gets no setTag call because it is a
        // binding, not a view.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (android.widget.TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate, the only bit that reapplies fonts.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so both rebind on their next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only variable id 50; any other id returns false, and a value of another type
            // throws ClassCastException.
            if (50 == variableId) {
                setShopObj((com.lorrenex.settings.ShoppingOptionActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setShopObj(@Nullable com.lorrenex.settings.ShoppingOptionActivity ShopObj) {
        this.mShopObj = ShopObj;
        synchronized(this) {
            // Bit 0x2 marks a new shopObj; the field is written first so the rebind sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public com.lorrenex.settings.ShoppingOptionActivity getShopObj() {
        return mShopObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.LorreNex.databinding.ToolbarCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.LorreNex.databinding.ToolbarCenterTitleBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts, marking bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrenex.settings.ShoppingOptionActivity shopObj = mShopObj;
        android.widget.RadioGroup.OnCheckedChangeListener androidWidgetRadioGroupOnCheckedChangeListener = null;

        // 0x6 is shopObj changed or full invalidate. A toolbar change alone skips this: 0x1 & 0x6
        // = 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null shopObj leaves the listener null, which removes any listener from the
                // radio group.
                if (shopObj != null) {
                    // read shopObj.onCheckedChangeListener
                    androidWidgetRadioGroupOnCheckedChangeListener = shopObj.onCheckedChangeListener;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.radioGrpStartPage.setOnCheckedChangeListener(androidWidgetRadioGroupOnCheckedChangeListener);
        }
        // Fonts depend on no variable, so only 0x4 reapplies them; setShopObj sets 0x2 and leaves
        // fonts as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lorrenex.custom.binders.BindingUtils.setFont(this.rbAfter3Hrs, "roboto_regular.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.rbAfter6Hrs, "roboto_regular.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.rbImmediately, "roboto_regular.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.rbTomorrow, "roboto_regular.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ShoppingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_shopping_options into root and returns the binding.
        return android.databinding.DataBindingUtil.<ShoppingOptionBinding>inflate(inflater, com.LorreNex.R.layout.activity_shopping_options, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShoppingOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.LorreNex.R.layout.activity_shopping_options, null, false), bindingComponent);
    }
    @NonNull
    public static ShoppingOptionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingOptionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_shopping_options_0; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/activity_shopping_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingOptionBinding(bindingComponent, view);
    }
}
