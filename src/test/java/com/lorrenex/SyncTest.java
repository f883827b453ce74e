/*
 * Tests syncing between the local SQLite tables and the service through the App helpers. Rows are
 * written with status CREATED or UPDATED through SQLManager, App.sync() is run, and raw queries
 * check that local ids were replaced, that references followed the new ids and that nothing is
 * left pending. App.login() then reloads the account, and the test checks what came back. Two
 * accounts are switched with storeDetails to follow an assigned task and shared lists. Other tests
 * cover how the home screen's lifecycle starts SyncService and when the service stops at once.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.pojo.home.ReminderPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.services.SyncService;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.viewmodel.SharedByMeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Status columns store enum ordinals, so the CREATED status is kept as its int position and
     * written into every new row.
     */
    private static final int CREATED = Constants.Status.CREATED.ordinal();
    /**
     * The application context, used both for SQLManager.getInstance and for preferences.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void localChangesArePushedTakeServerIdsAndAreSentOnce() throws Exception {
        String me = App.signIn(c, "Pia", "pia@sync.test").restOut.userId;
        // The clock is used as a base for local ids: the list is now, the tasks are now+1 and
        // now+2, the reminder is now+3, and the shop item and its favourite are now+4 and now+5.
        long now = System.currentTimeMillis();
        SQLManager db = SQLManager.getInstance(c);
        db.openDatabase();
        db.insertListData(list(now, "Trip"), "tb_lists");
        // "Pack" points at reminder now+3, while "Old" carries "0", meaning no reminder.
        db.insertNewTask(task(now + 1, String.valueOf(now), "Pack", me, String.valueOf(now + 3)));
        db.insertNewTask(task(now + 2, String.valueOf(now), "Old", me, "0"));
        ReminderPojo r = new ReminderPojo();
        r.reminderId = String.valueOf(now + 3);
        r.reminderdate = "01/02/2030";
        r.reminderTime1 = "9:30";
        r.reminderCreateDate = "2030-01-01 09:00:00";
        r.reminderStatus = CREATED;
        // The reminder is tied to Pack by Pack's local id now+1, which sync has to replace.
        db.insertNewReminder(r, String.valueOf(now + 1), me);
        ShoppingItemPojo milk = new ShoppingItemPojo();
        milk.shopItemId = String.valueOf(now + 4);
        milk.shopFavId = String.valueOf(now + 5);
        milk.description = "Milk";
        milk.shopItemStatus = CREATED;
        // The item goes into the first list that is not a recommendation list; one() returns only
        // the first row.
        db.insertShopItem(milk, one("select shoplistId from tb_shop_list where isRecommendationList = 0"));
        String milkAdded = one("select shopArticleCreateDate from tb_shop_item");
        ContentValues rename = new ContentValues();
        rename.put("tabName", "Home");
        rename.put("tabStatus", Constants.Status.UPDATED.ordinal());
        // Renames the list called General to Home and marks it UPDATED, so the rename is sent as a
        // change rather than as a create.
        db.updateListData("tabName=?", "General", rename, "tb_lists");
        db.closeDatabase();
        // Setting a preference to "0" here is checked after login at the end, showing that the
        // value came back unchanged.
        OrganisemeePreference.setUserDetails(c, "settingsTimeFormat", "0");

        App.sync();
        String trip = one("select id from tb_lists where tabName = 'Trip'");
        String pack = one("select taskId from tb_tasks where description = 'Pack'");
        // Both ids must differ from their local values, while the task's listId must equal the
        // list's new id.
        assertNotEquals(String.valueOf(now), trip);
        assertEquals(trip, one("select listId from tb_tasks where taskId = ?", pack));
        assertNotEquals(String.valueOf(now + 1), pack);
        // The join on reminderId shows that the reminder's taskId was moved to Pack's new id.
        assertEquals(pack, one("select r.taskId from tb_reminder r join tb_tasks t on t.reminderId = r.reminderId"));
        assertNotEquals(milk.shopItemId, one("select shopItemId from tb_shop_item where shopItemDescription = 'Milk'"));
        // Exactly one recommendation list remains after sync.
        assertEquals("1", one("select count(*) from tb_shop_list where isRecommendationList = 1"));
        assertEquals("0", pending());

        ContentValues edit = new ContentValues();
        edit.put("description", "Pack bags");
        edit.put("taskStatus", Constants.Status.UPDATED.ordinal());
        // Edits are made by the new server id; one task is renamed and marked UPDATED, the other
        // is marked DELETED.
        OrganisemeeUtils.updateTasks(edit, pack, c, "tb_tasks");
        ContentValues delete = new ContentValues();
        delete.put("taskStatus", Constants.Status.DELETED.ordinal());
        OrganisemeeUtils.updateTasks(delete, one("select taskId from tb_tasks where description = 'Old'"), c, "tb_tasks");
        App.sync();
        // After sync the deleted task's row is gone locally, not just flagged.
        assertEquals("0", one("select count(*) from tb_tasks where description = 'Old'"));
        assertEquals("0", pending());

        // Reloads the account, so every assertion below checks data as it returned from the
        // server.
        App.login("pia@sync.test");
        assertEquals(trip, one("select listId from tb_tasks where description = 'Pack bags'"));
        assertEquals("9:30", one("select reminderTime1 from tb_reminder"));
        assertEquals("1", one("select count(*) from tb_lists where tabName = 'Home'"));
        assertEquals("0", one("select count(*) from tb_tasks where description = 'Old'"));
        assertEquals("Milk", one("select shopItemDescription from tb_shop_item"));
        assertEquals(milkAdded, one("select shopArticleCreateDate from tb_shop_item"));
        assertEquals("0", OrganisemeePreference.getUserDetails(c, "settingsTimeFormat"));
    }

    @Test
    public void assignedTaskAndSharedListsReachTheContactAndAcceptanceComesBack() throws Exception {
        LoginPojo ann = App.signIn(c, "Ann", "ann@sync.test"), ben = App.signIn(c, "Ben", "ben@sync.test");
        App.befriend(ann, ben);
        OrganisemeeUtils.storeDetails(c, ann);
        App.sync();
        String me = ann.restOut.userId;
        long now = System.currentTimeMillis();
        SQLManager db = SQLManager.getInstance(c);
        db.openDatabase();
        // The first contact returned for "1" supplies the ids used for sharing and assignment
        // below.
        Requests contact = db.getUserList("1").get(0);
        db.insertListData(list(now, "Trip"), "tb_lists");
        // Trip is shared with two members: Ann as owner ("1") and the contact as non-owner ("0"),
        // both keyed by Trip's local id.
        db.insertSharedTabItems(member(String.valueOf(now), me, "1"));
        db.insertOrUpdateSharedTabsCreate(member(String.valueOf(now), contact.contactUserId, "0"));
        // list() gives Market the id now+9; it is stored as a custom shop list and shared with the
        // same two users.
        TabsDetail market = list(now + 9, "Market");
        market.shopListType = Constants.ShopListType.CUSTOM.ordinal();
        db.insertShopListData(market, "tb_shop_list");
        String shop = market.id;
        for (String user : new String[]{me, contact.contactUserId}) {
            SharedShoppingTabPojo m = new SharedShoppingTabPojo();
            m.shopListId = shop;
            m.contactUserId = user;
            m.isOwner = user.equals(me) ? "1" : "0";
            m.orStatus = Constants.CREATE;
            db.insertOrUpdateSharedShoppingTabsCreate(m);
        }
        // A task in General is assigned to the contact: status "1", assignedId is the contact
        // request id and receiverId is the contact's receiver.
        Items task = task(now + 1, one("select id from tb_lists where tabName = 'General'"), "Call plumber", me, "0");
        task.status = "1";
        task.assignedId = contact.contactRequestId;
        task.senderId = me;
        task.receiverId = contact.receiverId;
        db.insertNewTask(task);
        db.closeDatabase();
        App.sync();
        // The shares of the new lists settle under their new ids.
        assertEquals("0", pending());
        // The sum counts share rows still keyed by Trip's local id (now) or Market's local id;
        // zero means none are left under the old ids.
        assertEquals("0", one("select (select count(*) from tb_shared_tab where tabId = ?) + (select count(*)"
                + " from tb_shared_shopping_tab where shoplistId = ?)", String.valueOf(now), shop));

        OrganisemeeUtils.storeDetails(c, ben);
        App.sync();
        // As Ben after sync: the assigned task is in the inbox with status "1", Trip arrives as
        // not owned, and one shop list has Ann as its userId.
        assertEquals("Call plumber", one("select description from tb_inbox where status = '1'"));
        assertEquals("0", one("select isOwner from tb_lists where tabName = 'Trip'"));
        assertEquals("1", one("select count(*) from tb_shop_list where userId = ?", me));
        assertEquals("0", pending());
        String inboxTask = one("select taskId from tb_inbox");

        App.login("ann@sync.test");
        // Back as Ann, Trip has two share rows, one for each member.
        assertEquals("2", one("select count(*) from tb_shared_tab s join tb_lists l on s.tabId = l.id where l.tabName = 'Trip'"));
        // Before Ben answers, exactly one task is listed for status "1".
        assertEquals(1, new SharedByMeViewModel(c).fetchSharedByMeData("1").size());
        // Ben posts an inbox update setting the task's status to "2"; the JSON is form-encoded
        // with URLEncoder as the data parameter.
        App.post("syncAppToWeb", ben, "data=" + URLEncoder.encode("{\"inbox\":[{\"taskId\":\"" + inboxTask
                + "\",\"status\":\"2\",\"orStatus\":\"Update\"}]}", "UTF-8"));
        App.sync();
        // After Ann syncs, the task is listed under status "2" and no longer under "1".
        assertEquals("Call plumber", new SharedByMeViewModel(c).fetchSharedByMeData("2").get(0).description);
        assertEquals(0, new SharedByMeViewModel(c).fetchSharedByMeData("1").size());
    }

    @Test
    public void appStateStartsSyncAndHomeRefreshesWhenItEnds() throws Exception {
        LoginPojo cid = App.signIn(c, "Cid", "cid@sync.test"), dee = App.signIn(c, "Dee", "dee@sync.test");
        App.befriend(dee, cid);
        OrganisemeeUtils.storeDetails(c, cid);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), start.getComponent().getClassName());
        // Dee, as a contact, creates a Garden list shared with Cid; the home screen must not show
        // it before the service has run.
        App.post("syncAppToWeb", dee, "data=" + URLEncoder.encode("{\"tabs\":[{\"id\":\"1\",\"tabName\":\"Garden\",\"orStatus\":"
                + "\"Create\",\"items\":[],\"sharedUser\":[{\"contactUserId\":\"" + cid.restOut.userId
                + "\",\"orStatus\":\"Create\"}]}]}", "UTF-8"));
        assertFalse(tabs(home.get()).contains("Garden"));
        SyncService service = Robolectric.buildService(SyncService.class, start).create().startCommand(0, 1).get();
        // Blocks until the service's shadow reports that it stopped itself.
        App.waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Runs whatever the home screen posted when the service ended, before its tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs(home.get()).contains("Garden"));
        // Pausing and stopping the home screen must start SyncService again.
        home.pause().stop();
        assertEquals(SyncService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkOrRegisteredUserTheServiceDoesNothing() throws Exception {
        App.signIn(c, "Eva", "eva@sync.test");
        OrganisemeePreference.setUserDetails(c, "is_registered", "false");
        assertTrue(shadowOf(Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get()).isStoppedBySelf());
        OrganisemeePreference.setUserDetails(c, "is_registered", "true");
        // Setting a null active network makes the device look offline.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(shadowOf(Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get()).isStoppedBySelf());
    }

    /** Rows the next sync would send, in every table whose status column it reads. */
    private String pending() {
        // Adds nine counts into a single number; any non-zero status in these tables counts as
        // pending.
        return one("select (select count(*) from tb_lists where tabStatus != 0) + (select count(*) from tb_tasks where taskStatus != 0)"
                + " + (select count(*) from tb_reminder where reminderStatus != 0) + (select count(*) from tb_inbox where taskStatus != 0)"
                + " + (select count(*) from tb_shop_item where shopItemStatus != 0) + (select count(*) from tb_shop_favourite where shopItemStatus != 0)"
                + " + (select count(*) from tb_shared_tab where status != 0) + (select count(*) from tb_shared_shopping_tab where status != 0)"
                + " + (select count(*) from tb_shop_list where shopListStatus != 0)");
    }

    /**
     * Returns the first column of the first row, or null when there are no rows; args are bound as
     * strings, and the cursor closes while the database stays open.
     */
    private String one(String sql, String... args) {
        try (Cursor cursor = SQLManager.getInstance(c).openDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Builds a visible, owned list with a fixed colour and type; CREATED marks it for the next
     * sync.
     */
    private static TabsDetail list(long id, String name) {
        TabsDetail d = new TabsDetail();
        d.id = String.valueOf(id);
        d.tabName = name;
        d.tabActiveColor = "#03A9F4";
        d.tabType = "1";
        d.eShowTab = "1";
        d.isOwner = "1";
        d.tabStatus = CREATED;
        return d;
    }

    private static Items task(long id, String listId, String description, String userId, String reminderId) {
        Items t = new Items();
        t.taskId = String.valueOf(id);
        t.listId = listId;
        t.description = description;
        t.priority = "1";
        t.userId = userId;
        t.dueDate = "";
        t.reminderId = reminderId;
        // A chained assignment sets all five link fields to "0", so the task is neither assigned
        // nor linked.
        t.senderId = t.receiverId = t.assignedId = t.status = t.referenceId = "0";
        t.fadeDate = t.note = "";
        t.createDate = "01/01/2030";
        t.taskStatus = CREATED;
        return t;
    }

    /**
     * Builds one member row of a shared list, marked for creation.
     */
    private static SharedTabPojo member(String tabId, String userId, String isOwner) {
        SharedTabPojo m = new SharedTabPojo();
        m.tabId = tabId;
        m.contactUserId = userId;
        m.isOwner = isOwner;
        m.orStatus = Constants.CREATE;
        return m;
    }

    /**
     * Reads tab names from each tab's custom view; returns an empty list when the TabLayout is not
     * present.
     */
    private static List<String> tabs(HomeActivity home) {
        TabLayout layout = home.findViewById(R.id.tabsList);
        List<String> names = new ArrayList<>();
        for (int i = 0; layout != null && i < layout.getTabCount(); i++) {
            names.add(((TextView) layout.getTabAt(i).getCustomView().findViewById(R.id.txt_tab_name)).getText().toString());
        }
        return names;
    }
}
