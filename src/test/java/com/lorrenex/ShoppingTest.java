/*
 * Tests the shopping feature under Robolectric: one tab per list, adding, editing, ticking and
 * deleting items with their favourites, proposals ordered by frequency and moved to another list,
 * and the hide option carried through a sync. Lists and favourites are seeded through SQLManager.
 * The screen is opened by enabling shopping access and selecting its menu item. Each row is
 * reached through its data binding after idling the main looper, so the RecyclerView has laid it
 * out first. Results are compared as comma-joined row texts or query results.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.ShopItemBinding;
import com.LorreNex.databinding.ShopProposalItemBinding;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.fragments.home.ShoppingFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.services.SyncService;
import com.lorrenex.settings.ShoppingOptionActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneTabPerListProposalsLastEachInItsColour() throws Exception {
        App.signIn(context, "Sam", "tabs@shop.test");
        // A second recommendation list (as a shared one may be) before an ordinary list.
        addLists(new ShoppingListPojo("901", "Shared proposals", "#9C27B0", 1, "7", 2, "", 1, "0", "0", "1"),
                new ShoppingListPojo("902", "Party", "#4CAF50", 0, "7", 2, "", 1, "0", "1", "0"));
        HomeActivity home = openShopping();
        TabLayout tabs = home.findViewById(R.id.tabsList);
        // Two lists are seeded but only three tabs are expected: the default list, Party and
        // Proposals. The seeded recommendation list adds no tab of its own.
        assertEquals(3, tabs.getTabCount());
        String[] names = {"Shopping", "Party", "Proposals"};
        // The Proposals tab keeps the default colour and does not take the seeded list's #9C27B0.
        String[] colours = {"#03A9F4", "#4CAF50", "#03A9F4"};
        for (int i = 0; i < 3; i++) {
            // Each tab is selected before its indicator is read, because the indicator colour
            // follows the selection.
            tabs.getTabAt(i).select();
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab_name)).getText().toString());
            assertEquals(Color.parseColor(colours[i]), indicatorColour(tabs));
            // isFavouriteList is true only while the last tab, Proposals, is selected.
            assertEquals(i == 2, home.isFavouriteList());
        }
    }

    @Test
    public void itemsAddEditTickDeleteWithFavourites() throws Exception {
        App.signIn(context, "Sam", "items@shop.test");
        // Page 0 is the default list, which starts with only the blank "Add item" row.
        RecyclerView rv = page(openShopping(), 0).getView().findViewById(R.id.rv_shopping);
        ShopItemBinding blank = row(rv, 0);
        // The touch opens the blank row for input before any text is set.
        touch(blank.tvAddItem);
        blank.txtShopItemName.setText("Milk");
        // Enter commits the article and a new blank row appears at position 1.
        key(blank.txtShopItemName, KeyEvent.KEYCODE_ENTER);
        // The next article's row takes focus; one Enter there adds one article.
        blank = row(rv, 1);
        blank.txtShopItemName.setText("Bread");
        key(blank.txtShopItemName, KeyEvent.KEYCODE_ENTER);
        // The empty text after the last comma is the blank row.
        assertEquals("Milk,Bread,", texts(rv));
        // Each new article also creates a favourite with frequency 0.
        assertEquals("Milk=0,Bread=0", query("select shopArticleDescription || '=' || shopFrequency from tb_shop_favourite"));
        // The favourites are offered from the second letter on.
        blank = row(rv, 2);
        blank.txtShopItemName.setText("Mi");
        shadowOf(Looper.getMainLooper()).idle();
        // A threshold of 2 means suggestions start at the second character; of Milk and Bread,
        // only Milk matches "Mi".
        assertEquals(2, blank.txtShopItemName.getThreshold());
        assertEquals(1, blank.txtShopItemName.getAdapter().getCount());
        assertEquals("Milk", blank.txtShopItemName.getAdapter().getItem(0));

        // Touching an existing row's name makes it editable, and Enter saves the new text.
        touch(row(rv, 1).txtShopItemName);
        row(rv, 1).txtShopItemName.setText("Rye bread");
        key(row(rv, 1).txtShopItemName, KeyEvent.KEYCODE_ENTER);
        // Deleting row 0 (Milk) leaves the renamed row and the blank row.
        row(rv, 0).imgDelete.performClick();
        assertEquals("Rye bread,", texts(rv));
        // The query joins every row, so a single value shows the deleted item is gone from the
        // table.
        assertEquals("Rye bread", query("select shopItemDescription from tb_shop_item"));

        // Milk again: the item takes the existing favourite, whose frequency counts the purchases.
        touch(row(rv, 1).tvAddItem);
        row(rv, 1).txtShopItemName.setText("Milk");
        key(row(rv, 1).txtShopItemName, KeyEvent.KEYCODE_ENTER);
        // Ticking raises the favourite's frequency to 1 and sets a fadeDate; unticking below sets
        // both back.
        row(rv, 1).cbShopItem.performClick();
        assertTrue(row(rv, 1).cbShopItem.isChecked());
        assertEquals("Milk=1", query("select shopArticleDescription || '=' || shopFrequency from tb_shop_favourite where shopArticleDescription = 'Milk'"));
        // Only a non-empty fadeDate is required here; its value is not checked.
        assertTrue(!query("select fadeDate from tb_shop_item where shopItemDescription = 'Milk'").isEmpty());
        row(rv, 1).cbShopItem.performClick();
        assertEquals("Milk=0", query("select shopArticleDescription || '=' || shopFrequency from tb_shop_favourite where shopArticleDescription = 'Milk'"));
        assertEquals("", query("select fadeDate from tb_shop_item where shopItemDescription = 'Milk'"));
    }

    @Test
    public void proposalsByFrequencyAddedToAnotherListOrRemoved() throws Exception {
        App.signIn(context, "Sam", "proposals@shop.test");
        addLists(new ShoppingListPojo("903", "Party", "#4CAF50", 0, "7", 2, "", 1, "0", "1", "0"));
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        String[] names = {"Apples", "Bananas", "Cherries"};
        // With frequencies 1, 3 and 2, the expected proposal order is Bananas (3), Cherries (2),
        // Apples (1).
        int[] frequencies = {1, 3, 2};
        for (int i = 0; i < 3; i++) {
            manager.insertFavouriteItem("80" + i, names[i], "7");
            manager.updateFrequency(frequencies[i], "80" + i);
        }
        // The database is closed before the UI opens it again.
        manager.closeDatabase();
        HomeActivity home = openShopping();
        ((TabLayout) home.findViewById(R.id.tabsList)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = page(home, 2).getView().findViewById(R.id.rv_shopping);
        assertEquals("Bananas,Cherries,Apples", proposals(rv));

        home.findViewById(R.id.fab_add_favourite).performClick();
        // Pressing with nothing ticked shows this toast and opens no dialog.
        assertEquals("Please select at least one proposal.", ShadowToast.getTextOfLatestToast());
        // Bananas is ticked, and Apples (position 2) is ticked then unticked, so only Bananas
        // remains selected.
        proposal(rv, 0).cbShopItem.performClick();
        proposal(rv, 2).cbShopItem.performClick();
        proposal(rv, 2).cbShopItem.performClick();
        home.findViewById(R.id.fab_add_favourite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Party", picker.getListView().getAdapter().getItem(1));
        // Selects position 1 (Party) in the list dialog, then confirms with the positive button.
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Articles added to the shopping list", ShadowToast.getTextOfLatestToast());
        // Only the selected proposal is added to list 903.
        assertEquals("Bananas", query("select shopItemDescription from tb_shop_item where shoplistId = '903'"));
        // Page 1 is Party, showing the added article and its blank row.
        assertEquals("Bananas,", texts((RecyclerView) page(home, 1).getView().findViewById(R.id.rv_shopping)));

        // Deleting a proposal (Cherries, at position 1) asks for confirmation first.
        proposal(rv, 1).imgDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Bananas,Apples", proposals(rv));
        // The favourite row is kept with shopShowInFav set to "1", and Cherries no longer appears
        // among the proposals.
        assertEquals("1", query("select shopShowInFav from tb_shop_favourite where shopArticleDescription = 'Cherries'"));
    }

    @Test
    public void shoppingOptionStoredShownAgainAndSentBySync() throws Exception {
        App.signIn(context, "Sam", "option@shop.test");
        ShoppingOptionActivity option = Robolectric.buildActivity(ShoppingOptionActivity.class).setup().get();
        // "Immediately" is expected to be preselected.
        assertTrue(((android.widget.RadioButton) option.findViewById(R.id.rb_immediately)).isChecked());
        option.findViewById(R.id.rb_after_6_hrs).performClick();
        // The "after 6 hours" option is stored as "2".
        assertEquals("2", OrganisemeePreference.getUserDetails(context, "shoppingHideOptions"));
        option = Robolectric.buildActivity(ShoppingOptionActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) option.findViewById(R.id.rb_after_6_hrs)).isChecked());

        SyncService sync = Robolectric.buildService(SyncService.class).create().get();
        // Uploads "2"; the local value is then set to "0", so only the download can bring back
        // "2".
        sync.onStartCommand(null, 0, 1);
        App.waitFor(() -> shadowOf(sync).isStoppedBySelf());
        // What the service holds comes back with the next sync.
        OrganisemeePreference.setUserDetails(context, "shoppingHideOptions", "0");
        SyncService back = Robolectric.buildService(SyncService.class).create().get();
        back.syncWebToApp();
        App.waitFor(() -> shadowOf(back).isStoppedBySelf());
        assertEquals("2", OrganisemeePreference.getUserDetails(context, "shoppingHideOptions"));
    }

    private void addLists(ShoppingListPojo... lists) {
        SQLManager manager = SQLManager.getInstance(context);
        // Inserts the lists in one call on the opened database, then closes it.
        manager.insertShoppingList(Arrays.asList(lists), manager.openDatabase());
        manager.closeDatabase();
    }

    /**
     * Joins the first column of every row with commas, writing null as "". It returns "" when no
     * rows match, whereas the settings test's query returns null.
     */
    private String query(String sql) {
        StringBuilder b = new StringBuilder();
        try (Cursor c = SQLManager.getInstance(context).openDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                b.append(b.length() > 0 ? "," : "").append(c.getString(0) == null ? "" : c.getString(0));
            }
        }
        return b.toString();
    }

    private HomeActivity openShopping() {
        // Shopping access is enabled first because the SHOPPING_LISTS menu item is absent while
        // this preference is "0".
        OrganisemeePreference.setUserDetails(context, "settingsAccessShopping", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(Constants.NavigationItem.SHOPPING_LISTS.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Fragment page(HomeActivity home, int index) {
        ShoppingFragment shopping = (ShoppingFragment) home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent);
        // Takes the page from the pager adapter's getItem; callers then use its getView, so that
        // fragment must already have a view.
        return ((HomePagerAdapter) ((ViewPager) shopping.getView().findViewById(R.id.viewPagerList)).getAdapter()).getItem(index);
    }

    private static <T extends ViewDataBinding> T binding(RecyclerView rv, int position) {
        // Idles first so that pending layout passes run and the row at this position exists when
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // T is inferred from the caller, so asking for the wrong binding type fails with
        // ClassCastException in the caller.
        return DataBindingUtil.getBinding(rv.getLayoutManager().findViewByPosition(position));
    }

    private static ShopItemBinding row(RecyclerView rv, int position) {
        return binding(rv, position);
    }

    private static ShopProposalItemBinding proposal(RecyclerView rv, int position) {
        return binding(rv, position);
    }

    /** The rows' texts as the list shows them, the empty "Add item" row last. */
    private static String texts(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row() call idles the looper, so every position is laid out before its text is
            // read.
            b.append(i > 0 ? "," : "").append(row(rv, i).txtShopItemName.getText());
        }
        return b.toString();
    }

    private static String proposals(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            b.append(i > 0 ? "," : "").append(proposal(rv, i).txtShopItemName.getText());
        }
        return b.toString();
    }

    private static void touch(View v) {
        // Sends only ACTION_DOWN at (0,0) with no matching ACTION_UP; these tests use it to open a
        // row for input.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static void key(View v, int code) {
        // A down and up pair counts as one key press. Idling afterwards runs the work the press
        // posts, such as adding a new blank row.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indicatorColour(TabLayout tabs) throws Exception {
        // Reads the private selectedIndicatorPaint field of the TabLayout's first child (its tab
        // strip) by reflection, so the test depends on that support-library field name.
        Object strip = ((ViewGroup) tabs).getChildAt(0);
        Field paint = strip.getClass().getDeclaredField("selectedIndicatorPaint");
        paint.setAccessible(true);
        return ((Paint) paint.get(strip)).getColor();
    }
}
