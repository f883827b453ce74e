/*
 * Runs a two-way sync between the local database and the server as a started Android service.
 * onStartCommand begins only when the network is up and is_registered is "true". syncAppToWeb
 * uploads tabs, inbox, shopping data and settings as a JSON "data" field and applies the reply. It
 * then calls syncWebToApp, whose LoginPojo reply onResponse writes to the database, announces with
 * a local broadcast and ends with stopSelf. checkForSync separately asks the server whether an
 * upload is needed. The latest startId is kept for every stopSelf call.
 */
package com.lorrenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lorrenex.model.RequestModel;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.CheckSyncData;
import com.lorrenex.pojo.home.CheckSyncPojo;
import com.lorrenex.pojo.home.LoginData;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.pojo.home.Settings;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.Shopping;
import com.lorrenex.pojo.home.Shopping_tabs;
import com.lorrenex.pojo.home.SyncRequestPojo;
import com.lorrenex.pojo.home.SyncResponsePojo;
import com.lorrenex.pojo.home.Tabs;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.logs.Logcat;
import com.lorrenex.volley.CustomErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Service class extended from {@link Service} class
 * this Service used to Sync local database data to the server or we can say
 * server sync
 */
public class SyncService extends Service implements Response.Listener {
    /**
     * Passed as the second argument of every RequestModel call and used as the log tag.
     */
    public final String TAG = SyncService.class.getSimpleName();
    /**
     * Error listener shared by all three requests; checkForSync replaces it with a new instance
     * before its request.
     */
    CustomErrorListener customErrorListener = new CustomErrorListener(this);
    /**
     * Overwritten by each start command; stopSelf(startId) stops the service only if no newer
     * start has arrived since, so a later start is not cut short.
     */
    private int startId;

    /**
     * this method is used to start sync service
     *
     * @param context Context
     */
    public static void start(Context context) {

        // Repeated calls reach the same running instance, each delivering a new startId to
        // onStartCommand.
        Intent intent = new Intent(context, SyncService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;

        boolean isConnected = Utils.isNetworkAvailable(this);
        String is_registered = OrganisemeePreference.getUserDetails(this, "is_registered");
        // The null check comes first so a missing preference does not throw; equalsIgnoreCase lets
        // "TRUE" pass as well.
        if (isConnected && is_registered != null && is_registered.equalsIgnoreCase("true")) {
            syncAppToWeb();
        } else {
            stopSelf(startId);
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read here, so a null intent on restart is harmless.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * we can call this method to check that server
     * sync is available or not
     */
    public void checkForSync() {
        // The lastUpdateTimeSync value sent here is the one stored by updateDatabase(LoginData) or
        // by the no-sync branch of onResponse.
        customErrorListener = new CustomErrorListener(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("lastUpdateTime", Utils.checkForNullValue(OrganisemeePreference.getUserDetails(this, "lastUpdateTimeSync")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        // Capacity 1 because the only entry is the "data" field holding the JSON text.
        Map<String, String> keyObjectMap = new HashMap<>(1);
        keyObjectMap.put("data", json);
        RequestModel.callNetworkRequest(this, TAG, this, false,
                null, customErrorListener,
                keyObjectMap, "https://api.taskapp.example/service/v16/restapi.php?syncCheck", CheckSyncPojo.class);
    }

    /**
     * this method is used to send the local database
     * data to the server , we can call Sync App to Web
     */
    public void syncAppToWeb() {
        SyncRequestPojo syncRequestPojo = new SyncRequestPojo();
        // If any read throws, the exception is printed and the pojo is still sent with whatever
        // fields were filled before the failure.
        try {

            SQLManager sqlManager = SQLManager.getInstance(this);
            sqlManager.openDatabase();
            syncRequestPojo.all_tabs = sqlManager.getListsOrTabsAtSync("tb_tabs");
            syncRequestPojo.tabs = sqlManager.getTabsAndListAtSync();
            syncRequestPojo.inbox = sqlManager.getInboxItems();
            syncRequestPojo.shopping = new Shopping();
            syncRequestPojo.shopping.shopping_favorite_items = sqlManager.getFavouriteArticles();
            syncRequestPojo.shopping.shopping_tabs = sqlManager.getShoppingTabsWithArticle();
            // The database is closed before the settings are read, since those come from
            // preferences and not from the database.
            sqlManager.closeDatabase();

            syncRequestPojo.settings = new Settings();
            syncRequestPojo.settings.settingsStartPage = OrganisemeePreference.getUserDetails(this, "isStartPage");
            syncRequestPojo.settings.settingsTimeFormat = OrganisemeePreference.getUserDetails(this, "settingsTimeFormat");
            syncRequestPojo.settings.settingsDateFormat = OrganisemeePreference.getUserDetails(this, "settingsDateFormat");
            syncRequestPojo.settings.settingsCountry = OrganisemeePreference.getUserDetails(this, "settingsCountry");
            syncRequestPojo.settings.settingsLanguage = OrganisemeePreference.getUserDetails(this, "settingsLanguage");
            syncRequestPojo.settings.settingsTimeZone = OrganisemeePreference.getUserDetails(this, "settingsTimeZone");
            syncRequestPojo.settings.firstName = OrganisemeePreference.getUserDetails(this, "first_name");
            syncRequestPojo.settings.lastName = OrganisemeePreference.getUserDetails(this, "last_name");
            syncRequestPojo.settings.dueDates = OrganisemeePreference.getUserDetails(this, "due_dates");
            syncRequestPojo.settings.donowTabs = OrganisemeePreference.getUserDetails(this, "donowTabs");
            syncRequestPojo.settings.userSettingsShopping = OrganisemeePreference.getUserDetails(this, "shoppingHideOptions");
            syncRequestPojo.settings.settingsCollaborateOthers = OrganisemeePreference.getUserDetails(this, "settingsCollaborateOthers");
            syncRequestPojo.settings.settingsAccessShopping = OrganisemeePreference.getUserDetails(this, "settingsAccessShopping");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // By default Gson omits null fields, so a preference that returns null is left out of the
        // JSON.
        String json = new Gson().toJson(syncRequestPojo);
        Log.e("sync..appToWeb", json);
        Map<String, String> keyObjectMap = new HashMap<>(1);
        keyObjectMap.put("data", json);
        RequestModel.callNetworkRequest(this, TAG, new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                // Replies of any other type are ignored, and the service keeps running.
                if (object instanceof SyncResponsePojo) {
                    SyncResponsePojo syncResponsePojo = (SyncResponsePojo) object;
                    // The code is compared with the ordinal of Constants.ErrorCode.ZERO, which
                    // marks success in all three replies.
                    int errorCode = Integer.valueOf(syncResponsePojo.error.errorCode);

                    if (errorCode == Constants.ErrorCode.ZERO.ordinal()) {
                        // The server's restOut goes through the SyncRequestPojo overload, the same
                        // shape as the uploaded payload.
                        updateDatabase(syncResponsePojo.restOut);
                        // The download starts only after the upload reply has been written, so the
                        // server state lands on top of it.
                        syncWebToApp();

                    } else {
                        Logcat.showLog(TAG, "Not able to Sync-App-To-Web");
                        // A rejected upload ends the chain without downloading.
                        stopSelf(startId);
                    }
                }
            }
        }, false, null, customErrorListener,
                keyObjectMap, "https://api.taskapp.example/service/v16/restapi.php?syncAppToWeb", SyncResponsePojo.class);
    }

    /**
     * we can call this method to Sync server data
     * to the local database
     */
    public void syncWebToApp() {
        // No form parameters are sent; the service itself is the listener, so the reply reaches
        // the LoginPojo branch of onResponse.
        RequestModel.callNetworkRequest(this, TAG, this, false,
                null, customErrorListener,
                null, "https://api.taskapp.example/service/v16/restapi.php?syncWebToApp", LoginPojo.class);
    }

    /**
     * Listener for checkForSync and syncWebToApp; the runtime class of the reply picks the branch.
     */
    @Override
    public void onResponse(Object object) {

        if (object instanceof CheckSyncPojo) {
            CheckSyncPojo checkSyncPojo = (CheckSyncPojo) object;
            int errorCode = Integer.valueOf(checkSyncPojo.error.errorCode);
            if (errorCode == Constants.ErrorCode.ZERO.ordinal()) {
                CheckSyncData checkSyncData = checkSyncPojo.restOut;
                // Unlike the is_registered check, this comparison is case-sensitive, so "True"
                // takes the else branch.
                if (checkSyncData.sync.equals("true")) {
                    syncAppToWeb();
                } else {
                    // When no upload is needed, the server's time is stored so the next
                    // checkForSync sends it.
                    OrganisemeePreference.setUserDetails(
                            this, "lastUpdateTimeSync", checkSyncData.lastUpdateTime);
                }
            } else {
                Logcat.showLog(TAG, "Not able to check for Sync");
            }
        } else if (object instanceof LoginPojo) {
            LoginPojo loginPojo = (LoginPojo) object;
            if (Integer.valueOf(loginPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                updateDatabase(loginPojo.restOut);
                // Sent only inside the app through LocalBroadcastManager, to receivers registered
                // for the action "RefreshDataBroadCast".
                Intent intent = new Intent("RefreshDataBroadCast");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                localBroadcastManager.sendBroadcast(intent);
            } else {
                Logcat.showLog(TAG, "Not able to Sync-Web-To-App");
            }
            // Runs after both success and failure, so the web-to-app step always ends the chain.
            stopSelf(startId);
        }
    }

    /**
     * this method is used to update the
     * Database
     *
     * @param syncRequestPojo {@link SyncRequestPojo} model class
     */
    public void updateDatabase(SyncRequestPojo syncRequestPojo) {
        // Every write below happens between openDatabase and closeDatabase on the shared
        // SQLManager instance.
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        sqlManager.updateTasks(syncRequestPojo.inbox, "tb_inbox", true);
        sqlManager.updateTabs(syncRequestPojo.all_tabs, "tb_tabs", true);
        sqlManager.updateCategoryTabsAndTasks(syncRequestPojo.tabs, true);
        // A null or empty tabs list skips the loop; updateCategoryTabsAndTasks above has already
        // been given the list as is.
        if (syncRequestPojo.tabs != null && syncRequestPojo.tabs.size() > 0) {
            for (Tabs tabs : syncRequestPojo.tabs) {
                if (tabs.sharedUser != null && tabs.sharedUser.size() > 0) {
                    for (SharedTabPojo sharedTabPojo : tabs.sharedUser) {
                        // Each shared user gets its parent tab's id before insertion, so the row
                        // links to that tab.
                        sharedTabPojo.tabId = tabs.id;
                        sqlManager.insertOrUpdateSharedTabs(sharedTabPojo);
                    }
                }
            }
        }

        if (syncRequestPojo.shopping != null && syncRequestPojo.shopping.shopping_tabs != null
                && syncRequestPojo.shopping.shopping_tabs.size() > 0) {
            for (Shopping_tabs shopping_tabs : syncRequestPojo.shopping.shopping_tabs) {
                if (shopping_tabs.sharedUser != null && shopping_tabs.sharedUser.size() > 0) {
                    for (SharedShoppingTabPojo sharedShoppingTabPojo : shopping_tabs.sharedUser) {
                        // As with tabs, each shopping share gets the id of the shopping list it
                        // belongs to.
                        sharedShoppingTabPojo.shopListId = shopping_tabs.shoppingListId;
                        sqlManager.insertOrUpdateSharedTabs(sharedShoppingTabPojo);
                    }
                }
            }
        }
        // Shopping lists are written after their shared users have been inserted.
        sqlManager.updateShopping(syncRequestPojo.shopping, true);
        sqlManager.closeDatabase();
    }


    /**
     * this method is used to update the
     * Database
     *
     * @param loginData {@link LoginData} model class
     */
    public void updateDatabase(LoginData loginData) {
        // Stored before the database writes, so the next checkForSync sends this time even if a
        // later write throws.
        OrganisemeePreference.setUserDetails(this, "lastUpdateTimeSync", loginData.lastUpdateTime);
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        // Contacts are cleared on every web-to-app apply before the requests are inserted.
        sqlManager.deleteContacts();
        sqlManager.insertRequests(loginData.requests);
        // Unlike the upload-reply overload, these update calls pass false as the last argument.
        sqlManager.updateTasks(loginData.inbox, "tb_inbox", false);
        sqlManager.updateTabs(loginData.all_tabs, "tb_tabs", false);
        sqlManager.updateCategoryTabsAndTasks(loginData.tabs, false);
        if (loginData.tabs != null && loginData.tabs.size() > 0) {
            for (Tabs tabs : loginData.tabs) {
                if (tabs.sharedUser != null && tabs.sharedUser.size() > 0) {
                    for (SharedTabPojo sharedTabPojo : tabs.sharedUser) {
                        sharedTabPojo.tabId = tabs.id;
                        sqlManager.insertOrUpdateSharedTabs(sharedTabPojo);
                    }
                }
            }
        }

        if (loginData.shopping != null && loginData.shopping.shopping_tabs != null
                && loginData.shopping.shopping_tabs.size() > 0) {
            for (Shopping_tabs shopping_tabs : loginData.shopping.shopping_tabs) {
                if (shopping_tabs.sharedUser != null && shopping_tabs.sharedUser.size() > 0) {
                    for (SharedShoppingTabPojo sharedShoppingTabPojo : shopping_tabs.sharedUser) {
                        sharedShoppingTabPojo.shopListId = shopping_tabs.shoppingListId;
                        sqlManager.insertOrUpdateSharedTabs(sharedShoppingTabPojo);
                    }
                }
            }
        }
        sqlManager.updateShopping(loginData.shopping, false);
        sqlManager.closeDatabase();
        // Settings are applied last, after the database has been closed.
        updateSettings(loginData.settings);
    }

    /**
     * this method is used to update the
     * App specific Settings
     *
     * @param settings {@link Settings} model class
     */
    public void updateSettings(Settings settings) {
        // A null settings object leaves the stored preferences unchanged.
        if (settings == null) return;
        OrganisemeeUtils.storeSettingsData(this, settings);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; no requests are cancelled here.
        Logcat.showLog(TAG, "onDestroy()");
    }

}
