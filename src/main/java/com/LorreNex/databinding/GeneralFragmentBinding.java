/*
 * Binds the fragment_general layout, whose one live binding feeds a list of Project items from a
 * ProjectListModel into a RecyclerView through BindingUtils.bindList. setProjectList, directly or
 * through setVariable, supplies the model and requests a rebind. executeBindings then reads the
 * model's projectObservableList, registers a listener on it and hands it to the RecyclerView.
 * Because the list is registered, later content changes call onFieldChange and trigger another
 * pass without the setter being called again. mDirtyFlags holds bit 0x1 for list content changes,
 * 0x2 for a new model and 0x8 for invalidateAll, all guarded by synchronized(this).
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.LorreNex.R;
import com.lorrenex.adapter.ProjectListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.Project;
import com.lorrenex.viewmodel.ProjectListModel;

public class GeneralFragmentBinding extends ViewDataBinding {

    /**
     * With no includes and no id-only views, mapBindings resolves only the views that carry
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerProjects;
    /**
     * -1 sets every bit, so the first executeBindings passes every mask test.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Held only for getProjectListAdapter; executeBindings never reads it.
     */
    @Nullable
    private ProjectListAdapter mProjectListAdapter;
    @Nullable
    private ProjectListModel mProjectList;

    public GeneralFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable slot, local field id 0, used to register the project list.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root RelativeLayout and 1 is the RecyclerView.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, GeneralFragmentBinding.sIncludes, GeneralFragmentBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout) ((Object[]) mapBindings)[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerProjects = (RecyclerView) ((Object[]) mapBindings)[1];
        this.recyclerProjects.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static GeneralFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GeneralFragmentBinding>inflate(inflater, R.layout.fragment_general, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GeneralFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_general, null, false), bindingComponent);
    }

    @NonNull
    public static GeneralFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if (!"layout/fragment_general_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralFragmentBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, which falls inside the 0xB mask in executeBindings and so forces the
            // list to be rebound.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // There are no child bindings, so only the local flags count.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean handled = true;
        // Id 12 routes to setProjectList and id 41 to setProjectListAdapter. Any other id returns
        // false, so the caller can tell it was not handled here.
        if (12 == variableId) {
            this.setProjectList((ProjectListModel) value);
        } else if (41 == variableId) {
            this.setProjectListAdapter((ProjectListAdapter) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setProjectList(@Nullable final ProjectListModel ProjectList) {
        this.mProjectList = ProjectList;
        synchronized (this) {
            // Bit 0x2 tells executeBindings to read the list from the new model.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for property id 12, then schedules a
        // rebind.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public ProjectListModel getProjectList() {
        return this.mProjectList;
    }

    public void setProjectListAdapter(@Nullable final ProjectListAdapter ProjectListAdapter) {
        // Stores the adapter without setting a dirty bit or requesting a rebind.
        this.mProjectListAdapter = ProjectListAdapter;
    }

    @Nullable
    public ProjectListAdapter getProjectListAdapter() {
        return this.mProjectListAdapter;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 holds whichever list executeBindings last registered; the cast
                // assumes that list holds Project items.
                return this.onChangeProjectListProjectObservableList((ObservableArrayList<Project>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeProjectListProjectObservableList(final ObservableArrayList<Project> ProjectObservableArrayList, final int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, so the RecyclerView is rebound; returning true asks for
            // that pass.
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
        ObservableArrayList<Project> projectList = null;
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the update are kept
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProjectListModel projectList2 = this.mProjectList;
        // 0xB covers bits 0x1, 0x2 and 0x8; bit 0x4 is not part of it. Example: adding an item to
        // the list gives flags 0x1, and 0x1 & 0xB is 0x1, so the list is read again and rebound.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // A null model leaves projectList null, so the registration below drops any list
            // watched before and bindList receives null.
            if (projectList2 != null) {
                projectList = projectList2.projectObservableList;
            }
            // Registering on every pass keeps slot 0 on the model's current list. If the model now
            // holds a different list, the old list stops triggering rebinds.
            this.updateRegistration(0, projectList);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            BindingUtils.bindList(this.recyclerProjects, projectList);
        }
    }
}
