/*
 * Binds the contact search screen: the OK button calls searchContacts on a SearchContactsFragment,
 * and a RecyclerView receives a SearchContactListAdapter through BindingUtils.bind. The search
 * field, progress bar and no-contacts layout are only exposed as fields. The two setters mark bits
 * 0x1 (adapter) and 0x2 (fragment), and invalidateAll marks 0x4. executeBindings rebinds the
 * button when 0x2 or 0x4 is pending, and the list when 0x1 or 0x4 is. The static inflate and bind
 * methods build instances over the fragment_search_contacts layout and check its tag.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.adapter.SearchContactListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.fragments.contactmanagement.SearchContactsFragment;

public class SearchContactsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views found by resource id, each with its bindings slot: edt_search goes to 3,
        // progressBar to 4 and layout_no_contacts to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.layout_no_contacts, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.LinearLayout layoutNoContacts;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContactList;
    // variables
    @Nullable
    private SearchContactListAdapter mSearchAdapter;
    @Nullable
    private SearchContactsFragment mFragment;
    // listeners
    private OnClickListenerImpl mFragmentSearchContactsAndroidViewViewOnClickListener;
    // dirty flags: 0x1 adapter, 0x2 fragment, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchContactsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills six slots: 0 is the NestedScrollView root, 1 the OK button, 2 the RecyclerView,
        // and 3 to 5 the id-found views. The id-found views are not given a setTag(null) call
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[1];
        this.btnOk.setTag(null);
        this.edtSearch = (android.widget.EditText) bindings[3];
        this.layoutNoContacts = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.rvContactList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvContactList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit 0x4. That bit lies in both masks 0x6 and 0x5, so the
                // next pass rebinds the button listener and the list together.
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
        // Id 44 goes to the adapter setter and id 30 to the fragment setter; any other id returns
        // false. For a matched id, an object of the wrong type fails at the cast.
        boolean variableSet = true;
            if (44 == variableId) {
                setSearchAdapter((SearchContactListAdapter) variable);
            }
            else if (30 == variableId) {
                setFragment((SearchContactsFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the adapter, sets bit 0x1 under the lock, notifies callbacks with id 44 and schedules
     * a rebind.
     */
    public void setSearchAdapter(@Nullable SearchContactListAdapter SearchAdapter) {
        this.mSearchAdapter = SearchAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public SearchContactListAdapter getSearchAdapter() {
        return mSearchAdapter;
    }
    /**
     * Stores the fragment, sets bit 0x2, notifies callbacks with id 30 and schedules a rebind. A
     * null fragment makes the next pass give the OK button a null listener.
     */
    public void setFragment(@Nullable SearchContactsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public SearchContactsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the bits in one locked step, so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchAdapter
        SearchContactListAdapter searchAdapter = mSearchAdapter;
        // fragment
        SearchContactsFragment fragment = mFragment;
        // fragment != null ? fragment::searchContacts : null
        android.view.View.OnClickListener fragmentSearchContactsAndroidViewViewOnClickListener = null;

        // Example: after setFragment alone the flags are 0x2. Then 0x2 & 0x6 is non-zero, so the
        // button is rebound, while 0x2 & 0x5 is zero, so the list keeps its adapter.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null fragment the local listener stays null, and that null is what the
                // button receives.
                if (fragment != null) {
                    // read fragment::searchContacts
                        fragmentSearchContactsAndroidViewViewOnClickListener = (((mFragmentSearchContactsAndroidViewViewOnClickListener == null) ? (mFragmentSearchContactsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentSearchContactsAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnOk.setOnClickListener(fragmentSearchContactsAndroidViewViewOnClickListener);
        }
        // The adapter is passed even when it is null; what BindingUtils.bind then does with the
        // list is decided there.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.bind(this.rvContactList, searchAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment this listener forwards to, replaced on each rebind of the button.
         */
        private SearchContactsFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed; otherwise it returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(SearchContactsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's searchContacts.
            this.value.searchContacts(arg0); 
        }
    }

    @NonNull
    public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the search layout, attaches it to root only when attachToRoot
        // is true, and returns the binding created for it.
        return android.databinding.DataBindingUtil.<SearchContactsBinding>inflate(inflater, R.layout.fragment_search_contacts, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_search_contacts, null, false), bindingComponent);
    }


    @NonNull
    public static SearchContactsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchContactsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, and reports the tag that was found.
        if (!"layout/fragment_search_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchContactsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
