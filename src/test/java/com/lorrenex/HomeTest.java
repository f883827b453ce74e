/*
 * Drives the home screen under Robolectric. Each test seeds an account and its preferences, builds
 * HomeActivity through its full lifecycle, then acts through the drawer menu, the toolbar menu or
 * a dialog. It then reads the shown fragment, the toolbar title, the drawer header or the list
 * rows. The helpers follow one pattern: act, then idle the main looper so that posted work and
 * fragment transactions have run before anything is asserted. The sorting and name tests check
 * that what the app stores outlives the action, and the logout test follows the started activities
 * from home through login and a new splash to the introduction screen.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.contactmanagement.ContactMasterFragment;
import com.lorrenex.fragments.duedate.DueDateFragment;
import com.lorrenex.fragments.home.DoNowFragment;
import com.lorrenex.fragments.home.ProjectListFragment;
import com.lorrenex.fragments.home.ShoppingFragment;
import com.lorrenex.fragments.inbox.InboxFragment;
import com.lorrenex.fragments.priority.PriorityFragment;
import com.lorrenex.fragments.profile.ProfileFragment;
import com.lorrenex.fragments.settings.SettingsFragment;
import com.lorrenex.fragments.sharedbyme.SharedByMeFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.profile.ChangeNameActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The application context that preferences and the database are written through, so the
     * activity built afterwards reads the same state the test prepared.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Signs in with the given email, stores the start page and switches on the collaboration and
     * shopping settings before the activity exists, so its creation sees them. setup() runs
     * create, start, resume and visible in that order. The idle lets the start section's fragment
     * be attached before the caller looks for it.
     */
    private HomeActivity home(String email, String startPage) throws Exception {
        App.signIn(context, "Hana", email);
        OrganisemeePreference.setUserDetails(context, "isStartPage", startPage);
        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers", "1");
        OrganisemeePreference.setUserDetails(context, "settingsAccessShopping", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Runs the main looper's tasks that fall due within the next 100 ms of fake time, so fragment
     * commits and short posted delays finish; work scheduled later stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The fragment now in the home content container, whose class tells which section is shown.
     */
    private static Fragment section(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent);
    }

    /**
     * Text of the custom title view inside the toolbar, read through the activity's data binding.
     */
    private static String title(HomeActivity home) {
        return home.getHomeActivityBinding().appBarHome.toolbar.toolbarTitle.getText().toString();
    }

    /**
     * Fires the drawer menu item whose id is the enum constant's ordinal, so the tests depend on
     * the menu ids following NavigationItem's declaration order; reordering the enum changes which
     * item is tapped.
     */
    private static void navigate(HomeActivity home, Constants.NavigationItem item) {
        home.getHomeActivityBinding().navView.getMenu().performIdentifierAction(item.ordinal(), 0);
        idle();
    }

    @Test
    public void opensAtStoredStartPage() throws Exception {
        String[] pages = {Constants.DO_NOW, Constants.DUE_DATES, Constants.PRIORITY, Constants.LISTS};
        Class<?>[] sections = {DoNowFragment.class, DueDateFragment.class, PriorityFragment.class, ProjectListFragment.class};
        for (int i = 0; i < pages.length; i++) {
            HomeActivity home = home("start" + i + "@home.test", pages[i]);
            assertEquals(sections[i], section(home).getClass());
        }
    }

    @Test
    public void eachNavigationItemShowsItsSection() throws Exception {
        HomeActivity home = home("nav@home.test", Constants.LISTS);
        // sections and titles are indexed by NavigationItem ordinal and cover its first ten
        // constants; LOGOUT is left to its own test.
        Class<?>[] sections = {DoNowFragment.class, ProjectListFragment.class, PriorityFragment.class, DueDateFragment.class,
                InboxFragment.class, SharedByMeFragment.class, ContactMasterFragment.class, ShoppingFragment.class,
                ProfileFragment.class, SettingsFragment.class};
        int[] titles = {R.string.do_now, R.string.lists, R.string.priorities, R.string.due_dates, R.string.inbox,
                R.string.shared_by_me, R.string.contacts, R.string.shopping_lists, R.string.profile, R.string.settings};
        // Walks from the last item back to the first, so the first step leaves the Lists start
        // section and each section is entered from the one after it in the enum.
        for (int i = sections.length - 1; i >= 0; i--) {
            navigate(home, Constants.NavigationItem.values()[i]);
            assertEquals(sections[i], section(home).getClass());
            assertEquals(home.getString(titles[i]), title(home));
        }
    }

    @Test
    public void sortingListReordersItAndIsKept() throws Exception {
        // The returned login supplies the user id for the inserted tasks, and the list id is taken
        // from the first row of tb_lists present after sign-in.
        LoginPojo login = App.signIn(context, "Hana", "sort@home.test");
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        String listId = db.getListTabsDetail("select * from tb_lists").get(0).id;
        // Each pair is description and priority. taskId is the priority with 1 appended, e.g.
        // priority "2" gives id "21", so the three ids differ. Insertion order is banana, cherry,
        // apple.
        String[][] tasks = {{"banana", "2"}, {"cherry", "1"}, {"apple", "0"}};
        for (String[] t : tasks) {
            Items item = new Items();
            item.taskId = t[1] + "1";
            item.listId = listId;
            item.description = t[0];
            item.priority = t[1];
            item.dueDate = "";
            item.fadeDate = "";
            item.assignedId = "0";
            item.senderId = "0";
            item.receiverId = "0";
            item.userId = login.restOut.userId;
            db.insertNewTask(item);
        }
        // Closed before the activity is built, which reads the tasks back through the same
        // SQLManager instance.
        db.closeDatabase();
        // Only the start page is set here; this test reads nothing but the Lists view, so the
        // collaboration and shopping settings are left as sign-in leaves them.
        OrganisemeePreference.setUserDetails(context, "isStartPage", Constants.LISTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Before any sort the rows appear in insertion order; sorting by description makes them
        // alphabetical and stores the SortBy ordinal under listsSortBy.
        assertEquals("banana,cherry,apple", shownTasks(home));
        sortBy(home, R.id.imgRightPriority, R.id.relDescription);
        assertEquals("apple,banana,cherry", shownTasks(home));
        assertEquals(String.valueOf(Constants.SortBy.TASK_DESCRIPTION.ordinal()), OrganisemeePreference.getUserDetails(context, "listsSortBy"));
        // The kept sort is marked, and picking it again reverses the order.
        sortBy(home, R.id.imgRightDesc, R.id.relDescription);
        assertEquals("cherry,banana,apple", shownTasks(home));
        // The reversed direction is stored in its own preference, beside listsSortBy.
        assertEquals(String.valueOf(Constants.OrderBy.DESCENDING.ordinal()), OrganisemeePreference.getUserDetails(context, "listsSortByOrder"));
    }

    /**
     * Toolbar menu item 1 opens the sort dialog. The marked view must be visible, which checks
     * that the expected sort is shown as current before the row is tapped.
     * ShadowDialog.getLatestDialog returns the most recently shown dialog, so the menu action has
     * to show it synchronously. The idle lets the list redraw.
     */
    private static void sortBy(HomeActivity home, int marked, int row) {
        home.getHomeActivityBinding().appBarHome.toolbar.toolbar.getMenu().performIdentifierAction(1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(marked).getVisibility());
        dialog.findViewById(row).performClick();
        idle();
    }

    /**
     * Nothing is drawn under Robolectric, so the RecyclerView is measured and laid out by hand to
     * make its children exist; 1000 by 2000 px holds all three rows. Each row's title is joined
     * with commas, e.g. banana,cherry,apple.
     */
    private static String shownTasks(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerProjects);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.txtProjectTitle)).getText());
        }
        return shown.toString();
    }

    @Test
    public void changedNameShowsInTheDrawer() throws Exception {
        // The controller is kept so home can be paused and stopped, as when another screen covers
        // it, while the activity object stays alive to be read afterwards.
        ActivityController<HomeActivity> controller;
        App.signIn(context, "Hana", "broadcast@home.test");
        OrganisemeePreference.setUserDetails(context, "isStartPage", Constants.LISTS);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idle();
        // A name changed on the screen above home shows in the drawer at once.
        controller.pause().stop();
        // Built while home is stopped. The first name is edited and back is pressed, and the
        // drawer header must show the change without home being resumed: the new first name
        // followed by the last name from sign-in.
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.edit_first_name)).setText("Maja");
        change.onBackPressed();
        idle();
        assertEquals("Maja Tester", home.getHomeActivityBinding().navView.getHeaderView(0).<TextView>findViewById(R.id.txtName).getText().toString());
    }

    @Test
    public void logoutReturnsToLoginAndNewLaunchShowsIntroduction() throws Exception {
        // Logout has to finish home and start LoginActivity. A new splash built after it must go
        // to the introduction screen and not home, which shows the account is gone.
        HomeActivity home = home("logout@home.test", Constants.LISTS);
        navigate(home, Constants.NavigationItem.LOGOUT);
        assertTrue(home.isFinishing());
        App.next(home, LoginActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // App.waitFor polls until the default preference X-API-KEY is set. Only after that is the
        // looper advanced 2100 ms, so work the splash posted with a delay can run.
        App.waitFor(() -> OrganisemeePreference.getValueFromDefaultPreference(context, "X-API-KEY", null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        App.next(splash, IntroductionActivity.class);
    }
}
