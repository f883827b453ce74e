/*
 * Binds the fragment_shopping_list layout, a RelativeLayout holding one RecyclerView, to a
 * ShoppingListFragment. Setting the fragment, or a change to either of its two observable lists,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits and reads
 * the fragment's adapter, layout manager, list id, view model and both lists. It passes them all
 * in one call to BindingUtils.bindShopItemList. The lists are watched through observable slots 0
 * and 1, which onFieldChange maps back to dirty bits, and the bind methods check the root view's
 * tag before building the binding.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShoppingListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so mapBindings finds both
        // views through their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShopping;
    // variables
    @Nullable
    private com.lorrenex.fragments.home.ShoppingListFragment mShoppingListFragment;

    public ShoppingListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots the base class reserves; slots 0 and 1 are the
        // ones filled by updateRegistration in executeBindings.
        super(bindingComponent, root, 2);
        // Builds an array of 2 views: index 0 is the root RelativeLayout and index 1 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag on each view once it has been found.
        this.mboundView0.setTag(null);
        this.rvShopping = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvShopping.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, nothing from the fragment reaches the
        // RecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8, a bit set only here; it lies inside the 0xf mask,
                // so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (16 == variableId) {
                setShoppingListFragment((com.lorrenex.fragments.home.ShoppingListFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setShoppingListFragment(@Nullable com.lorrenex.fragments.home.ShoppingListFragment ShoppingListFragment) {
        // The field is stored before the bit is set, so the rebind it triggers reads the new
        // fragment; null is allowed and makes the next pass bind nulls.
        this.mShoppingListFragment = ShoppingListFragment;
        synchronized(this) {
            // Bit 0x4 marks a new fragment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public com.lorrenex.fragments.home.ShoppingListFragment getShoppingListFragment() {
        return mShoppingListFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is shoppingItemNames and 1 is
        // shoppingItemPojos. Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShoppingListFragmentShoppingItemNames((android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem>) object, fieldId);
            case 1 :
                return onChangeShoppingListFragmentShoppingItemPojos((android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingItemPojo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShoppingListFragmentShoppingItemNames(android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem> ShoppingListFragmentShoppingItemNames, int fieldId) {
        // Only fieldId 0 marks the names list dirty with bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListFragmentShoppingItemPojos(android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingItemPojo> ShoppingListFragmentShoppingItemPojos, int fieldId) {
        // Same rule for the item list, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrenex.adapter.ShoppingListAdapter shoppingListFragmentShoppingListAdapter = null;
        android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem> shoppingListFragmentShoppingItemNames = null;
        android.support.v7.widget.LinearLayoutManager shoppingListFragmentLayoutManager = null;
        android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingItemPojo> shoppingListFragmentShoppingItemPojos = null;
        // Works from one local copy of the fragment for the whole pass.
        com.lorrenex.fragments.home.ShoppingListFragment shoppingListFragment = mShoppingListFragment;
        java.lang.String shoppingListFragmentListId = null;
        com.lorrenex.viewmodel.ShoppingViewModel shoppingListFragmentShoppingViewModel = null;

        // 0xf covers all four bits (0x1 names, 0x2 items, 0x4 fragment, 0x8 invalidate), so any
        // change rereads every value. For example, a list change leaves 0x1, 0x1 & 0xf = 1, and
        // the full pass runs.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no fragment, every local stays null and nulls are passed on.
                if (shoppingListFragment != null) {
                    // read shoppingListFragment.shoppingViewModel
                    shoppingListFragmentShoppingViewModel = shoppingListFragment.shoppingViewModel;
                    // read shoppingListFragment.shoppingItemNames
                    shoppingListFragmentShoppingItemNames = shoppingListFragment.shoppingItemNames;
                    // read shoppingListFragment.layoutManager
                    shoppingListFragmentLayoutManager = shoppingListFragment.layoutManager;
                    // read shoppingListFragment.shoppingListAdapter
                    shoppingListFragmentShoppingListAdapter = shoppingListFragment.shoppingListAdapter;
                    // read shoppingListFragment.listId
                    shoppingListFragmentListId = shoppingListFragment.listId;
                    // read shoppingListFragment.shoppingItemPojos
                    shoppingListFragmentShoppingItemPojos = shoppingListFragment.shoppingItemPojos;
                }
                // Points slots 0 and 1 at the lists just read, so later changes to them reach
                // onFieldChange. This runs on every pass because the fragment may now hold
                // different list objects.
                updateRegistration(0, shoppingListFragmentShoppingItemNames);
                updateRegistration(1, shoppingListFragmentShoppingItemPojos);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Uses the same mask as the reads above, so values are handed over exactly when they
            // were reread.
            com.lorrenex.custom.binders.BindingUtils.bindShopItemList(this.rvShopping, shoppingListFragmentShoppingListAdapter, shoppingListFragmentListId, shoppingListFragmentShoppingItemPojos, shoppingListFragmentShoppingItemNames, shoppingListFragmentLayoutManager, shoppingListFragmentShoppingViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_shopping_list into root, attaching it when asked, and
        // returns the binding.
        return android.databinding.DataBindingUtil.<ShoppingListBinding>inflate(inflater, com.LorreNex.R.layout.fragment_shopping_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.LorreNex.R.layout.fragment_shopping_list, null, false), bindingComponent);
    }
    @NonNull
    public static ShoppingListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_shopping_list_0; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/fragment_shopping_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingListBinding(bindingComponent, view);
    }
}
