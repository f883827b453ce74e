/*
 * Wraps the intro screen layout to give typed access to its title image, ViewPager and dots
 * container. It holds no variables, so there is nothing to bind. The three child views are found
 * by id through sViewsWithIds, and the root through its binding tag. Every inflate and bind
 * overload ends in the constructor after a tag check.
 */
package com.LorreNex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;

public class IntroActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings can find views that
        // carry no binding tag. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAppTitle, 1);
        sViewsWithIds.put(R.id.vp_intro, 2);
        sViewsWithIds.put(R.id.ll_dots, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgAppTitle;
    @NonNull
    public final android.widget.LinearLayout llDots;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    public final android.support.v4.view.ViewPager vpIntro;

    private long mDirtyFlags = -1L;

    public IntroActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Only the root's tag is cleared, because the child views were found by id and their tags
        // are left as they are.
        this.imgAppTitle = (android.widget.ImageView) bindings[1];
        this.llDots = (android.widget.LinearLayout) bindings[3];
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.vpIntro = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, which keeps hasPendingBindings true only until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            // Accepts any id and any value yet stores nothing, since this class has no variable
            // fields.
            return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, because no view content here depends on state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static IntroActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IntroActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the intro layout through DataBindingUtil, which returns this binding type for
        // it.
        return (IntroActivityBinding)android.databinding.DataBindingUtil.<IntroActivityBinding>inflate(inflater, R.layout.activity_introduction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IntroActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IntroActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_introduction, null, false), bindingComponent);
    }
    @NonNull
    public static IntroActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IntroActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, or none, throws.
        if (!"layout/activity_introduction_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroActivityBinding(bindingComponent, view);
    }
}
