/*
 * Binds the request-contacts screen: a scroll view root holds a RecyclerView that receives a
 * RequestContactListAdapter through BindingUtils.bind. A no-contacts layout and a progress bar are
 * only exposed as fields. The one setter marks bit 0x1 and invalidateAll marks 0x2, and
 * executeBindings hands the current adapter to the list whenever either bit is pending. Instances
 * come from the static inflate and bind methods, which require the fragment_request_contacts
 * layout tag on the root.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.adapter.RequestContactListAdapter;
import com.lorrenex.custom.binders.BindingUtils;

public class RequestContactBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views found by resource id instead of by binding tag, each with its slot in
        // the bindings array: layout_no_contacts goes to slot 2 and progressBar to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_contacts, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutNoContacts;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContactList;
    // variables
    @Nullable
    private RequestContactListAdapter mRequestContactAdapter;
    // dirty flags: 0x1 adapter, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RequestContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the scroll view root, 1 the RecyclerView, and 2 and 3 the
        // id-found views above. Only the tag-bound slots 0 and 1 have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutNoContacts = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.rvContactList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvContactList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x2 is inside the 0x3 mask, so the first pass calls
                // BindingUtils.bind even if no adapter was ever set.
                mDirtyFlags = 0x2L;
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
            // Only id 42 is recognised; any other id returns false and changes nothing.
            if (42 == variableId) {
                setRequestContactAdapter((RequestContactListAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the adapter, sets bit 0x1 under the lock, notifies callbacks with id 42 and schedules
     * a rebind. A null value is stored and passed on like any other.
     */
    public void setRequestContactAdapter(@Nullable RequestContactListAdapter RequestContactAdapter) {
        this.mRequestContactAdapter = RequestContactAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public RequestContactListAdapter getRequestContactAdapter() {
        return mRequestContactAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so bits set during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // requestContactAdapter
        RequestContactListAdapter requestContactAdapter = mRequestContactAdapter;
        // Example: after setRequestContactAdapter alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the list is rebound. With no bits pending, the list is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bind(this.rvContactList, requestContactAdapter);
        }
    }

    @NonNull
    public static RequestContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RequestContactBinding>inflate(inflater, R.layout.fragment_request_contacts, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static RequestContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_request_contacts, null, false), bindingComponent);
    }


    @NonNull
    public static RequestContactBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequestContactBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not the fragment_request_contacts layout tag, and puts the
        // tag that was found in the exception message.
        if (!"layout/fragment_request_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestContactBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
