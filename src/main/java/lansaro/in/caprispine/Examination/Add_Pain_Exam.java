/*
 * Lets a logged-in patient record a pain exam for the appointment passed in the appoi_id extra.
 * onCreate checks the session, reads the appointment id and the saved patient id, fills the score
 * spinner and wires the submit button. onClick validates the two text fields and the connection
 * before Add_Pain posts the form. The server's message appears in a dialog whose button calls
 * backToList, the same method up and back use, so all three reopen Pain_Exam_List with the same
 * appointment id.
 */
package lansaro.in.caprispine.Examination;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * Records the pain exam of one appointment: the site and nature of the pain and a score from 0 to
 * 10. On success the flow moves on to Pain_Exam_List for the same appointment.
 */
public class Add_Pain_Exam extends AppCompatActivity implements View.OnClickListener {

    /**
     * Form keys sent to Add_Pain_Exam_URL; KEY_visitId carries the appointment id under the name
     * appId.
     */
    public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_painSite = "painSite";
    public static final String KEY_painNature = "painNature";
    public static final String KEY_painScore = "painScore";

    EditText AddPain_Site, AddPain_Nature;
    Spinner AddPain_Score;
    /**
     * onCreate fills visit_id and patient_id, and onClick fills the three answers; Add_Pain reads
     * all of them when it builds the request.
     */
    String visit_id, patient_id, painSite, painNature, painScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManagement sessionManagement = new SessionManagement();
        // Without a login the screen opens LoginActivity and returns before setContentView, so no
        // views are bound and no listener is set.
        if (!sessionManagement.getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_add__pain__exam);
        visit_id = getIntent().getStringExtra("appoi_id");
        // The id the session stores under its email getter serves as the patient id, and Add_Pain
        // also sends it as userId.
        patient_id = sessionManagement.getSavedEmail(this);

        AddPain_Site = (EditText) findViewById(R.id.AddPain_Site);
        AddPain_Nature = (EditText) findViewById(R.id.AddPain_Nature);
        AddPain_Score = (Spinner) findViewById(R.id.AddPain_Score);
        // Eleven entries because both 0 and 10 are included: index i holds the text of i, so
        // choosing position 7 posts "7".
        String[] scores = new String[11];
        for (int i = 0; i <= 10; i++) {
            scores[i] = String.valueOf(i);
        }
        AddPain_Score.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, scores));
        ((Button) findViewById(R.id.SubmitPainBtn)).setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Add Pain Exam");
    }

    @Override
    public void onClick(View v) {
        painSite = AddPain_Site.getText().toString().trim();
        painNature = AddPain_Nature.getText().toString().trim();
        // A spinner with items always has a selection, position 0 by default, so painScore is
        // never empty and only the text fields need checks.
        painScore = AddPain_Score.getSelectedItem().toString();
        // Checks run in order and stop at the first failure. An empty site is flagged before the
        // nature, and the network is checked only when both fields are filled.
        if (painSite.isEmpty()) {
            AddPain_Site.setError("Please enter the site of the pain");
        } else if (painNature.isEmpty()) {
            AddPain_Nature.setError("Please enter the nature of the pain");
        } else if (AppStatus.getInstance(this).isOnline()) {
            Add_Pain();
        } else {
            Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_LONG).show();
        }
    }

    private void Add_Pain() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_userId, patient_id);
        map.put(KEY_visitId, visit_id);
        map.put(KEY_patientId, patient_id);
        map.put(KEY_painSite, painSite);
        map.put(KEY_painNature, painNature);
        map.put(KEY_painScore, painScore);
        // The callback reads the same message key it passes here, and uses it as the dialog text.
        Server_Request.post(this, ConfiURL.Add_Pain_Exam_URL, map, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                Server_Request.showDialog(Add_Pain_Exam.this, "Message", jsonObject.getString("message"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The list opens only when the dialog's button is pressed, so the user
                        // reads the server's reply first.
                        backToList();
                    }
                });
            }
        });
    }

    /**
     * finish removes this form from the back stack, so pressing back on the list does not return
     * to a form already submitted.
     */
    private void backToList() {
        Intent intent = new Intent(this, Pain_Exam_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backToList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is rerouted to the list instead of the previous screen so that the appointment id is
     * carried forward.
     */
    @Override
    public void onBackPressed() {
        backToList();
    }
}
