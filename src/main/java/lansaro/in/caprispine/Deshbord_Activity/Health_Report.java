/*
 * Once the session is checked and the network is up, onCreate calls Download, which posts the
 * patient id and passes the reply's fileName and report strings to Save. Save writes the report
 * text as UTF-8 bytes into Downloads and shows the outcome in Report_Text. Back and the up arrow
 * both lead to Visit_List.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * Fetches the patient's case report and saves it under its file name in the public Downloads
 * folder, when external storage is mounted; shows where it went, or that there is no storage.
 */
public class Health_Report extends AppCompatActivity {

    TextView Report_Text;
    String patient_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirects to login and returns before the layout is set, so nothing below runs for a
        // logged-out user.
        if (!new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_health_report);
        patient_id = new SessionManagement().getSavedEmail(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Health Report");

        Report_Text = (TextView) findViewById(R.id.Report_Text);
        if (AppStatus.getInstance(this).isOnline()) {
            Download();
        } else {
            Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_LONG).show();
        }
    }

    private void Download() {
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patient_id);
        // The reply must carry both fileName and report; getString throws JSONException if either
        // is missing, and Save is then never reached.
        Server_Request.post(this, ConfiURL.Download_Report_URL, params, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                Save(jsonObject.getString("fileName"), jsonObject.getString("report"));
            }
        });
    }

    private void Save(String fileName, String report) {
        if (!new CheckForSDCard().isSDCardPresent()) {
            Report_Text.setText("No storage found to save the report");
            return;
        }
        // mkdirs creates the Downloads folder if it is absent and just returns false if it already
        // exists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName);
        dir.mkdirs();
        // try-with-resources closes the stream whether the write succeeds or throws, and an
        // existing file of the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The report string is stored as its UTF-8 bytes and is otherwise unchanged.
            out.write(report.getBytes("UTF-8"));
            Report_Text.setText("Report saved to " + file.getAbsolutePath());
        } catch (IOException e) {
            // A failure to open or write the file shows the exception's message in place of a
            // path.
            Report_Text.setText("The report could not be saved: " + e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Visit_List starts and this screen finishes, so the report screen leaves the back stack.
        startActivity(new Intent(this, Visit_List.class));
        finish();
    }
}
