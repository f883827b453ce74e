/*
 * Binds the dialog_layout_for_alert_message view tree: a root layout, a message text, cancel and
 * ok buttons, and a title text view. Construction through the inflate or bind factories maps five
 * slots into fields and marks the binding dirty. The first executeBindings pass then sets one font
 * on the message and both buttons. The title is reachable as a field but receives no binding. A
 * single dirty flag, guarded by the object's lock, is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class DialogLayoutForAlertMessageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found by its id alone, so it lands in slot 4, after the root at 0 and the
        // three tagged views at 1 to 3.
        sViewsWithIds.put(R.id.txt_dialog_title, 4);
    }
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final TextView txtDialogTitle;
    @NonNull
    public final TextView txtMessage;

    public DialogLayoutForAlertMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots in total: 0 root layout, 1 message, 2 cancel, 3 ok, 4 title.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[2];
        this.btnCancel.setTag(null);
        this.btnOk = (Button) bindings[3];
        this.btnOk.setTag(null);
        this.layoutMain = (RelativeLayout) bindings[0];
        this.layoutMain.setTag(null);
        // The title's tag is left as it is, since the title was mapped by id rather than by a
        // binding tag.
        this.txtDialogTitle = (TextView) bindings[4];
        this.txtMessage = (TextView) bindings[1];
        this.txtMessage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the fonts are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag; a later
            // invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x1 bit matters here, and invalidateAll is the one place that sets it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The title text view gets no font call, so it keeps whatever typeface the layout
            // gives it.
            BindingUtils.setFont(this.btnCancel, "roboto_boldcondensed.ttf");
            BindingUtils.setFont(this.btnOk, "roboto_boldcondensed.ttf");
            BindingUtils.setFont(this.txtMessage, "roboto_boldcondensed.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogLayoutForAlertMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLayoutForAlertMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLayoutForAlertMessageBinding)DataBindingUtil.<DialogLayoutForAlertMessageBinding>inflate(inflater, com.LorreNex.R.layout.dialog_layout_for_alert_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLayoutForAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static DialogLayoutForAlertMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the root's tag is checked.
        return bind(inflater.inflate(com.LorreNex.R.layout.dialog_layout_for_alert_message, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLayoutForAlertMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLayoutForAlertMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the tag it found when the view is not this layout's root, which also covers
        // a view with no tag.
        if (!"layout/dialog_layout_for_alert_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLayoutForAlertMessageBinding(bindingComponent, view);
    }
}
