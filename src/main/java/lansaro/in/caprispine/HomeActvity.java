/*
 * Checks the session first: without a login it forwards to LoginActivity and stops. Otherwise it
 * places the AboutUs fragment in Home_Container. It then wires each button in BUTTONS to start the
 * activity at the same index in SCREENS and finish this one.
 */
package lansaro.in.caprispine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lansaro.in.caprispine.Deshbord_Activity.About_Us;
import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.Deshbord_Activity.Exercise_Report_List;
import lansaro.in.caprispine.Deshbord_Activity.Invoice_List;
import lansaro.in.caprispine.Deshbord_Activity.Notification_List;
import lansaro.in.caprispine.Deshbord_Activity.Referral_List;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.Fragment.AboutUs;
import lansaro.in.caprispine.Fragment.Profile;

/**
 * Home: the wallet summary (Fragment/AboutUs) and one button for each screen that nothing else
 * opens. The screens come back here with a fresh HomeActvity, so this one finishes when it opens
 * one.
 */
public class HomeActvity extends AppCompatActivity {

    /** The buttons and, at the same index, the screens they open. */
    private static final int[] BUTTONS = {R.id.Home_Appointments, R.id.Home_Visits, R.id.Home_Profile, R.id.Home_Contact,
            R.id.Home_Notifications, R.id.Home_Invoices, R.id.Home_Referrers, R.id.Home_Exercise};
    /**
     * Must keep the same length and order as BUTTONS, because the loop reads SCREENS at each
     * button's index. A shorter array throws ArrayIndexOutOfBoundsException in onCreate, and a
     * reordered one makes a button open the wrong screen.
     */
    private static final Class<?>[] SCREENS = {Appointment_List.class, Visit_List.class, Profile.class, About_Us.class,
            Notification_List.class, Invoice_List.class, Referral_List.class, Exercise_Report_List.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a logged-out user never sees the layout. The return
        // skips the button wiring, whose views would not exist.
        if (!new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        // Added only on first creation; after a configuration change the fragment manager restores
        // the existing AboutUs instead of stacking a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.Home_Container, new AboutUs()).commit();
        }

        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a final local so the anonymous listener can capture this iteration's
            // screen; the loop variable i cannot be captured.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActvity.this, screen));
                    finish();
                }
            });
        }
    }
}
