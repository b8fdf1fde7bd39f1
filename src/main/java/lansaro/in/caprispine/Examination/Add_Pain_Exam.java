package lansaro.in.caprispine.Examination;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_List;
import lansaro.in.caprispine.SessionManagement;

/**
 * Records the pain exam of one appointment: the site and nature of the pain and a score from 0 to
 * 10. On success the flow moves on to Pain_Exam_List for the same appointment.
 */
public class Add_Pain_Exam extends AppCompatActivity implements View.OnClickListener {

    public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_painSite = "painSite";
    public static final String KEY_painNature = "painNature";
    public static final String KEY_painScore = "painScore";

    EditText AddPain_Site, AddPain_Nature;
    Spinner AddPain_Score;
    String visit_id, patient_id, painSite, painNature, painScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManagement sessionManagement = new SessionManagement();
        if (!sessionManagement.getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_add__pain__exam);
        visit_id = getIntent().getStringExtra("appoi_id");
        patient_id = sessionManagement.getSavedEmail(this);

        AddPain_Site = (EditText) findViewById(R.id.AddPain_Site);
        AddPain_Nature = (EditText) findViewById(R.id.AddPain_Nature);
        AddPain_Score = (Spinner) findViewById(R.id.AddPain_Score);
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
        painScore = AddPain_Score.getSelectedItem().toString();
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
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_Pain_Exam_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject eventObject = new JSONObject(response);
                            String message = eventObject.getString("message");
                            if (eventObject.getString("status").equals("0")) {
                                Server_List.showDialog(Add_Pain_Exam.this, "Message", message);
                            } else {
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Pain_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(message);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        backToList();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        } catch (Exception e) {
                            Log.d("Tag", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Server_List.showError(Add_Pain_Exam.this, error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_userId, patient_id);
                map.put(KEY_visitId, visit_id);
                map.put(KEY_patientId, patient_id);
                map.put(KEY_painSite, painSite);
                map.put(KEY_painNature, painNature);
                map.put(KEY_painScore, painScore);
                return map;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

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

    @Override
    public void onBackPressed() {
        backToList();
    }
}
