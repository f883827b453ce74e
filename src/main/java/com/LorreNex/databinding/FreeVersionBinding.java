/*
 * Binds the activity_free_version layout. The constructor pulls views out of the inflated tree by
 * binding slot, and executeBindings sets a typeface on each of fourteen text views, then runs the
 * included toolbar binding. Every static inflate and bind factory ends in the constructor, which
 * only accepts a root carrying this layout's tag. State lives in mDirtyFlags, a bit set guarded by
 * synchronized(this): bit 0x1 marks a toolbar change and bit 0x2 a full invalidation. Fonts are
 * applied only when bit 0x2 is set, so a toolbar change alone rebinds just the toolbar.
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

public class FreeVersionBinding extends ViewDataBinding {

    /**
     * Describes the single include: in a layout of 19 binding slots, the view at slot 1 hosts
     * toolbar_title_center_custom, and that include's binding lands in slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings finds relPremium1 and
     * relPremium2 by id and stores them at slots 17 and 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout relPremium1;
    @NonNull
    public final RelativeLayout relPremium2;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txt24USD;
    @NonNull
    public final TextView txt36USD;
    @NonNull
    public final TextView txtFreeVersion;
    @NonNull
    public final TextView txtLetsOrganiseeSupport;
    @NonNull
    public final TextView txtRecurring;
    @NonNull
    public final TextView txtRecurring2;
    @NonNull
    public final TextView txtUnlimitedContacts;
    @NonNull
    public final TextView txtUnlimitedNo;
    @NonNull
    public final TextView txtUnlimitedNo2;
    @NonNull
    public final TextView txtUpgrade1;
    @NonNull
    public final TextView txtUpgrade2;
    @NonNull
    public final TextView txtUpgradeCanBe;
    @NonNull
    public final TextView txtUpto8;
    @NonNull
    public final TextView txtWant;
    /**
     * Starts at -1 so every bit is set and the first executeBindings applies everything; after
     * that it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"toolbar_title_center_custom"}, new int[]{16}, new int[]{R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        FreeVersionBinding.sViewsWithIds.put(R.id.relPremium1, 17);
        FreeVersionBinding.sViewsWithIds.put(R.id.relPremium2, 18);
    }

    public FreeVersionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable slot, local field id 0, which onFieldChange maps to the
        // toolbar binding.
        super(bindingComponent, root, 1);
        // Returns 19 entries indexed by slot: 0 is the ScrollView root, 1 the RelativeLayout
        // holding the include, 2 to 15 the text views, 16 the toolbar binding, and 17 and 18 the
        // id-only layouts.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, FreeVersionBinding.sIncludes, FreeVersionBinding.sViewsWithIds);
        this.mboundView0 = (ScrollView) mapBindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view;
        // the id-only premium layouts below keep their tags.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) mapBindings[1];
        this.mboundView1.setTag((Object) null);
        this.relPremium1 = (RelativeLayout) mapBindings[17];
        this.relPremium2 = (RelativeLayout) mapBindings[18];
        this.toolbar = (ToolbarCenterTitleBinding) mapBindings[16];
        // Registers the toolbar as a child binding, so its changes reach onFieldChange and its
        // bindings run together with this one.
        this.setContainedBinding(this.toolbar);
        this.txt24USD = (TextView) mapBindings[8];
        this.txt24USD.setTag((Object) null);
        this.txt36USD = (TextView) mapBindings[14];
        this.txt36USD.setTag((Object) null);
        this.txtFreeVersion = (TextView) mapBindings[2];
        this.txtFreeVersion.setTag((Object) null);
        this.txtLetsOrganiseeSupport = (TextView) mapBindings[3];
        this.txtLetsOrganiseeSupport.setTag((Object) null);
        this.txtRecurring = (TextView) mapBindings[7];
        this.txtRecurring.setTag((Object) null);
        this.txtRecurring2 = (TextView) mapBindings[13];
        this.txtRecurring2.setTag((Object) null);
        this.txtUnlimitedContacts = (TextView) mapBindings[12];
        this.txtUnlimitedContacts.setTag((Object) null);
        this.txtUnlimitedNo = (TextView) mapBindings[5];
        this.txtUnlimitedNo.setTag((Object) null);
        this.txtUnlimitedNo2 = (TextView) mapBindings[11];
        this.txtUnlimitedNo2.setTag((Object) null);
        this.txtUpgrade1 = (TextView) mapBindings[4];
        this.txtUpgrade1.setTag((Object) null);
        this.txtUpgrade2 = (TextView) mapBindings[10];
        this.txtUpgrade2.setTag((Object) null);
        this.txtUpgradeCanBe = (TextView) mapBindings[15];
        this.txtUpgradeCanBe.setTag((Object) null);
        this.txtUpto8 = (TextView) mapBindings[6];
        this.txtUpto8.setTag((Object) null);
        this.txtWant = (TextView) mapBindings[9];
        this.txtWant.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil can hand back the same binding
        // for that view later.
        this.setRootTag(root);
        // Schedules the first pass, which applies the fonts because the flags start with every bit
        // set.
        this.invalidateAll();
    }

    @NonNull
    public static FreeVersionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the application-wide default component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreeVersionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and returns
        // the binding created for the inflated view.
        return DataBindingUtil.<FreeVersionBinding>inflate(inflater, R.layout.activity_free_version, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FreeVersionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreeVersionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_free_version, null, false), bindingComponent);
    }

    @NonNull
    public static FreeVersionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreeVersionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // The literal comes first, so a root with a null tag fails the check and throws this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/activity_free_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeVersionBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit and replaces any pending 0x1 bit. Nothing is
            // lost, because executeBindings runs the toolbar on every pass.
            this.mDirtyFlags = 2L;
        }
        // The included toolbar is invalidated as well, so a full rebind also refreshes its views.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no local work pending, the result depends on the toolbar's own pending state.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the toolbar registered in the constructor; any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbar(final ToolbarCenterTitleBinding ToolbarCenterTitleBinding, final int fieldId) {
        switch (fieldId) {
            // Only field id 0, which the data binding library sends when all properties change,
            // sets bit 0x1; returning true asks for a rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after only a toolbar change the flags are 0x1, and 0x1 & 0x2 is 0, so the fonts
        // are skipped. After invalidateAll the flags are 0x2, and all fourteen fonts are set
        // again.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingUtils.setFont(this.txt24USD, "roboto_light.otf");
            BindingUtils.setFont(this.txt36USD, "roboto_light.otf");
            BindingUtils.setFont(this.txtFreeVersion, "roboto_light.otf");
            BindingUtils.setFont(this.txtLetsOrganiseeSupport, "roboto_light.otf");
            BindingUtils.setFont(this.txtRecurring, "roboto_light.otf");
            BindingUtils.setFont(this.txtRecurring2, "roboto_light.otf");
            BindingUtils.setFont(this.txtUnlimitedContacts, "roboto_light.otf");
            BindingUtils.setFont(this.txtUnlimitedNo, "roboto_light.otf");
            BindingUtils.setFont(this.txtUnlimitedNo2, "roboto_light.otf");
            // txtUpgrade1 and txtUpgrade2 are the only views given roboto_regular; all the others
            // get roboto_light.
            BindingUtils.setFont(this.txtUpgrade1, "roboto_regular.otf");
            BindingUtils.setFont(this.txtUpgrade2, "roboto_regular.otf");
            BindingUtils.setFont(this.txtUpgradeCanBe, "roboto_light.otf");
            BindingUtils.setFont(this.txtUpto8, "roboto_light.otf");
            BindingUtils.setFont(this.txtWant, "roboto_light.otf");
        }
        // Runs whatever the flags are, so toolbar work that is pending from the toolbar's own
        // changes executes on every pass.
        this.executeBindingsOn(this.toolbar);
    }
}
