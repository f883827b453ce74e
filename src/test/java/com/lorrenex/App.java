package com.lorrenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import com.lorrenex.pojo.home.ApiPojo;
import com.lorrenex.pojo.home.ContactListPojo;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.services.SyncService;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.volley.GsonRequest;

import standin.service.WebServiceStandIn;

/** Test helper: the stand-in service for the app's requests, and waits for the app's replies. */
public final class App {
    private static WebServiceStandIn service;

    private App() {
    }

    /** Starts the stand-in service once and points the app's service URLs at it. */
    public static synchronized WebServiceStandIn service() throws Exception {
        if (service == null) {
            service = WebServiceStandIn.start(0);
        }
        System.setProperty("organisemee.service.url", service.baseUrl());
        return service;
    }

    /**
     * Registers a new account on the service and stores its login reply as the app does after
     * registration (database, preferences, request headers).
     */
    public static LoginPojo signIn(android.content.Context context, String firstName, String email) throws Exception {
        service();
        String key = GsonRequest.GSON.fromJson(send("getApiKey", null, null, ""), ApiPojo.class).restOut.x_api_key;
        LoginPojo login = GsonRequest.GSON.fromJson(send("registerUser", key, null, "data=" + URLEncoder.encode("{\"firstName\":\""
                + firstName + "\",\"lastName\":\"Tester\",\"country\":\"1\",\"timeZone\":\"1:00\",\"language\":\"en\",\"email\":\""
                + email + "\"}", "UTF-8")), LoginPojo.class);
        if (!"0".equals(login.error.errorCode)) {
            throw new AssertionError(login.error.errorLongDesc);
        }
        OrganisemeePreference.setValueInDefaultPreference(context, "X-API-KEY", key);
        com.lorrenex.volley.VolleyGlobal.getInstance(context).setApiKeyInHeader(key);
        OrganisemeeUtils.storeDetails(context, login);
        return login;
    }

    /** One form POST to the service's action, with the key and token given (either may be null); the reply's text. */
    private static String send(String action, String key, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(service().baseUrl() + "restapi.php?" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (key != null) {
            c.setRequestProperty("X-API-KEY", key);
        }
        if (token != null) {
            c.setRequestProperty("accesstoken", token);
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Runs the app's sync service once, to its end. */
    public static void sync() {
        SyncService sync = Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(sync).isStoppedBySelf());
    }

    /** from asks to, to accepts, as their apps do on the service. */
    public static void befriend(LoginPojo from, LoginPojo to) throws Exception {
        post("contactRequestSend", from, "contactUserId=" + to.restOut.userId);
        ContactListPojo list = GsonRequest.GSON.fromJson(post("contactList", to, ""), ContactListPojo.class);
        post("contactAcceptReject", to, "requestType=1&contactRequestId=" + list.restOut.requests.get(0).contactRequestId);
    }

    /** A login of the account on another device: the app stores the reply as it does after signing in. */
    public static void login(String email) throws Exception {
        LoginPojo login = GsonRequest.GSON.fromJson(post("checkGoogleUser", null, "data=" + URLEncoder.encode(
                "{\"email\":\"" + email + "\",\"gmail_id\":\"g-" + email + "\"}", "UTF-8")), LoginPojo.class);
        if (login.restOut.accesstoken == null) {
            throw new AssertionError("no login for " + email);
        }
        OrganisemeeUtils.storeDetails(RuntimeEnvironment.getApplication(), login);
    }

    /** A request of the account's app to the service, with the app's key; the reply must succeed. */
    public static String post(String action, LoginPojo as, String form) throws Exception {
        String reply = send(action, OrganisemeePreference.getValueFromDefaultPreference(RuntimeEnvironment.getApplication(), "X-API-KEY", null),
                as == null ? null : as.restOut.accesstoken, form);
        if (!reply.contains("\"errorCode\":\"0\"")) {
            throw new AssertionError(reply);
        }
        return reply;
    }

    /** Runs the main looper until the condition holds (replies come from Volley's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the given one started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }
}
