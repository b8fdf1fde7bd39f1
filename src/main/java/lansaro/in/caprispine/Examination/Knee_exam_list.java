/*
 * Lists a patient's knee ADL exam records fetched from the server, with pull-to-refresh, and
 * offers routes to a new-exam form and a chart screen. onCreate first checks the saved login, then
 * fetches at once only when the device is online. Knee_List posts the patient id taken from
 * SessionManagement, and its response handler passes the "allData" array to onPostExecute.
 * onPostExecute turns each record into a DataObject and installs a fresh Knee_Adupter. A swipe
 * calls onRefresh, which runs the same fetch again. The floating buttons, Up and back each forward
 * the "appoi_id" visit id to the next screen and finish this one.
 */
package lansaro.in.caprispine.Examination;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Adupter.Knee_Adupter;
import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

public class Knee_exam_list extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Form field name under which patient_id is posted in getParams.
     */
    public static final String KEY_Email = "patientId";
    private RecyclerView recyclerView;
    private Knee_Adupter rAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    public static String EMAIL = "";
    /**
     * visit_id comes from the intent and is only forwarded to other screens. patient_id comes from
     * the session and is the only value sent to the server, so the list is per patient, not per
     * visit.
     */
    String visit_id,patient_id;
    FloatingActionButton Add_Knee_fab,Graph_Fab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knee_exam_list);

        visit_id = getIntent().getStringExtra("appoi_id");

        // The login check runs before any view lookup.
        SessionManagement sessionManagement = new SessionManagement();
        Boolean isLoggedIn = sessionManagement.getLogin(this);
        patient_id = sessionManagement.getSavedEmail(this);

        // When not logged in, the screen jumps to LoginActivity and returns at once. No view is
        // looked up, no request is sent, and the action bar is left unset.
        if (isLoggedIn != true) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // The refresh listener and the swipeRefreshLayout field must be in place before the first
        // fetch, because every response path calls setRefreshing(false) on it.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Refres_Contact);
        swipeRefreshLayout.setOnRefreshListener(this);

        // When offline, only a notice is shown and no request is queued. The list stays empty
        // until the user swipes, and onRefresh fetches without checking connectivity.
        if (AppStatus.getInstance(this).isOnline()) {
            Knee_List();
        } else {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.Theme_AlertDialog);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
            alertDialogBuilder.setTitle("No internet connection");
            alertDialogBuilder.setMessage("Check your  internet connection or try again");
            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            alertDialogBuilder.show();
        }

        // The buttons are assigned after the request is queued. This still works because Volley
        // delivers responses on the main thread, which cannot run them until onCreate returns, so
        // the scroll listener never sees these fields unset.
        Add_Knee_fab = (FloatingActionButton) findViewById(R.id.Add_Knee_fab);
        Add_Knee_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Knee_exam_list.this, Add_Knee_Exam.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                // finish() removes this list. Coming back to it means starting Knee_exam_list
                // again, which refetches.
                finish();
            }
        });

        Graph_Fab = (FloatingActionButton) findViewById(R.id.Graph_Knee_fab);
        Graph_Fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared chart screen with the visit id and a "flag" extra of "knee".
                Intent intent = new Intent(Knee_exam_list.this, Adl_BarChart.class);
                intent.putExtra("appoi_id", visit_id);
                intent.putExtra("flag", "knee");
                startActivity(intent);
                finish();
            }
        });


        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Knee Exam List ");


    }

    /**
     * POSTs the patientId form field and fills the list from "allData". Every outcome clears both
     * the blocking progress dialog and the swipe spinner. That includes a status of "0", an empty
     * array, a parse failure and a Volley error. Each call goes through the app's one queue.
     */
    private void Knee_List() {

        // A new non-cancelable dialog is made for each call, so a swipe also blocks the screen
        // until one of the callbacks dismisses it.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        String url = ConfiURL.AdlKnee_List_URL;

        // POST with a form body built by getParams below. The response arrives as raw text and is
        // parsed by hand.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("JSON", response);
                            // Both indicators are cleared before parsing, so they are already gone
                            // even when the body turns out to be malformed.
                            loading.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            JSONObject jsonObject = new JSONObject(response);
                            // status is compared as a string. Only "0" counts as a server-side
                            // failure; any other value is treated as success and must come with
                            // "allData". A missing "status" or "message" key throws and ends in
                            // the catch below.
                            if (jsonObject.getString("status").equals("0")) {
                                String error_msg = jsonObject.getString("message");


                                ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                                alertDialogBuilder.show();
                            } else {

                                // getJSONArray throws when "allData" is absent or not an array,
                                // which also lands in the catch.
                                JSONArray jArray = jsonObject.getJSONArray("allData");
                                // An empty array only shows a notice. onPostExecute is not called,
                                // so after a refresh the rows from the previous load stay on
                                // screen.
                                if (jArray.length() == 0) {

                                    ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                    alertDialogBuilder.setTitle("Message");
                                    alertDialogBuilder.setMessage(" No data found please try after sometime ");
                                    alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else {
                                    onPostExecute(jArray);
                                }
                            }
                        } catch (Exception e) {

                            loading.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            // String.valueOf keeps Log.d from receiving a null message.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Knee_exam_list.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures at transport or HTTP level, as opposed to a status of "0", come
                    // here.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                         /* Handling error using the instances of VolleyError class */
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Network Timeout  error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        } else if (error instanceof AuthFailureError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Connection authentication failure  error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        } else if (error instanceof ServerError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        } else if (error instanceof NetworkError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        } else if (error instanceof ParseError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Knee_exam_list.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage("Parse error");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body carries only patientId. No visit or therapist filter is sent.
                Map<String, String> map = new HashMap<>();
                map.put(KEY_Email, patient_id);


                return map;
            }
        };

        RequestQueue requestQueue = Server_Request.queue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Not an AsyncTask callback: it is called directly on the main thread from the response
     * listener. Each record's keys are read with getString, which also turns numeric JSON values
     * into text. If any one key is missing in any record, a JSONException stops the loop before
     * the adapter is set. In that case nothing from this load is shown and the previous rows stay.
     */
    protected void onPostExecute(JSONArray result) {
        List<DataObject> data = new ArrayList<>();
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject json_data = result.getJSONObject(i);
                DataObject report = new DataObject();

                // The order of the mTextN slots is what Knee_Adupter receives in each DataObject,
                // so renaming or reordering a key here changes what it gets in that slot. mText1
                // is not filled here.
                report.mText2 = json_data.getString("visit_id");
                report.mText3 = json_data.getString("therapist_id");
                report.mText4 = json_data.getString("patient_id");

                report.mText5 = json_data.getString("walking5Min");
                report.mText6 = json_data.getString("walking10Min");
                report.mText7 = json_data.getString("walking15Min");
                report.mText8 = json_data.getString("climbing");
                report.mText9 = json_data.getString("downStair");
                report.mText10 = json_data.getString("sleepingDisturbance");
                report.mText11 = json_data.getString("resting");
                report.mText12 = json_data.getString("standing");
                report.mText13 = json_data.getString("morningStiffness");
                report.mText14 = json_data.getString("stiffnessDuringDay");
                report.mText15 = json_data.getString("risingFromChair");
                report.mText16 = json_data.getString("risingFloor");
                report.mText17 = json_data.getString("bendingFloor");
                report.mText18 = json_data.getString("walkingSurface");
                report.mText19 = json_data.getString("gettingInOut");
                report.mText20 = json_data.getString("shopping");
                report.mText21 = json_data.getString("puttingsSocks");
                report.mText22 = json_data.getString("takingSocks");
                report.mText23 = json_data.getString("gettingBed");
                report.mText24 = json_data.getString("comingBed");
                report.mText25 = json_data.getString("bathTub");
                report.mText26 = json_data.getString("sitting");
                report.mText27 = json_data.getString("sittingOnRising");
                report.mText28 = json_data.getString("squatting");
                report.mText29 = json_data.getString("lightDomestic");

                // Both scores are kept as text, and no arithmetic is done on them here.
                report.mText30 = json_data.getString("total_score");
                report.mText31 = json_data.getString("get_score");

                report.mText32 = json_data.getString("created_at");
                report.mText33 = json_data.getString("therapistName");

                data.add(report);

            }
            // Each successful load builds a new adapter and layout manager on the same
            // RecyclerView, so a refresh replaces the rows rather than appending to them.
            recyclerView = (RecyclerView) findViewById(R.id.Recycler_Contact);
            rAdapter = new Knee_Adupter(this, data);
            recyclerView.setAdapter(rAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // A refresh loads again into the same view: the earlier load's listener goes first.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    // A positive dy means the content moved toward later items, and both buttons
                    // hide. Any other dy, including zero, shows them again.
                    if(dy>0)
                    {
                        Add_Knee_fab.hide();
                        Graph_Fab.hide();
                    }
                    else
                    {
                        Add_Knee_fab.show();
                        Graph_Fab.show();
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


        } catch (JSONException e) {
            // The raw exception text is shown to the user, and the partly built list is discarded.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A swipe repeats the full fetch, dialog included. Offline, the failure comes back through the
     * error listener as a connection error.
     */
    @Override
    public void onRefresh() {
        Knee_List();
    }


    /**
     * Up recreates Adl_Exam_List with the visit id, since that screen finished itself when it
     * opened this one.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent i = new Intent(this, Adl_Exam_List.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();

                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called. Back behaves exactly like Up and returns to Adl_Exam_List with the
     * visit id.
     */
    public void onBackPressed() {

        Intent intent = new Intent(this, Adl_Exam_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
        return;
    }
}
