/*
 * Binds one shopping row from a ShoppingItemPojo and a ShoppingListAdapter. Setting the item
 * re-runs only the text and visibility part of executeBindings, and setting the adapter re-runs
 * only the listener part. invalidateAll runs both parts. The adapter receives every user action:
 * checkbox and delete clicks arrive through cached listener objects, long clicks on the text field
 * through a third, and touches on the label directly, because the adapter itself is the touch
 * listener.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.adapter.ShoppingListAdapter;
import com.lorrenex.pojo.home.ShoppingItemPojo;

/**
 * Binds one shopping item row (layout_shop_item). An item without a description shows the "Add
 * item" label instead of the text field; touching the label goes to the adapter's onTouch. Dirty
 * bits: 0x1 means the item changed, 0x2 the adapter changed and 0x4 a full rebind.
 */
public class ShopItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox cbShopItem;
    @NonNull
    public final ImageView imgDelete;
    /**
     * Root LinearLayout, bound to slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddItem;
    @NonNull
    public final AutoCompleteTextView txtShopItemName;
    // variables
    @Nullable
    private ShoppingItemPojo mShoppingItems;
    /**
     * The adapter every handler forwards to; when it is null, all four handlers are cleared on the
     * next pass.
     */
    @Nullable
    private ShoppingListAdapter mShoppingListAdapter;
    // listeners
    private OnClickListenerImpl mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener;
    /**
     * The listener objects are cached and retargeted with setValue on each adapter change rather
     * than created anew.
     */
    private OnClickListenerImpl1 mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mShoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener;
    /**
     * Starting at -1 keeps every bit set until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ShopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the checkbox, 2 the text field, 3 the "Add item" label and
        // 4 the delete icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbShopItem = (CheckBox) bindings[1];
        this.cbShopItem.setTag(null);
        this.imgDelete = (ImageView) bindings[4];
        this.imgDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddItem = (TextView) bindings[3];
        this.tvAddItem.setTag(null);
        this.txtShopItemName = (AutoCompleteTextView) bindings[2];
        this.txtShopItemName.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first pass bind both the text and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 and 53 are the ids this binding uses for the item and the adapter; any other id
        // returns false and changes nothing.
        if (52 == variableId) {
            setShoppingItems((ShoppingItemPojo) variable);
        } else if (53 == variableId) {
            setShoppingListAdapter((ShoppingListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShoppingItems(@Nullable ShoppingItemPojo ShoppingItems) {
        this.mShoppingItems = ShoppingItems;
        synchronized (this) {
            // Sets only 0x1, so the next pass updates text and visibility and leaves the listeners
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public ShoppingItemPojo getShoppingItems() {
        return mShoppingItems;
    }

    public void setShoppingListAdapter(@Nullable ShoppingListAdapter ShoppingListAdapter) {
        this.mShoppingListAdapter = ShoppingListAdapter;
        synchronized (this) {
            // Sets only 0x2, so the next pass reattaches the listeners and leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public ShoppingListAdapter getShoppingListAdapter() {
        return mShoppingListAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so changes inside the item are not watched;
        // only a new setShoppingItems call rebinds the text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter called during the pass sets a
            // fresh bit for a later pass.
            mDirtyFlags = 0;
        }
        ShoppingItemPojo shoppingItems = mShoppingItems;
        ShoppingListAdapter shoppingListAdapter = mShoppingListAdapter;
        String shoppingItemsDescription = null;
        int txtShopItemNameVisibility = 0;
        int tvAddItemVisibility = 0;
        OnClickListenerImpl shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl shoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener = null;

        // Mask 0x5 covers an item change or a full rebind. Example: with description "Milk" the
        // text is not empty, so the text field is VISIBLE and the label GONE. A null item or an
        // empty description gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            if (shoppingItems != null) {
                shoppingItemsDescription = shoppingItems.description;
            }
            boolean isEmpty = TextUtils.isEmpty(shoppingItemsDescription);
            txtShopItemNameVisibility = isEmpty ? View.GONE : View.VISIBLE;
            tvAddItemVisibility = isEmpty ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6 covers an adapter change or a full rebind. Example: with flags 0x1 only, 0x1 &
        // 0x6 is 0, so this block and the attach block below are skipped.
        if ((dirtyFlags & 0x6L) != 0 && shoppingListAdapter != null) {
            if (mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener == null) {
                mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener.setValue(shoppingListAdapter);
            if (mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener == null) {
                mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener.setValue(shoppingListAdapter);
            if (mShoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener == null) {
                mShoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
            }
            shoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener = mShoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener.setValue(shoppingListAdapter);
        }
        // With a null adapter the locals stay null, so all four handlers are removed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cbShopItem.setOnClickListener(shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener);
            this.imgDelete.setOnClickListener(shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener);
            // The adapter instance is itself the touch listener; no wrapper object is used.
            this.tvAddItem.setOnTouchListener(shoppingListAdapter);
            this.txtShopItemName.setOnLongClickListener(shoppingListAdapterCallLongClickAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvAddItem.setVisibility(tvAddItemVisibility);
            // Shows the description, or null text when there is no item.
            TextViewBindingAdapter.setText(this.txtShopItemName, shoppingItemsDescription);
            this.txtShopItemName.setVisibility(txtShopItemNameVisibility);
        }
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopItemBinding) DataBindingUtil.<ShopItemBinding>inflate(inflater, R.layout.layout_shop_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_shop_item, null, false), bindingComponent);
    }

    @NonNull
    public static ShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/layout_shop_item_0"; anything else throws a
        // RuntimeException that names the tag found.
        if (!"layout/layout_shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItemBinding(bindingComponent, view);
    }

    /**
     * Forwards a checkbox click, with the clicked view, to the adapter's checkedTask.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ShoppingListAdapter value;
        public OnClickListenerImpl setValue(ShoppingListAdapter value) {
            this.value = value;
            // A null adapter returns null, so executeBindings attaches no listener rather than one
            // that holds null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkedTask(arg0);
        }
    }
    /**
     * Forwards a delete-icon click to the adapter's deleteShopItem, with the same null rule in
     * setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ShoppingListAdapter value;
        public OnClickListenerImpl1 setValue(ShoppingListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteShopItem(arg0);
        }
    }
    /**
     * Forwards a long click on the text field to callLongClick and returns its result, which tells
     * the view whether the long click was consumed.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener {
        private ShoppingListAdapter value;
        public OnLongClickListenerImpl setValue(ShoppingListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.callLongClick(arg0);
        }
    }
}
