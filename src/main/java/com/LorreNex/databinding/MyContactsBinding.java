/*
 * Connects a contact-list adapter to the contact RecyclerView and exposes the empty-state layout
 * and progress bar. setContactAdapter stores the adapter, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes the flags and, if bit 0x1 or the invalidate-all bit 0x2 is
 * set, passes the current adapter to BindingUtils.bind. The constructor runs invalidateAll, so the
 * first rebind hands over the adapter even while it is still null.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.adapter.MyContactListAdapter;
import com.lorrenex.custom.binders.BindingUtils;

/**
 * Binds fragment_my_contacts and hands the contact adapter to the contact RecyclerView.
 */
public class MyContactsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rvContactList in slot 1 is not in this map; the constructor still reads it from slot 1
        // and clears its tag.
        sViewsWithIds.put(R.id.layout_no_contacts, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    @NonNull
    public final android.widget.LinearLayout layoutNoContacts;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContactList;
    /**
     * Null until setContactAdapter or setVariable supplies an adapter.
     */
    @Nullable
    private MyContactListAdapter mContactAdapter;
    /**
     * All bits are set, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyContactsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, RecyclerView, empty-state layout and progress bar.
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
                // Assigned, not OR-ed, so a pending 0x1 is replaced; executeBindings still calls
                // bind because its mask 0x3 covers 0x2.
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
            // Only variable id 24 is handled, the same id setContactAdapter announces; other ids
            // return false, and a value of another type throws ClassCastException.
            if (24 == variableId) {
                setContactAdapter((MyContactListAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContactAdapter(@Nullable MyContactListAdapter ContactAdapter) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mContactAdapter = ContactAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 24 changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public MyContactListAdapter getContactAdapter() {
        return mContactAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so one rebind works with a single adapter value.
        MyContactListAdapter contactAdapter = mContactAdapter;
        // Example: after setContactAdapter alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so bind
        // runs; zero flags skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bind(this.rvContactList, contactAdapter);
        }
    }

    @NonNull
    public static MyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyContactsBinding>inflate(inflater, R.layout.fragment_my_contacts, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static MyContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_contacts, null, false), bindingComponent);
    }


    @NonNull
    public static MyContactsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContactsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws RuntimeException with the tag it found.
        if (!"layout/fragment_my_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyContactsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reacts here.
        return false;
    }
}
