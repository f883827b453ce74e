/*
 * Binds one project row: the title and time of a Project go into two text views, while a checkbox,
 * a star image and the row itself send clicks to a ProjectListAdapter. The star image and both
 * fonts are set once, from fixed values. Each setter stores a variable, sets its bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. The static inflate and bind methods
 * build an instance over the row layout, and the root view must carry that layout's tag.
 */
package com.LorreNex.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.adapter.ProjectListAdapter;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.pojo.home.Project;

public class ProjectItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no included layouts and no views found by resource id, mapBindings finds every view
     * here through its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.CheckBox checkboxProject;
    @NonNull
    public final android.widget.ImageView imgStar;
    @NonNull
    public final android.widget.RelativeLayout relProjectItem;
    @NonNull
    public final android.widget.TextView txtProjectTime;
    @NonNull
    public final android.widget.TextView txtProjectTitle;
    // variables
    @Nullable
    private ProjectListAdapter mProjectListAdapter;
    @Nullable
    private Project mProject;
    // listeners
    private OnClickListenerImpl mProjectListAdapterCallClickAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mProjectListAdapterCallLongClickAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl1 mProjectListAdapterChangeColorAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mProjectListAdapterCheckedTaskAndroidViewViewOnClickListener;
    // dirty flags: 0x1 adapter, 0x2 project, 0x4 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProjectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a five-slot array, one slot per bound view: 0 is the root row layout, 1 the
        // checkbox, 2 the title, 3 the time and 4 the star. The indices read below must match
        // these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkboxProject = (android.widget.CheckBox) bindings[1];
        // Clears the mapping tag from each bound view once the view has been resolved into its
        // field.
        this.checkboxProject.setTag(null);
        this.imgStar = (android.widget.ImageView) bindings[4];
        this.imgStar.setTag(null);
        this.relProjectItem = (android.widget.RelativeLayout) bindings[0];
        this.relProjectItem.setTag(null);
        this.txtProjectTime = (android.widget.TextView) bindings[3];
        this.txtProjectTime.setTag(null);
        this.txtProjectTitle = (android.widget.TextView) bindings[2];
        this.txtProjectTitle.setTag(null);
        // Links this binding to the root view, after the per-view tags above were cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so only the constant bit is set.
                // Since 0x4 lies inside every mask that executeBindings tests, the pass still
                // rebinds listeners, texts, image and fonts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value and bits left by setters
            // whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (41 == variableId) {
                setProjectListAdapter((ProjectListAdapter) variable);
            }
            else if (11 == variableId) {
                setProject((Project) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the adapter first, then sets bit 0x1 under the lock, notifies property callbacks with
     * id 41 and schedules a rebind. A null adapter is accepted, and the next pass then passes null
     * to all four listener setters.
     */
    public void setProjectListAdapter(@Nullable ProjectListAdapter ProjectListAdapter) {
        this.mProjectListAdapter = ProjectListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public ProjectListAdapter getProjectListAdapter() {
        return mProjectListAdapter;
    }
    /**
     * Follows the same order as setProjectListAdapter, using bit 0x2 and id 11. Example: calling
     * only this leaves the flags at 0x2. In executeBindings, 0x2 & 0x5 is 0, so listeners and
     * fonts stay as they are, while 0x2 & 0x6 is 2, so both texts are rebound.
     */
    public void setProject(@Nullable Project Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public Project getProject() {
        return mProject;
    }

    @Override
    protected void executeBindings() {
        // Swaps the pending bits for zero in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // projectListAdapter
        ProjectListAdapter projectListAdapter = mProjectListAdapter;
        // project
        Project project = mProject;
        // project.title
        String projectTitle = null;
        // project.time
        String projectTime = null;
        OnClickListenerImpl projectListAdapterCallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 projectListAdapterChangeColorAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 projectListAdapterCheckedTaskAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl projectListAdapterCallLongClickAndroidViewViewOnLongClickListener = null;

        // Listener work runs when the adapter bit or the constant bit is set. With a null adapter
        // all four locals stay null, and the views below are given null listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                // Each listener is the cached instance, created on first use and pointed at this
                // adapter. setValue returns the instance itself here because the adapter is known
                // to be non-null.
                if (projectListAdapter != null) {
                    // read projectListAdapter::callClick
                    projectListAdapterCallClickAndroidViewViewOnClickListener = (((mProjectListAdapterCallClickAndroidViewViewOnClickListener == null) ? (mProjectListAdapterCallClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProjectListAdapterCallClickAndroidViewViewOnClickListener).setValue(projectListAdapter));
                    // read projectListAdapter::changeColor
                    projectListAdapterChangeColorAndroidViewViewOnClickListener = (((mProjectListAdapterChangeColorAndroidViewViewOnClickListener == null) ? (mProjectListAdapterChangeColorAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mProjectListAdapterChangeColorAndroidViewViewOnClickListener).setValue(projectListAdapter));
                    // read projectListAdapter::checkedTask
                    projectListAdapterCheckedTaskAndroidViewViewOnClickListener = (((mProjectListAdapterCheckedTaskAndroidViewViewOnClickListener == null) ? (mProjectListAdapterCheckedTaskAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mProjectListAdapterCheckedTaskAndroidViewViewOnClickListener).setValue(projectListAdapter));
                    // read projectListAdapter::callLongClick
                    projectListAdapterCallLongClickAndroidViewViewOnLongClickListener = (((mProjectListAdapterCallLongClickAndroidViewViewOnLongClickListener == null) ? (mProjectListAdapterCallLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mProjectListAdapterCallLongClickAndroidViewViewOnLongClickListener).setValue(projectListAdapter));
                }
        }
        // Reads the strings only when the project bit or the constant bit is set. A null project
        // leaves both strings null, and those nulls are still written to the text views below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (project != null) {
                    // read project.title
                    projectTitle = project.title;
                    // read project.time
                    projectTime = project.time;
                }
        }
        // All four listeners are written in one step from the same adapter snapshot, so the row,
        // the star and the checkbox are updated together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkboxProject.setOnClickListener(projectListAdapterCheckedTaskAndroidViewViewOnClickListener);
            this.imgStar.setOnClickListener(projectListAdapterChangeColorAndroidViewViewOnClickListener);
            this.relProjectItem.setOnClickListener(projectListAdapterCallClickAndroidViewViewOnClickListener);
            this.relProjectItem.setOnLongClickListener(projectListAdapterCallLongClickAndroidViewViewOnLongClickListener);
        }
        // Runs only on the first pass or after invalidateAll, since no setter sets 0x4. The star
        // drawable and the two font file names are fixed values, not read from any variable.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingUtils.setImage(this.imgStar, R.drawable.ic_star);
            BindingUtils.setFont(this.txtProjectTime, "roboto_light.otf");
            BindingUtils.setFont(this.txtProjectTitle, "roboto_regular.otf");
        }
        // Skipped when only the adapter changed (flags 0x1), so a new adapter alone does not
        // rewrite the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.txtProjectTime, projectTime);
            TextViewBindingAdapter.setText(this.txtProjectTitle, projectTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The adapter this listener forwards to; executeBindings replaces it on each listener
         * rebind.
         */
        private ProjectListAdapter value;
        /**
         * Returns null for a null adapter, so the caller installs no listener. Otherwise it
         * returns this same instance, ready to be passed to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ProjectListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the row click, with the clicked view, to the adapter's callClick.
            this.value.callClick(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private ProjectListAdapter value;
        public OnLongClickListenerImpl setValue(ProjectListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Returns the adapter's callLongClick result unchanged, so the adapter decides whether
            // the long press is consumed.
            return this.value.callLongClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProjectListAdapter value;
        public OnClickListenerImpl1 setValue(ProjectListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the star click, with the clicked view, to the adapter's changeColor.
            this.value.changeColor(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProjectListAdapter value;
        public OnClickListenerImpl2 setValue(ProjectListAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the checkbox click, with the clicked view, to the adapter's checkedTask.
            this.value.checkedTask(arg0); 
        }
    }

    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, attaches it to root only when attachToRoot is
        // true, and returns the binding created for it.
        return android.databinding.DataBindingUtil.<ProjectItemBinding>inflate(inflater, R.layout.layout_project_item, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then goes through bind,
        // which checks the root tag.
        return bind(inflater.inflate(R.layout.layout_project_item, null, false), bindingComponent);
    }


    @NonNull
    public static ProjectItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProjectItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this row layout's tag, so bind will not wrap a view
        // built from another layout. The exception message includes the tag that was found.
        if (!"layout/layout_project_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
