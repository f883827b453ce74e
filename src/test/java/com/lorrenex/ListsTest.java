/*
 * Tests list management on the home screen: adding, renaming, recolouring, deleting or giving
 * back, and sharing task lists and shopping lists. Each test signs in, opens HomeActivity on Lists
 * and acts through the toolbar's list options dialog and the dialogs it opens. It then checks both
 * what the tab strip shows and the rows in the tables, read straight through SQLManager. Views
 * inside dialogs are mostly found by their text through a recursive search. Lists and contacts
 * that would come from the service are inserted directly with the status a sync stores, and the
 * expected statuses are the ones a sync reads.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The context through which preferences and the database are seeded and read back.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Same setup as the home tests, fixed to the Lists start page. Collaboration and shopping
     * access are on, because the sharing and shopping options depend on them.
     */
    private HomeActivity home(String email) throws Exception {
        App.signIn(context, "Lena", email);
        OrganisemeePreference.setUserDetails(context, "isStartPage", Constants.LISTS);
        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers", "1");
        OrganisemeePreference.setUserDetails(context, "settingsAccessShopping", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        // Runs main-looper work due within 100 ms of fake time, so dialogs and fragment commits
        // have settled before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the list options of the shown list and taps the row that reads the given words. */
    private static void listOption(HomeActivity home, String row) {
        // Toolbar menu item 2 opens the list options dialog. The row must be visible, so a hidden
        // option fails the test here instead of being tapped.
        home.getHomeActivityBinding().appBarHome.toolbar.toolbar.getMenu().performIdentifierAction(2, 0);
        idle();
        View tapped = row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
        assertEquals(View.VISIBLE, tapped.getVisibility());
        tapped.performClick();
        idle();
    }

    /** The parent of the shown text that reads the given words. */
    private static View row(View view, String words) {
        View text = text(view, words);
        // Null when no text matches. In the options dialog the text's direct parent is the row,
        // which is what gets hidden or tapped.
        return text == null ? null : (View) text.getParent();
    }

    private static View text(View view, String words) {
        // The first TextView, in layout order, whose text equals the words exactly; contentEquals
        // compares the CharSequence without converting it.
        List<View> found = views(view, v -> v instanceof TextView && words.contentEquals(((TextView) v).getText()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The views under the given one, in layout order, that the test accepts. */
    private static List<View> views(View view, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // A matching view is taken without looking inside it, so matches nested below a match are
        // not collected.
        if (test.test(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), test));
            }
        }
        return found;
    }

    private static AlertDialog fragmentDialog(HomeActivity home) {
        // The AlertDialog of the DialogFragment the screen added under the tag "dialog"; the cast
        // fails if that fragment shows another kind of dialog.
        return (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    private static void enterName(HomeActivity home, String name) {
        // Types into the first EditText of the name dialog and confirms with the positive button.
        AlertDialog dialog = fragmentDialog(home);
        ((EditText) views(dialog.getWindow().getDecorView(), EditText.class::isInstance).get(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String tabs(HomeActivity home) {
        // The names of all tabs in the strip, joined with commas, e.g. Shopping,Market,Proposals.
        TabLayout tabs = home.findViewById(R.id.tabsList);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab_name)).getText());
        }
        return names.toString();
    }

    private static void showShopping(HomeActivity home) {
        // Same drawer mechanism as in the home tests: the item id is the NavigationItem ordinal.
        home.getHomeActivityBinding().navView.getMenu().performIdentifierAction(Constants.NavigationItem.SHOPPING_LISTS.ordinal(), 0);
        idle();
    }

    private static void select(HomeActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tabsList)).getTabAt(tab).select();
        idle();
    }

    /** Stores a list as a sync does, with its status DEFAULT. */
    private void syncedList(boolean shopping, String id, String name, String isOwner) {
        TabsDetail list = new TabsDetail();
        list.id = id;
        list.tabName = name;
        list.tabActiveColor = "#03A9F4";
        list.isOwner = isOwner;
        // The shop list fields are set for both kinds, and insertListData gets them as well.
        list.shopListEdit = Constants.SHOP_LIST_EDIT;
        list.shopListType = Constants.ShopListType.CUSTOM.ordinal();
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        // The same TabsDetail goes to tb_shop_list or tb_lists, through a different insert method
        // for each.
        if (shopping) {
            db.insertShopListData(list, "tb_shop_list");
        } else {
            db.insertListData(list, "tb_lists");
        }
        db.closeDatabase();
    }

    /** Each list as "name colour status isShared", the status being the one sync reads. */
    private String stored(boolean shopping) {
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        StringBuilder rows = new StringBuilder();
        if (shopping) {
            // Recommendation lists are left out. Each status is read as an index into
            // Constants.Status, so a value outside its range throws here.
            for (ShoppingListPojo list : db.getShoppingListTabsDetail("select * from tb_shop_list where isRecommendationList = 0")) {
                rows.append(list.shopListName).append(' ').append(list.shopListColor).append(' ')
                        .append(Constants.Status.values()[list.shopListStatus]).append(' ').append(list.isShared).append(';');
            }
        } else {
            for (TabsDetail list : db.getListTabsDetail("select * from tb_lists")) {
                rows.append(list.tabName).append(' ').append(list.tabActiveColor).append(' ')
                        .append(Constants.Status.values()[list.tabStatus]).append(' ').append(list.isShared).append(';');
            }
        }
        db.closeDatabase();
        return rows.toString();
    }

    @Test
    public void addList() throws Exception {
        HomeActivity home = home("add@lists.test");
        listOption(home, home.getString(R.string.add_list));
        enterName(home, "Garden");
        // The new tab follows General. General, never edited, stays DEFAULT while the new row is
        // CREATED, and both take the same colour.
        assertEquals("General,Garden", tabs(home));
        assertEquals("General #03A9F4 DEFAULT 0;Garden #03A9F4 CREATED 0;", stored(false));

        showShopping(home);
        listOption(home, home.getString(R.string.add_shop_list));
        enterName(home, "Market");
        // The new shopping list is placed between the default list and the Proposals tab, and
        // Proposals has no row in stored().
        assertEquals("Shopping,Market,Proposals", tabs(home));
        assertEquals("Shopping #03A9F4 DEFAULT 0;Market #03A9F4 CREATED 0;", stored(true));
    }

    @Test
    public void renameList() throws Exception {
        HomeActivity home = home("rename@lists.test");
        // Renaming acts on the shown list, General, and marks it UPDATED.
        listOption(home, home.getString(R.string.rename_list));
        enterName(home, "Home");
        assertEquals("Home", tabs(home));
        assertEquals("Home #03A9F4 UPDATED 0;", stored(false));

        // The default shopping list keeps its name.
        syncedList(true, "88", "Hardware", "1");
        showShopping(home);
        // The options are opened by hand here, since listOption would fail on the hidden rename
        // row. That row is checked to be GONE for the default shopping list before the dialog is
        // dismissed.
        home.getHomeActivityBinding().appBarHome.toolbar.toolbar.getMenu().performIdentifierAction(2, 0);
        idle();
        assertEquals(View.GONE, row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.rename_list)).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // Tab 1 is the synced list. Once it is selected, renaming works and marks it UPDATED,
        // while the default row is unchanged.
        select(home, 1);
        listOption(home, home.getString(R.string.rename_list));
        enterName(home, "Tools");
        assertEquals("Shopping,Tools,Proposals", tabs(home));
        assertEquals("Shopping #03A9F4 DEFAULT 0;Tools #03A9F4 UPDATED 0;", stored(true));
    }

    @Test
    public void changeColourOfList() throws Exception {
        HomeActivity home = home("colour@lists.test");
        // Swatch 2 of the colour grid sets the stored colour; the name stays and the status turns
        // UPDATED.
        pickColour(home, 2);
        assertEquals("General #8E24AA UPDATED 0;", stored(false));

        syncedList(true, "88", "Hardware", "1");
        showShopping(home);
        select(home, 1);
        // Swatch 6 on the selected synced list; the default shopping list keeps both its colour
        // and its DEFAULT status.
        pickColour(home, 6);
        assertEquals("Shopping #03A9F4 DEFAULT 0;Hardware #00ACC1 UPDATED 0;", stored(true));
    }

    /**
     * Opens the option whose text is "Change colour" and lays out the colour grid at 600 by 600 px
     * so its swatch views exist. It then taps the first child of the swatch at the given position
     * and confirms with the positive button.
     */
    private static void pickColour(HomeActivity home, int swatch) {
        listOption(home, "Change colour");
        AlertDialog dialog = fragmentDialog(home);
        RecyclerView colours = (RecyclerView) views(dialog.getWindow().getDecorView(), RecyclerView.class::isInstance).get(0);
        colours.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        colours.layout(0, 0, 600, 600);
        ((ViewGroup) colours.getChildAt(swatch)).getChildAt(0).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void confirm(HomeActivity home) {
        // Taps the view reading the yes string in the newest dialog, which answers a confirmation.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.yes)).performClick();
        idle();
    }

    @Test
    public void deleteOrGiveBackList() throws Exception {
        HomeActivity home = home("delete@lists.test");
        // A synced list with isOwner 0, so its options offer giving it back rather than deleting
        // it.
        syncedList(false, "66", "Team", "0");
        listOption(home, home.getString(R.string.add_list));
        enterName(home, "Garden");
        // A task on the new list, so the test can check that deleting the list also removes its
        // task.
        db("insert into tb_tasks (taskId, listId, description, priority, dueDate, fadeDate, createDate, note, reminderId, referenceId,"
                + " senderId, receiverId, assignedId, status, taskStatus)"
                + " select 9, id, 'Dig', '0', '', '', '', '', '0', '0', '0', '0', '0', '0', 1 from tb_lists where tabName = 'Garden'");
        // A list shared with the user is given back, not deleted.
        select(home, 1);
        // Giving back takes the tab away, leaving General and Garden.
        listOption(home, home.getString(R.string.give_list_back));
        confirm(home);
        assertEquals("General,Garden", tabs(home));
        select(home, 1);
        // Garden, now tab 1, is deleted first, then General, the only tab left, which empties the
        // strip.
        listOption(home, home.getString(R.string.delete_list));
        confirm(home);
        listOption(home, home.getString(R.string.delete_list));
        confirm(home);
        assertEquals("", tabs(home));
        // Sync tells the service of the lists it knew; the one never sent is simply gone.
        assertEquals("General #03A9F4 DELETED 0;Team #03A9F4 DELETED 0;", stored(false));
        // The task of the deleted list is removed from tb_tasks, not merely marked.
        assertEquals(0, count("select * from tb_tasks where description = 'Dig'"));

        syncedList(true, "88", "Hardware", "1");
        showShopping(home);
        select(home, 1);
        // The synced shopping list is kept with status DELETED so sync can report it, and the
        // default shopping list is untouched.
        listOption(home, home.getString(R.string.delete_list));
        confirm(home);
        assertEquals("Shopping,Proposals", tabs(home));
        assertEquals("Shopping #03A9F4 DEFAULT 0;Hardware #03A9F4 DELETED 0;", stored(true));
        // A new shopping list goes with its articles.
        listOption(home, home.getString(R.string.add_shop_list));
        enterName(home, "Market");
        // The article points to the new list through its shoplistId, and deleting that
        // never-synced list must leave tb_shop_item empty.
        db("insert into tb_shop_item (shopItemId, shoplistId, shopItemDescription, shopItemStatus, fadeDate)"
                + " select 9, shoplistId, 'Milk', 1, '' from tb_shop_list where shoplistName = 'Market'");
        select(home, 1);
        listOption(home, home.getString(R.string.delete_list));
        confirm(home);
        assertEquals(0, count("select * from tb_shop_item"));
    }

    private void db(String sql) {
        // Runs raw SQL on the database SQLManager opens and leaves it open afterwards.
        SQLManager.getInstance(context).openDatabase().execSQL(sql);
    }

    private int count(String sql) {
        // Try-with-resources closes the cursor after counting its rows; the database itself stays
        // open.
        try (android.database.Cursor rows = SQLManager.getInstance(context).openDatabase().rawQuery(sql, null)) {
            return rows.getCount();
        }
    }

    private void contacts(String... names) {
        // Stores one contact per name, with request ids counting up from 700 and user ids from 500
        // by position, e.g. the second name gets 701 and 501. Sender, receiver, user and ref
        // contact ids all equal the user id. The status is ORGANISEMEE_CONTACT and the last name
        // is Friend, which the share dialog shows after the first name.
        List<Requests> contacts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Requests contact = new Requests();
            contact.contactRequestId = String.valueOf(700 + i);
            contact.contactUserId = String.valueOf(500 + i);
            contact.firstName = names[i];
            contact.lastName = "Friend";
            contact.email = names[i] + "@friends.test";
            contact.contactStatus = String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal());
            contact.senderId = contact.receiverId = contact.userId = contact.refContactId = contact.contactUserId;
            contact.lastUpdateTime = contact.profilePicture = "";
            contacts.add(contact);
        }
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        db.insertRequests(contacts);
        db.closeDatabase();
    }

    /** Each share row as "first name, owner flag, status". */
    private String shares(boolean shopping) {
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        StringBuilder rows = new StringBuilder();
        if (shopping) {
            for (SharedShoppingTabPojo row : db.getSharedShoppingList("select * from tb_shared_shopping_tab")) {
                // orStatus is stored as text, so it is parsed before it indexes Constants.Status.
                rows.append(row.firstName).append(' ').append(row.isOwner).append(' ').append(Constants.Status.values()[Integer.parseInt(row.orStatus)]).append(';');
            }
        } else {
            for (SharedTabPojo row : db.getSharedTask("select * from tb_shared_tab")) {
                rows.append(row.firstName).append(' ').append(row.isOwner).append(' ').append(Constants.Status.values()[Integer.parseInt(row.orStatus)]).append(';');
            }
        }
        db.closeDatabase();
        return rows.toString();
    }

    /** The first text of each row the list shows. */
    private static String shown(RecyclerView list) {
        // Lays the list out 600 px wide so its rows are created. The first TextView of each row is
        // read, which for these lists is the full name.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 2000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) views(list.getChildAt(i), TextView.class::isInstance).get(0)).getText());
        }
        return names.toString();
    }

    private static RecyclerView[] lists(Dialog dialog) {
        // Every RecyclerView in the dialog, in layout order. In the members dialog the current
        // members come first and the contacts still open to sharing come second.
        return views(dialog.getWindow().getDecorView(), RecyclerView.class::isInstance).toArray(new RecyclerView[0]);
    }

    @Test
    public void shareListAndStopSharing() throws Exception {
        HomeActivity home = home("share@lists.test");
        contacts("Ada", "Ben");
        listOption(home, "Share list");
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView contacts = lists(pick)[0];
        assertEquals("Ada Friend,Ben Friend", shown(contacts));
        // Picks the first contact and taps the text "Share".
        contacts.getChildAt(0).performClick();
        text(pick.getWindow().getDecorView(), "Share").performClick();
        idle();
        // Sharing writes a row for the owner, with flag 1, and one for the chosen contact, both
        // CREATED. The list row becomes UPDATED with isShared 1, and its tab shows the shared
        // icon.
        assertEquals("Lena 1 CREATED;Ada 0 CREATED;", shares(false));
        assertEquals("General #03A9F4 UPDATED 1;", stored(false));
        TabLayout tabs = home.findViewById(R.id.tabsList);
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.layout_icon).getVisibility());

        // Shared now, the list shows its members, and only Ben to share further with.
        listOption(home, "Share list");
        Dialog members = ShadowDialog.getLatestDialog();
        assertEquals("Lena Tester,Ada Friend", shown(lists(members)[0]));
        assertEquals("Ben Friend", shown(lists(members)[1]));
        // Deletes the second member from its row and confirms. The share row is kept as DELETED,
        // and with no member left besides the owner the list is no longer shared and its icon is
        // hidden.
        text(lists(members)[0].getChildAt(1), home.getString(R.string.delete)).performClick();
        confirm(home);
        assertEquals("Lena 1 CREATED;Ada 0 DELETED;", shares(false));
        assertEquals(View.GONE, ((TabLayout) home.findViewById(R.id.tabsList)).getTabAt(0).getCustomView().findViewById(R.id.layout_icon).getVisibility());
        assertEquals("General #03A9F4 UPDATED 0;", stored(false));
    }

    @Test
    public void shareShoppingListAndStopOnlyWhenCollaborating() throws Exception {
        HomeActivity home = home("shopshare@lists.test");
        contacts("Ada", "Ben");
        syncedList(true, "88", "Hardware", "1");
        showShopping(home);
        select(home, 1);
        listOption(home, "Share list");
        Dialog pick = ShadowDialog.getLatestDialog();
        // Child 1 picks the second contact.
        lists(pick)[0].getChildAt(1).performClick();
        text(pick.getWindow().getDecorView(), "Share").performClick();
        idle();
        assertEquals("Lena 1 CREATED;Ben 0 CREATED;", shares(true));
        assertEquals("Shopping #03A9F4 DEFAULT 0;Hardware #03A9F4 UPDATED 1;", stored(true));

        // With collaboration off, tapping the list's tab again shows its members, and removing
        // one is refused.
        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers", "0");
        select(home, 1);
        Dialog members = ShadowDialog.getLatestDialog();
        // Opened by reselecting the tab, the dialog hides the section for sharing with more
        // contacts.
        assertEquals(View.GONE, members.findViewById(R.id.layout_share_further).getVisibility());
        RecyclerView shown = lists(members)[0];
        assertEquals("Lena Tester,Ben Friend", shown(shown));
        text(shown.getChildAt(1), home.getString(R.string.delete)).performClick();
        idle();
        // The refusal appears as a newer dialog over the members list. Once it is dismissed, both
        // share rows are still CREATED.
        assertTrue(ShadowDialog.getLatestDialog() != members);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Lena 1 CREATED;Ben 0 CREATED;", shares(true));

        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers", "1");
        // With collaboration back on, the same delete in the still-open members dialog goes
        // through once confirmed, and the share is marked DELETED.
        text(shown.getChildAt(1), home.getString(R.string.delete)).performClick();
        confirm(home);
        assertEquals("Lena 1 CREATED;Ben 0 DELETED;", shares(true));
    }
}
