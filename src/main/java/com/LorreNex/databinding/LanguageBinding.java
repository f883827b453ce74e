/*
 * Binds the activity_language layout: it finds its views by binding slot, wires in an included
 * toolbar binding, and sets a font on the two radio buttons and the title text. The constructor
 * maps six slots from the inflated root and calls invalidateAll, which sets the full-refresh bit
 * and cascades to the toolbar. executeBindings takes and clears the dirty flags under the lock,
 * applies fonts when bit 2 is set, then runs the toolbar's bindings. The static inflate and bind
 * methods only build an instance when the root view carries this layout's tag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

/**
 * Holds the view references for one inflated language screen; it stores no bindable variables, so
 * its work is fonts plus driving the included toolbar binding.
 */
public class LanguageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton radioEnglish;
    @NonNull
    public final RadioButton radioGerman;
    @NonNull
    public final RadioGroup radioGrpStartPage;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtTitleDetail;
    /**
     * Starts with every bit set, so all work counts as pending until the first executeBindings;
     * bit 2 means a full refresh and bit 1 means the toolbar changed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot;

    static {
        // Sized to the six binding slots; the include is registered on slot 0, the root, and says
        // the toolbar_title_center_custom layout fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{4}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        // The radio group carries no binding tag, so mapBindings finds it by view id and stores it
        // in slot 5.
        sViewsWithIds.put(R.id.radioGrpStartPage, 5);
    }

    public LanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The tags only served as markers for mapBindings, so they are cleared once each view is
        // stored.
        this.layoutRoot.setTag(null);
        this.radioEnglish = (RadioButton) bindings[2];
        this.radioEnglish.setTag(null);
        this.radioGerman = (RadioButton) bindings[3];
        this.radioGerman.setTag(null);
        this.radioGrpStartPage = (RadioGroup) bindings[5];
        // Slot 4 holds a binding object rather than a View because it was registered as an
        // include.
        this.toolbar = (ToolbarCenterTitleBinding) bindings[4];
        // Links the toolbar as a child of this binding, so its rebind requests are handled through
        // this binding's pass.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }//end constructor of LanguageBinding

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so a pending bit 1 is dropped; for
            // example 1 becomes 2.
            this.mDirtyFlags = 2;
        }//end synchronized
        // Invalidating the child too makes the toolbar redo all of its own bindings on the next
        // pass.
        this.toolbar.invalidateAll();
        requestRebind();
        return;
    }//end invalidateAll

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }//end if
        }//end synchronized
        // Reached only when this binding is clean; a pending toolbar change still makes the whole
        // screen report pending work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }//end if
        return false;
    }//end hasPendingBindings

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; any other id reports no change, so no rebind is
                // scheduled.
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
            default:
                return false;
        }//end switch
    }//end onFieldChange

    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        // Only fieldId 0 on the toolbar sets bit 1; returning true tells the base class a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }//end synchronized
        }//end if
        return false;
    }//end onChangeToolbar

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end synchronized

        // After invalidateAll the flags are 2, and 2 & 2 is nonzero, so the fonts apply; a
        // toolbar-only change gives 1 & 2 = 0 and skips them.
        if ((dirtyFlags & 2L) != 0){
            BindingUtils.setFont(radioEnglish,"roboto_regular.otf");
            BindingUtils.setFont(radioGerman,"roboto_regular.otf");
            BindingUtils.setFont(txtTitleDetail, "roboto_regular.otf");
        }
        // Sits outside every flag check, so the toolbar gets a chance to bind on each pass.
        executeBindingsOn(this.toolbar);
    }//end executeBindings

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its generated binding; the cast relies
        // on activity_language mapping to this class.
        return (LanguageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_language, root, attachToRoot, bindingComponent);
    }//end inflate

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }//end inflate

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_language, null, false), bindingComponent);
    }//end inflate

    @NonNull
    public static LanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }//end bind

    @NonNull
    public static LanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view throws a RuntimeException
        // that shows the tag it found.
        if ("layout/activity_language_0".equals(view.getTag())) {
            return new LanguageBinding(bindingComponent, view);
        }//end if
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }//end bind

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }//end setVariable
}
