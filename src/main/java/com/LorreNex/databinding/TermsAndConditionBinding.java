/*
 * Binds the terms and conditions screen, whose only dynamic work is setting two fonts on a full
 * refresh. The constructor maps five views, keeps the title image view that is reached by id, and
 * calls invalidateAll, which sets the single flag bit 0x1. executeBindings then clears the flags
 * and gives the general heading a bold condensed font and the terms text a light one. There are no
 * variables or observed fields, so after construction only invalidateAll sets that bit again.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class TermsAndConditionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imgAppTitle is located by its id at index 4 rather than by a binding tag, and is kept as
        // a plain View.
        sViewsWithIds.put(R.id.imgAppTitle, 4);
    }

    // views
    @Nullable
    public final View imgAppTitle;
    @NonNull
    public final ScrollView scrollTerms;
    @NonNull
    public final TextView txtGeneral;
    @NonNull
    public final TextView txtTermsOrganisemee;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView1;

    public TermsAndConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the ScrollView root, 1 the RelativeLayout inside it, 2 and 3 the two texts,
        // and 4 the title image found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgAppTitle = (View) bindings[4];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollTerms = (ScrollView) bindings[0];
        this.scrollTerms.setTag(null);
        this.txtGeneral = (TextView) bindings[2];
        this.txtGeneral.setTag(null);
        this.txtTermsOrganisemee = (TextView) bindings[3];
        this.txtTermsOrganisemee.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a full refresh was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means there are no observed fields, so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so an invalidateAll that arrives
            // during a pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fonts depend only on the full-refresh bit, so they are applied once per
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingUtils.setFont(this.txtGeneral, "roboto_boldcondensed.otf");
            BindingUtils.setFont(this.txtTermsOrganisemee, "roboto_light.otf");
        }
    }

    @NonNull
    public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form has DataBindingUtil inflate
        // the layout and return the matching binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TermsAndConditionBinding) DataBindingUtil.<TermsAndConditionBinding>inflate(inflater, R.layout.activity_terms_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.activity_terms_condition, null, false), bindingComponent);
    }

    @NonNull
    public static TermsAndConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermsAndConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/activity_terms_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TermsAndConditionBinding(bindingComponent, view);
    }
}
