package com.lorrenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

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
