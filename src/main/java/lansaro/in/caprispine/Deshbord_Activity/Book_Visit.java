/*
 * Lets a logged-in patient book a visit against an appointment. onCreate checks the session, reads
 * the patient id and the appointment id, and wires the button. When online, it then calls post in
 * slot mode to fill the spinner, and the button later calls post in booking mode with the chosen
 * date and slot. The selected spinner position maps to an id only once the slot lists are filled;
 * with no slots loaded, slotId goes out empty. Back and the up arrow both return to
 * Appointment_List with the appointment id.
 */
package lansaro.in.caprispine.Deshbord_Activity;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * Books a visit of the appointment in "appoi_id": the clinic's time slots fill the spinner, the
 * patient enters a date (yyyy-MM-dd) and the booking goes to Visit_List after the server's message.
 */
public class Book_Visit extends AppCompatActivity {

    Spinner Slot_Spinner;
    EditText Visit_Date;
    Button Book_VisitBtn;
    String patient_id, visit_id, visitDate, slotId;
    /**
     * These lists run in parallel: slots holds the labels the spinner shows and slot_ids holds the
     * ids at the same index, so spinner position 2 sends slot_ids.get(2).
     */
    List<String> slot_ids = new ArrayList<>(), slots = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login check comes before setContentView, and the return keeps the rest of onCreate
        // from running on a finishing activity.
        if (!new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_book_visit);
        // The value saved under the email key is what this screen sends as patientId.
        patient_id = new SessionManagement().getSavedEmail(this);
        // A caller that leaves out the "appoi_id" extra leaves this null.
        visit_id = getIntent().getStringExtra("appoi_id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Book Visit");

        Slot_Spinner = (Spinner) findViewById(R.id.Slot_Spinner);
        Visit_Date = (EditText) findViewById(R.id.Visit_Date);
        Book_VisitBtn = (Button) findViewById(R.id.Book_VisitBtn);
        Book_VisitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitDate = Visit_Date.getText().toString().trim();
                int position = Slot_Spinner.getSelectedItemPosition();
                // getSelectedItemPosition gives -1 when nothing is selected, as before the slots
                // load, and slotId is then sent as an empty string.
                slotId = position < 0 ? "" : slot_ids.get(position);
                // Only emptiness is checked; the date text is sent as typed, with no parsing.
                if (visitDate.isEmpty()) {
                    Visit_Date.setError("Please enter the visit date");
                } else if (AppStatus.getInstance(Book_Visit.this).isOnline()) {
                    post(ConfiURL.AddVisit_URL, true);
                } else {
                    Toast.makeText(Book_Visit.this, "You are not online!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Slots load once, at creation; with no network the spinner stays empty and this screen
        // makes no other attempt.
        if (AppStatus.getInstance(this).isOnline()) {
            post(ConfiURL.Visit_TIme_URL, false);
        } else {
            Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_LONG).show();
        }
    }

    /** Loads the time slots, or (booking) posts the visit and shows the server's message. */
    private void post(String url, final boolean booking) {
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patient_id);
        // Slot loading sends only patientId, while a booking adds the appointment id, the date and
        // the slot id.
        if (booking) {
            params.put("appId", visit_id);
            params.put("visitDate", visitDate);
            params.put("slotId", slotId);
        }
        // booking is final so the anonymous callback can read it and pick its branch.
        Server_Request.post(this, url, params, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                if (booking) {
                    Server_Request.showDialog(Book_Visit.this, "Message", jsonObject.getString("message"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // After the dialog's button, Visit_List starts and this screen
                            // finishes, so Back does not return to the form.
                            startActivity(new Intent(Book_Visit.this, Visit_List.class));
                            finish();
                        }
                    });
                } else {
                    // getString throws JSONException if an allData entry lacks id or slot.
                    JSONArray jArray = jsonObject.getJSONArray("allData");
                    for (int i = 0; i < jArray.length(); i++) {
                        slot_ids.add(jArray.getJSONObject(i).getString("id"));
                        slots.add(jArray.getJSONObject(i).getString("slot"));
                    }
                    // The adapter is set only after both lists are complete, so spinner positions
                    // line up with slot_ids.
                    Slot_Spinner.setAdapter(new ArrayAdapter<>(Book_Visit.this,
                            android.R.layout.simple_spinner_dropdown_item, slots));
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
        // The appointment id goes back under the same "appoi_id" key it arrived with.
        Intent intent = new Intent(this, Appointment_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }
}
