/*
 * Data-binding adapters that let layouts set fonts, remote images, vector drawables and
 * RecyclerView lists through XML attributes. Most list binders set a vertical LinearLayoutManager
 * first and then attach a new adapter built over the bound observable list, so each rebind
 * replaces the adapter. The shopping binders are the exception: they reuse an adapter and a layout
 * manager supplied by the binding, and initialize the adapter before attaching it.
 */
package com.lorrenex.custom.binders;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrenex.adapter.AssignContactListAdapter;
import com.lorrenex.adapter.ColorListAdapter;
import com.lorrenex.adapter.InboxListAdapter;
import com.lorrenex.adapter.ProjectListAdapter;
import com.lorrenex.adapter.SharedListAdapter;
import com.lorrenex.adapter.SharedShoppingTabsAdapter;
import com.lorrenex.adapter.SharedTabsAdapter;
import com.lorrenex.adapter.ShoppingListAdapter;
import com.lorrenex.adapter.ShoppingProposalListAdapter;
import com.lorrenex.adapter.TabListAdapter;
import com.lorrenex.adapter.TaskListAdapter;
import com.lorrenex.adapter.TimeZoneAdapter;
import com.lorrenex.pojo.home.ColorPojo;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.pojo.home.Project;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.BaseViewHolder;
import com.lorrenex.viewmodel.ShoppingViewModel;
import com.squareup.picasso.Picasso;

public class BindingUtils {

    /**
     * The value is a file name under the assets fonts folder, so "x.ttf" loads "fonts/x.ttf". A
     * new Typeface is created from the asset on every binding.
     */
    @BindingAdapter("bind:font")
    public static void setFont(TextView textView, String fontName) {
        Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + fontName);
        textView.setTypeface(typeface);
    }

    /**
     * Attaches an adapter built by the caller and pairs it with a vertical linear layout.
     */
    @BindingAdapter("adapter")
    public static void bind(RecyclerView recyclerView, RecyclerView.Adapter<BaseViewHolder> adapter) {

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("bind:imgUrl")
    public static void setImage(ImageView imageView, String imageUrl) {
        // A null or empty URL skips loading, so the view keeps whatever image it already shows.
        // Otherwise Picasso loads the image asynchronously into the view.
        if (imageUrl != null && !imageUrl.isEmpty())
            Picasso.get().load(imageUrl).into(imageView);
    }

    @BindingAdapter("bind:items")
    public static void bindList(RecyclerView recyclerView, ObservableArrayList<Project> projects) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ProjectListAdapter(recyclerView, projects));
    }

    @BindingAdapter("bind:taskitems")
    public static void bindTaskList(RecyclerView recyclerView, ObservableArrayList<ItemsAndContact> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TaskListAdapter(recyclerView, items));
    }

    /**
     * Same as taskitems but uses the TaskListAdapter constructor that takes an extra boolean,
     * passed as true.
     */
    @BindingAdapter("bind:priorityitems")
    public static void bindPriorityList(RecyclerView recyclerView, ObservableArrayList<ItemsAndContact> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TaskListAdapter(recyclerView, items, true));
    }

    /**
     * With several attributes listed, data binding calls this only when all of them are set on the
     * view.
     */
    @BindingAdapter({"bind:timeitems", "bind:selectedTime"})
    public static void bindTimeZoneList(RecyclerView recyclerView, ObservableArrayList<ListPojo> items, String time) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TimeZoneAdapter(items, recyclerView, time));
    }

    @BindingAdapter({"bind:tabitems", "bind:okClick"})
    public static void bindTabList(RecyclerView recyclerView, ObservableArrayList<TabsDetail> items, View.OnClickListener okClickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TabListAdapter(items, recyclerView, okClickListener));
    }

    /**
     * "inbox" builds an InboxListAdapter with the given layout id and "tb_inbox", and "project"
     * builds a TaskListAdapter with "tb_tasks". Any other type returns with the layout manager
     * already replaced but the previous adapter left in place. type must be non-null because
     * equals is called on it.
     */
    @BindingAdapter({"bind:inboxitems", "bind:type", "bind:viewLayout"})
    public static void bindInboxList(RecyclerView recyclerView, ObservableArrayList<ItemsAndContact> items, String type, int viewId) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        RecyclerView.Adapter adapter = null;
        if (type.equals("inbox"))
            adapter = new InboxListAdapter(recyclerView, items, viewId, "tb_inbox");
        else if (type.equals("project"))
            adapter = new TaskListAdapter(recyclerView, items, "tb_tasks");
        else
            return;

        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles android:src when the binding passes a resource id. The drawable is built through
     * VectorDrawableCompat with the view's theme, so vector resources and theme attributes
     * resolve.
     */
    @BindingAdapter("android:src")
    public static void setImage(ImageView imageView, int resId) {
        Drawable drawable = VectorDrawableCompat.create(
                imageView.getResources(), resId, imageView.getContext().getTheme());
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("android:drawableLeft")
    public static void setDrawableLeft(TextView textView, int resId) {
        Drawable drawable = VectorDrawableCompat.create(
                textView.getResources(), resId, textView.getContext().getTheme());
        // The array is ordered left, top, right, bottom. Only the left slot is replaced, and the
        // other three are kept at their intrinsic bounds.
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    @BindingAdapter({"bind:coloritems", "bind:viewColorLayout", "bind:selectedColor"})
    public static void bindColorList(RecyclerView recyclerView, ObservableArrayList<ColorPojo> items, int viewId, String color) {
        // Colors are laid out six per row, so 14 colors fill rows of 6, 6 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6));
        recyclerView.setAdapter(new ColorListAdapter(recyclerView, items, viewId, color));
    }

    /**
     * The adapter and the layout manager come from the binding, so the same adapter instance is
     * reused across rebinds. A LayoutManager may be attached to only one RecyclerView, so the one
     * passed in must not already belong to another list.
     */
    @BindingAdapter({"bind:shopListAdapter","bind:listid", "bind:shopitems", "bind:favouriteitems", "bind:layoutManager", "bind:shopViewModel"})
    public static void bindShopItemList(RecyclerView recyclerView, ShoppingListAdapter shoppingListAdapter, String listId, ObservableArrayList<ShoppingItemPojo> items, ObservableArrayList<ShoppingFavouriteItem> favouriteItems, LinearLayoutManager layoutManager, final ShoppingViewModel shoppingViewModel) {
        recyclerView.setLayoutManager(layoutManager);
        // Initialization runs before setAdapter, so the adapter already holds the items, the
        // favourites, the list id and the view model when the RecyclerView first queries it.
        shoppingListAdapter.initialize(recyclerView, items, listId, favouriteItems, shoppingViewModel);
        recyclerView.setAdapter(shoppingListAdapter);
    }

    /**
     * Same reuse pattern as the shopping list, but without favourites or a view model.
     */
    @BindingAdapter({"bind:shopListAdapter","bind:listid", "bind:shopproposalitems", "bind:layoutManager"})
    public static void bindShopProposeItemList(RecyclerView recyclerView, ShoppingProposalListAdapter shoppingProposalListAdapter, String listId, ObservableArrayList<ShoppingFavouriteItem> proposalItems,LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        shoppingProposalListAdapter.initialize(recyclerView, proposalItems,listId);
        recyclerView.setAdapter(shoppingProposalListAdapter);
    }

    @BindingAdapter({"bind:ShareListItem"})
    public static void bindH(RecyclerView recyclerView, ObservableArrayList<Requests> items){
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new SharedListAdapter(recyclerView, items));
    }

    @BindingAdapter({"bind:AssignListItem"})
    public static void bindAssign(RecyclerView recyclerView, ObservableArrayList<Requests> items){
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new AssignContactListAdapter(recyclerView, items));
    }

    @BindingAdapter({"bind:SharedTabListItem"})
    public static void bind(RecyclerView recyclerView, ObservableArrayList<SharedTabPojo> items){
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new SharedTabsAdapter(recyclerView, items));
    }
    /**
     * This attribute uses the bindShopping prefix instead of bind, so the layout must use the same
     * prefix for this binder to apply.
     */
    @BindingAdapter({"bindShopping:SharedTabShoppingListItem"})
    public static void bindShopping(RecyclerView recyclerView, ObservableArrayList<SharedShoppingTabPojo> items){
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new SharedShoppingTabsAdapter(recyclerView, items));
    }
}
