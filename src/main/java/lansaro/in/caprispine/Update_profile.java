/*
 * Edits a patient profile through two requests to ConfiURL.Profile_URL that differ in the flag
 * field. On creation, flag "1" fetches the profile and fills the six fields from "allData". The
 * button sends flag "2" together with the trimmed field values. Send tells the two answers apart
 * by the flag in the params it posted, and a saved profile leads back to Profile. Refusals (status
 * "0") show the server's "msg" text, and a logged-out user is sent to LoginActivity before any
 * request.
 */
package lansaro.in.caprispine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Fragment.Profile;

/**
 * Edits the profile of the patient in the "patient_id" extra: loads it from Profile_URL with flag
 * "1" into the fields and saves them with flag "2", then returns to a fresh Profile.
 */
public class Update_profile extends AppCompatActivity {

    /**
     * The patient id is posted under this key, unlike the "patientId" key the list screens use.
     */
    public static final String KEY_USERNAME = "userId";
    public static final String KEY_flag = "flag";
    EditText Edit_Name, Edit_Mobile, Edit_Address, Edit_Dob, Edit_Gender, Edit_Occupation;
    Button Update_ProfileBtn;
    String patient_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the layout, so without a login the form is neither shown nor loaded.
        if (!new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_update_profile);
        // Comes from the caller's intent, not from the session, and is used as userId in both
        // requests.
        patient_id = getIntent().getStringExtra("patient_id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Edit Profile");

        Edit_Name = (EditText) findViewById(R.id.Edit_Name);
        Edit_Mobile = (EditText) findViewById(R.id.Edit_Mobile);
        Edit_Address = (EditText) findViewById(R.id.Edit_Address);
        Edit_Dob = (EditText) findViewById(R.id.Edit_Dob);
        Edit_Gender = (EditText) findViewById(R.id.Edit_Gender);
        Edit_Occupation = (EditText) findViewById(R.id.Edit_Occupation);
        Update_ProfileBtn = (Button) findViewById(R.id.Update_ProfileBtn);
        Update_ProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required; the other fields may be sent empty.
                if (Edit_Name.getText().toString().trim().isEmpty()) {
                    Edit_Name.setError("Enter your name");
                } else if (AppStatus.getInstance(Update_profile.this).isOnline()) {
                    Send(fields("2"));
                } else {
                    Toast.makeText(Update_profile.this, "You are not online!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The load runs once per creation. If the device is offline, the fields stay blank until
        // the screen is opened again.
        if (AppStatus.getInstance(this).isOnline()) {
            Send(fields("1"));
        } else {
            Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_LONG).show();
        }
    }

    /** The form fields: flag "1" loads the profile, flag "2" saves the edited values. */
    private Map<String, String> fields(String flag) {
        // Values are read from the views at call time. So flag "2" sends whatever the fields hold
        // when the button is pressed, that is, the loaded values with the user's edits applied.
        Map<String, String> map = new HashMap<>();
        map.put(KEY_USERNAME, patient_id);
        map.put(KEY_flag, flag);
        // The load request carries only userId and flag.
        if (flag.equals("2")) {
            map.put("name", Edit_Name.getText().toString().trim());
            map.put("mobile", Edit_Mobile.getText().toString().trim());
            map.put("address", Edit_Address.getText().toString().trim());
            map.put("dob", Edit_Dob.getText().toString().trim());
            map.put("gender", Edit_Gender.getText().toString().trim());
            map.put("occupation", Edit_Occupation.getText().toString().trim());
        }
        return map;
    }

    /**
     * params is final so the callback can read back the flag it posted and decide whether the
     * answer belongs to a save or a load.
     */
    private void Send(final Map<String, String> params) {
        Server_Request.post(this, ConfiURL.Profile_URL, params, "msg", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                // For a save, the body is not read; reaching here with a status other than "0" is
                // treated as success.
                if (params.get(KEY_flag).equals("2")) {
                    onBackPressed();
                } else {
                    // A missing key throws partway through, leaving the earlier fields filled and
                    // the later ones unchanged; Server_Request then shows "Parse error".
                    JSONObject userDetails = jsonObject.getJSONObject("allData");
                    Edit_Name.setText(userDetails.getString("name"));
                    Edit_Mobile.setText(userDetails.getString("mobile"));
                    Edit_Address.setText(userDetails.getString("address"));
                    Edit_Dob.setText(userDetails.getString("dob"));
                    Edit_Gender.setText(userDetails.getString("gender"));
                    Edit_Occupation.setText(userDetails.getString("occupation"));
                }
            }
        });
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
        // Back, up and a successful save all end here: a new Profile starts and this screen
        // finishes.
        startActivity(new Intent(this, Profile.class));
        finish();
    }
}
