/*
 * Drives log-in, the skip past the log-in form, log-out and the profile edit through Robolectric
 * screens, against the server that ClinicTest starts. Each test checks both the screen a click
 * starts and the session left in the "prefs" shared preferences. A session comes either from
 * loggedIn or from a real log-in through the form. nextStarted takes the started intents one at a
 * time, in the order they were started.
 */
package lansaro.in.caprispine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lansaro.in.caprispine.Fragment.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, log out, and the profile edit that Profile then shows. */
public class AccountTest extends ClinicTest {

    /**
     * Reads the same file and mode that loggedIn writes, and gives null for a key that was never
     * stored, which the failed log-in check relies on.
     */
    private static String prefs(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void logInSavesTheSessionAndOpensHome() {
        LoginActivity screen = start(LoginActivity.class);
        // Clicking with empty fields must set an error on the email field rather than send
        // anything.
        screen.findViewById(R.id.LoginBtn).performClick();
        assertNotNull(((EditText) screen.findViewById(R.id.Login_Email)).getError());

        type(screen, R.id.Login_Email, ASHA);
        type(screen, R.id.Login_Password, "wrong");
        screen.findViewById(R.id.LoginBtn).performClick();
        // dialogMessage waits until a dialog other than the progress loader shows, so this also
        // waits for the server's answer.
        assertEquals("Invalid email or password", dialogMessage());
        // A rejected log-in must not write a session.
        assertNull(prefs(SessionManagement.KEY_USERNAME));

        type(screen, R.id.Login_Password, "asha123");
        screen.findViewById(R.id.LoginBtn).performClick();
        // The answer comes back through Volley, so the test waits for the screen to finish before
        // asking which screen it started.
        waitFor(screen::isFinishing);
        assertEquals(HomeActvity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(ASHA, prefs(SessionManagement.KEY_USERNAME));
        assertEquals("patient", prefs(SessionManagement.KEY_USERTYPE));
    }

    @Test
    public void loggedInPatientSkipsTheForm() {
        loggedIn(ASHA);
        LoginActivity screen = start(LoginActivity.class);
        // With a session already stored, the screen finishes during setup, with no click.
        assertTrue(screen.isFinishing());
        assertEquals(HomeActvity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void logOutFromProfileClearsTheSession() {
        loggedIn(ASHA);
        Profile profile = start(Profile.class);
        profile.findViewById(R.id.Logo_out_Btn).performClick();
        assertFalse(new SessionManagement().getLogin(profile));
        assertEquals(LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());

        // A fresh Home with the session cleared must send the user back to log-in.
        HomeActvity home = start(HomeActvity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void editedProfileIsSavedAndShown() {
        loggedIn(ASHA);
        Profile profile = start(Profile.class);
        waitForText(profile, R.id.Profile_Name, "Asha Verma");
        profile.findViewById(R.id.Edit_ProfileBtn).performClick();
        Intent edit = nextStarted(profile);
        // The edit intent carries the patient's email under the "patient_id" extra.
        assertEquals(ASHA, edit.getStringExtra("patient_id"));

        // The form is built from the exact intent Profile started, so its extras reach it. The
        // wait makes sure the stored values have loaded before the test edits the fields.
        Update_profile form = Robolectric.buildActivity(Update_profile.class, edit).setup().get();
        waitForText(form, R.id.Edit_Occupation, "Teacher");
        // A name of only a space must count as blank and be refused.
        type(form, R.id.Edit_Name, " ");
        form.findViewById(R.id.Update_ProfileBtn).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.Edit_Name)).getError());

        type(form, R.id.Edit_Name, "Asha Rao");
        type(form, R.id.Edit_Occupation, "Engineer");
        form.findViewById(R.id.Update_ProfileBtn).performClick();
        waitFor(form::isFinishing);
        assertEquals(Profile.class.getName(), nextStarted(form).getComponent().getClassName());

        // A new Profile reads the data again, so it must show the edited name and occupation and
        // the unchanged mobile number.
        Profile shown = start(Profile.class);
        waitForText(shown, R.id.Profile_Name, "Asha Rao");
        waitForText(shown, R.id.Text_Occupation, "Engineer");
        assertEquals("Mobile:   9800000001", text(shown, R.id.Profile_Mob));
    }
}
