/*
 * Binds the views of the webview layout: a root RelativeLayout, an included toolbar layout held as
 * a nested ToolbarBinding, a WebView and a ProgressBar. The static tables tell mapBindings which
 * slot of a four-entry array each view fills, and the constructor reads those slots into the
 * public fields. Invalidation and the pending-bindings check are forwarded to the toolbar binding,
 * so the two rebind together. executeBindings only clears this binding's flags and then runs the
 * toolbar's own bindings. Every inflate and bind factory ends in a tag check on the root view
 * before the constructor runs.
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
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.LorreNex.R;

public class WebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final ToolbarBinding toolbarTask;
    @NonNull
    public final WebView webview;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Four slots in all: 0 is the root, 1 the included toolbar, and 2 and 3 the views found by
        // id. The include entry at index 0 says the root holds the tool_bar_custom include, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"tool_bar_custom"}, new int[]{1}, new int[]{R.layout.tool_bar_custom});
        sViewsWithIds = new SparseIntArray();
        // The WebView and ProgressBar are located by resource id instead of by tag, and are placed
        // in slots 2 and 3.
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one local field to watch, which onFieldChange handles as local
        // id 0, the toolbar binding.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll below then narrows the flags to the single
        // full-rebind bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.toolbarTask = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one so that it is executed as a child during this
        // binding's pass.
        setContainedBinding(this.toolbarTask);
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass as soon as the binding is constructed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; bit 1 is set only by onChangeToolbarTask.
            this.mDirtyFlags = 2;
        }
        // The included toolbar is invalidated too; otherwise its views would not be bound on the
        // next pass.
        this.toolbarTask.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flags of its own set, the result depends entirely on whether the toolbar still
        // has work pending.
        if (!this.toolbarTask.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarTask((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the toolbar as dirty (bit 1). Any other id returns false, so no rebind
     * is requested for it.
     */
    private boolean onChangeToolbarTask(ToolbarBinding ToolbarTask, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        // Reads and clears the flags under the same lock that the setters use, so a change made
        // during the pass sets fresh bits for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarTask);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the layout's tag; a view from any other layout throws instead of
        // being cast wrongly.
        if ("layout/activity_webview_0".equals(view.getTag())) {
            return new WebViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
