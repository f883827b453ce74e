package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void introductionShowsFourPagesAndLastPageOpensLogin() throws Exception {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = intro.findViewById(R.id.vp_intro);
        android.widget.LinearLayout dots = intro.findViewById(R.id.ll_dots);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        int blue = intro.getResources().getColor(R.color.intro_dot_blue_color);
        assertEquals(blue, ((TextView) dots.getChildAt(3)).getCurrentTextColor());
        assertTrue(blue != ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        long t = android.os.SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertTrue(intro.isFinishing());
        App.next(intro, LoginActivity.class);
    }

    @Test
    public void emailLoginStoresAccountThenAsksTwoQuestionsThenHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String password = registerAndLogOut(context, "login@account.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText("login@account.test");
        ((EditText) login.findViewById(R.id.input_pwd)).setText(password);
        click(login, "Login");
        App.waitFor(() -> "true".equals(OrganisemeePreference.getUserDetails(context, "is_registered")));
        assertEquals("login@account.test", OrganisemeePreference.getUserDetails(context, "user_email"));
        assertEquals(1, com.lorrenex.model.database.SQLManager.getInstance(context).getLists().size());
        TaskShareConfirmationActivity share = App.next(login, TaskShareConfirmationActivity.class);
        share.findViewById(R.id.btn_yes_enable).performClick();
        assertEquals("1", OrganisemeePreference.getUserDetails(context, "settingsCollaborateOthers"));
        ShoppingConfirmationActivity shopping = App.next(share, ShoppingConfirmationActivity.class);
        shopping.findViewById(R.id.btn_not_now).performClick();
        assertEquals("0", OrganisemeePreference.getUserDetails(context, "settingsAccessShopping"));
        App.next(shopping, HomeActivity.class);
    }

    /** Registers an account on the service, returns the password it mailed, and leaves the app logged out with no data. */
    private static String registerAndLogOut(Context context, String email) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream mail = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(mail, true));
        try {
            App.signIn(context, "Lena", email);
        } finally {
            System.setOut(out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.lorrenex.utility.OrganisemeeUtils.logOutUser(context);
        com.lorrenex.model.database.SQLManager db = com.lorrenex.model.database.SQLManager.getInstance(context);
        db.openDatabase();
        db.clearAllTables();
        db.closeDatabase();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(email + ": Welcome! Your password is (\\w+)").matcher(mail.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    private static void click(android.app.Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
