/*
 * Binds the settings screen layout: a root RelativeLayout holding a toolbar title, ten clickable
 * rows with their labels and arrow images, and two switches. A single variable, a SettingsFragment
 * set through setSetting or through setVariable with id 45, supplies the click handlers. In
 * mDirtyFlags the value 1 marks that fragment as changed, and the value 2, set by invalidateAll,
 * marks that fonts and arrow images still need applying. executeBindings reads and clears the
 * flags, reuses one cached listener object per handler, points each listener at the fragment and
 * attaches the listeners to the rows. Each nested OnClickListenerImpl class forwards a click to
 * one fragment method, and the static inflate and bind methods build instances after checking the
 * root view's tag.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.fragments.settings.SettingsFragment;

public class SettingsBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so null is passed on to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout linSettings;
    public final RelativeLayout relAccessShopping;
    public final RelativeLayout relDateTime;
    public final RelativeLayout relDoNow;
    public final RelativeLayout relLanguage;
    public final RelativeLayout relShoppingLists;
    public final RelativeLayout relStartPage;
    public final RelativeLayout relSynch;
    public final RelativeLayout relTaskSettings;
    public final RelativeLayout relTimeZone;
    public final RelativeLayout rellCollborateWithOthers;
    public final SwitchCompat switchAccessShopping;
    public final SwitchCompat switchCollaborateWithOthers;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final RelativeLayout mboundView0;
    private final TextView mboundView10;
    private final ImageView mboundView11;
    private final TextView mboundView13;
    private final ImageView mboundView14;
    private final TextView mboundView16;
    private final ImageView mboundView17;
    private final TextView mboundView19;
    private final ImageView mboundView20;
    private final TextView mboundView22;
    private final ImageView mboundView23;
    private final TextView mboundView25;
    private final ImageView mboundView26;
    private final TextView mboundView28;
    private final ImageView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final ImageView mboundView8;
    /**
     * One cached listener per handler lets each rebind reuse the same object and only swap the
     * fragment it points at, instead of allocating eight new listeners per pass.
     */
    private OnClickListenerImpl mSettingOpenShoppingOptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSettingOpenLanguageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSettingOpenDateTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSettingOpenStartPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSettingOpenSynchAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mSettingOpenDoNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mSettingOpenTaskSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mSettingOpenTimeZoneAndroidViewViewOnClickListener;
    private SettingsFragment mSetting;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views that have ids but no binding expressions are mapped by resource id to slots 30 to
        // 33, after the tagged slots 0 to 29, which gives the total of 34 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.linSettings, 31);
        sViewsWithIds.put(R.id.switchCollaborateWithOthers, 32);
        sViewsWithIds.put(R.id.switchAccessShopping, 33);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, which is why onFieldChange has nothing but a default case.
        super(bindingComponent, root, 0);
        // Returns 34 slots: the tag-numbered views in 0 to 29 and the id-mapped views in 30 to 33.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.linSettings = (LinearLayout) bindings[31];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each tagged view has the tag that located it during mapping cleared.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.relAccessShopping = (RelativeLayout) bindings[4];
        this.relAccessShopping.setTag(null);
        this.relDateTime = (RelativeLayout) bindings[15];
        this.relDateTime.setTag(null);
        this.relDoNow = (RelativeLayout) bindings[9];
        this.relDoNow.setTag(null);
        this.relLanguage = (RelativeLayout) bindings[21];
        this.relLanguage.setTag(null);
        this.relShoppingLists = (RelativeLayout) bindings[24];
        this.relShoppingLists.setTag(null);
        this.relStartPage = (RelativeLayout) bindings[6];
        this.relStartPage.setTag(null);
        this.relSynch = (RelativeLayout) bindings[27];
        this.relSynch.setTag(null);
        this.relTaskSettings = (RelativeLayout) bindings[12];
        this.relTaskSettings.setTag(null);
        this.relTimeZone = (RelativeLayout) bindings[18];
        this.relTimeZone.setTag(null);
        this.rellCollborateWithOthers = (RelativeLayout) bindings[2];
        this.rellCollborateWithOthers.setTag(null);
        // The switches, the toolbar and linSettings were found through sViewsWithIds, so their
        // tags are left as they are.
        this.switchAccessShopping = (SwitchCompat) bindings[33];
        this.switchCollaborateWithOthers = (SwitchCompat) bindings[32];
        this.toolbar = (Toolbar) bindings[30];
        this.toolbarTitle = (TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass applies the fonts and images and also runs the
        // listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 passes both the (dirty & 2) and the (dirty & 3) tests in
            // executeBindings, so invalidateAll reapplies the fonts and images and also reattaches
            // the row listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags matter, since it contains no nested bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 45 is the only variable this binding accepts; any other id returns false so the
        // caller can tell it was not taken.
        switch (variableId) {
            case 45:
                setSetting((SettingsFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setSetting(@Nullable SettingsFragment Setting) {
        // Stores the fragment, raises flag 1, reports property 45 as changed and schedules a
        // rebind; the rows get the new handlers only when executeBindings next runs.
        this.mSetting = Setting;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public SettingsFragment getSetting() {
        return this.mSetting;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setSetting call made during the pass
        // leaves fresh flags for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the fragment once, so every listener set up in this pass points at the same
        // instance.
        SettingsFragment setting = this.mSetting;
        // The locals stay null when the fragment is null, and the attachment block below then
        // clears the click listener on every row.
        OnClickListenerImpl6 setSettingOpenTaskSettingsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 androidViewViewOnClickListener = null;
        OnClickListenerImpl5 setSettingOpenDoNowAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 setSettingOpenSynchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 setSettingOpenStartPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 setSettingOpenDateTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 setSettingOpenLanguageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl setSettingOpenShoppingOptionAndroidViewViewOnClickListener = null;
        // With flags of 1 (after setSetting) or 2 (after invalidateAll) and a non-null fragment,
        // each cached listener is created if needed and repointed at the fragment.
        if ((3 & dirtyFlags) != 0 && setting != null) {
            if (this.mSettingOpenShoppingOptionAndroidViewViewOnClickListener == null) {
                setSettingOpenShoppingOptionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mSettingOpenShoppingOptionAndroidViewViewOnClickListener = setSettingOpenShoppingOptionAndroidViewViewOnClickListener;
            } else {
                setSettingOpenShoppingOptionAndroidViewViewOnClickListener = this.mSettingOpenShoppingOptionAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself for a non-null fragment, so after this line the
            // local still holds the cached instance.
            setSettingOpenShoppingOptionAndroidViewViewOnClickListener = setSettingOpenShoppingOptionAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenLanguageAndroidViewViewOnClickListener == null) {
                setSettingOpenLanguageAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mSettingOpenLanguageAndroidViewViewOnClickListener = setSettingOpenLanguageAndroidViewViewOnClickListener;
            } else {
                setSettingOpenLanguageAndroidViewViewOnClickListener = this.mSettingOpenLanguageAndroidViewViewOnClickListener;
            }
            setSettingOpenLanguageAndroidViewViewOnClickListener = setSettingOpenLanguageAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenDateTimeAndroidViewViewOnClickListener == null) {
                setSettingOpenDateTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mSettingOpenDateTimeAndroidViewViewOnClickListener = setSettingOpenDateTimeAndroidViewViewOnClickListener;
            } else {
                setSettingOpenDateTimeAndroidViewViewOnClickListener = this.mSettingOpenDateTimeAndroidViewViewOnClickListener;
            }
            setSettingOpenDateTimeAndroidViewViewOnClickListener = setSettingOpenDateTimeAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenStartPageAndroidViewViewOnClickListener == null) {
                setSettingOpenStartPageAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                this.mSettingOpenStartPageAndroidViewViewOnClickListener = setSettingOpenStartPageAndroidViewViewOnClickListener;
            } else {
                setSettingOpenStartPageAndroidViewViewOnClickListener = this.mSettingOpenStartPageAndroidViewViewOnClickListener;
            }
            setSettingOpenStartPageAndroidViewViewOnClickListener = setSettingOpenStartPageAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenSynchAndroidViewViewOnClickListener == null) {
                setSettingOpenSynchAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                this.mSettingOpenSynchAndroidViewViewOnClickListener = setSettingOpenSynchAndroidViewViewOnClickListener;
            } else {
                setSettingOpenSynchAndroidViewViewOnClickListener = this.mSettingOpenSynchAndroidViewViewOnClickListener;
            }
            setSettingOpenSynchAndroidViewViewOnClickListener = setSettingOpenSynchAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenDoNowAndroidViewViewOnClickListener == null) {
                setSettingOpenDoNowAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                this.mSettingOpenDoNowAndroidViewViewOnClickListener = setSettingOpenDoNowAndroidViewViewOnClickListener;
            } else {
                setSettingOpenDoNowAndroidViewViewOnClickListener = this.mSettingOpenDoNowAndroidViewViewOnClickListener;
            }
            setSettingOpenDoNowAndroidViewViewOnClickListener = setSettingOpenDoNowAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenTaskSettingsAndroidViewViewOnClickListener == null) {
                setSettingOpenTaskSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                this.mSettingOpenTaskSettingsAndroidViewViewOnClickListener = setSettingOpenTaskSettingsAndroidViewViewOnClickListener;
            } else {
                setSettingOpenTaskSettingsAndroidViewViewOnClickListener = this.mSettingOpenTaskSettingsAndroidViewViewOnClickListener;
            }
            setSettingOpenTaskSettingsAndroidViewViewOnClickListener = setSettingOpenTaskSettingsAndroidViewViewOnClickListener.setValue(setting);
            if (this.mSettingOpenTimeZoneAndroidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new OnClickListenerImpl7();
                this.mSettingOpenTimeZoneAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            } else {
                androidViewViewOnClickListener = this.mSettingOpenTimeZoneAndroidViewViewOnClickListener;
            }
            androidViewViewOnClickListener = androidViewViewOnClickListener.setValue(setting);
        }
        // The fonts and right-arrow drawables never change, so they are applied only with flag 2,
        // after construction or invalidateAll, and a setSetting call alone does not reapply them.
        if ((2 & dirtyFlags) != 0) {
            BindingUtils.setFont(this.mboundView10, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView11, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView13, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView14, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView16, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView17, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView19, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView20, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView22, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView23, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView25, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView26, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView28, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView29, R.drawable.ic_right_arrow);
            BindingUtils.setFont(this.mboundView3, "roboto.medium.ttf");
            BindingUtils.setFont(this.mboundView5, "roboto.medium.ttf");
            BindingUtils.setFont(this.mboundView7, "roboto.medium.ttf");
            BindingUtils.setImage(this.mboundView8, R.drawable.ic_right_arrow);
            // The toolbar title takes a different font file from the row labels.
            BindingUtils.setFont(this.toolbarTitle, "roboto_regular.otf");
        }
        // Runs for flag 1 or 2; for example, setSetting(null) gives flags of 1, the listener block
        // above is skipped, and every row here receives a null listener.
        if ((dirtyFlags & 3) != 0) {
            this.relAccessShopping.setOnClickListener(setSettingOpenStartPageAndroidViewViewOnClickListener);
            this.relDateTime.setOnClickListener(setSettingOpenDateTimeAndroidViewViewOnClickListener);
            this.relDoNow.setOnClickListener(setSettingOpenDoNowAndroidViewViewOnClickListener);
            this.relLanguage.setOnClickListener(setSettingOpenLanguageAndroidViewViewOnClickListener);
            this.relShoppingLists.setOnClickListener(setSettingOpenShoppingOptionAndroidViewViewOnClickListener);
            this.relStartPage.setOnClickListener(setSettingOpenStartPageAndroidViewViewOnClickListener);
            this.relSynch.setOnClickListener(setSettingOpenSynchAndroidViewViewOnClickListener);
            this.relTaskSettings.setOnClickListener(setSettingOpenTaskSettingsAndroidViewViewOnClickListener);
            this.relTimeZone.setOnClickListener(androidViewViewOnClickListener);
            this.rellCollborateWithOthers.setOnClickListener(setSettingOpenStartPageAndroidViewViewOnClickListener);
        }
    }


    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_settings and returns the binding it creates for that
        // layout.
        return (SettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }


    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_settings carries this tag; any other view throws, and so does
        // a null tag, because equals(null) is false.
        if ("layout/activity_settings_0".equals(view.getTag())) {
            return new SettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Each listener class holds one fragment reference and forwards a click to one of the
     * fragment's methods; this one calls openShoppingOption and is attached to relShoppingLists.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingsFragment value;

        /**
         * Returning null for a null fragment lets executeBindings hand the result straight to
         * setOnClickListener, which then removes click handling from that row.
         */
        public OnClickListenerImpl setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Passes the clicked row view through to the fragment method.
         */
        public void onClick(View arg0) {
            this.value.openShoppingOption(arg0);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl, calling openLanguage; executeBindings
     * attaches it to relLanguage.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl1 setValue(SettingsFragment value) {
            this.value = value;
            // Returns null for a null fragment and otherwise returns this, in the same way as the
            // other listener classes.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openLanguage(arg0);
        }
    }

    /**
     * Calls openDateTime on the fragment; executeBindings attaches it to relDateTime.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl2 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openDateTime(arg0);
        }
    }

    /**
     * Calls openStartPage on the fragment; executeBindings attaches it to relStartPage.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl3 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openStartPage(arg0);
        }
    }

    /**
     * Calls openSynch on the fragment; executeBindings attaches it to relSynch.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl4 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openSynch(arg0);
        }
    }

    /**
     * Calls openDoNow on the fragment; executeBindings attaches it to relDoNow.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl5 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openDoNow(arg0);
        }
    }

    /**
     * Calls openTaskSettings on the fragment; executeBindings attaches it to relTaskSettings.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl6 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openTaskSettings(arg0);
        }
    }

    /**
     * Calls openTimeZone on the fragment; executeBindings attaches it to relTimeZone through the
     * local named androidViewViewOnClickListener.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl7 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // The click goes to whichever fragment was passed in the most recent setValue call.
            this.value.openTimeZone(arg0);
        }
    }
}
