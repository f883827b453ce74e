/*
 * Binds the layout_inbox_settings_dialog layout, whose accept, message and reject rows each hold
 * an icon and a label. It takes no variables and observes no fields, so its only work is setup. On
 * the first executeBindings after an invalidation, BindingUtils gives each icon its drawable and
 * each label the roboto_regular.otf font. The three row containers are exposed to callers but not
 * bound here. Instances come from the static inflate and bind methods, which check the root tag
 * first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class InboxDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final ImageView imgReject;

    @NonNull
    public final ImageView imgRightAccept;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RelativeLayout relAccept;

    @NonNull
    public final RelativeLayout relMessage;

    @NonNull
    public final RelativeLayout relReject;

    @NonNull
    public final TextView txtAccept;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtReject;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the three rows without expressions are mapped by id, to slots 7 to 9; the icons and
        // labels in slots 1 to 6 are located by mapBindings from their own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relAccept, 7);
        sViewsWithIds.put(R.id.relMessage, 8);
        sViewsWithIds.put(R.id.relReject, 9);
    }

    public InboxDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root, 1 to 6 are icon then label for accept, message and reject in
        // that order, and 7 to 9 are the rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgMsg = (ImageView) bindings[3];
        this.imgMsg.setTag(null);
        this.imgReject = (ImageView) bindings[5];
        this.imgReject.setTag(null);
        this.imgRightAccept = (ImageView) bindings[1];
        this.imgRightAccept.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relAccept = (RelativeLayout) bindings[7];
        this.relMessage = (RelativeLayout) bindings[8];
        this.relReject = (RelativeLayout) bindings[9];
        this.txtAccept = (TextView) bindings[2];
        this.txtAccept.setTag(null);
        this.txtMsg = (TextView) bindings[4];
        this.txtMsg.setTag(null);
        this.txtReject = (TextView) bindings[6];
        this.txtReject.setTag(null);
        setRootTag(root);
        // Leaves the 0x1 bit set, so the icons and fonts are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so calling invalidateAll again reapplies every icon and font.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id without storing a value.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six setters share this one bit, and only invalidateAll sets it, so they run again
        // only after an invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingUtils.setImage(this.imgMsg, R.drawable.ic_msgbox);
            BindingUtils.setImage(this.imgReject, R.drawable.ic_cancel);
            BindingUtils.setImage(this.imgRightAccept, R.drawable.ic_right_accept);
            // setFont receives the same font file name for each of the three labels.
            BindingUtils.setFont(this.txtAccept, "roboto_regular.otf");
            BindingUtils.setFont(this.txtMsg, "roboto_regular.otf");
            BindingUtils.setFont(this.txtReject, "roboto_regular.otf");
        }
    }

    @NonNull
    public static InboxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this class for layout_inbox_settings_dialog and attaches the view
        // to root when attachToRoot is true.
        return DataBindingUtil.<InboxDialogBinding>inflate(inflater, R.layout.layout_inbox_settings_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_inbox_settings_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static InboxDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InboxDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, or a RuntimeException reporting the tag found is
        // thrown before construction.
        if (!"layout/layout_inbox_settings_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxDialogBinding(bindingComponent, view);
    }
}
