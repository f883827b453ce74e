/*
 * Binds the fragment_proposal_shopping_list layout to a ShoppingProposalFragment. Its parts are a
 * RecyclerView of the fragment's shoppingItemNames, a RelativeLayout shown only while that list is
 * empty, and a floating button whose clicks go to the fragment's addToOtherList. Setting the
 * fragment, a change to the watched list, or an invalidate sets a bit in mDirtyFlags.
 * executeBindings then rereads the adapter, layout manager, list id and list, derives the layout's
 * visibility from the list size, and passes the rest to BindingUtils.bindShopProposeItemList. The
 * click listener is one reused OnClickListenerImpl pointed at the current fragment, and it is
 * rebuilt only when the fragment changes or everything is invalidated.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShoppingProposalListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imgEmptyList is found by its id rather than a tag and lands at index 5, so the
        // constructor makes no setTag(null) call for it.
        sViewsWithIds.put(com.LorreNex.R.id.imgEmptyList, 5);
    }
    // views
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabAddFavourite;
    @NonNull
    public final android.widget.ImageView imgEmptyList;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShopping;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.lorrenex.fragments.home.ShoppingProposalFragment mShoppingProposalListFragment;
    // listeners
    private OnClickListenerImpl mShoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener;

    public ShoppingProposalListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the names list.
        super(bindingComponent, root, 1);
        // Indices: 0 is the root, 1 the RecyclerView, 2 the inner RelativeLayout, 3 the TextView,
        // 4 the floating button and 5 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fabAddFavourite = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.fabAddFavourite.setTag(null);
        this.imgEmptyList = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvShopping = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvShopping.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate; 0x1 is a list change and 0x2 a new fragment.
                mDirtyFlags = 0x4L;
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
            // Accepts only variable id 54; any other id returns false, and a value of another type
            // throws ClassCastException.
            if (54 == variableId) {
                setShoppingProposalListFragment((com.lorrenex.fragments.home.ShoppingProposalFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setShoppingProposalListFragment(@Nullable com.lorrenex.fragments.home.ShoppingProposalFragment ShoppingProposalListFragment) {
        // Stored before bit 0x2 is set, so the rebind reads the new fragment; null is allowed.
        this.mShoppingProposalListFragment = ShoppingProposalListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public com.lorrenex.fragments.home.ShoppingProposalFragment getShoppingProposalListFragment() {
        return mShoppingProposalListFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is shoppingItemNames; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShoppingProposalListFragmentShoppingItemNames((android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShoppingProposalListFragmentShoppingItemNames(android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem> ShoppingProposalListFragmentShoppingItemNames, int fieldId) {
        // Only fieldId 0 marks the list dirty with bit 0x1.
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
        com.lorrenex.adapter.ShoppingProposalListAdapter androidDatabindingAdapterShoppingProposalListFragment = null;
        android.view.View.OnClickListener shoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener = null;
        android.support.v7.widget.LinearLayoutManager shoppingProposalListFragmentLayoutManager = null;
        android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem> shoppingProposalListFragmentShoppingItemNames = null;
        // Overwritten whenever the 0x7 branch runs, which is also the only time it is used.
        int shoppingProposalListFragmentShoppingItemNamesList0Visibility = 0;
        com.lorrenex.fragments.home.ShoppingProposalFragment shoppingProposalListFragment = mShoppingProposalListFragment;
        java.lang.String shoppingProposalListFragmentListId = null;

        // 0x7 covers the list, fragment and invalidate bits, so any of the three rereads every
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no fragment, every read value stays null.
                if (shoppingProposalListFragment != null) {
                    // read shoppingProposalListFragment.shoppingProposalListAdapter
                    androidDatabindingAdapterShoppingProposalListFragment = shoppingProposalListFragment.shoppingProposalListAdapter;
                    // read shoppingProposalListFragment.layoutManager
                    shoppingProposalListFragmentLayoutManager = shoppingProposalListFragment.layoutManager;
                    // read shoppingProposalListFragment.shoppingItemNames
                    shoppingProposalListFragmentShoppingItemNames = shoppingProposalListFragment.shoppingItemNames;
                    // read shoppingProposalListFragment.listId
                    shoppingProposalListFragmentListId = shoppingProposalListFragment.listId;
                }
                // Keeps slot 0 on the list the fragment holds now, so later additions or removals
                // reach onFieldChange.
                updateRegistration(0, shoppingProposalListFragmentShoppingItemNames);


                // read shoppingProposalListFragment.shoppingItemNames.size() > 0
                boolean shoppingProposalListFragmentShoppingItemNamesSizeGt0 = false;
                // shoppingProposalListFragment.shoppingItemNames != null ... read shoppingProposalListFragment.shoppingItemNames.size()
                int shoppingProposalListFragmentShoppingItemNamesSize = 0;
                // The list is read a second time to get its size; a missing fragment or a null
                // list counts as size 0.
                if (shoppingProposalListFragment != null) {
                    // read shoppingProposalListFragment.shoppingItemNames
                android.databinding.ObservableArrayList<com.lorrenex.pojo.home.ShoppingFavouriteItem> shoppingProposalListFragmentShoppingItemNames1 = shoppingProposalListFragment.shoppingItemNames;


                    if (shoppingProposalListFragmentShoppingItemNames1 != null) {
                        // read shoppingProposalListFragment.shoppingItemNames.size()
                        shoppingProposalListFragmentShoppingItemNamesSize = shoppingProposalListFragmentShoppingItemNames1.size();
                    }
                }


                shoppingProposalListFragmentShoppingItemNamesSizeGt0 = (shoppingProposalListFragmentShoppingItemNamesSize) > (0);
            // Records which branch was taken in the local copy of the flags only: 0x10 when the
            // list has items, 0x8 when it is empty.
            if((dirtyFlags & 0x7L) != 0) {
                if(shoppingProposalListFragmentShoppingItemNamesSizeGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read shoppingProposalListFragment.shoppingItemNames.size() > 0 ? View.GONE : View.VISIBLE
                shoppingProposalListFragmentShoppingItemNamesList0Visibility = ((shoppingProposalListFragmentShoppingItemNamesSizeGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Reached only on a fragment change or invalidate (mask 0x6), so a list change alone
            // keeps the current listener. With no fragment, the local stays null and the button's
            // listener is removed.
            if (shoppingProposalListFragment != null) {
                // The stub is created once and then reused; setValue points it at the current
                // fragment and returns it.
                if (mShoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener == null) {
                    mShoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                shoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener = mShoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener.setValue(shoppingProposalListFragment);
            }
            this.fabAddFavourite.setOnClickListener(shoppingProposalListFragmentAddToOtherListAndroidViewViewOnClickListener);
        }
        // The list bit is included here, so a size change updates visibility and the RecyclerView
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, 3 items gives 3 > 0, so the layout is GONE; an empty or missing list
            // makes it VISIBLE.
            this.mboundView2.setVisibility(shoppingProposalListFragmentShoppingItemNamesList0Visibility);
            // Receives nulls when there is no fragment.
            com.lorrenex.custom.binders.BindingUtils.bindShopProposeItemList(this.rvShopping, androidDatabindingAdapterShoppingProposalListFragment, shoppingProposalListFragmentListId, shoppingProposalListFragmentShoppingItemNames, shoppingProposalListFragmentLayoutManager);
        }
        // The font depends on no variable, so only a full invalidate reapplies it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lorrenex.custom.binders.BindingUtils.setFont(this.mboundView3, "roboto_regular.otf");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue, which this binding calls only with a non-null fragment.
         */
        private com.lorrenex.fragments.home.ShoppingProposalFragment value;
        public OnClickListenerImpl setValue(com.lorrenex.fragments.home.ShoppingProposalFragment value) {
            this.value = value;
            // Returns null for a null value so the caller installs no listener; otherwise it
            // returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the fragment's addToOtherList.
            this.value.addToOtherList(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ShoppingProposalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingProposalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_proposal_shopping_list into root and returns the
        // binding.
        return android.databinding.DataBindingUtil.<ShoppingProposalListBinding>inflate(inflater, com.LorreNex.R.layout.fragment_proposal_shopping_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShoppingProposalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingProposalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.LorreNex.R.layout.fragment_proposal_shopping_list, null, false), bindingComponent);
    }
    @NonNull
    public static ShoppingProposalListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShoppingProposalListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_proposal_shopping_list_0; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/fragment_proposal_shopping_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingProposalListBinding(bindingComponent, view);
    }
}
