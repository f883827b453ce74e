/*
 * Binds the start-page settings layout to a StartPageActivity object and to an included toolbar
 * layout. setStartPageObj stores the object, raises dirty bit 2 and asks for a rebind.
 * executeBindings then installs that object's onCheckedChangeListener on the radio group, applies
 * fonts on full invalidation (bit 4), and always runs the toolbar's own pending bindings. The
 * toolbar is a child binding observed as local field 0, so its changes raise bit 1 here, and
 * invalidateAll and hasPendingBindings also cover it.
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
import com.lorrenex.settings.StartPageActivity;

public class StartPageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the toolbar changed, bit 2 that startPageObj was replaced, and bit 4 a full
     * invalidation. -1 sets all of them until invalidateAll assigns 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private StartPageActivity mStartPageObj;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton radioDoNow;
    @NonNull
    public final RadioGroup radioGrpStartPage;
    @NonNull
    public final RadioButton radioList;
    @NonNull
    public final RadioButton radioPriorityView;
    @NonNull
    public final RadioButton radioTaskDue;
    @Nullable
    public final ToolbarCenterTitleBinding toolbar;
    @NonNull
    public final TextView txtTitleDetail;

    static {
        // Eight binding slots. The include inside the view at slot 0 puts the
        // toolbar_title_center_custom binding into slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_title_center_custom"}, new int[]{7}, new int[]{R.layout.toolbar_title_center_custom});
    }

    public StartPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the single one is the toolbar, at local id
        // 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioDoNow = (RadioButton) bindings[3];
        this.radioDoNow.setTag(null);
        this.radioGrpStartPage = (RadioGroup) bindings[2];
        this.radioGrpStartPage.setTag(null);
        this.radioList = (RadioButton) bindings[4];
        this.radioList.setTag(null);
        this.radioPriorityView = (RadioButton) bindings[5];
        this.radioPriorityView.setTag(null);
        this.radioTaskDue = (RadioButton) bindings[6];
        this.radioTaskDue.setTag(null);
        this.toolbar = (ToolbarCenterTitleBinding) bindings[7];
        // Registers the toolbar binding as a child of this one, so its bindings run within this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.txtTitleDetail = (TextView) bindings[1];
        this.txtTitleDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The toolbar is invalidated too, so a full refresh also re-runs the child's bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the child counts even when this binding's own
        // flags are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setStartPageObj((StartPageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStartPageObj(@Nullable StartPageActivity StartPageObj) {
        this.mStartPageObj = StartPageObj;
        synchronized (this) {
            // OR-ed so that bits already waiting, such as 4 from construction, are kept.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers that variable 55 changed, the same id setVariable matches, before
        // scheduling the pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Nullable
    public StartPageActivity getStartPageObj() {
        return this.mStartPageObj;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarCenterTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is tested by no local binding. Returning true makes the base class
                    // request a rebind, and in that pass executeBindingsOn runs the toolbar.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        RadioGroup.OnCheckedChangeListener listenerUtils = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StartPageActivity startPageObj = this.mStartPageObj;
        // Mask 6 covers bits 2 and 4. For example, after setStartPageObj(null) the flags are 2: 6
        // & 2 = 2 and the object is null, so listenerUtils stays null and the group's listener is
        // cleared below.
        if (!((6 & dirtyFlags) == 0 || startPageObj == null)) {
            listenerUtils = startPageObj.onCheckedChangeListener;
        }
        // With flags 2 from setStartPageObj, 4 & 2 = 0, so the fonts are not applied again.
        if ((4 & dirtyFlags) != 0) {
            BindingUtils.setFont(this.radioDoNow, "roboto_regular.otf");
            BindingUtils.setFont(this.radioList, "roboto_regular.otf");
            BindingUtils.setFont(this.radioPriorityView, "roboto_regular.otf");
            BindingUtils.setFont(this.radioTaskDue, "roboto_regular.otf");
            BindingUtils.setFont(this.txtTitleDetail, "roboto_regular.otf");
        }
        if ((dirtyFlags & 6) != 0) {
            this.radioGrpStartPage.setOnCheckedChangeListener(listenerUtils);
        }
        // Runs every time, so the toolbar's dirty bindings execute in the same pass as this
        // binding's.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static StartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StartPageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_start_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StartPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_start_page, null, false), bindingComponent);
    }

    @NonNull
    public static StartPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included, throws
        // a RuntimeException reporting it.
        if ("layout/activity_start_page_0".equals(view.getTag())) {
            return new StartPageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
