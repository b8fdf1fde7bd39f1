/*
 * Drives Pain_Exam_List through the outcomes any list screen has to handle: an empty answer, a
 * refusal, a refused connection, no active network and no logged-in patient. Each case is judged
 * by the dialog text it leaves or by the screen it starts next.
 */
package lansaro.in.caprispine;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import lansaro.in.caprispine.Examination.Pain_Exam_List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every list screen rests on, through Server_List and Server_Request. */
public class ListRulesTest extends ClinicTest {

    @Test
    public void emptyListSaysNoDataFound() {
        // RAVI's appointment 201 has no pain exams, so the answer holds no rows and the generic
        // no-data text is shown.
        loggedIn(RAVI);
        start(Pain_Exam_List.class, "appoi_id", "201");
        assertEquals(" No data found please try after sometime ", dialogMessage());
    }

    @Test
    public void refusalShowsTheServersMessage() {
        // An email that matches no patient is refused, and the dialog shows the refusal's own
        // message rather than a fixed text.
        loggedIn("nobody@example.com");
        start(Pain_Exam_List.class, "appoi_id", "201");
        assertEquals("Patient not found", dialogMessage());
    }

    @Test
    public void unreachableServerShowsTheConnectionDialog() {
        loggedIn(ASHA);
        // Port 1 has nothing listening. A refused connection gives the network-timeout text, which
        // differs from the silent-server case in SectionsTest.
        proxyAt(1);
        start(Pain_Exam_List.class, "appoi_id", "101");
        assertEquals(" Network Timeout  error please try again ", dialogMessage());
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        loggedIn(ASHA);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its no-internet text and not any server answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(Pain_Exam_List.class, "appoi_id", "101");
        assertEquals("Check your  internet connection or try again", dialogMessage());
    }

    @Test
    public void loggedOutPatientGoesToLogin() {
        // No loggedIn call is made here, so the screen finishes itself and starts LoginActivity.
        Pain_Exam_List screen = start(Pain_Exam_List.class, "appoi_id", "101");
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
