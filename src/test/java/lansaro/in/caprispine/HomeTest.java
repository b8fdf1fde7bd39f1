/*
 * Covers Home's wallet summary and refresh, its eight navigation buttons, the contact screen's
 * call, mail and web actions, and the notification, invoice, referrer and exercise report lists.
 * Most tests store a session with loggedIn, open a screen with start, and wait for Volley-loaded
 * rows through rows or waitForText. One test points the proxy at a port that never answers to
 * check that Home survives being destroyed while its request is still pending. Another checks that
 * recycled rows don't keep a picture loaded for an earlier row.
 */
package lansaro.in.caprispine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicBoolean;

import lansaro.in.caprispine.Deshbord_Activity.About_Us;
import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.Deshbord_Activity.Exercise_Report_List;
import lansaro.in.caprispine.Deshbord_Activity.Invoice_List;
import lansaro.in.caprispine.Deshbord_Activity.Notification_List;
import lansaro.in.caprispine.Deshbord_Activity.Referral_List;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.Fragment.AboutUs;
import lansaro.in.caprispine.Fragment.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home with the wallet summary and its buttons, contact, and the four lists. */
public class HomeTest extends ClinicTest {

    /**
     * Class name of the next intent the screen started; each call takes that intent off the queue.
     */
    private static String started(Activity screen) {
        return nextStarted(screen).getComponent().getClassName();
    }

    @Test
    public void homeShowsTheWalletAndOpensEveryScreen() {
        loggedIn(ASHA);
        HomeActvity home = start(HomeActvity.class);
        // The balance arrives through Volley, so the test waits for it before reading the other
        // fields.
        waitForText(home, R.id.Profile_Balance, "CP Points:   650");
        assertEquals("Asha Verma", text(home, R.id.WProfile_Name));
        RecyclerView history = rows(home, R.id.My_Recycler_Referral);
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("Paid for appointment 101", rowText(history, 2, R.id.Remark));
        // Counts Volley dispatcher threads before the refresh. The same count afterwards shows
        // that the refresh started no new request queue with threads of its own.
        long threads = requestThreads();
        ((TextView) home.findViewById(R.id.Profile_Balance)).setText("");
        ((AboutUs) home.getSupportFragmentManager().findFragmentById(R.id.Home_Container)).onRefresh();
        // The balance was cleared first, so seeing it again proves that onRefresh loaded it anew.
        waitForText(home, R.id.Profile_Balance, "CP Points:   650");
        assertEquals(threads, requestThreads());

        int[] buttons = {R.id.Home_Appointments, R.id.Home_Visits, R.id.Home_Profile, R.id.Home_Contact,
                R.id.Home_Notifications, R.id.Home_Invoices, R.id.Home_Referrers, R.id.Home_Exercise};
        Class<?>[] screens = {Appointment_List.class, Visit_List.class, Profile.class, About_Us.class,
                Notification_List.class, Invoice_List.class, Referral_List.class, Exercise_Report_List.class};
        // Home stays open, so each click's intent is checked before the next button is pressed.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }
    }

    /**
     * Volley runs network requests on NetworkDispatcher threads, so this counts the live
     * dispatchers across the JVM.
     */
    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void leavingHomeBeforeTheWalletFailsDoesNotCrash() throws Exception {
        loggedIn(ASHA);
        AtomicBoolean failed = new AtomicBoolean();
        // Runs when any request on the queue finishes, whether it succeeded, failed or was
        // cancelled.
        RequestQueue.RequestFinishedListener<Object> finished = request -> failed.set(true);
        Server_Request.queue(RuntimeEnvironment.getApplication()).addRequestFinishedListener(finished);
        // Port 0 binds a free local port on which nothing ever replies. With the proxy pointed
        // there, the wallet request is still pending when the screen is paused, stopped and
        // destroyed.
        try (ServerSocket silent = new ServerSocket(0)) {
            proxyAt(silent.getLocalPort());
            Robolectric.buildActivity(HomeActvity.class).setup().pause().stop().destroy();
        }
        // The test passes only if the request ends without the handling on the main looper
        // throwing after the screen is gone.
        waitFor(failed::get);
        // The listener is removed so that it doesn't stay on the queue after this test.
        Server_Request.queue(RuntimeEnvironment.getApplication()).removeRequestFinishedListener(finished);
    }

    @Test
    public void contactCallsOnlyWithPermissionMailsAndBrowses() {
        // Contact works without a session.
        About_Us contact = start(About_Us.class);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.CallButton).performClick();
        // With the call permission denied, the button must start nothing.
        assertNull(nextStarted(contact));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.CallButton).performClick();
        Intent call = nextStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550100", call.getDataString());

        contact.findViewById(R.id.EmailButton).performClick();
        Intent chooser = nextStarted(contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Mail goes through a chooser; the mailto address is on the intent wrapped in
        // EXTRA_INTENT.
        assertEquals("mailto:clinic@example.com",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        contact.findViewById(R.id.WebButton).performClick();
        assertEquals("http://www.example.com", nextStarted(contact).getDataString());
        contact.onBackPressed();
        assertEquals(HomeActvity.class.getName(), started(contact));
    }

    @Test
    public void notificationsShowThePatientsOwn() {
        loggedIn(ASHA);
        RecyclerView list = rows(start(Notification_List.class), R.id.Recycler_List);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Appointment confirmed", rowText(list, 0, R.id.Notifi_Name));
        assertEquals("06:15 PM", rowText(list, 1, R.id.Notifi_time));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.Notif_Image).getVisibility());
    }

    @Test
    public void invoicesAreFilteredByRegistrationNo() {
        loggedIn(ASHA);
        Invoice_List screen = start(Invoice_List.class);
        RecyclerView list = rows(screen, R.id.Recycler_List);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.Search_List)).setText("reg-1002");
        // The list is fetched again after typing. The lowercase query matches "REG-1002", so the
        // filter ignores case.
        list = rows(screen, R.id.Recycler_List);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("REG-1002", rowText(list, 0, R.id.Invo_registration_no));
        assertEquals("3000", rowText(list, 0, R.id.Invo_amount));
        screen.onBackPressed();
        assertEquals(HomeActvity.class.getName(), started(screen));
    }

    @Test
    public void referrersShowTheirNames() {
        loggedIn(ASHA);
        RecyclerView list = rows(start(Referral_List.class), R.id.Recycler_List);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Vikram Singh", rowText(list, 1, R.id.ReferallName));
    }

    @Test
    public void recycledNotificationAndReferrerRowsDropTheEarlierPicture() {
        loggedIn(RAVI);
        // RAVI's rows have pictures. keepsAPicture binds row 1's data into row 0's holder, and
        // false means the bind replaced or cleared the picture loaded for row 0.
        assertFalse(keepsAPicture(rows(start(Notification_List.class), R.id.Recycler_List), R.id.NotifImage));
        assertFalse(keepsAPicture(rows(start(Referral_List.class), R.id.Recycler_List), R.id.Refrall_Image));
    }

    @Test
    public void exerciseReportShowsTheActivities() {
        loggedIn(ASHA);
        RecyclerView list = rows(start(Exercise_Report_List.class), R.id.Recycler_List);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Straight leg raise", rowText(list, 0, R.id.ExReport_Name));
        // The status field shows the doctor's name, and the date field joins the date and the time
        // with a comma.
        assertEquals("Dr. Meera Nair", rowText(list, 0, R.id.ExReport_Status));
        assertEquals("2026-11-22,07:30 AM", rowText(list, 0, R.id.ExReport_DateEndTime));
        assertEquals("Asha Verma", rowText(list, 0, R.id.ExReport_patientName));
    }
}
