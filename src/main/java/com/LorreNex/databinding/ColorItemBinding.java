/*
 * Binds the colour item layout's root RelativeLayout and its inner view, and sends clicks on the
 * inner view to the adapter's selectedColors method. Setters record which inputs changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views those bits affect. One OnClickListenerImpl is reused
 * across rebinds, so changing the adapter retargets it without building a new listener. Every
 * static inflate and bind method ends in the constructor, which maps the tagged views and forces a
 * first full pass.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ColorItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by resource id; mapBindings finds them through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout linViewColor;
    @NonNull
    public final android.view.View viewColor;
    // variables
    @Nullable
    private com.lorrenex.pojo.home.ColorPojo mColor;
    @Nullable
    private com.lorrenex.adapter.ColorListAdapter mColorListAdapter;
    // listeners
    private OnClickListenerImpl mColorListAdapterSelectedColorsAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // General Methods
    private long mDirtyFlags = -1;

    public ColorItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array from the tagged views, root at index 0 and inner view at 1; the
        // following setTag(null) calls clear those tags once they have been read.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.linViewColor = (android.widget.RelativeLayout) bindings[0];
        this.linViewColor.setTag(null);
        this.viewColor = (android.view.View) bindings[1];
        this.viewColor.setTag(null);
        // Stores this binding on the root view so the binding library can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and overwrites any pending bits, which is
                // harmless because the 0x5 mask tested in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
     * Routes a variable id to its typed setter: 21 goes to the adapter and 1 to the colour. Any
     * other id returns false so the caller knows nothing was set. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setColorListAdapter((com.lorrenex.adapter.ColorListAdapter) variable);
        }
        else if (1 == variableId) {
            setColor((com.lorrenex.pojo.home.ColorPojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorListAdapter(@Nullable com.lorrenex.adapter.ColorListAdapter ColorListAdapter) {
        this.mColorListAdapter = ColorListAdapter;
        synchronized(this) {
            // Bit 0x1 marks an adapter change; ORed with 0x4 it forms the 0x5 mask, so either an
            // adapter change or a full invalidation rebinds the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.lorrenex.adapter.ColorListAdapter getColorListAdapter() {
        return mColorListAdapter;
    }
    /**
     * Only stores the colour. executeBindings reads no colour, so this call changes nothing on
     * screen.
     */
    public void setColor(@Nullable com.lorrenex.pojo.home.ColorPojo Color) {
        this.mColor = Color;
    }
    @Nullable
    public com.lorrenex.pojo.home.ColorPojo getColor() {
        return mColor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrenex.adapter.ColorListAdapter colorListAdapter = mColorListAdapter;
        // the click listener is rebound when the adapter changed or on a full invalidation
        if ((dirtyFlags & 0x5L) != 0) {

            OnClickListenerImpl colorListAdapterSelectedColorsAndroidViewViewOnClickListener = null;
            // With a null adapter the listener stays null, so the click handler is removed. For
            // example, flags 0x1 with adapter A install a listener aimed at A, and a later 0x1
            // with null installs null.
            if (colorListAdapter != null) {
                colorListAdapterSelectedColorsAndroidViewViewOnClickListener = (((mColorListAdapterSelectedColorsAndroidViewViewOnClickListener == null) ? (mColorListAdapterSelectedColorsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mColorListAdapterSelectedColorsAndroidViewViewOnClickListener).setValue(colorListAdapter));
            }

            if ((dirtyFlags & 0x5L) != 0) {

                this.viewColor.setOnClickListener(colorListAdapterSelectedColorsAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lorrenex.adapter.ColorListAdapter value;
        /**
         * Returns null for a null adapter so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lorrenex.adapter.ColorListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to whichever adapter was set at the last rebind.
            this.value.selectedColors(view);
        }
    }
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ColorItemBinding>inflate(inflater, com.LorreNex.R.layout.layout_color_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then runs bind so the root's tag is checked.
        return bind(inflater.inflate(com.LorreNex.R.layout.layout_color_item, null, false), bindingComponent);
    }
    @NonNull
    public static ColorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ColorItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, makes bind throw before any mapping.
        if (!"layout/layout_color_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ColorItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
