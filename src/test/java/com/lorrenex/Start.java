/*
 * Walks the app's screens under Robolectric, starting from the splash activity. Each screen is
 * first shown: its visible texts are printed and its view tree is drawn into a PNG. The main
 * looper is then advanced in small steps until the screen starts another activity. That activity
 * is built from the started intent and becomes the next screen. The walk ends when a screen starts
 * nothing within 100 steps, and `shown` numbers both the printed lines and the image files.
 */
package com.lorrenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the app in Robolectric as a phone would, against the stand-in service.
 * It launches the launcher activity, follows the screens that the app opens (and the introduction's
 * button to login), prints each one's name and visible texts and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    /**
     * Count of screens shown so far; show() increments it before use, so the first screen is
     * numbered 1.
     */
    private int shown;

    @Test
    public void run() throws Exception {
        // Called before the splash screen is built; its return value is not kept.
        App.service();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            show(screen);
            Intent next = null;
            // Up to 100 rounds of 50 ms of looper time, about 5 s of simulated time per screen,
            // before the walk stops; the 10 ms real sleep each round gives other threads time to
            // run.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                next = shadowOf(screen).getNextStartedActivity();
                // The introduction screen starts nothing by itself, so its login opener is called
                // in every round where no intent has appeared yet; the intent it starts is picked
                // up in the next round.
                if (next == null && screen instanceof IntroductionActivity) {
                    ((IntroductionActivity) screen).openLoginScreen(null);
                }
            }
            // The next class is resolved by name from the intent's component, and the intent
            // itself is passed so its extras reach the new screen; setup() runs it through create,
            // start and resume.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private void show(Activity activity) throws Exception {
        // Runs posted work first so the texts and layout read below are settled.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Each collected text already begins with a newline, so every text prints on its own
        // indented line under the screen's header.
        System.out.println("Screen " + (++shown) + ": " + activity.getClass().getSimpleName() + texts);
        // The bitmap takes the decor view's laid-out size under the w360dp-h640dp qualifiers;
        // Bitmap.createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by number and class, for example "1-SplashActivity.png" for the first
        // screen.
        try (FileOutputStream out = new FileOutputStream(new File(dir, shown + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first in child order; because isShown() also checks ancestors, a hidden view drops its
     * whole subtree, and TextViews with empty text add nothing.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
