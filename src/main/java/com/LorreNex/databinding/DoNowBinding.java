/*
 * Binds the do-now settings screen, including an embedded toolbar layout, and sends clicks on its
 * five checkboxes to a DoNowActivity. The constructor maps a 9-slot array, registers the toolbar
 * binding as a child and sets the static flag. executeBindings attaches one shared click listener
 * when the object or the static flag is dirty, and applies fonts only on the static flag. Every
 * pass ends by running the toolbar's own bindings. invalidateAll and hasPendingBindings also reach
 * into the toolbar, so parent and child stay in step.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.settings.DoNowActivity;

public class DoNowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The included toolbar_title_center_custom sits inside the root (index
        // 0) at index 7, and linDoNow is found by id at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_title_center_custom"},
            new int[] {7},
            new int[] {R.layout.toolbar_title_center_custom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linDoNow, 8);
    }
    // views
    @NonNull
    public final CheckBox checkboxDueDate;
    @NonNull
    public final CheckBox checkboxDueDate2Days;
    @NonNull
    public final CheckBox checkboxDueDate3Days;
    @NonNull
    public final CheckBox checkboxPriorityHigh;
    @NonNull
    public final CheckBox checkboxPriorityMedium;
    @NonNull
    public final LinearLayout linDoNow;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toolbar layout, filled by mapBindings from slot 7.
     */
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtTitleDetail;
    // variables
    @Nullable
    private DoNowActivity mDoNowObj;
    // listeners
    private OnClickListenerImpl mDoNowObjCheckClickedAndroidViewViewOnClickListener;

    public DoNowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the toolbar, which reaches onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkboxDueDate = (CheckBox) bindings[4];
        this.checkboxDueDate.setTag(null);
        this.checkboxDueDate2Days = (CheckBox) bindings[5];
        this.checkboxDueDate2Days.setTag(null);
        this.checkboxDueDate3Days = (CheckBox) bindings[6];
        this.checkboxDueDate3Days.setTag(null);
        this.checkboxPriorityHigh = (CheckBox) bindings[2];
        this.checkboxPriorityHigh.setTag(null);
        this.checkboxPriorityMedium = (CheckBox) bindings[3];
        this.checkboxPriorityMedium.setTag(null);
        this.linDoNow = (LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[7];
        // Registers the toolbar as a child binding so that its changes reach onFieldChange here.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L drives the fonts and the listeners. The toolbar is invalidated too, so both
                // bindings redo all their work.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the toolbar has work, even when its own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 4 is the id of the doNowObj variable
            if (4 == variableId) {
                setDoNowObj((DoNowActivity) variable);
            }
            else {
                // Any other id returns false, so the caller knows this binding does not hold that
                // variable.
                variableSet = false;
            }
        return variableSet;
    }

    public void setDoNowObj(@Nullable DoNowActivity DoNowObj) {
        this.mDoNowObj = DoNowObj;
        synchronized(this) {
            // 0x2L makes the next pass point the checkbox listener at the new object, or remove it
            // if the object is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public DoNowActivity getDoNowObj() {
        return mDoNowObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0, the toolbar, is observed, so any other id is not handled.
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property
            case 0: {
                synchronized(this) {
                        // executeBindings has no branch for 0x1L. The bit still makes
                        // hasPendingBindings true, and returning true reports the change as
                        // handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // doNowObj
        DoNowActivity doNowObj = mDoNowObj;
        OnClickListenerImpl doNowObjCheckClickedAndroidViewViewOnClickListener = null;
        // 0x6L is 0x2L | 0x4L, so a new doNowObj or a full invalidation works out the listener
        // again. For example, a toolbar change alone gives 0x1L & 0x6L = 0, and the checkboxes
        // keep their current listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null doNowObj the local stays null, so the checkboxes below get a null
                // listener and any earlier one is removed.
                if (doNowObj != null) {
                    // read doNowObj.checkClicked(View)

                    doNowObjCheckClickedAndroidViewViewOnClickListener = ((mDoNowObjCheckClickedAndroidViewViewOnClickListener == null) ? (mDoNowObjCheckClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDoNowObjCheckClickedAndroidViewViewOnClickListener).setValue(doNowObj);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All five checkboxes share one listener, and checkClicked receives whichever view was
            // tapped.
            this.checkboxDueDate.setOnClickListener(doNowObjCheckClickedAndroidViewViewOnClickListener);
            this.checkboxDueDate2Days.setOnClickListener(doNowObjCheckClickedAndroidViewViewOnClickListener);
            this.checkboxDueDate3Days.setOnClickListener(doNowObjCheckClickedAndroidViewViewOnClickListener);
            this.checkboxPriorityHigh.setOnClickListener(doNowObjCheckClickedAndroidViewViewOnClickListener);
            this.checkboxPriorityMedium.setOnClickListener(doNowObjCheckClickedAndroidViewViewOnClickListener);
        }
        // Fonts are set only on a full invalidation, not when doNowObj changes.
        if ((dirtyFlags & 0x4L) != 0) {

                com.lorrenex.custom.binders.BindingUtils.setFont(this.checkboxDueDate, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.checkboxDueDate2Days, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.checkboxDueDate3Days, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.checkboxPriorityHigh, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.checkboxPriorityMedium, "roboto_regular.otf");
                com.lorrenex.custom.binders.BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        // Runs on every pass whatever the flags, so pending toolbar bindings are applied along
        // with this binding.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DoNowActivity value;
        public OnClickListenerImpl setValue(DoNowActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller attaches no listener rather than one
            // whose onClick has no object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only reached with a non-null value, because executeBindings calls setValue only with
            // a non-null doNowObj.
            this.value.checkClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): doNowObj
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static DoNowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_do_now under root, attaching only when attachToRoot is true, and casts
        // the returned binding.
        return (DoNowBinding)DataBindingUtil.inflate(inflater, R.layout.activity_do_now, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DoNowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoNowBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then passes it through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_do_now, null, false), bindingComponent);
    }
    @NonNull
    public static DoNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoNowBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_do_now_0, otherwise a RuntimeException names
        // the tag that was found.
        if (!"layout/activity_do_now_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DoNowBinding(bindingComponent, view);
    }
}
