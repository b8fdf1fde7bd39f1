/*
 * Collects fifteen elbow-function answers from radio groups, scores each chosen label from 1 to 5,
 * totals the scores and posts the labels with the total to the server. The submit button drives
 * the whole flow. onClick calls the fifteen reader methods in turn, and each one stores its
 * group's label in a String field and its score in a Qut field. onClick then sums the Qut fields
 * and calls Add_Elbow, which sends a Volley form POST whose getParams reads those same fields, so
 * the readers must run before the request is queued. The server's JSON reply or a Volley error is
 * shown in an alert, and only a status other than "0" leads on to the exam list screen.
 */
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * The activity both shows the form and listens for clicks, and the submit button is the only view
 * it registers as a click source.
 */
public class Add_Elbow_Exam extends AppCompatActivity implements View.OnClickListener {


    /**
     * Form field names for the POST body. getParams pairs most keys with the field of the same
     * suffix, but KEY_visitId goes over the wire as appId and carries visit_id, and KEY_patientId
     * carries patient_id.
     */
    public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_backPocket = "backPocket";
    public static final String KEY_perinealCare = "perinealCare";
    public static final String KEY_armpit = "armpit";
    public static final String KEY_utensils = "utensils";
    public static final String KEY_riseChair = "riseChair";
    public static final String KEY_hairCombing = "hairCombing";
    public static final String KEY_armSide = "armSide";
    public static final String KEY_dressUp = "dressUp";
    public static final String KEY_pullingObject = "pullingObject";
    public static final String KEY_throwing = "throwing";
    public static final String KEY_routineWork = "routineWork";
    public static final String KEY_sports = "sports";
    public static final String KEY_palmDown = "palmDown";
    public static final String KEY_palmUp = "palmUp";
    public static final String KEY_telephoneHand = "telephoneHand";
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";

    /**
     * Static and never assigned in this class, so every request sends whatever value it holds at
     * that moment as userId.
     */
    public static String EMAIL = "";

    /**
     * One group per question, each bound in onCreate and read only by its matching reader method.
     */
    public RadioGroup radio_pocket;
    public RadioGroup radio_Perineal_care;
    public RadioGroup radio_axilla;
    public RadioGroup radio_utensils_down;
    public RadioGroup radio_Rise_from;
    public RadioGroup radio_HairCombing;
    public RadioGroup radio_ArmWeight;
    public RadioGroup radio_DressUp;
    public RadioGroup radio_PullingObject;
    public RadioGroup radio_Throwing;
    public RadioGroup radio_routineWork;
    public RadioGroup radio_usual_sports;
    public RadioGroup radio_Open_the_door;
    public RadioGroup radio_palm_up;
    public RadioGroup radio_telephone;
    /**
     * Each holds the button last found checked in its group. It is reassigned on every submit and
     * is used only to read that button's label.
     */
    public RadioButton radio_pocketBtn;
    public RadioButton radio_Perineal_careBtn;
    public RadioButton radio_axillaBtn;
    public RadioButton radio_utensils_downBtn;
    public RadioButton radio_Rise_fromBtn;
    public RadioButton radio_HairCombingBtn;
    public RadioButton radio_ArmWeightBtn;
    public RadioButton radio_DressUpBtn;
    public RadioButton radio_PullingObjectBtn;
    public RadioButton radio_ThrowingBtn;
    public RadioButton radio_routineWorkBtn;
    public RadioButton radio_usual_sportsBtn;
    public RadioButton radio_Open_the_doorBtn;
    public RadioButton radio_palm_upBtn;
    public RadioButton radio_telephoneBtn;

    /**
     * Per-question scores: 1 to 5 for a recognised label and 0 for anything else. They keep their
     * last values between submits until the reader methods overwrite them.
     */
    int Qut1, Qut2, Qut3, Qut4, Qut5, Qut6, Qut7, Qut8, Qut9, Qut10, Qut11, Qut12, Qut13, Qut14, Qut15;

    /**
     * The raw labels of the chosen buttons, sent unchanged to the server under the matching KEY_
     * names.
     */
    String backPocket = "", perinealCare = "", armpit = "", utensils = "", riseChair = "", hairCombing = "", armSide = "", dressUp = "";
    /**
     * palmDown starts as null rather than empty, but palmDown() assigns it before onClick builds
     * any request.
     */
    String pullingObject = "", throwing = "", routineWork = "", sports = "", palmDown, palmUp = "", telephoneHand = "";
    /**
     * The largest possible sum: 15 questions times a top score of 5 gives 75.
     */
    String totalScore = "75";
    /**
     * The sum of the fifteen Qut values as text, set in onClick just before Add_Elbow. For
     * example, fifteen answers of mild compromise give 15 × 4 = 60, sent as "60".
     */
    String getScore = "";
    Button SubmitBtn;
    /**
     * visit_id arrives in the launching Intent and is handed back to the list screens; patient_id
     * comes from the saved session.
     */
    String patient_id, visit_id;

    /**
     * Reads the visit id and session, binds the fifteen groups and the submit button, and turns on
     * the action bar's up arrow, which onOptionsItemSelected handles.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__elbow__exam);

        Intent intent = getIntent();
        // This activity uses the same appoi_id key when it starts the list screens, so the visit
        // id travels back with it.
        visit_id = intent.getStringExtra("appoi_id");

        SessionManagement sessionManagement = new SessionManagement();

        Boolean isLoggedIn = sessionManagement.getLogin(this);
        // The patient id sent to the server is whatever getSavedEmail returns for this context.
        patient_id = sessionManagement.getSavedEmail(this);

        // When the session is not logged in, the login screen is started and this activity is
        // finished. finish() does not end onCreate, so the view setup below still runs.
        if (!isLoggedIn) {
            //redirect to login
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            this.finish();
        }

        // Each of these ids must exist in activity_add__elbow__exam, because the reader methods
        // call methods on these groups directly.
        radio_pocket = (RadioGroup) findViewById(R.id.radio_pocket);
        radio_Perineal_care = (RadioGroup) findViewById(R.id.radio_Perineal_care);
        radio_axilla = (RadioGroup) findViewById(R.id.radio_axilla);
        radio_utensils_down = (RadioGroup) findViewById(R.id.radio_utensils_down);
        radio_Rise_from = (RadioGroup) findViewById(R.id.radio_Rise_from);
        radio_HairCombing = (RadioGroup) findViewById(R.id.radio_HairCombing);
        radio_ArmWeight = (RadioGroup) findViewById(R.id.radio_ArmWeight);
        radio_DressUp = (RadioGroup) findViewById(R.id.radio_DressUp);
        radio_PullingObject = (RadioGroup) findViewById(R.id.radio_PullingObject);
        radio_Throwing = (RadioGroup) findViewById(R.id.radio_Throwing);
        radio_routineWork = (RadioGroup) findViewById(R.id.radio_routineWork);
        radio_usual_sports = (RadioGroup) findViewById(R.id.radio_usual_sports);
        radio_Open_the_door = (RadioGroup) findViewById(R.id.radio_Open_the_door);
        radio_palm_up = (RadioGroup) findViewById(R.id.radio_palm_up);
        radio_telephone = (RadioGroup) findViewById(R.id.radio_telephone);

        // This activity is the button's listener, so onClick below runs on every tap.
        SubmitBtn = (Button) findViewById(R.id.SubmitElbowBtn);
        SubmitBtn.setOnClickListener(this);

        // Enabling home and up makes taps on the arrow arrive as android.R.id.home in
        // onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(" Elbow Exam");

    }


    /**
     * Maps the checked label of radio_pocket to Qut1 by exact, case-sensitive text match against
     * five fixed labels, from unable to do = 1 up to not difficult at all = 5. The label itself is
     * kept in backPocket for the request. The other fourteen reader methods follow the same
     * pattern with their own group, label field and Qut field.
     */
    public void backPocket() {
        // The checked button's id is resolved back to the button with findViewById so that its
        // text can be read.
        int selectedId = radio_pocket.getCheckedRadioButtonId();
        radio_pocketBtn = (RadioButton) findViewById(selectedId);
        // The tests below compare this text, so the button texts in the layout must spell the five
        // labels exactly.
        backPocket = (String) radio_pocketBtn.getText();

        // Example: a checked label of moderately difficult fails the first two tests and sets Qut1
        // to 3.
        if (backPocket.equals("unable to do")) {
            Qut1 = 1;
        } else if (backPocket.equals("extremely difficult")) {
            Qut1 = 2;
        } else if (backPocket.equals("moderately difficult")) {
            Qut1 = 3;
        } else if (backPocket.equals("mild compromise")) {
            Qut1 = 4;
        } else if (backPocket.equals("not difficult at all")) {
            Qut1 = 5;
        } else {

            // A label outside the five known ones adds 0 to the sum instead of stopping the
            // submit.
            Qut1 = 0;
        }
    }

    /**
     * Reads radio_Perineal_care into perinealCare and Qut2 on the same 1 to 5 scale.
     */
    public void perinealCare() {
        int selectedId = radio_Perineal_care.getCheckedRadioButtonId();
        radio_Perineal_careBtn = (RadioButton) findViewById(selectedId);
        perinealCare = (String) radio_Perineal_careBtn.getText();

        if (perinealCare.equals("unable to do")) {
            Qut2 = 1;
        } else if (perinealCare.equals("extremely difficult")) {
            Qut2 = 2;
        } else if (perinealCare.equals("moderately difficult")) {
            Qut2 = 3;
        } else if (perinealCare.equals("mild compromise")) {
            Qut2 = 4;
        } else if (perinealCare.equals("not difficult at all")) {
            Qut2 = 5;
        } else {

            Qut2 = 0;
        }
    }

    /**
     * Reads radio_axilla into armpit and Qut3 on the same scale.
     */
    public void armpit() {
        int selectedId = radio_axilla.getCheckedRadioButtonId();
        radio_axillaBtn = (RadioButton) findViewById(selectedId);
        armpit = (String) radio_axillaBtn.getText();

        if (armpit.equals("unable to do")) {
            Qut3 = 1;
        } else if (armpit.equals("extremely difficult")) {
            Qut3 = 2;
        } else if (armpit.equals("moderately difficult")) {
            Qut3 = 3;
        } else if (armpit.equals("mild compromise")) {
            Qut3 = 4;
        } else if (armpit.equals("not difficult at all")) {
            Qut3 = 5;
        } else {

            Qut3 = 0;
        }
    }

    /**
     * Reads radio_utensils_down into utensils and Qut4.
     */
    public void utensils() {
        int selectedId = radio_utensils_down.getCheckedRadioButtonId();
        radio_utensils_downBtn = (RadioButton) findViewById(selectedId);
        utensils = (String) radio_utensils_downBtn.getText();

        if (utensils.equals("unable to do")) {
            Qut4 = 1;
        } else if (utensils.equals("extremely difficult")) {
            Qut4 = 2;
        } else if (utensils.equals("moderately difficult")) {
            Qut4 = 3;
        } else if (utensils.equals("mild compromise")) {
            Qut4 = 4;
        } else if (utensils.equals("not difficult at all")) {
            Qut4 = 5;
        } else {

            Qut4 = 0;
        }
    }

    /**
     * Reads radio_Rise_from into riseChair and Qut5.
     */
    public void riseChair() {
        int selectedId = radio_Rise_from.getCheckedRadioButtonId();
        radio_Rise_fromBtn = (RadioButton) findViewById(selectedId);
        riseChair = (String) radio_Rise_fromBtn.getText();

        if (riseChair.equals("unable to do")) {
            Qut5 = 1;
        } else if (riseChair.equals("extremely difficult")) {
            Qut5 = 2;
        } else if (riseChair.equals("moderately difficult")) {
            Qut5 = 3;
        } else if (riseChair.equals("mild compromise")) {
            Qut5 = 4;
        } else if (riseChair.equals("not difficult at all")) {
            Qut5 = 5;
        } else {

            Qut5 = 0;
        }
    }

    /**
     * Reads radio_HairCombing into hairCombing and Qut6.
     */
    public void hairCombing() {
        int selectedId = radio_HairCombing.getCheckedRadioButtonId();
        radio_HairCombingBtn = (RadioButton) findViewById(selectedId);
        hairCombing = (String) radio_HairCombingBtn.getText();

        if (hairCombing.equals("unable to do")) {
            Qut6 = 1;
        } else if (hairCombing.equals("extremely difficult")) {
            Qut6 = 2;
        } else if (hairCombing.equals("moderately difficult")) {
            Qut6 = 3;
        } else if (hairCombing.equals("mild compromise")) {
            Qut6 = 4;
        } else if (hairCombing.equals("not difficult at all")) {
            Qut6 = 5;
        } else {

            Qut6 = 0;
        }
    }

    /**
     * Reads radio_ArmWeight into armSide and Qut7.
     */
    public void armSide() {
        int selectedId = radio_ArmWeight.getCheckedRadioButtonId();
        radio_ArmWeightBtn = (RadioButton) findViewById(selectedId);
        armSide = (String) radio_ArmWeightBtn.getText();

        if (armSide.equals("unable to do")) {
            Qut7 = 1;
        } else if (armSide.equals("extremely difficult")) {
            Qut7 = 2;
        } else if (armSide.equals("moderately difficult")) {
            Qut7 = 3;
        } else if (armSide.equals("mild compromise")) {
            Qut7 = 4;
        } else if (armSide.equals("not difficult at all")) {
            Qut7 = 5;
        } else {

            Qut7 = 0;
        }
    }

    /**
     * Reads radio_DressUp into dressUp and Qut8.
     */
    public void dressUp() {
        int selectedId = radio_DressUp.getCheckedRadioButtonId();
        radio_DressUpBtn = (RadioButton) findViewById(selectedId);
        dressUp = (String) radio_DressUpBtn.getText();

        if (dressUp.equals("unable to do")) {
            Qut8 = 1;
        } else if (dressUp.equals("extremely difficult")) {
            Qut8 = 2;
        } else if (dressUp.equals("moderately difficult")) {
            Qut8 = 3;
        } else if (dressUp.equals("mild compromise")) {
            Qut8 = 4;
        } else if (dressUp.equals("not difficult at all")) {
            Qut8 = 5;
        } else {

            Qut8 = 0;
        }
    }

    /**
     * Reads radio_PullingObject into pullingObject and Qut9.
     */
    public void pullingObject() {
        int selectedId = radio_PullingObject.getCheckedRadioButtonId();
        radio_PullingObjectBtn = (RadioButton) findViewById(selectedId);
        pullingObject = (String) radio_PullingObjectBtn.getText();

        if (pullingObject.equals("unable to do")) {
            Qut9 = 1;
        } else if (pullingObject.equals("extremely difficult")) {
            Qut9 = 2;
        } else if (pullingObject.equals("moderately difficult")) {
            Qut9 = 3;
        } else if (pullingObject.equals("mild compromise")) {
            Qut9 = 4;
        } else if (pullingObject.equals("not difficult at all")) {
            Qut9 = 5;
        } else {

            Qut9 = 0;
        }
    }

    /**
     * Reads radio_Throwing into throwing and Qut10.
     */
    public void throwing() {
        int selectedId = radio_Throwing.getCheckedRadioButtonId();
        radio_ThrowingBtn = (RadioButton) findViewById(selectedId);
        throwing = (String) radio_ThrowingBtn.getText();

        if (throwing.equals("unable to do")) {
            Qut10 = 1;
        } else if (throwing.equals("extremely difficult")) {
            Qut10 = 2;
        } else if (throwing.equals("moderately difficult")) {
            Qut10 = 3;
        } else if (throwing.equals("mild compromise")) {
            Qut10 = 4;
        } else if (throwing.equals("not difficult at all")) {
            Qut10 = 5;
        } else {

            Qut10 = 0;
        }
    }

    /**
     * Reads radio_routineWork into routineWork and Qut11.
     */
    public void routineWork() {
        int selectedId = radio_routineWork.getCheckedRadioButtonId();
        radio_routineWorkBtn = (RadioButton) findViewById(selectedId);
        routineWork = (String) radio_routineWorkBtn.getText();

        if (routineWork.equals("unable to do")) {
            Qut11 = 1;
        } else if (routineWork.equals("extremely difficult")) {
            Qut11 = 2;
        } else if (routineWork.equals("moderately difficult")) {
            Qut11 = 3;
        } else if (routineWork.equals("mild compromise")) {
            Qut11 = 4;
        } else if (routineWork.equals("not difficult at all")) {
            Qut11 = 5;
        } else {

            Qut11 = 0;
        }
    }

    /**
     * Reads radio_usual_sports into sports and Qut12.
     */
    public void sports() {
        int selectedId = radio_usual_sports.getCheckedRadioButtonId();
        radio_usual_sportsBtn = (RadioButton) findViewById(selectedId);
        sports = (String) radio_usual_sportsBtn.getText();

        if (sports.equals("unable to do")) {
            Qut12 = 1;
        } else if (sports.equals("extremely difficult")) {
            Qut12 = 2;
        } else if (sports.equals("moderately difficult")) {
            Qut12 = 3;
        } else if (sports.equals("mild compromise")) {
            Qut12 = 4;
        } else if (sports.equals("not difficult at all")) {
            Qut12 = 5;
        } else {

            Qut12 = 0;
        }
    }

    /**
     * Reads radio_Open_the_door into palmDown and Qut13, with the same label-to-score mapping.
     */
    public void palmDown() {
        int selectedId = radio_Open_the_door.getCheckedRadioButtonId();
        radio_Open_the_doorBtn = (RadioButton) findViewById(selectedId);
        palmDown = (String) radio_Open_the_doorBtn.getText();

        if (palmDown.equals("unable to do")) {
            Qut13 = 1;
        } else if (palmDown.equals("extremely difficult")) {
            Qut13 = 2;
        } else if (palmDown.equals("moderately difficult")) {
            Qut13 = 3;
        } else if (palmDown.equals("mild compromise")) {
            Qut13 = 4;
        } else if (palmDown.equals("not difficult at all")) {
            Qut13 = 5;
        } else {

            Qut13 = 0;
        }
    }

    /**
     * Reads radio_palm_up into palmUp and Qut14.
     */
    public void palmUp() {
        int selectedId = radio_palm_up.getCheckedRadioButtonId();
        radio_palm_upBtn = (RadioButton) findViewById(selectedId);
        palmUp = (String) radio_palm_upBtn.getText();

        if (palmUp.equals("unable to do")) {
            Qut14 = 1;
        } else if (palmUp.equals("extremely difficult")) {
            Qut14 = 2;
        } else if (palmUp.equals("moderately difficult")) {
            Qut14 = 3;
        } else if (palmUp.equals("mild compromise")) {
            Qut14 = 4;
        } else if (palmUp.equals("not difficult at all")) {
            Qut14 = 5;
        } else {

            Qut14 = 0;
        }
    }

    /**
     * Reads radio_telephone into telephoneHand and Qut15. It is the last reader that onClick calls
     * before summing.
     */
    public void telephoneHand() {
        int selectedId = radio_telephone.getCheckedRadioButtonId();
        radio_telephoneBtn = (RadioButton) findViewById(selectedId);
        telephoneHand = (String) radio_telephoneBtn.getText();

        if (telephoneHand.equals("unable to do")) {
            Qut15 = 1;
        } else if (telephoneHand.equals("extremely difficult")) {
            Qut15 = 2;
        } else if (telephoneHand.equals("moderately difficult")) {
            Qut15 = 3;
        } else if (telephoneHand.equals("mild compromise")) {
            Qut15 = 4;
        } else if (telephoneHand.equals("not difficult at all")) {
            Qut15 = 5;
        } else {

            Qut15 = 0;
        }
    }

    /**
     * Shows a progress dialog, then queues a form-encoded POST to ConfiURL.Add_AdlElbow_URL built
     * from the current field values. Volley delivers the reply or error on the main thread to the
     * listeners below, and each listener dismisses the dialog.
     */
    private void Add_Elbow() {

        // Declared final so the anonymous listeners can close it when the reply or error arrives.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Taps outside the dialog do not close it. It stays until a listener dismisses it,
        // although setCancelable is not called, so the back key can still cancel it.
        loading.setCanceledOnTouchOutside(false);


        // Uses Volley's own default timeout, retry count and backoff multiplier. The policy is
        // attached to the request just before queueing.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(

                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT

        );
        // The POST body comes from getParams, overridden at the end of this anonymous subclass.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_AdlElbow_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The progress dialog is dismissed first so that it also closes when the
                        // body is not valid JSON or lacks "status" or "message". Such failures end
                        // in the catch, which shows "Parse error".
                        try {
                            loading.dismiss();
                            Log.d("JSON", response);
                            JSONObject eventObject = new JSONObject(response);

                            // A status of exactly "0" shows the server message with an ok button
                            // that only closes the alert, leaving the user on the form. Any other
                            // status takes the else branch.
                            if (eventObject.getString("status").equals("0")) {
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // The alert is not cancelable, so the user has to press ok.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                alertDialogBuilder.show();

                            } else {

                                // Every other status value shows the server message and moves on
                                // only when ok is pressed.
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Goes to Adl_Exam_List with the same visit id and
                                        // finishes this form, so going back from there does not
                                        // return to the answered form.
                                        Intent i = new Intent(Add_Elbow_Exam.this, Adl_Exam_List.class);
                                        i.putExtra("appoi_id", visit_id);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                                alertDialogBuilder.show();

                            }


                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text null, so
                            // the log call always gets a string.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Add_Elbow_Exam.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed before any branching, so it closes for every
                        // error type, including types that have no branch below.
                        loading.dismiss();
                        // Timeouts and lost connections share one message. In Volley,
                        // NoConnectionError is a subclass of NetworkError, so it must be tested
                        // before the NetworkError branch to get this message.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof AuthFailureError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof ServerError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof NetworkError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof ParseError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Elbow_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage("Parse error");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // userId is taken from the static EMAIL field, and appId from the visit id the
                // Intent supplied.
                params.put(KEY_userId, EMAIL);
                params.put(KEY_visitId, visit_id);
                params.put(KEY_patientId, patient_id);
                params.put(KEY_backPocket, backPocket);
                params.put(KEY_perinealCare, perinealCare);
                params.put(KEY_armpit, armpit);
                params.put(KEY_utensils, utensils);
                params.put(KEY_riseChair, riseChair);
                params.put(KEY_hairCombing, hairCombing);
                params.put(KEY_armSide, armSide);
                params.put(KEY_dressUp, dressUp);
                params.put(KEY_pullingObject, pullingObject);
                params.put(KEY_throwing, throwing);
                params.put(KEY_routineWork, routineWork);
                params.put(KEY_sports, sports);
                // palmDown is the label read from radio_Open_the_door by palmDown().
                params.put(KEY_palmDown, palmDown);
                params.put(KEY_palmUp, palmUp);

                params.put(KEY_telephoneHand, telephoneHand);
                // Both totals are sent as text: the fixed maximum "75" and the sum computed in
                // onClick.
                params.put(KEY_totalScore, totalScore);
                params.put(KEY_getScore, getScore);

                return params;
            }

        };

        // The queue comes from Server_Request.queue. The retry policy is set before add so that
        // the first attempt already uses it.
        RequestQueue requestQueue = Server_Request.queue(this);
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);
    }


    /**
     * Runs only for the submit button. The fifteen readers must run before the sum, because each
     * refreshes one label field and one Qut field that both the sum and getParams read.
     */
    public void onClick(View v) {
        backPocket();
        perinealCare();
        armpit();
        utensils();
        riseChair();
        hairCombing();
        armSide();
        dressUp();
        pullingObject();
        throwing();
        routineWork();
        sports();
        palmDown();
        palmUp();
        telephoneHand();

        // Each term is 0 to 5, so the sum ranges from 0 to 75. For example, ten answers of not
        // difficult at all and five of unable to do give 10 × 5 + 5 × 1 = 55.
        int score = Qut1 + Qut2 + Qut3 + Qut4 + Qut5 + Qut6 + Qut7 + Qut8 + Qut9 + Qut10 + Qut11 +
                Qut12 + Qut13 + Qut14 + Qut15;

        // Stored as text because the request map holds only strings.
        getScore = String.valueOf(score);

        if (!getScore.equals("") && !getScore.equals(null)) {
            Add_Elbow();
        } else {
            Toast.makeText(this, "score is not calculate ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Back starts Elbow_Exam_List with the visit id and finishes this form instead of simply
     * popping the stack, so any unsent answers are discarded.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Elbow_Exam_List.class);
        i.putExtra("appoi_id", visit_id);
        startActivity(i);
        finish();
    }

    /**
     * The up arrow behaves like back and leads to the same list screen with the same visit id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                Intent intent = new Intent(this, Elbow_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
                break;

        }
        // The home case still passes on to the superclass after finishing, and all other items are
        // left entirely to it.
        return super.onOptionsItemSelected(item);
    }
}
