/*
 * Binds the contact screen layout, exposing its tab strip and view pager while keeping the root
 * LinearLayout private. The layout declares no variables or expressions, so a binding pass only
 * clears the dirty flags. The class mainly gives typed access to those two views and checks the
 * root's tag when binding an existing view. Every static inflate and bind method ends in the
 * constructor, which maps the views and requests the first pass.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;

public class ContactBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.design.widget.TabLayout tabsList;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerList;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps the tab strip's and pager's resource ids to binding indexes 1 and 2, so mapBindings
        // finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabsList, 1);
        sViewsWithIds.put(R.id.viewPagerList, 2);
    }
    // General Methods
    private long mDirtyFlags = -1;

    public ContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array: the tagged root at index 0, the id-mapped tab strip at 1 and
        // the pager at 2. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared; the two views
        // found by id keep whatever tags they have.
        this.mboundView0.setTag(null);
        this.tabsList = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPagerList = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full invalidation; executeBindings only clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value without storing anything, since the layout has no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContactBinding>inflate(inflater, com.LorreNex.R.layout.fragment_main_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then lets bind check the root's tag.
        return bind(inflater.inflate(com.LorreNex.R.layout.fragment_main_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag makes bind throw RuntimeException, and the
        // message includes the tag it found.
        if (!"layout/fragment_main_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
