/*
 * Drives each settings screen under Robolectric: it signs in a user, changes a setting by clicking
 * its view, then checks the stored preference, what a newly built screen shows, and, for some
 * settings, what home, the database or a sync does with the value. Screens and tests share state
 * only through OrganisemeePreference and the SQLManager instance, so a value one activity instance
 * writes is what the next instance reads. Helpers open home on the settings page, run a full sync,
 * and flatten views or query results into strings so assertions can compare them.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.duedate.DueDateFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.services.SyncService;
import com.lorrenex.settings.DateTimeActivity;
import com.lorrenex.settings.DoNowActivity;
import com.lorrenex.settings.LanguageActivity;
import com.lorrenex.settings.LayoutSettingsActivity;
import com.lorrenex.settings.ShoppingOptionActivity;
import com.lorrenex.settings.StartPageActivity;
import com.lorrenex.settings.SynchronizationActivity;
import com.lorrenex.settings.TaskSettingsActivity;
import com.lorrenex.settings.TimeZoneActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.LocaleHelper;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric's application context, used for sign-in, preference reads and writes, and
     * SQLManager, so all of them work on the same stored data.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowOpensItsScreenAndInfoPagesShowTheirTexts() throws Exception {
        // Each test signs in under its own account, so the preferences read afterwards belong to
        // that account.
        App.signIn(context, "Sia", "rows@settings.test");
        HomeActivity home = openSettings();
        // The order must match the rows of the settings list: row i is clicked and App.next is
        // expected to return an instance of screens[i].
        Class<?>[] screens = {StartPageActivity.class, CustomizeActivity.class, DoNowActivity.class,
                TaskSettingsActivity.class, TimeZoneActivity.class, DateTimeActivity.class, LanguageActivity.class,
                LayoutSettingsActivity.class, SynchronizationActivity.class, ShoppingOptionActivity.class};
        // Reaches the rows by fixed child positions (the content frame, then its first child, then
        // that child's first child), so a change in that layout's nesting breaks the lookup before
        // any assertion runs.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.relHomeContent)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).performClick();
            // The cast is unchecked because the array holds Class<?>; App.next is given the class
            // this row should open.
            @SuppressWarnings("unchecked")
            Activity screen = App.next(home, (Class<Activity>) screens[i]);
            // Every visible TextView text ends in "|", so each check below matches only when a
            // title and its explanation are adjacent visible texts in that order.
            String shown = texts(screen.getWindow().getDecorView());
            // Only three screens have their text checked; for the rest the test only requires that
            // the expected activity opens.
            if (screen instanceof TaskSettingsActivity) {
                assertTrue(shown, shown.contains("Tasks|Define which details are shown with each task."));
            } else if (screen instanceof SynchronizationActivity) {
                assertTrue(shown, shown.contains("Synchronization|Your data is synchronized whenever you leave the app."));
            } else if (screen instanceof LayoutSettingsActivity) {
                assertTrue(shown, shown.contains("Settings|Layout|Select your preferred background."));
            }
        }
    }

    @Test
    public void startPageStoredShownAgainOpensHomeThereAndComesBackBySync() throws Exception {
        App.signIn(context, "Sia", "start@settings.test");
        // setup() runs create, start and resume, so the radio group already reflects the stored
        // start page.
        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertTrue(checked(page, R.id.radioList));
        page.findViewById(R.id.radioTaskDue).performClick();
        // The click alone stores the value; no pause is needed here, unlike the Do Now and date
        // screens below.
        assertEquals("duedates", OrganisemeePreference.getUserDetails(context, "isStartPage"));
        // A second instance is checked to show that the stored choice is read back, not just kept
        // in the first view.
        assertTrue(checked(Robolectric.buildActivity(StartPageActivity.class).setup().get(), R.id.radioTaskDue));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A home activity built after the change is expected to open with DueDateFragment in its
        // content frame.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent) instanceof DueDateFragment);

        // Sends the local value "duedates" to the service before it is overwritten below.
        sync();
        // The start page the service holds is the one home opens with after the next sync.
        OrganisemeePreference.setUserDetails(context, "isStartPage", "donow");
        // syncWebToApp is called directly rather than through onStartCommand as sync() does. Only
        // the value brought back can turn "donow" into "duedates" again.
        SyncService back = Robolectric.buildService(SyncService.class).create().get();
        back.syncWebToApp();
        // App.waitFor polls until the service has stopped itself, which marks the end of its work,
        // so the preference read comes after it.
        App.waitFor(() -> shadowOf(back).isStoppedBySelf());
        assertEquals("duedates", OrganisemeePreference.getUserDetails(context, "isStartPage"));
    }

    @Test
    public void customizeSwitchesStoredShownAgainAndMenuFollows() throws Exception {
        App.signIn(context, "Sia", "customize@settings.test");
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        // Both switches are expected to be off for a newly signed-in account.
        assertFalse(checked(customize, R.id.switchCollaborateWithOthers));
        assertFalse(checked(customize, R.id.switchAccessShopping));
        customize.findViewById(R.id.switchAccessShopping).performClick();
        customize.findViewById(R.id.switchCollaborateWithOthers).performClick();
        // A switch turned on is stored as "1" and a switch turned off as "0", as the later check
        // shows.
        assertEquals("1", OrganisemeePreference.getUserDetails(context, "settingsAccessShopping"));
        assertEquals("1", OrganisemeePreference.getUserDetails(context, "settingsCollaborateOthers"));
        // Rebuilt so that the switch states come from storage rather than from the clicked views.
        customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertTrue(checked(customize, R.id.switchCollaborateWithOthers));
        assertTrue(checked(customize, R.id.switchAccessShopping));
        customize.findViewById(R.id.switchAccessShopping).performClick();
        assertEquals("0", OrganisemeePreference.getUserDetails(context, "settingsAccessShopping"));
        // Menu item ids are NavigationItem ordinals. With collaboration on and shopping off,
        // SHARED_BY_ME is present and findItem returns null for SHOPPING_LISTS.
        NavigationView nav = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(Constants.NavigationItem.SHARED_BY_ME.ordinal()));
        assertEquals(null, nav.getMenu().findItem(Constants.NavigationItem.SHOPPING_LISTS.ordinal()));
    }

    @Test
    public void doNowTabsStoredAndShownAgain() throws Exception {
        App.signIn(context, "Sia", "donow@settings.test");
        ActivityController<DoNowActivity> controller = Robolectric.buildActivity(DoNowActivity.class).setup();
        DoNowActivity doNow = controller.get();
        // High priority and due date are expected to be ticked by default.
        assertTrue(checked(doNow, R.id.checkboxPriorityHigh) && checked(doNow, R.id.checkboxDueDate));
        // The first click unticks "due date" and the second ticks "due in 3 days", leaving high
        // priority and 3 days.
        doNow.findViewById(R.id.checkboxDueDate).performClick();
        doNow.findViewById(R.id.checkboxDueDate3Days).performClick();
        // The stored value is read only after pause, which is when this screen is expected to have
        // saved the tabs.
        controller.pause();
        // Compared as sets because the test does not fix the order of the comma-separated tabs.
        // String.split also drops trailing empty strings, so a trailing comma would not add an
        // element.
        assertEquals(new HashSet<>(Arrays.asList("priority_high", "duedate_3days")),
                new HashSet<>(Arrays.asList(OrganisemeePreference.getUserDetails(context, "donowTabs").split(","))));
        doNow = Robolectric.buildActivity(DoNowActivity.class).setup().get();
        assertTrue(checked(doNow, R.id.checkboxDueDate3Days) && checked(doNow, R.id.checkboxPriorityHigh));
        assertFalse(checked(doNow, R.id.checkboxDueDate) || checked(doNow, R.id.checkboxPriorityMedium));
    }

    @Test
    public void dateFormatRewritesStoredDatesOnceAndTimeFormatIsStored() throws Exception {
        App.signIn(context, "Sia", "datetime@settings.test");
        SQLiteDatabase db = SQLManager.getInstance(context).openDatabase();
        // Rows are inserted directly in slash form. For example, 25/12/2030 is expected to become
        // 12.25.2030: the first two fields swap and the separator becomes a dot.
        db.insert("tb_tasks", null, values("taskId", "501", "dueDate", "25/12/2030", "fadeDate", "", "createDate", "01/02/2030"));
        db.insert("tb_inbox", null, values("taskId", "502", "dueDate", "24/11/2030", "fadeDate", "", "createDate", ""));
        db.insert("tb_reminder", null, values("reminderId", "503", "reminderDate", "23/10/2030"));
        ActivityController<DateTimeActivity> controller = Robolectric.buildActivity(DateTimeActivity.class).setup();
        DateTimeActivity dateTime = controller.get();
        assertTrue(checked(dateTime, R.id.radioSlashFormat) && checked(dateTime, R.id.radio24Time));
        dateTime.findViewById(R.id.radioDotFormat).performClick();
        dateTime.findViewById(R.id.radio12Time).performClick();
        // Two pauses run the save path twice. The dates must still read 12.25.2030 and not be
        // swapped back to 25.12.2030, which shows the rewrite happens once per format change.
        controller.pause().resume().pause();
        // The dot format is stored as "1" and the 12-hour clock as "0".
        assertEquals("1", OrganisemeePreference.getUserDetails(context, "settingsDateFormat"));
        assertEquals("0", OrganisemeePreference.getUserDetails(context, "settingsTimeFormat"));
        // Both date columns of a task are rewritten: 25/12/2030 becomes 12.25.2030 and 01/02/2030
        // becomes 02.01.2030.
        assertEquals("12.25.2030|02.01.2030", query("select dueDate || '|' || createDate from tb_tasks"));
        // The inbox and reminder tables are rewritten the same way, each with its own date column.
        assertEquals("11.24.2030", query("select dueDate from tb_inbox"));
        assertEquals("10.23.2030", query("select reminderDate from tb_reminder"));
        // Each choice shows the last day of 2024 in the format it stores.
        assertEquals("12.31.2024", ((RadioButton) dateTime.findViewById(R.id.radioDotFormat)).getText().toString());
        assertEquals("31/12/2024", ((RadioButton) dateTime.findViewById(R.id.radioSlashFormat)).getText().toString());
        // A new instance must show both picks, read back from storage.
        dateTime = Robolectric.buildActivity(DateTimeActivity.class).setup().get();
        assertTrue(checked(dateTime, R.id.radioDotFormat) && checked(dateTime, R.id.radio12Time));
    }

    @Test
    public void timeZoneListTicksTheStoredOneAndStoresThePick() throws Exception {
        App.signIn(context, "Sia", "timezone@settings.test");
        // Kept so the stored zone can be restored later, recreating the state of a newly signed-in
        // account.
        String initial = OrganisemeePreference.getUserDetails(context, "settingsTimeZone");
        TimeZoneActivity zones = Robolectric.buildActivity(TimeZoneActivity.class).setup().get();
        RecyclerView list = zones.findViewById(R.id.recyclerTimeZone);
        // The adapter is expected to hold 38 zones.
        assertEquals(38, list.getAdapter().getItemCount());
        // scrollToPosition only requests a layout. Idling the main looper lets the RecyclerView
        // lay out row 15, so findViewByPosition returns it instead of null.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of each row is the checkable view that carries the zone label.
        CompoundButton stored = (CompoundButton) ((ViewGroup) list.getLayoutManager().findViewByPosition(15)).getChildAt(0);
        assertEquals("(UTC+01:00) Central European Standard Time", stored.getText().toString());
        // After sign-in, the stored zone is expected to be the one at position 15, and it is
        // ticked.
        assertTrue(stored.isChecked());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0).performClick();
        // The stored value is the offset string, not the label shown in the row.
        assertEquals("-12:00", OrganisemeePreference.getUserDetails(context, "settingsTimeZone"));
        zones = Robolectric.buildActivity(TimeZoneActivity.class).setup().get();
        list = zones.findViewById(R.id.recyclerTimeZone);
        // No scroll is needed because row 0 is laid out as soon as the list is built.
        assertTrue(((CompoundButton) ((ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0)).isChecked());
        // Picked before the stored row was ever shown, the pick is the only one ticked.
        OrganisemeePreference.setUserDetails(context, "settingsTimeZone", initial);
        zones = Robolectric.buildActivity(TimeZoneActivity.class).setup().get();
        list = zones.findViewById(R.id.recyclerTimeZone);
        ((ViewGroup) list.getLayoutManager().findViewByPosition(1)).getChildAt(0).performClick();
        // Row 15 is first bound here, after the pick on row 1, so this checks the state the
        // adapter gives that row when it binds it.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CompoundButton) ((ViewGroup) list.getLayoutManager().findViewByPosition(15)).getChildAt(0)).isChecked());
    }

    @Test
    public void languageChangesTheAppLocale() throws Exception {
        App.signIn(context, "Sia", "language@settings.test");
        // The default Locale is saved because changing the language is expected to change it; the
        // finally block restores it so later tests are not affected.
        Locale before = Locale.getDefault();
        try {
            LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            assertTrue(checked(language, R.id.radioEnglish));
            language.findViewById(R.id.radioGerman).performClick();
            // The language is checked only after back press has started finishing the activity.
            language.onBackPressed();
            assertTrue(language.isFinishing());
            // Both LocaleHelper and the stored preference must report "de".
            assertEquals("de", LocaleHelper.getLanguage(context));
            assertEquals("de", OrganisemeePreference.getUserDetails(context, "settingsLanguage"));
            // The activity's own resources must now resolve German strings.
            assertEquals("Vorschläge", language.getString(R.string.proposals));
            assertTrue(checked(Robolectric.buildActivity(LanguageActivity.class).setup().get(), R.id.radioGerman));
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * The settings item is looked up by its ordinal id. Idling the main looper lets the fragment
     * change complete before callers search the view tree.
     */
    private HomeActivity openSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(Constants.NavigationItem.SETTINGS.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Starts the service with a null intent and start id 1, then blocks until it stops itself, so
     * its upload is complete when this returns.
     */
    private void sync() {
        SyncService sync = Robolectric.buildService(SyncService.class).create().get();
        sync.onStartCommand(null, 0, 1);
        App.waitFor(() -> shadowOf(sync).isStoppedBySelf());
    }

    /**
     * Throws ClassCastException if the id is not a CompoundButton, and NullPointerException if the
     * activity has no such view.
     */
    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /**
     * Arguments alternate column and value, so there must be an even number of them; for example,
     * ("taskId", "501") puts taskId=501.
     */
    private static ContentValues values(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    private String query(String sql) {
        try (Cursor c = SQLManager.getInstance(context).openDatabase().rawQuery(sql, null)) {
            // Returns only the first column of the first row, or null when the query returns no
            // rows; the cursor is closed by try-with-resources.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The visible texts under a view, joined by "|". */
    private static String texts(View view) {
        // A view that is not VISIBLE adds nothing, and neither do its children, so hidden
        // explanations never reach the checks.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Any TextView subclass, including buttons and radio buttons, ends the descent with its
        // text followed by "|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // Views that are neither text nor groups add "".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
