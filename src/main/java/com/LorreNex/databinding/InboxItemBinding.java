/*
 * Binds one inbox row layout to an ItemsAndContact item and an InboxListAdapter, mapping eight
 * views and driving them from a dirty-bit mask. Setters store a variable, OR its bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under the lock
 * and only touches the views whose bits are set. An adapter change rewires the five click and
 * long-click listeners, and an item change refreshes the title, the due date and the reminder
 * icon's visibility. The 0x4 bit set by invalidateAll also applies fixed icons and fonts. Every
 * static inflate and bind entry point ends in the constructor, which schedules the first full
 * bind.
 */
package com.LorreNex.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.lorrenex.adapter.InboxListAdapter;
import com.lorrenex.pojo.home.ItemsAndContact;

/**
 * The eight row views are public fields so adapter code can reach them directly, while the only
 * bindable state is the adapter and the item.
 */
public class InboxItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.CheckBox checkboxProject;
    @NonNull
    public final android.widget.ImageView imgMenu;
    @NonNull
    public final android.widget.ImageView imgReminder;
    @NonNull
    public final android.widget.ImageView imgStar;
    @NonNull
    public final android.widget.RelativeLayout relProjectItem;
    @NonNull
    public final android.widget.TextView txtProjectTime;
    @NonNull
    public final android.widget.TextView txtProjectTitle;
    @NonNull
    public final android.widget.TextView txtTaskAssign;
    // variables
    @Nullable
    private InboxListAdapter mInboxListAdapter;
    @Nullable
    private ItemsAndContact mItem;
    // listeners
    private OnClickListenerImpl mOpenDialogListener;
    /**
     * Each listener holder in this group is created on the first bind that has a non-null adapter,
     * then re-pointed on later binds instead of being reallocated.
     */
    private OnClickListenerImpl1 mChangeColorListener;
    private OnClickListenerImpl2 mCallClickListener;
    private OnClickListenerImpl3 mCheckedTaskListener;
    private OnLongClickListenerImpl mCallLongClickListener;

    /**
     * Pending work as bits: 0x1 adapter, 0x2 item, 0x4 full invalidate, while 0x8 to 0x40 only
     * record which branch a choice took. It starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Pulls the views out of root into slots 0 to 7, clears each tag that mapBindings read, tags
     * the root with this binding, then schedules the first bind.
     */
    public InboxItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkboxProject = (android.widget.CheckBox) bindings[1];
        this.checkboxProject.setTag(null);
        this.imgMenu = (android.widget.ImageView) bindings[5];
        this.imgMenu.setTag(null);
        this.imgReminder = (android.widget.ImageView) bindings[4];
        this.imgReminder.setTag(null);
        this.imgStar = (android.widget.ImageView) bindings[7];
        this.imgStar.setTag(null);
        this.relProjectItem = (android.widget.RelativeLayout) bindings[0];
        this.relProjectItem.setTag(null);
        this.txtProjectTime = (android.widget.TextView) bindings[3];
        this.txtProjectTime.setTag(null);
        this.txtProjectTitle = (android.widget.TextView) bindings[2];
        this.txtProjectTitle.setTag(null);
        this.txtTaskAssign = (android.widget.TextView) bindings[6];
        this.txtTaskAssign.setTag(null);
        setRootTag(root);
        // Must come after the view fields are assigned, because the bind it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes every block in
                // executeBindings run: the masks 0x5 and 0x6 both contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by numeric id: 34 goes to the adapter and 9 to the item. Any other id
        // changes nothing and returns false so the caller knows the value was not taken. A value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (34 == variableId) {
            setInboxListAdapter((InboxListAdapter) variable);
        }
        else if (9 == variableId) {
            setItem((ItemsAndContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInboxListAdapter(@Nullable InboxListAdapter InboxListAdapter) {
        // The field is stored outside the lock and only the flag update is synchronized. Bit 0x1
        // makes the next pass rewire the listeners without touching the item text.
        this.mInboxListAdapter = InboxListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public InboxListAdapter getInboxListAdapter() {
        return mInboxListAdapter;
    }
    public void setItem(@Nullable ItemsAndContact Item) {
        // Bit 0x2 limits the next pass to the text and visibility blocks and leaves the listeners
        // as they were.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ItemsAndContact getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the lock, so a setter that runs meanwhile sets its
        // bit for a fresh pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read outside the lock. A setter racing with this pass has already set its
        // bit and is picked up on the next pass.
        InboxListAdapter inboxListAdapter = mInboxListAdapter;
        ItemsAndContact item = mItem;

        OnClickListenerImpl openDialogListener = null;
        OnClickListenerImpl1 changeColorListener = null;
        OnClickListenerImpl2 callClickListener = null;
        OnClickListenerImpl3 checkedTaskListener = null;
        OnLongClickListenerImpl callLongClickListener = null;
        java.lang.String itemDescription = null;
        java.lang.String itemDueDate = null;
        java.lang.String itemReminderId = null;
        // These defaults hold when a block is skipped or the item is null. reminderSet starts
        // true, so a missing reminder id counts as set.
        boolean hasDueDate = false;
        boolean reminderSet = true;
        int txtProjectTimeVisibility = 0;
        int reminderVisibility = 0;
        int imgReminderVisibility = 0;


        // Runs on an adapter change or a full invalidate. With a null adapter the listener locals
        // stay null, and the block below then removes the views' listeners.
        if ((dirtyFlags & 0x5L) != 0) {

                if(inboxListAdapter != null) {
                        // read inboxListAdapter::openDialog(View)
                        if (mOpenDialogListener == null) {
                            mOpenDialogListener = new OnClickListenerImpl();
                        }
                        // Here setValue returns the holder itself because inboxListAdapter is
                        // non-null; for a null adapter it would return null.
                        openDialogListener = mOpenDialogListener.setValue(inboxListAdapter);

                        // read inboxListAdapter::changeColor(View)
                        if (mChangeColorListener == null) {
                            mChangeColorListener = new OnClickListenerImpl1();
                        }
                        changeColorListener = mChangeColorListener.setValue(inboxListAdapter);

                        // read inboxListAdapter::callClick(View)
                        if (mCallClickListener == null) {
                            mCallClickListener = new OnClickListenerImpl2();
                        }
                        callClickListener = mCallClickListener.setValue(inboxListAdapter);

                        // read inboxListAdapter::checkedTask(View)
                        if (mCheckedTaskListener == null) {
                            mCheckedTaskListener = new OnClickListenerImpl3();
                        }
                        checkedTaskListener = mCheckedTaskListener.setValue(inboxListAdapter);

                        // read inboxListAdapter::callLongClick(View)
                        if (mCallLongClickListener == null) {
                            mCallLongClickListener = new OnLongClickListenerImpl();
                        }
                        callLongClickListener = mCallLongClickListener.setValue(inboxListAdapter);
                }

        }
        // Runs on an item change or a full invalidate. A null item leaves description and due date
        // null, which clears both text views. A null or empty due date counts as none: "" has
        // length 0 and gives false, "abc" has length 3 and gives true.
        if ((dirtyFlags & 0x6L) != 0) {

                if(item != null) {
                        // read item.description
                        itemDescription = item.description;
                        // read item.dueDate
                        itemDueDate = item.dueDate;
                }
                // read item.dueDate.length() != 0
                hasDueDate = ((itemDueDate != null) ? itemDueDate.length() : 0) != 0;
            // Records the branch taken, 0x10 with a due date and 0x8 without. Only 0x10 is read
            // below, to decide whether the reminder id needs evaluating.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasDueDate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.dueDate.length() != 0 ? View.VISIBLE : View.INVISIBLE
                txtProjectTimeVisibility = hasDueDate ? View.VISIBLE : View.INVISIBLE;
        }
        // Evaluated only when a due date exists. For example, reminderId "0" makes reminderSet
        // false and the visibility GONE, while "7" or null gives true and VISIBLE.
        if ((dirtyFlags & 0x10L) != 0) {

                if(item != null) {
                        // read item.reminderId
                        itemReminderId = item.reminderId;
                }
                // the reminder counts as set unless its id is "0"
                reminderSet = !((itemReminderId != null) ? itemReminderId.equals(String.valueOf(0)) : false);
            // Marks the reminder branch, 0x40 when set and 0x20 when not; neither bit is read
            // later in this method.
            if((dirtyFlags & 0x10L) != 0) {
                if(reminderSet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read item.reminderId != String.valueOf(0) ? View.VISIBLE : View.GONE
                reminderVisibility = reminderSet ? View.VISIBLE : View.GONE;
        }
        // Without a due date the 0x10 block is skipped and reminderVisibility keeps its default of
        // 0, but the choice below overrides it. For example, dueDate "" with any reminderId gives
        // INVISIBLE, and dueDate "abc" with reminderId "0" gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // the reminder icon is only shown for items with a due date
                imgReminderVisibility = hasDueDate ? reminderVisibility : View.INVISIBLE;
        }

        // Views are written only after all values are computed. Null locals detach any listener
        // set by an earlier bind.
        if ((dirtyFlags & 0x5L) != 0) {

                this.checkboxProject.setOnClickListener(checkedTaskListener);
                this.imgMenu.setOnClickListener(openDialogListener);
                this.imgStar.setOnClickListener(changeColorListener);
                this.relProjectItem.setOnClickListener(callClickListener);
                this.relProjectItem.setOnLongClickListener(callLongClickListener);
        }
        // Shares the 0x6 mask with the computing block, so text and visibility always change
        // together for the same item.
        if ((dirtyFlags & 0x6L) != 0) {

                this.imgReminder.setVisibility(imgReminderVisibility);
            TextViewBindingAdapter.setText(this.txtProjectTime, itemDueDate);
                this.txtProjectTime.setVisibility(txtProjectTimeVisibility);
            TextViewBindingAdapter.setText(this.txtProjectTitle, itemDescription);
        }
        // This styling depends on no variable, so only a full invalidate reapplies it.
        // txtTaskAssign receives nothing here but its font.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lorrenex.custom.binders.BindingUtils.setImage(this.imgMenu, R.drawable.ic_settings);
            com.lorrenex.custom.binders.BindingUtils.setImage(this.imgStar, R.drawable.ic_star);
            com.lorrenex.custom.binders.BindingUtils.setFont(this.txtProjectTime, "roboto_light.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.txtProjectTitle, "roboto_regular.otf");
            com.lorrenex.custom.binders.BindingUtils.setFont(this.txtTaskAssign, "roboto_light.otf");
        }
    }

    @NonNull
    public static InboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout under root so it can take layout params from it,
        // and attaches it only if attachToRoot is true.
        return (InboxItemBinding)android.databinding.DataBindingUtil.<InboxItemBinding>inflate(inflater, com.LorreNex.R.layout.layout_inbox_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.LorreNex.R.layout.layout_inbox_item, null, false), bindingComponent);
    }
    @NonNull
    public static InboxItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InboxItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from another layout, or one without
        // a tag, fails the comparison and throws.
        if (!"layout/layout_inbox_item_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inboxListAdapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.dueDate.length() != 0 ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): item.dueDate.length() != 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): item.reminderId != String.valueOf(0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.reminderId != String.valueOf(0) ? View.VISIBLE : View.GONE
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings attaches this holder only after setValue received a non-null adapter, so
         * value is set whenever onClick runs.
         */
        private InboxListAdapter value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.openDialog(arg0); 
        }
        /**
         * Returning null for a null adapter lets the result go straight to setOnClickListener,
         * where null removes the listener.
         */
        public OnClickListenerImpl setValue(InboxListAdapter value) { this.value = value; return value == null ? null : this; }
    }
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private InboxListAdapter value;
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view unchanged, so the adapter's changeColor can tell which
                // row's star was tapped.
                this.value.changeColor(arg0); 
        }
        public OnClickListenerImpl1 setValue(InboxListAdapter value) { this.value = value; return value == null ? null : this; }
    }
public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private InboxListAdapter value;
        @Override
        public void onClick(android.view.View arg0) {
                // Attached to the row's root layout, so the view passed on here is the whole row.
                this.value.callClick(arg0); 
        }
        public OnClickListenerImpl2 setValue(InboxListAdapter value) { this.value = value; return value == null ? null : this; }
    }
public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private InboxListAdapter value;
        @Override
        public void onClick(android.view.View arg0) {
                // Attached to the row's checkbox, so the adapter receives the checkbox view.
                this.value.checkedTask(arg0); 
        }
        public OnClickListenerImpl3 setValue(InboxListAdapter value) { this.value = value; return value == null ? null : this; }
    }
public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private InboxListAdapter value;
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Passes the adapter's boolean straight through, so the adapter decides whether the
            // long press is consumed.
            return this.value.callLongClick(arg0); 
        }
        public OnLongClickListenerImpl setValue(InboxListAdapter value) { this.value = value; return value == null ? null : this; }
    }
}
