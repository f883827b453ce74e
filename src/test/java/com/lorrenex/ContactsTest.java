/*
 * Drives the contact screens of HomeActivity against the web service that App starts and points
 * the app at. Accounts are registered with App.signIn, then linked on the service through befriend
 * or direct posts. After that, the contacts section is opened and one of its three pager pages is
 * chosen. Each signIn stores its account as the app's user, so the last account signed in is the
 * one the screens act for. Results are checked on screen, in the latest dialog, in the service's
 * contactList reply, or in the local requests table.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.rawContactListItem;
import com.LorreNex.databinding.rawRequestContactListItem;
import com.LorreNex.databinding.rawSearchContactListItem;
import com.lorrenex.fragments.contactmanagement.MyContactsFragment;
import com.lorrenex.fragments.contactmanagement.RequestContactsFragment;
import com.lorrenex.fragments.contactmanagement.SearchContactsFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ContactListPojo;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.volley.GsonRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void myContactsAreListedStoredAndDeletedAfterConfirming() throws Exception {
        // Al signs in last, so the screens act for Al; befriend has Bo ask and Al accept, which
        // leaves exactly one contact on Al's list.
        LoginPojo bo = App.signIn(context, "Bo", "bo@mine.test");
        LoginPojo al = App.signIn(context, "Al", "al@mine.test");
        App.befriend(bo, al);
        HomeActivity home = contacts();
        View page = page(home, MyContactsFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_contact_list);
        // Rows arrive from a Volley reply, so the test waits for the single row instead of
        // checking at once.
        App.waitFor(() -> list.getChildCount() == 1);
        rawContactListItem row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The name sits at child index 2 of the row; "Tester" is the last name that signIn always
        // sends.
        assertEquals("Bo Tester", text(row.getRoot(), 2));
        // Loading the list also wrote Bo's row into the local table with status "1", the status an
        // accepted request has on the service.
        List<Requests> stored = stored("1");
        assertEquals(1, stored.size());
        assertEquals(bo.restOut.userId, stored.get(0).contactUserId);

        row.ivDelete.performClick();
        // Cancelling the confirmation must leave the one row in the adapter.
        click(R.id.btn_cancel);
        assertEquals(1, list.getAdapter().getItemCount());
        row.ivDelete.performClick();
        assertEquals("Do you want to delete this contact?", message());
        // OK sends the delete; the progress bar turning GONE marks the reply as handled.
        click(R.id.btn_ok);
        App.waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_contacts).getVisibility());
        // The delete reached the service: Bo's own list no longer holds Al.
        assertTrue(rows(bo).isEmpty());
    }

    @Test
    public void requestsToMeAreAcceptedOrRejected() throws Exception {
        LoginPojo bo = App.signIn(context, "Bo", "bo@req.test");
        LoginPojo cy = App.signIn(context, "Cy", "cy@req.test");
        LoginPojo al = App.signIn(context, "Al", "al@req.test");
        // Bo and Cy both ask Al, which gives Al two incoming requests.
        call(bo, "contactRequestSend", "contactUserId=" + al.restOut.userId);
        call(cy, "contactRequestSend", "contactUserId=" + al.restOut.userId);
        // Al's own request to Di is no request to Al; signing Di up switched the app, so Al is stored again.
        call(al, "contactRequestSend", "contactUserId=" + App.signIn(context, "Di", "di@req.test").restOut.userId);
        OrganisemeeUtils.storeDetails(context, al);
        HomeActivity home = contacts();
        View page = page(home, RequestContactsFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_contact_list);
        // Two rows, one per incoming request; Al's outgoing request to Di must not appear.
        App.waitFor(() -> list.getChildCount() == 2);

        rawRequestContactListItem row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.ivAccept.performClick();
        App.waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Contact request accepted.", message());
        // The accepted request leaves the list, so one row remains.
        assertEquals(1, list.getAdapter().getItemCount());
        // The first row was Bo's, so Bo's only row on the service now has the accepted status "1".
        assertEquals("1", rows(bo).get(0).contactStatus);
        // Idling lets the RecyclerView lay out again, so the binding read next belongs to the
        // remaining row and not to the removed one.
        shadowOf(Looper.getMainLooper()).idle();
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        // On a request row, ivDelete rejects the request.
        row.ivDelete.performClick();
        App.waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Contact request rejected.", message());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_contacts).getVisibility());
        // Rejecting removes Cy's request entirely, leaving Cy with no rows.
        assertTrue(rows(cy).isEmpty());
    }

    @Test
    public void searchFindsUserAndSendsRequest() throws Exception {
        LoginPojo bo = App.signIn(context, "Bo", "bo@find.test");
        // Al signs in last, so the search runs as Al and Bo is the one found.
        App.signIn(context, "Al", "al@find.test");
        HomeActivity home = contacts();
        View page = page(home, SearchContactsFragment.class);
        ((TextView) page.findViewById(R.id.edt_search)).setText("BO@FIND");
        page.findViewById(R.id.btn_ok).performClick();
        RecyclerView list = page.findViewById(R.id.rv_contact_list);
        App.waitFor(() -> list.getChildCount() == 1);
        rawSearchContactListItem row = DataBindingUtil.getBinding(list.getChildAt(0));
        // In a search row the name is child 1, not 2 as in a contact row.
        assertEquals("Bo Tester", text(row.getRoot(), 1));
        row.txtContactRequest.performClick();
        // The request button opens ContactMessageActivity, which sends the request together with
        // the typed message.
        ContactMessageActivity message = App.next(home, ContactMessageActivity.class);
        ((TextView) message.findViewById(R.id.editMessage)).setText("Hi Bo");
        assertEquals("Contact request sent successfully.", send(message));
        assertTrue(message.isFinishing());
        List<Requests> toBo = rows(bo);
        // Status "0" is a pending request, and receiverId shows that Bo is the receiver.
        assertEquals("0", toBo.get(0).contactStatus);
        assertEquals(bo.restOut.userId, toBo.get(0).receiverId);
    }

    @Test
    public void searchShowsNoMatchAndServiceError() throws Exception {
        App.signIn(context, "Al", "al@none.test");
        View page = page(contacts(), SearchContactsFragment.class);
        ((TextView) page.findViewById(R.id.edt_search)).setText("nobody@none.test");
        page.findViewById(R.id.btn_ok).performClick();
        App.waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_contacts).getVisibility());
        // No match shows the empty layout and hides the list.
        assertEquals(View.GONE, page.findViewById(R.id.rv_contact_list).getVisibility());
        ((TextView) page.findViewById(R.id.edt_search)).setText("  ");
        page.findViewById(R.id.btn_ok).performClick();
        App.waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Please enter a name or email address.", message());
    }

    @Test
    public void messageGoesToContactButNotWhenEmpty() throws Exception {
        LoginPojo bo = App.signIn(context, "Bo", "bo@msg.test");
        LoginPojo al = App.signIn(context, "Al", "al@msg.test");
        App.befriend(bo, al);
        HomeActivity home = contacts();
        RecyclerView list = page(home, MyContactsFragment.class).findViewById(R.id.rv_contact_list);
        App.waitFor(() -> list.getChildCount() == 1);
        rawContactListItem row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.ivMessage.performClick();
        ContactMessageActivity message = App.next(home, ContactMessageActivity.class);
        // With an empty message, sending only shows a toast and no dialog.
        shadowOf(message).clickMenuItem(R.id.action_msg_send);
        assertEquals(context.getString(R.string.please_enter_message), ShadowToast.getTextOfLatestToast());
        ((TextView) message.findViewById(R.id.editMessage)).setText("Lunch at noon?");
        assertEquals("Message sent successfully", send(message));
        assertTrue(message.isFinishing());
    }

    /**
     * Selects the menu item whose id equals the CONTACTS ordinal, then idles so the fragment
     * transaction commits before any page is looked up.
     */
    private HomeActivity contacts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_view))
                .getMenu().findItem(Constants.NavigationItem.CONTACTS.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Maps the type to a pager index (0 for my contacts, 1 for search, anything else 2). It idles
     * so the pager creates that page, then returns the view of the first child fragment of the
     * type. It fails if there is none.
     */
    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        Fragment master = home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent);
        ((android.support.v4.view.ViewPager) master.getView().findViewById(R.id.viewPagerList))
                .setCurrentItem(type == MyContactsFragment.class ? 0 : type == SearchContactsFragment.class ? 1 : 2);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : master.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The row root must be a ViewGroup whose child at that index is a TextView.
     */
    private static String text(View row, int child) {
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(child)).getText().toString();
    }

    /** Sends from the message screen; the text of the dialog that answers, after OK. */
    private static String send(ContactMessageActivity screen) {
        // The dialog from before the send is kept, so the wait does not end on an older dialog
        // that is still showing.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(R.id.action_msg_send);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        String text = message();
        // The text is read before OK is clicked, because the click dismisses the dialog.
        click(R.id.btn_ok);
        return text;
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.txt_message);
        // The app's dialogs name their message view either txt_message or txtMessage; txt_message
        // is tried first.
        return (text != null ? text : (TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Idling runs whatever the click posted, so the next assertion sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the shared SQLManager for this one query and closes it afterwards.
     */
    private List<Requests> stored(String status) {
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        List<Requests> list = sql.getRequests(status);
        sql.closeDatabase();
        return list;
    }

    /** The account's contact rows as the service holds them. */
    private List<Requests> rows(LoginPojo who) throws Exception {
        // An empty form returns the account's full list of requests and contacts.
        return call(who, "contactList", "").restOut.requests;
    }

    private ContactListPojo call(LoginPojo who, String action, String form) throws Exception {
        // App.post fails the test unless the reply carries errorCode "0", so every call here
        // asserts that the service succeeded.
        return GsonRequest.GSON.fromJson(App.post(action, who, form), ContactListPojo.class);
    }
}
