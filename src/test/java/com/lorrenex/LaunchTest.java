/*
 * Tests the launch path from SplashActivity: a first launch with no account, a launch without
 * network, a launch with a signed-in account, and the upgrade of a database left at schema version
 * 1. The splash tests start with App.service(). They mix real waiting through App.waitFor with
 * fake-clock idling of the main looper, and use App.next to check which activity the finishing
 * splash started. The upgrade test builds the old database by hand and deletes the file
 * afterwards, whatever the result.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLHelper;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchFetchesKeyAndOpensIntroduction() throws Exception {
        App.service();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        // The key is awaited outside the looper first. Then 2100 ms of fake time let the splash's
        // delayed step run, which finishes the splash and starts the introduction.
        App.waitFor(() -> OrganisemeePreference.getValueFromDefaultPreference(context, "X-API-KEY", null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.isFinishing());
        // App.next is given the class the splash should have started, and the result must not be
        // null.
        IntroductionActivity intro = App.next(splash, IntroductionActivity.class);
        assertNotNull(intro);
    }

    @Test
    public void launchWithoutNetworkAsksToRetryOrCancel() throws Exception {
        App.service();
        // Clearing the active network info makes the connectivity check find no network, so the
        // splash shows a NoticeDialogFragment under the tag "dialog" instead of fetching a key.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // A plain idle runs only the tasks due now, which is enough for the dialog fragment's
        // commit.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof NoticeDialogFragment);
        // Turned: the restored dialog, without its texts and buttons, closes; the new screen asks again.
        controller.recreate();
        // recreate() replaces the activity object, so the reference is taken again from the
        // controller.
        splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fragment after recreation: the restored dialog went away and one new dialog
        // took the same tag, not two stacked dialogs.
        assertEquals(1, splash.getSupportFragmentManager().getFragments().size());
        dialog = splash.getSupportFragmentManager().findFragmentByTag("dialog");
        android.app.Dialog shown = ((NoticeDialogFragment) dialog).getDialog();
        // Continue retries: still no network, so the dialog comes again.
        ((android.support.v7.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry with no network shows the dialog again under the same tag, and the splash keeps
        // running.
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertTrue(!splash.isFinishing());
        ((android.support.v7.app.AlertDialog) ((NoticeDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button gives up instead of retrying, and the splash finishes.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registeredUserGoesStraightToHome() throws Exception {
        App.service();
        Context context = RuntimeEnvironment.getApplication();
        App.signIn(context, "Rita", "rita@launch.test");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With an account stored, the splash finishes during setup, without a key fetch or a
        // delay, so nothing is awaited before App.next.
        assertTrue(splash.isFinishing());
        HomeActivity home = App.next(splash, HomeActivity.class);
        // The account's start page, Lists, with its first list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.lists), home.getHomeActivityBinding().appBarHome.toolbar.toolbarTitle.getText().toString());
        TabLayout tabs = home.findViewById(R.id.tabsList);
        // The list name sits in the tab's custom view; the first tab is the default list, General.
        assertEquals("General", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_tab_name)).getText().toString());
    }

    @Test
    public void databaseOfTheFirstVersionIsUpgraded() {
        Context context = RuntimeEnvironment.getApplication();
        // An installed app's signed-in user, whose id the default lists take.
        OrganisemeePreference.setUserDetails(context, "user_id", "41");
        // Removes any database file left by an earlier test, so the version-1 file is built from
        // scratch.
        context.deleteDatabase(SQLHelper.DATABASE_NAME);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(SQLHelper.DATABASE_NAME), null);
        for (String table : new String[]{"tb_tasks", "tb_tabs", "tb_lists", "tb_requests"}) {
            // Each of the four tables gets a single id column, and tb_shop_list is not among them,
            // so the later query passes only if the upgrade creates that table with its isOwner
            // and isShared columns.
            old.execSQL("create table " + table + " (id TEXT)");
        }
        // With user_version set to 1, opening through SQLHelper runs the open helper's upgrade
        // from 1 to DATABASE_VERSION instead of its create step.
        old.setVersion(1);
        old.close();
        try {
            SQLiteDatabase upgraded = new SQLHelper(context).getWritableDatabase();
            assertEquals(SQLHelper.DATABASE_VERSION, upgraded.getVersion());
            // The two default shopping lists, with the columns of the shared lists.
            assertEquals(2, upgraded.rawQuery("select isOwner, isShared from tb_shop_list", null).getCount());
            upgraded.close();
        } finally {
            // The next test starts from a database of this version.
            context.deleteDatabase(SQLHelper.DATABASE_NAME);
        }
    }
}
