/*
 * Robolectric tests of the account flows: the introduction pager, email and Google sign-in,
 * sign-up, forgot password, and profile changes to name, email, password and picture. Each test
 * finds views by id or by the start of their visible text, clicks them and idles the main looper.
 * It then checks preferences, the local database, toasts and the dialog shown last. Accounts are
 * made through register, which captures standard output while App.signIn runs and pulls the mailed
 * password out of it with a regex. One test starts a loopback HTTP server and points requests at
 * it through the system property that GsonRequest.serviceUrl reads.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.LorreNex.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.profile.AboutActivity;
import com.lorrenex.profile.ChangeEmailActivity;
import com.lorrenex.profile.ChangeNameActivity;
import com.lorrenex.profile.ChangePwdActivity;
import com.lorrenex.profile.FreeVersionActivity;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void introductionShowsFourPagesAndLastPageOpensLogin() throws Exception {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = intro.findViewById(R.id.vp_intro);
        android.widget.LinearLayout dots = intro.findViewById(R.id.ll_dots);
        // The adapter and the row of dots must agree: four pages and four dots.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        pager.setCurrentItem(3);
        // Idling lets the page-change callback run, which recolours the dots.
        shadowOf(Looper.getMainLooper()).idle();
        int blue = intro.getResources().getColor(R.color.intro_dot_blue_color);
        // On the last page the fourth dot is blue, and the first dot is not, so only the current
        // page is highlighted.
        assertEquals(blue, ((TextView) dots.getChildAt(3)).getCurrentTextColor());
        assertTrue(blue != ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        long t = android.os.SystemClock.uptimeMillis();
        // The events share one down time, at offsets of 0, 10 and 20 ms, and drag 200 pixels to
        // the left. On the last page this swipe should finish the activity.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertTrue(intro.isFinishing());
        // App.next is given the finished introduction and the screen class that should follow it,
        // the login screen.
        App.next(intro, LoginActivity.class);
    }

    @Test
    public void emailLoginStoresAccountThenAsksTwoQuestionsThenHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The account exists on the service, but nothing is stored locally, so the login has to
        // fetch it.
        String password = registerAndLogOut(context, "login@account.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText("login@account.test");
        ((EditText) login.findViewById(R.id.input_pwd)).setText(password);
        click(login, "Login");
        // Login is asynchronous, so the test waits for the is_registered preference to become
        // "true" before checking what was stored.
        App.waitFor(() -> "true".equals(OrganisemeePreference.getUserDetails(context, "is_registered")));
        assertEquals("login@account.test", OrganisemeePreference.getUserDetails(context, "user_email"));
        // After login the local database holds at least one list, and the first is named
        // "General".
        assertEquals("General", lists(context).get(0).tabName);
        TaskShareConfirmationActivity share = App.next(login, TaskShareConfirmationActivity.class);
        share.findViewById(R.id.btn_yes_enable).performClick();
        // Enabling collaboration stores "1"; the next question's "Not now" stores "0" for
        // shopping.
        assertEquals("1", OrganisemeePreference.getUserDetails(context, "settingsCollaborateOthers"));
        ShoppingConfirmationActivity shopping = App.next(share, ShoppingConfirmationActivity.class);
        shopping.findViewById(R.id.btn_not_now).performClick();
        assertEquals("0", OrganisemeePreference.getUserDetails(context, "settingsAccessShopping"));
        App.next(shopping, HomeActivity.class);
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServiceMessageForAWrongPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        registerAndLogOut(context, "wrong@account.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout email = login.findViewById(R.id.input_layout_email);
        // An empty email is checked first; a value without a full domain then gets a different
        // message, and a valid email without a password gets the password message.
        click(login, "Login");
        App.waitFor(() -> email.getError() != null);
        assertEquals(login.getString(R.string.this_is_not_email), email.getError().toString());
        ((EditText) login.findViewById(R.id.input_email)).setText("wrong@account");
        click(login, "Login");
        assertEquals(login.getString(R.string.please_enter_valid_email), email.getError().toString());
        ((EditText) login.findViewById(R.id.input_email)).setText("wrong@account.test");
        click(login, "Login");
        assertEquals(login.getString(R.string.please_enter_password),
                ((TextInputLayout) login.findViewById(R.id.input_layout_password)).getError().toString());
        ((EditText) login.findViewById(R.id.input_pwd)).setText("not-it");
        click(login, "Login");
        // A wrong password is refused by the service. Its message appears in the alert dialog, and
        // the app stays unregistered.
        App.waitFor(() -> dialogMessage() != null);
        assertEquals("Wrong email address or password.", dialogMessage());
        assertEquals("false", OrganisemeePreference.getUserDetails(context, "is_registered"));
    }

    @Test
    public void googleSignInOfAKnownUserLogsIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        registerAndLogOut(context, "known@account.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls onActivityResult directly with request code 101 and RESULT_OK, as if the sign-in
        // screen had returned.
        login.onActivityResult(101, Activity.RESULT_OK, signInResult("g-known", "known@account.test"));
        App.waitFor(() -> "true".equals(OrganisemeePreference.getUserDetails(context, "is_registered")));
        // The stored first name is the one registered earlier, not the given name in the sign-in
        // result, so the known account's data wins.
        assertEquals("Paula", OrganisemeePreference.getUserDetails(context, "first_name"));
        App.next(login, TaskShareConfirmationActivity.class);
    }

    @Test
    public void googleSignInOfANewUserSignsUpWithDeviceCountryAndTimeZone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App.service();
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The app's start on a device in the US with a clock at UTC+1.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+01:00"));
        java.util.Locale.setDefault(java.util.Locale.US);
        try {
            // LocaleHelper.onCreate runs under the device settings set just above, so the sign-up
            // spinners below should be preselected from them.
            com.lorrenex.utility.LocaleHelper.onCreate(context);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onActivityResult(101, Activity.RESULT_OK, signInResult("g-new", "new@account.test"));
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        SignUpActivity signUp = App.next(login, SignUpActivity.class);
        android.widget.Spinner country = signUp.findViewById(R.id.spinCountry);
        android.widget.Spinner timeZone = signUp.findViewById(R.id.spinTimeZone);
        assertEquals("United States", country.getSelectedItem());
        assertEquals("(UTC+01:00) Central European Standard Time", timeZone.getSelectedItem());
        // Spinner position 85 is picked, and the stored settingsCountry below is that same
        // position as a string.
        country.setSelection(85);
        signUp.findViewById(R.id.txtTerms).performClick();
        TermsAndConditionActivity terms = App.next(signUp, TermsAndConditionActivity.class);
        assertNotNull(find(terms.getWindow().getDecorView(), "\u2018Organisemee\u2019 refers"));
        click(signUp, "Register");
        App.waitFor(() -> "true".equals(OrganisemeePreference.getUserDetails(context, "is_registered")));
        // For a new user, the given name comes from the sign-in result.
        assertEquals("Gina", OrganisemeePreference.getUserDetails(context, "first_name"));
        assertEquals("85", OrganisemeePreference.getUserDetails(context, "settingsCountry"));
        // The UTC+01:00 zone preselected from the device is stored in the short form "1:00".
        assertEquals("1:00", OrganisemeePreference.getUserDetails(context, "settingsTimeZone"));
        App.next(signUp, TaskShareConfirmationActivity.class);
    }

    @Test
    public void signUpWithoutAGoogleAccountShowsTheServiceMessage() throws Exception {
        App.service();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "No account yet? Sign up");
        SignUpActivity signUp = App.next(login, SignUpActivity.class);
        ((android.widget.Spinner) signUp.findViewById(R.id.spinCountry)).setSelection(85);
        ((android.widget.Spinner) signUp.findViewById(R.id.spinTimeZone)).setSelection(1);
        click(signUp, "Register");
        // The form has no name or email of its own, so the service refuses it and the user stays.
        App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The service's message arrives as a toast, not a dialog, and the sign-up screen stays
        // open.
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        assertTrue(!signUp.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de")
    public void signUpAndTermsSpeakGermanOnAGermanDevice() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TextView terms = signUp.findViewById(R.id.txtTerms);
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        // The first UnderlineSpan in the terms text marks the part that opens the terms; the test
        // checks exactly the underlined words.
        Object underline = text.getSpans(0, text.length(), android.text.style.UnderlineSpan.class)[0];
        assertEquals("Benutzungsbestimmungen", text.subSequence(text.getSpanStart(underline), text.getSpanEnd(underline)).toString());
        terms.performClick();
        assertNotNull(find(App.next(signUp, TermsAndConditionActivity.class).getWindow().getDecorView(), "\"Organisemee\" bezeichnet"));
    }

    @Test
    public void forgotPasswordSendsTheServiceMessageAndReturnsToLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        registerAndLogOut(context, "forgot@account.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "Forgot password?");
        ForgotPasswordActivity forgot = App.next(login, ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.input_email)).setText("forgot@account.test");
        forgot.findViewById(R.id.txtSend).performClick();
        // On success the forgot screen closes itself, shows the service's message as a toast and
        // leaves login open underneath.
        App.waitFor(forgot::isFinishing);
        assertEquals("A new password has been sent to your email address.", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        click(login, "Forgot password?");
        forgot = App.next(login, ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.input_email)).setText("nobody@account.test");
        forgot.findViewById(R.id.txtSend).performClick();
        App.waitFor(() -> dialogMessage() != null);
        // An unknown address is refused with the service's message in a dialog instead.
        assertEquals("No account is registered with this email address.", dialogMessage());
    }

    @Test
    public void aRefusedApiKeyIsToldToTheUser() throws Exception {
        App.service();
        com.sun.net.httpserver.HttpServer refusing = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with HTTP 200 and an error block, so the refusal arrives as a normal
        // response rather than a Volley error.
        byte[] reply = "{\"error\":{\"errorCode\":\"1\",\"errorLongDesc\":\"No key today.\",\"errorShortDesc\":\"Failed\"},\"restOut\":{}}".getBytes("UTF-8");
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        // The base ends in the service path, so each request URL keeps its own endpoint after the
        // base is swapped.
        System.setProperty("organisemee.service.url", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/service/v16/");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.input_email)).setText("key@account.test");
            ((EditText) login.findViewById(R.id.input_pwd)).setText("secret");
            click(login, "Login");
            // Login must show the service's errorLongDesc in the alert dialog.
            App.waitFor(() -> "No key today.".equals(dialogMessage()));
            ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
            ((EditText) forgot.findViewById(R.id.input_email)).setText("key@account.test");
            // Clears the last dialog, so the wait below can only be met by a new dialog, not by
            // the one login left showing the same text.
            ShadowDialog.reset();
            forgot.findViewById(R.id.txtSend).performClick();
            App.waitFor(() -> "No key today.".equals(dialogMessage()));
            // Sign-up is opened with Google details in its intent, so its form has what it needs
            // to send the request.
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, new Intent()
                    .putExtra("google_details", (android.os.Parcelable) signInResult("g-key", "key@account.test")
                            .getParcelableExtra("googleSignInAccount"))).setup().get();
            ShadowDialog.reset();
            click(signUp, "Register");
            App.waitFor(() -> "No key today.".equals(dialogMessage()));
        } finally {
            // The server stops even when an assertion fails, so later tests do not reach it.
            refusing.stop(0);
            App.service();
        }
    }

    @Test
    public void newProfilePictureIsUploadedAndShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android starts the app's content providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        HomeActivity home = profile(context, "picture@account.test").get();
        // The profile picture is the first child of the relUser group.
        ImageView picture = (ImageView) ((android.view.ViewGroup) home.findViewById(R.id.relUser)).getChildAt(0);
        picture.performClick();
        // Picks the camera entry in the chooser dialog that tapping the picture opens.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take photo");
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 bitmap in a single colour lets any pixel prove which image is shown.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // Returns the photo in the "data" extra, where a camera capture result carries its
        // thumbnail.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The upload is asynchronous; a non-empty avatar URL in preferences shows that it
        // finished.
        App.waitFor(() -> !OrganisemeePreference.getUserDetails(context, "userProfileAvatarURL").isEmpty());
        String url = OrganisemeePreference.getUserDetails(context, "userProfileAvatarURL");
        assertTrue(url.startsWith(App.service().baseUrl()));
        // Picasso batches its replies for 200 ms of the looper's clock.
        App.waitFor(() -> {
            // The looper's clock is advanced 50 ms at a time until the view holds a bitmap, which
            // gets past Picasso's batching.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(0xFF3366CC, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void profileShowsTheAccountOpensItsPagesAndChangesTheName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> controller = profile(context, "name@account.test");
        HomeActivity home = controller.get();
        View root = home.findViewById(R.id.linSettings);
        // The profile section shows the account's email and its full name.
        assertNotNull(find(root, "name@account.test"));
        assertNotNull(find(root, "Paula Tester"));
        home.findViewById(R.id.relFreeVer).performClick();
        assertNotNull(find(App.next(home, FreeVersionActivity.class).getWindow().getDecorView(), "Organisemee account"));
        home.findViewById(R.id.relAbout).performClick();
        App.next(home, AboutActivity.class);
        home.findViewById(R.id.relName).performClick();
        ChangeNameActivity name = App.next(home, ChangeNameActivity.class);
        // A one-element array, so the anonymous receiver can count the broadcasts it receives.
        int[] broadcasts = {0};
        android.support.v4.content.LocalBroadcastManager.getInstance(context).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts[0]++;
            }
        }, new android.content.IntentFilter("ChangeNameBroadCast"));
        ((EditText) name.findViewById(R.id.edit_first_name)).setText(" Pia ");
        ((EditText) name.findViewById(R.id.edit_last_name)).setText(" ");
        // Back saves the name. The first name is trimmed, and a blank last name leaves the stored
        // one unchanged. Exactly one broadcast goes out.
        name.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name.isFinishing());
        assertEquals("Pia", OrganisemeePreference.getUserDetails(context, "first_name"));
        assertEquals("Tester", OrganisemeePreference.getUserDetails(context, "last_name"));
        assertEquals(1, broadcasts[0]);
        // After the home screen is stopped and resumed, its profile shows the new name.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(root, "Pia Tester"));
    }

    @Test
    public void changeEmailChecksTheCurrentAddressThenChangesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String password = register(context, "email@account.test");
        HomeActivity home = home(context).get();
        home.findViewById(R.id.relEmail).performClick();
        ChangeEmailActivity email = App.next(home, ChangeEmailActivity.class);
        ((EditText) email.findViewById(R.id.input_current_email)).setText("other@account.test");
        ((EditText) email.findViewById(R.id.input_new_email)).setText("email2@account.test");
        ((EditText) email.findViewById(R.id.input_pwd)).setText("any");
        // The toolbar arrow also submits the form. A current email that differs from the account's
        // is caught before any request is sent.
        toolbarBack(email);
        assertEquals(email.getString(R.string.please_enter_correct_email), error(email, R.id.input_layout_current_email));
        ((EditText) email.findViewById(R.id.input_current_email)).setText("email@account.test");
        toolbarBack(email);
        // With the right email but a wrong password, the service refuses and the screen stays
        // open.
        App.waitFor(() -> dialogMessage() != null);
        assertEquals("The current password is wrong.", dialogMessage());
        assertTrue(!email.isFinishing());
        ((EditText) email.findViewById(R.id.input_pwd)).setText(password);
        toolbarBack(email);
        // With the right password, the screen closes and a toast confirms the change.
        App.waitFor(email::isFinishing);
        assertEquals("Your email address has been changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheCurrentPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String password = register(context, "password@account.test");
        HomeActivity home = home(context).get();
        home.findViewById(R.id.relChangePwd).performClick();
        ChangePwdActivity change = App.next(home, ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.input_pwd)).setText("abc");
        change.onBackPressed();
        // A three-character current password fails the length check shown on its field.
        assertEquals(change.getString(R.string.keep_pwd_four_35_characters), error(change, R.id.input_layout_pwd));
        ((EditText) change.findViewById(R.id.input_pwd)).setText("wrong-one");
        ((EditText) change.findViewById(R.id.input_new_pwd)).setText("new-secret");
        ((EditText) change.findViewById(R.id.input_conf_pwd)).setText("new-secrets");
        change.onBackPressed();
        // A confirmation that differs by one character is caught locally, with its message on the
        // confirm field.
        assertEquals("Confirm Password does not match with New Password", error(change, R.id.input_layout_conf_pwd));
        ((EditText) change.findViewById(R.id.input_conf_pwd)).setText("new-secret");
        toolbarBack(change);
        App.waitFor(() -> dialogMessage() != null);
        // When the fields are valid, a wrong current password is refused by the service.
        assertEquals("The current password is wrong.", dialogMessage());
        assertTrue(!change.isFinishing());
        ((EditText) change.findViewById(R.id.input_pwd)).setText(password);
        // Back submits the form just as the toolbar arrow does.
        change.onBackPressed();
        App.waitFor(change::isFinishing);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
    }

    private static String error(Activity activity, int layout) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of a NullPointerException.
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    /** Clicks the arrow of the screen's toolbar. */
    private static void toolbarBack(Activity activity) {
        android.support.v7.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the navigation arrow is one of them.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Idling lets the click's handlers and any posted work finish before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home of a new account, showing the profile section. */
    private static ActivityController<HomeActivity> profile(Context context, String email) throws Exception {
        register(context, email);
        return home(context);
    }

    private static ActivityController<HomeActivity> home(Context context) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Selects the menu item whose id is the PROFILE ordinal, then idles so the profile section
        // is shown before the controller is returned.
        controller.get().getHomeActivityBinding().navView.getMenu().performIdentifierAction(com.lorrenex.utility.Constants.NavigationItem.PROFILE.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The Intent that Google's sign-in activity returns, as Play services reads it. */
    private static Intent signInResult(String id, String email) throws Exception {
        // The expiry time is in seconds, one hour after now (current milliseconds divided by 1000,
        // plus 3600), so the account is not expired. The same id string fills both id fields.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"" + id
                + "\",\"email\":\"" + email + "\",\"givenName\":\"Gina\",\"familyName\":\"Gmail\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[]}"));
    }

    /** The message of the app's alert dialog, if that is the dialog shown last. */
    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog is shown or the last one lacks the message view, so waiting
        // for a non-null value waits for the alert layout itself.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.txt_message);
        return message == null ? null : message.getText().toString();
    }

    /** Registers an account on the service, returns the password it mailed, and leaves the app logged out with no data. */
    private static String registerAndLogOut(Context context, String email) throws Exception {
        String password = register(context, email);
        // After logging out, every table is cleared, so the next login starts from an empty
        // database.
        com.lorrenex.utility.OrganisemeeUtils.logOutUser(context);
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        db.clearAllTables();
        db.closeDatabase();
        return password;
    }

    /** Registers and stores an account (App.signIn) and returns the password that the service mailed. */
    private static String register(Context context, String email) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream mail = new java.io.ByteArrayOutputStream();
        // The PrintStream flushes automatically, so every line the service prints lands in the
        // buffer as it is written.
        System.setOut(new java.io.PrintStream(mail, true));
        try {
            App.signIn(context, "Paula", email);
        } finally {
            // Standard output is restored even when signing in throws.
            System.setOut(out);
        }
        // Activities started while signing in are dropped, so the test's later checks see only the
        // screens it opens itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Captures the word characters after the welcome line for this email. The match fails when
        // no such line was printed.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(email + ": Welcome! Your password is (\\w+)").matcher(mail.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    private static java.util.List<com.lorrenex.pojo.home.TabsDetail> lists(Context context) {
        SQLManager db = SQLManager.getInstance(context);
        db.openDatabase();
        // The database is opened only for the read and closed straight after, leaving it as it was
        // found.
        java.util.List<com.lorrenex.pojo.home.TabsDetail> lists = db.getLists();
        db.closeDatabase();
        return lists;
    }

    private static void click(Activity activity, String text) {
        // Searches the whole window, including the action bar and any views outside the content
        // area.
        click(activity.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        // The matching text may sit inside a clickable row or button, so the search climbs to the
        // nearest clickable ancestor. When no text matches, find returns null and the test fails
        // here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // The search is depth-first in child order, and the first TextView whose text starts with
        // the prefix wins. Buttons are TextViews, so their labels match too.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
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
