/*
 * Wraps the inflated sign-up layout so callers reach its views through typed final fields, and
 * applies a font to two text views on a full binding pass. The constructor maps the view tree into
 * an 11-slot array, tags the root with this binding and marks everything dirty. The scheduled
 * executeBindings then clears the flags and, because the invalidate-all bit 2 is set, calls
 * BindingUtils.setFont. Every static inflate and bind overload ends in DataBindingUtil or in bind,
 * which accepts only a root whose tag names this layout.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.binders.BindingUtils;

public class SignUpBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stored by setIsGoogleSignIn and returned by the getter; no binding in executeBindings reads
     * it, and setting it raises no dirty bit.
     */
    private boolean mIsGoogleSignIn;
    @Nullable
    public final View imgAppTitle;
    @NonNull
    public final TextView imgRight;
    /**
     * Bit 2 means every binding must run. Starting at -1 sets every bit, so hasPendingBindings
     * reports true even before the constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relBottomView;
    @NonNull
    public final RelativeLayout relLogin;
    @NonNull
    public final ScrollView scrollLogin;
    @NonNull
    public final Spinner spinCountry;
    @NonNull
    public final Spinner spinTimeZone;
    @NonNull
    public final TextView tvInOrder;
    @NonNull
    public final TextView tvSelectCountry;
    @NonNull
    public final TextView txtTerms;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAppTitle, 4);
        sViewsWithIds.put(R.id.scrollLogin, 5);
        sViewsWithIds.put(R.id.spinCountry, 6);
        sViewsWithIds.put(R.id.spinTimeZone, 7);
        sViewsWithIds.put(R.id.txtTerms, 8);
        sViewsWithIds.put(R.id.relBottomView, 9);
        sViewsWithIds.put(R.id.imgRight, 10);
    }

    public SignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are filled from views found by binding tag, and slots 4 to 10 from the ids
        // in sViewsWithIds, for example R.id.imgRight at 10; the count 11 must exceed the highest
        // index.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgAppTitle = (View) bindings[4];
        this.imgRight = (TextView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.relBottomView = (RelativeLayout) bindings[9];
        this.relLogin = (RelativeLayout) bindings[1];
        this.relLogin.setTag(null);
        this.scrollLogin = (ScrollView) bindings[5];
        this.spinCountry = (Spinner) bindings[6];
        this.spinTimeZone = (Spinner) bindings[7];
        this.tvInOrder = (TextView) bindings[2];
        this.tvInOrder.setTag(null);
        this.tvSelectCountry = (TextView) bindings[3];
        this.tvSelectCountry.setTag(null);
        this.txtTerms = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 35 is recognised and passed to setIsGoogleSignIn; any other id returns
     * false to tell the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setIsGoogleSignIn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsGoogleSignIn(boolean IsGoogleSignIn) {
        this.mIsGoogleSignIn = IsGoogleSignIn;
    }

    public boolean getIsGoogleSignIn() {
        return this.mIsGoogleSignIn;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit raised by another thread while the
            // views are updated lands in the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fonts are applied only on full invalidation: after construction the flags are 2, 2 & 2 =
        // 2, so both TextViews get the font.
        if ((2 & dirtyFlags) != 0) {
            BindingUtils.setFont(this.tvInOrder, "roboto_regular.otf");
            BindingUtils.setFont(this.tvSelectCountry, "roboto_regular.otf");
        }
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SignUpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }

    @NonNull
    public static SignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the layout; any other view, including one with no tag, raises a
        // RuntimeException naming the tag it found.
        if ("layout/activity_sign_up_0".equals(view.getTag())) {
            return new SignUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The super call passed 0 observed fields, so there is no field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
