package lansaro.in.caprispine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import clinic.ClinicServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the clinic server stand-in, which the JVM's
 * proxy settings put in front of ConfiURL's host, and whose certificate the tests trust. Every
 * test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClinicTest {

    protected static final String ASHA = "asha@example.com";
    protected static final String RAVI = "ravi@example.com";
    private static ClinicServer server;

    @Before
    public void startServer() throws Exception {
        synchronized (ClinicTest.class) {
            if (server == null) {
                server = ClinicServer.start(0, System.getProperty("clinic.seed", "stubs/clinic-api/seed.json"));
            }
        }
        server.reset();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trusted());
        proxyAt(server.port());
    }

    /** Points the app's http and https requests at a proxy on this machine's port. */
    protected static void proxyAt(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /** The session LoginActivity leaves behind. */
    protected static void loggedIn(String email) {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString(SessionManagement.KEY_USERNAME, email)
                .putString(SessionManagement.KEY_USERTYPE, "patient").commit();
    }

    protected static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that a started Intent names, with its extras (full lifecycle). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper run until the condition holds (Volley answers on a background thread). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    protected static void waitForText(final Activity screen, final int id, final String expected) {
        waitFor(() -> expected.equals(text(screen, id)));
    }

    /** The newest AlertDialog's message, once one other than a loader is showing. */
    protected static String dialogMessage() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    protected static void clickDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The RecyclerView once it shows rows, laid out so that its rows are bound. */
    protected static RecyclerView rows(final Activity screen, int id) {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    protected static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Whether the view shows a picture that Picasso loaded (not a placeholder). */
    private static boolean picture(View row, int id) {
        Drawable shown = ((ImageView) row.findViewById(id)).getDrawable();
        return shown != null && shown.getClass().getSimpleName().equals("PicassoDrawable");
    }

    /**
     * Binds row 0's card, once Picasso has filled the given views, to row 1 as scrolling recycles
     * it; says whether one of those views still shows a loaded picture.
     */
    @SuppressWarnings("unchecked")
    protected static boolean keepsAPicture(RecyclerView list, int... imageIds) {
        View card = list.getChildAt(0);
        // Picasso hands finished loads to the screen in batches, 200 ms apart on the paused clock.
        for (int id : imageIds) waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture(card, id);
        });
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(card), 1);
        for (int id : imageIds) if (picture(card, id)) return true;
        return false;
    }

    protected static Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
