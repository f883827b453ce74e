/*
 * Holds the four views of a shopping-proposal row and keeps them in step with two variables: the
 * item name string and a ShoppingProposalListAdapter. Each setter stores its value, sets its dirty
 * bit under the object lock and asks for a rebind. executeBindings later reads and clears the bits
 * in one locked step and updates only the views whose inputs changed. The checkbox and delete icon
 * get cached click listener objects that pass each click, with its View, to the current adapter,
 * and a null adapter leaves both views with no listener.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.adapter.ShoppingProposalListAdapter;

/**
 * Binds one proposal row (layout_shop_proposal_item): the item name, a checkbox whose clicks go to
 * ShoppingProposalListAdapter.checkedTask and a delete icon whose clicks go to deleteShopItem.
 * Dirty bits: 0x1 means the name changed, 0x2 the adapter changed and 0x4 a full rebind.
 */
public class ShopProposalItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox cbShopItem;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtShopItemName;
    // variables
    @Nullable
    private String mShoppingItemName;
    @Nullable
    private ShoppingProposalListAdapter mShoppingListAdapter;
    // listeners
    private OnClickListenerImpl mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public ShopProposalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order must match the casts below: 0 is the root LinearLayout, 1 the checkbox, 2 the
        // name text and 3 the delete icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbShopItem = (CheckBox) bindings[1];
        this.cbShopItem.setTag(null);
        this.imgDelete = (ImageView) bindings[3];
        this.imgDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtShopItemName = (TextView) bindings[2];
        this.txtShopItemName.setTag(null);
        setRootTag(root);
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
        // Id 51 goes to the name and 53 to the adapter; any other id returns false, which tells
        // the caller that this layout does not take that variable.
        if (51 == variableId) {
            setShoppingItemName((String) variable);
        } else if (53 == variableId) {
            setShoppingListAdapter((ShoppingProposalListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShoppingItemName(@Nullable String ShoppingItemName) {
        this.mShoppingItemName = ShoppingItemName;
        // The bit is set under the same lock that executeBindings uses to read and zero the flags,
        // so a change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public String getShoppingItemName() {
        return mShoppingItemName;
    }

    public void setShoppingListAdapter(@Nullable ShoppingProposalListAdapter ShoppingListAdapter) {
        this.mShoppingListAdapter = ShoppingListAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public ShoppingProposalListAdapter getShoppingListAdapter() {
        return mShoppingListAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shoppingItemName = mShoppingItemName;
        ShoppingProposalListAdapter shoppingListAdapter = mShoppingListAdapter;
        OnClickListenerImpl shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = null;

        // Bits 0x2 or 0x4 mean the adapter changed or a full rebind is pending. The two listener
        // objects are created once and then only retargeted through setValue. With a null adapter
        // this block is skipped and both locals stay null.
        if ((dirtyFlags & 0x6L) != 0 && shoppingListAdapter != null) {
            if (mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener == null) {
                mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener = mShoppingListAdapterCheckedTaskAndroidViewViewOnClickListener.setValue(shoppingListAdapter);
            if (mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener == null) {
                mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener = mShoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener.setValue(shoppingListAdapter);
        }
        // This runs even when the adapter is null, so clearing the adapter removes both click
        // listeners. Example: setShoppingItemName alone sets 0x1, and 0x1 & 0x6 is 0, so the
        // listeners are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cbShopItem.setOnClickListener(shoppingListAdapterCheckedTaskAndroidViewViewOnClickListener);
            this.imgDelete.setOnClickListener(shoppingListAdapterDeleteShopItemAndroidViewViewOnClickListener);
        }
        // Bits 0x1 or 0x4. For flags 0x1, 0x1 & 0x5 = 1, so the text is set again. For flags 0x2
        // the test gives 0 and the text stays.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtShopItemName, shoppingItemName);
        }
    }

    @NonNull
    public static ShopProposalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopProposalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_shop_proposal_item under the given parent and returns
        // its binding.
        return (ShopProposalItemBinding) DataBindingUtil.<ShopProposalItemBinding>inflate(inflater, R.layout.layout_shop_proposal_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopProposalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopProposalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.layout_shop_proposal_item, null, false), bindingComponent);
    }

    @NonNull
    public static ShopProposalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopProposalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout marker is accepted. The constructor nulls
        // the root's tag, so binding the same view a second time throws.
        if (!"layout/layout_shop_proposal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopProposalItemBinding(bindingComponent, view);
    }

    /**
     * Forwards a checkbox click, with the clicked View, to checkedTask on the stored adapter.
     * setValue returns null for a null adapter, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ShoppingProposalListAdapter value;
        public OnClickListenerImpl setValue(ShoppingProposalListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkedTask(arg0);
        }
    }
    /**
     * Works the same way for the delete icon, forwarding each click to deleteShopItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ShoppingProposalListAdapter value;
        public OnClickListenerImpl1 setValue(ShoppingProposalListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteShopItem(arg0);
        }
    }
}
