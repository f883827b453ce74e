/*
 * Turns the ten text rows of fragment_settings into buttons that forward clicks to a
 * SettingsFragment. The fragment comes in through setSetting, or through setVariable with id 45;
 * either path sets dirty bit 0x1, while invalidateAll sets 0x2. When either bit is set,
 * executeBindings points one cached listener object per row at the current fragment and attaches
 * it. When no fragment is set, it attaches null to every row instead. Each listener class holds
 * the fragment and calls one of its open methods with the clicked view.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.settings.SettingsFragment;

/**
 * Binding for fragment_settings: one row per settings screen, each calling an open* method of the
 * SettingsFragment set as "setting".
 */
public class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * With no includes and no id lookups, all eleven views are found by their tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ScrollView in slot 0; the ten TextViews below fill slots 1 to 10 in order.
     */
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final TextView mboundView10;
    /**
     * These are the cached listeners, one per row. Each is created on first use in executeBindings
     * and reused on later passes, holding the fragment it was last given.
     */
    private OnClickListenerImpl mSettingOpenStartPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSettingOpenCustomizeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSettingOpenDoNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSettingOpenTaskSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSettingOpenTimeZoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mSettingOpenDateTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mSettingOpenLanguageAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mSettingOpenSettingsLayoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mSettingOpenSynchAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mSettingOpenShoppingOptionAndroidViewViewOnClickListener;
    /**
     * The fragment every listener calls into; when it is null, no row has a click listener after
     * the next pass.
     */
    private SettingsFragment mSetting;
    /**
     * Starting at -1 keeps every bit set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the ScrollView and 1 to 10 are the rows, in the same order as the
        // mboundView fields.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 here makes the first pass run the listener code even before setSetting
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; together with 0x1 it forms the mask 3 tested in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (variableId) {
            // 45 is the id this binding uses for its fragment variable, and setSetting sends the
            // same id to notifyPropertyChanged.
            case 45:
                setSetting((SettingsFragment) variable);
                break;
            default:
                // Any other id is reported as not set, and mSetting keeps its value.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field changes arrive here.
        return false;
    }

    public void setSetting(@Nullable SettingsFragment Setting) {
        // Stores the fragment, sets bit 0x1, notifies id 45 and requests a rebind; the row
        // listeners change only on the next pass.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a setSetting call during the pass sets a
            // fresh bit and causes another pass.
            this.mDirtyFlags = 0L;
        }
        SettingsFragment setting = this.mSetting;
        View.OnClickListener settingOpenStartPage = null;
        View.OnClickListener settingOpenCustomize = null;
        View.OnClickListener settingOpenDoNow = null;
        View.OnClickListener settingOpenTaskSettings = null;
        View.OnClickListener settingOpenTimeZone = null;
        View.OnClickListener settingOpenDateTime = null;
        View.OnClickListener settingOpenLanguage = null;
        View.OnClickListener settingOpenSettingsLayout = null;
        View.OnClickListener settingOpenSynch = null;
        View.OnClickListener settingOpenShoppingOption = null;
        // Listeners are built only when a bit in mask 3 is set and a fragment exists; otherwise
        // all ten stay null. Example: after setSetting(null) the flags are 0x1, so the block below
        // still runs and attaches null to every row.
        if ((3 & dirtyFlags) != 0 && setting != null) {
            // On the first pass each cached field is null, so a listener is created; later passes
            // reuse it, and setValue just swaps in the current fragment.
            settingOpenStartPage = ((mSettingOpenStartPageAndroidViewViewOnClickListener == null) ? (mSettingOpenStartPageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingOpenStartPageAndroidViewViewOnClickListener).setValue(setting);
            settingOpenCustomize = ((mSettingOpenCustomizeAndroidViewViewOnClickListener == null) ? (mSettingOpenCustomizeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSettingOpenCustomizeAndroidViewViewOnClickListener).setValue(setting);
            settingOpenDoNow = ((mSettingOpenDoNowAndroidViewViewOnClickListener == null) ? (mSettingOpenDoNowAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSettingOpenDoNowAndroidViewViewOnClickListener).setValue(setting);
            settingOpenTaskSettings = ((mSettingOpenTaskSettingsAndroidViewViewOnClickListener == null) ? (mSettingOpenTaskSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSettingOpenTaskSettingsAndroidViewViewOnClickListener).setValue(setting);
            settingOpenTimeZone = ((mSettingOpenTimeZoneAndroidViewViewOnClickListener == null) ? (mSettingOpenTimeZoneAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSettingOpenTimeZoneAndroidViewViewOnClickListener).setValue(setting);
            settingOpenDateTime = ((mSettingOpenDateTimeAndroidViewViewOnClickListener == null) ? (mSettingOpenDateTimeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mSettingOpenDateTimeAndroidViewViewOnClickListener).setValue(setting);
            settingOpenLanguage = ((mSettingOpenLanguageAndroidViewViewOnClickListener == null) ? (mSettingOpenLanguageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mSettingOpenLanguageAndroidViewViewOnClickListener).setValue(setting);
            settingOpenSettingsLayout = ((mSettingOpenSettingsLayoutAndroidViewViewOnClickListener == null) ? (mSettingOpenSettingsLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mSettingOpenSettingsLayoutAndroidViewViewOnClickListener).setValue(setting);
            settingOpenSynch = ((mSettingOpenSynchAndroidViewViewOnClickListener == null) ? (mSettingOpenSynchAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mSettingOpenSynchAndroidViewViewOnClickListener).setValue(setting);
            settingOpenShoppingOption = ((mSettingOpenShoppingOptionAndroidViewViewOnClickListener == null) ? (mSettingOpenShoppingOptionAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mSettingOpenShoppingOptionAndroidViewViewOnClickListener).setValue(setting);
        }
        if ((dirtyFlags & 3) != 0) {
            // Row 1 calls openStartPage, 2 openCustomize, 3 openDoNow, 4 openTaskSettings, 5
            // openTimeZone, 6 openDateTime, 7 openLanguage, 8 openSettingsLayout, 9 openSynch and
            // 10 openShoppingOption.
            this.mboundView1.setOnClickListener(settingOpenStartPage);
            this.mboundView2.setOnClickListener(settingOpenCustomize);
            this.mboundView3.setOnClickListener(settingOpenDoNow);
            this.mboundView4.setOnClickListener(settingOpenTaskSettings);
            this.mboundView5.setOnClickListener(settingOpenTimeZone);
            this.mboundView6.setOnClickListener(settingOpenDateTime);
            this.mboundView7.setOnClickListener(settingOpenLanguage);
            this.mboundView8.setOnClickListener(settingOpenSettingsLayout);
            this.mboundView9.setOnClickListener(settingOpenSynch);
            this.mboundView10.setOnClickListener(settingOpenShoppingOption);
        }
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_settings and builds this binding for its root.
        return (SettingsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_settings_0" is accepted; any other tag, or none,
        // ends in a RuntimeException.
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new SettingsFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click to openStartPage on the fragment last passed to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl setValue(SettingsFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings attach no listener at all,
            // rather than one that holds null.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // The clicked view is passed through unchanged.
            this.value.openStartPage(arg0);
        }
    }

    /**
     * Forwards a click to openCustomize, using the same null rule in setValue as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl1 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openCustomize(arg0);
        }
    }

    /**
     * Forwards a click to openDoNow on the held fragment.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl2 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openDoNow(arg0);
        }
    }

    /**
     * Forwards a click to openTaskSettings on the held fragment.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl3 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openTaskSettings(arg0);
        }
    }

    /**
     * Forwards a click to openTimeZone on the held fragment.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl4 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openTimeZone(arg0);
        }
    }

    /**
     * Forwards a click to openDateTime on the held fragment.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl5 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openDateTime(arg0);
        }
    }

    /**
     * Forwards a click to openLanguage on the held fragment.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl6 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openLanguage(arg0);
        }
    }

    /**
     * Forwards a click to openSettingsLayout on the held fragment.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl7 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openSettingsLayout(arg0);
        }
    }

    /**
     * Forwards a click to openSynch on the held fragment.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl8 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openSynch(arg0);
        }
    }

    /**
     * Forwards a click to openShoppingOption on the held fragment.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private SettingsFragment value;

        public OnClickListenerImpl9 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openShoppingOption(arg0);
        }
    }
}
