/*
 * Collects fifteen graded answers from radio groups, scores each from 1 to 5, and posts the answer
 * labels with their summed score to the server. onCreate reads the visit id from the launching
 * intent and the patient id from SessionManagement, then binds the groups and the submit button. A
 * submit tap runs the fifteen reader methods, which write the answer-text and Qut fields that
 * getParams later reads. It then sums the Qut values into getScore and calls Add_Foot. Add_Foot
 * shows a spinner, sends the POST through the shared Volley queue and turns the reply or error
 * into a dialog, while back and up return to the exam list.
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
 * The activity is its own click listener, and only the submit button registers it, so onClick does
 * not need to check which view was tapped.
 */
public class Add_Foot_Exam extends AppCompatActivity implements View.OnClickListener{
    /**
     * visit_id comes from the "appoi_id" extra and is passed back under that same extra name on
     * every way out of this screen. patient_id is whatever SessionManagement.getSavedEmail
     * returns.
     */
    String visit_id,patient_id;
    Button SubmitBtn;
    /**
     * Being public and static, this value is shared by every instance and can be set from any
     * class; getParams sends it as userId.
     */
    public static String EMAIL = "";
    public RadioGroup radio_Foot_Standing,radio_Foot_EvenGround_care,radio_Foot_Shoes,radio_Foot_UpSlope;
    /**
     * Each Btn field is overwritten with the currently checked button of its matching group every
     * time that group's reader runs.
     */
    public RadioButton radio_Foot_StandingBtn,radio_Foot_EvenGround_careBtn,radio_Foot_ShoesBtn,radio_Foot_UpSlopeBtn;
    public RadioGroup radio_Foot_DownSlope,radio_FootClimbing,radio_FootDownStairs,radio_Foot_Uneven,radio_Foot_Stepping;
    public RadioButton radio_Foot_DownSlopeBtn,radio_FootClimbingBtn,radio_FootDownStairsBtn,radio_Foot_UnevenBtn,radio_Foot_SteppingBtn;
    public RadioGroup radio_Foot_Squatting,radio_Foot_Toes,radio_Foot_Initially,radio_Foot_Walking5Mins,radio_Foot_Walking10Mins;
    public RadioButton radio_Foot_SquattingBtn,radio_Foot_ToesBtn,radio_Foot_InitiallyBtn,radio_Foot_Walking5MinsBtn,radio_Foot_Walking10MinsBtn;
    public RadioGroup radio_Foot_Walking15Mins;
    public RadioButton radio_Foot_Walking15MinsBtn;
    /**
     * Answer labels, each set by its reader to the checked button's text and sent unchanged in the
     * request.
     */
    String standing = "", walking = "", walkingWithoutShoes = "" , walkingUpSlope = "" , walkingDownSlope = "";
    String climbingUp = "", goingDown = "", walkingOnUneven = "", stepping = "",  squatting = "", toes = "",
            walkingInitially ="" , walking5Min, walking10Min ="", walking15Min = "";
    /**
     * totalScore is the fixed maximum sent with every request: fifteen questions at five points
     * each, 15 × 5 = 75. getScore holds the computed sum as text and is set in onClick just before
     * Add_Foot runs.
     */
    String totalScore="75", getScore = "";
    /**
     * Per-question scores from 1 to 5, or 0 for an unrecognised label; Qut1 to Qut15 follow the
     * order in which onClick calls the readers.
     */
    int Qut1,Qut2,Qut3,Qut4,Qut5,Qut6,Qut7,Qut8,Qut9,Qut10,Qut11,Qut12,Qut13,Qut14,Qut15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_add__foot__exam);
        // getStringExtra returns null when the launching intent has no "appoi_id" extra.
        visit_id = getIntent().getStringExtra("appoi_id");
        SessionManagement sessionManagement=new SessionManagement();
        Boolean isLoggedIn = sessionManagement.getLogin(Add_Foot_Exam.this);
        patient_id =  sessionManagement.getSavedEmail(Add_Foot_Exam.this);

        // finish() only schedules the activity to close; the rest of onCreate still runs, so the
        // views below are bound even on this path.
        if (!isLoggedIn) {
            // user has not logged in, start the Login Activity
            Intent intent = new Intent(Add_Foot_Exam.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        // Every group id must exist in activity_add__foot__exam, because the reader methods
        // dereference these fields directly.
        radio_Foot_Standing = (RadioGroup)findViewById(R.id.radio_Foot_Standing);
        radio_Foot_EvenGround_care = (RadioGroup)findViewById(R.id.radio_Foot_EvenGround_care);
        radio_Foot_Shoes = (RadioGroup)findViewById(R.id.radio_Foot_Shoes);
        radio_Foot_UpSlope = (RadioGroup)findViewById(R.id.radio_Foot_UpSlope);
        radio_Foot_DownSlope = (RadioGroup)findViewById(R.id.radio_Foot_DownSlope);
        radio_FootClimbing = (RadioGroup)findViewById(R.id.radio_FootClimbing);
        radio_FootDownStairs = (RadioGroup)findViewById(R.id.radio_FootDownStairs);
        radio_Foot_Uneven = (RadioGroup)findViewById(R.id.radio_Foot_Uneven);
        radio_Foot_Stepping = (RadioGroup)findViewById(R.id.radio_Foot_Stepping);
        radio_Foot_Squatting = (RadioGroup)findViewById(R.id.radio_Foot_Squatting);
        radio_Foot_Toes = (RadioGroup)findViewById(R.id.radio_Foot_Toes);
        radio_Foot_Initially = (RadioGroup)findViewById(R.id.radio_Foot_Initially);
        radio_Foot_Walking5Mins = (RadioGroup)findViewById(R.id.radio_Foot_Walking5Mins);
        radio_Foot_Walking10Mins = (RadioGroup)findViewById(R.id.radio_Foot_Walking10Mins);
        radio_Foot_Walking15Mins = (RadioGroup)findViewById(R.id.radio_Foot_Walking15Mins);


        SubmitBtn  = (Button)findViewById(R.id.SubmitFootBtn);
        // Registering the activity itself makes onClick the handler for this one button.
        SubmitBtn.setOnClickListener(this);


        // toolbar code
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so these calls
        // rely on the activity's theme providing one.
        actionBar.setHomeButtonEnabled(true);
        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(" Anke and Foot Exam");
    }

    /**
     * Reads the first question. getCheckedRadioButtonId returns -1 when nothing is checked, and
     * findViewById(-1) returns null, so a checked button is a precondition for the getText call.
     * The label is matched exactly, case and spacing included, against five phrases scored 1 to 5.
     * Example: "moderately difficult" sets Qut1 = 3.
     */
    public void standing(){
        int selectedId = radio_Foot_Standing.getCheckedRadioButtonId();
        radio_Foot_StandingBtn = (RadioButton)findViewById(selectedId);
        standing = (String) radio_Foot_StandingBtn.getText();
        if(standing.equals("unable to do")) {
            Qut1 = 1;}
            else if(standing.equals("extremely difficult")) {
            Qut1 = 2;}
            else if(standing.equals("moderately difficult")) {
            Qut1 = 3;}
            else if(standing.equals("mild compromise")) {
            Qut1 = 4;}
           else if(standing.equals("not difficult at all")) {
            Qut1 = 5;}
                else {
            // Any label outside the five phrases scores 0, so that question adds nothing to the
            // sum.
            Qut1 = 0; }

    }

    /**
     * Uses the same label-to-score ladder as standing, reading the EvenGround_care group into
     * walking and Qut2. For example, "not difficult at all" gives 5.
     */
    public void walking(){
        int selectedId = radio_Foot_EvenGround_care.getCheckedRadioButtonId();
        radio_Foot_EvenGround_careBtn = (RadioButton)findViewById(selectedId);
        walking = (String) radio_Foot_EvenGround_careBtn.getText();
        if(walking.equals("unable to do")) {
            Qut2 = 1;}
        else if(walking.equals("extremely difficult")) {
            Qut2 = 2;}
        else if(walking.equals("moderately difficult")) {
            Qut2 = 3;}
        else if(walking.equals("mild compromise")) {
            Qut2 = 4;}
        else if(walking.equals("not difficult at all")) {
            Qut2 = 5;}
        else {
            Qut2 = 0; }

    }

    /**
     * Reads the Shoes group into walkingWithoutShoes and Qut3 with the same ladder; an unmatched
     * label leaves Qut3 at 0.
     */
    public void walkingWithoutShoes(){
        int selectedId = radio_Foot_Shoes.getCheckedRadioButtonId();
        radio_Foot_ShoesBtn = (RadioButton)findViewById(selectedId);
        walkingWithoutShoes = (String) radio_Foot_ShoesBtn.getText();
        if(walkingWithoutShoes.equals("unable to do")) {
            Qut3 = 1;}
        else if(walkingWithoutShoes.equals("extremely difficult")) {
            Qut3 = 2;}
        else if(walkingWithoutShoes.equals("moderately difficult")) {
            Qut3 = 3;}
        else if(walkingWithoutShoes.equals("mild compromise")) {
            Qut3 = 4;}
        else if(walkingWithoutShoes.equals("not difficult at all")) {
            Qut3 = 5;}
        else {
            Qut3 = 0; }

    }

    /**
     * Reads the UpSlope group into walkingUpSlope and Qut4; "unable to do" is the lowest non-zero
     * score, 1.
     */
    public void walkingUpSlope(){
        int selectedId = radio_Foot_UpSlope.getCheckedRadioButtonId();
        radio_Foot_UpSlopeBtn = (RadioButton)findViewById(selectedId);
        walkingUpSlope = (String) radio_Foot_UpSlopeBtn.getText();
        if(walkingUpSlope.equals("unable to do")) {
            Qut4 = 1;}
        else if(walkingUpSlope.equals("extremely difficult")) {
            Qut4 = 2;}
        else if(walkingUpSlope.equals("moderately difficult")) {
            Qut4 = 3;}
        else if(walkingUpSlope.equals("mild compromise")) {
            Qut4 = 4;}
        else if(walkingUpSlope.equals("not difficult at all")) {
            Qut4 = 5;}
        else {
            Qut4 = 0; }

    }

    /**
     * Reads the DownSlope group into walkingDownSlope and Qut5 with the shared five-step ladder.
     */
    public void walkingDownSlope(){
        int selectedId = radio_Foot_DownSlope.getCheckedRadioButtonId();
        radio_Foot_DownSlopeBtn = (RadioButton)findViewById(selectedId);
        walkingDownSlope = (String) radio_Foot_DownSlopeBtn.getText();
        if(walkingDownSlope.equals("unable to do")) {
            Qut5 = 1;}
        else if(walkingDownSlope.equals("extremely difficult")) {
            Qut5 = 2;}
        else if(walkingDownSlope.equals("moderately difficult")) {
            Qut5 = 3;}
        else if(walkingDownSlope.equals("mild compromise")) {
            Qut5 = 4;}
        else if(walkingDownSlope.equals("not difficult at all")) {
            Qut5 = 5;}
        else {
            Qut5 = 0; }


    }

    /**
     * Reads the Climbing group into climbingUp and Qut6; for example, "extremely difficult" gives
     * 2.
     */
    public void climbingUp(){
        int selectedId = radio_FootClimbing.getCheckedRadioButtonId();
        radio_FootClimbingBtn = (RadioButton)findViewById(selectedId);
        climbingUp = (String) radio_FootClimbingBtn.getText();
        if(climbingUp.equals("unable to do")) {
            Qut6 = 1;}
        else if(climbingUp.equals("extremely difficult")) {
            Qut6 = 2;}
        else if(climbingUp.equals("moderately difficult")) {
            Qut6 = 3;}
        else if(climbingUp.equals("mild compromise")) {
            Qut6 = 4;}
        else if(climbingUp.equals("not difficult at all")) {
            Qut6 = 5;}
        else {
            Qut6 = 0; }



    }

    /**
     * Reads the DownStairs group into goingDown and Qut7 with the same ladder.
     */
    public void goingDown(){
        int selectedId = radio_FootDownStairs.getCheckedRadioButtonId();
        radio_FootDownStairsBtn = (RadioButton)findViewById(selectedId);
        goingDown = (String) radio_FootDownStairsBtn.getText();
        if(goingDown.equals("unable to do")) {
            Qut7 = 1;}
        else if(goingDown.equals("extremely difficult")) {
            Qut7 = 2;}
        else if(goingDown.equals("moderately difficult")) {
            Qut7 = 3;}
        else if(goingDown.equals("mild compromise")) {
            Qut7 = 4;}
        else if(goingDown.equals("not difficult at all")) {
            Qut7 = 5;}
        else {
            Qut7 = 0; }


    }

    /**
     * Reads the Uneven group into walkingOnUneven and Qut8; "mild compromise" gives 4.
     */
    public void walkingOnUneven(){
        int selectedId = radio_Foot_Uneven.getCheckedRadioButtonId();
        radio_Foot_UnevenBtn = (RadioButton)findViewById(selectedId);
        walkingOnUneven = (String) radio_Foot_UnevenBtn.getText();
        if(walkingOnUneven.equals("unable to do")) {
            Qut8 = 1;}
        else if(walkingOnUneven.equals("extremely difficult")) {
            Qut8 = 2;}
        else if(walkingOnUneven.equals("moderately difficult")) {
            Qut8 = 3;}
        else if(walkingOnUneven.equals("mild compromise")) {
            Qut8 = 4;}
        else if(walkingOnUneven.equals("not difficult at all")) {
            Qut8 = 5;}
        else {
            Qut8 = 0; }



    }

    /**
     * Reads the Stepping group into stepping and Qut9 with the same ladder.
     */
    public void stepping(){
        int selectedId = radio_Foot_Stepping.getCheckedRadioButtonId();
        radio_Foot_SteppingBtn = (RadioButton)findViewById(selectedId);
        stepping = (String) radio_Foot_SteppingBtn.getText();
        if(stepping.equals("unable to do")) {
            Qut9 = 1;}
        else if(stepping.equals("extremely difficult")) {
            Qut9 = 2;}
        else if(stepping.equals("moderately difficult")) {
            Qut9 = 3;}
        else if(stepping.equals("mild compromise")) {
            Qut9 = 4;}
        else if(stepping.equals("not difficult at all")) {
            Qut9 = 5;}
        else {
            Qut9 = 0; }


    }

    /**
     * Reads the Squatting group into squatting and Qut10 with the same ladder.
     */
    public void squatting(){
        int selectedId = radio_Foot_Squatting.getCheckedRadioButtonId();
        radio_Foot_SquattingBtn = (RadioButton)findViewById(selectedId);
        squatting = (String) radio_Foot_SquattingBtn.getText();
        if(squatting.equals("unable to do")) {
            Qut10 = 1;}
        else if(squatting.equals("extremely difficult")) {
            Qut10 = 2;}
        else if(squatting.equals("moderately difficult")) {
            Qut10 = 3;}
        else if(squatting.equals("mild compromise")) {
            Qut10 = 4;}
        else if(squatting.equals("not difficult at all")) {
            Qut10 = 5;}
        else {
            Qut10 = 0; }


    }

    /**
     * Reads the Toes group into toes and Qut11 with the same ladder.
     */
    public void toes(){
        int selectedId = radio_Foot_Toes.getCheckedRadioButtonId();
        radio_Foot_ToesBtn = (RadioButton)findViewById(selectedId);
        toes = (String) radio_Foot_ToesBtn.getText();
        if(toes.equals("unable to do")) {
            Qut11 = 1;}
        else if(toes.equals("extremely difficult")) {
            Qut11 = 2;}
        else if(toes.equals("moderately difficult")) {
            Qut11 = 3;}
        else if(toes.equals("mild compromise")) {
            Qut11 = 4;}
        else if(toes.equals("not difficult at all")) {
            Qut11 = 5;}
        else {
            Qut11 = 0; }
    }

    /**
     * Reads the Initially group into walkingInitially and Qut12 with the same ladder.
     */
    public void walkingInitially(){
        int selectedId = radio_Foot_Initially.getCheckedRadioButtonId();
        radio_Foot_InitiallyBtn = (RadioButton)findViewById(selectedId);
        walkingInitially = (String) radio_Foot_InitiallyBtn.getText();
        if(walkingInitially.equals("unable to do")) {
            Qut12 = 1;}
        else if(walkingInitially.equals("extremely difficult")) {
            Qut12 = 2;}
        else if(walkingInitially.equals("moderately difficult")) {
            Qut12 = 3;}
        else if(walkingInitially.equals("mild compromise")) {
            Qut12 = 4;}
        else if(walkingInitially.equals("not difficult at all")) {
            Qut12 = 5;}
        else {
            Qut12 = 0; }


    }

    /**
     * Reads the Walking5Mins group into walking5Min and Qut13. walking5Min has no initializer, but
     * onClick always runs this reader before Add_Foot, so it is assigned before getParams reads
     * it.
     */
    public void walking5Min(){
        int selectedId = radio_Foot_Walking5Mins.getCheckedRadioButtonId();
        radio_Foot_Walking5MinsBtn = (RadioButton)findViewById(selectedId);
        walking5Min = (String) radio_Foot_Walking5MinsBtn.getText();
        if(walking5Min.equals("unable to do")) {
            Qut13 = 1;}
        else if(walking5Min.equals("extremely difficult")) {
            Qut13 = 2;}
        else if(walking5Min.equals("moderately difficult")) {
            Qut13 = 3;}
        else if(walking5Min.equals("mild compromise")) {
            Qut13 = 4;}
        else if(walking5Min.equals("not difficult at all")) {
            Qut13 = 5;}
        else {
            Qut13 = 0; }


    }

    /**
     * Reads the Walking10Mins group into walking10Min and Qut14 with the same ladder.
     */
    public void walking10Min(){
        int selectedId = radio_Foot_Walking10Mins.getCheckedRadioButtonId();
        radio_Foot_Walking10MinsBtn = (RadioButton)findViewById(selectedId);
        walking10Min = (String) radio_Foot_Walking10MinsBtn.getText();
        if(walking10Min.equals("unable to do")) {
            Qut14 = 1;}
        else if(walking10Min.equals("extremely difficult")) {
            Qut14 = 2;}
        else if(walking10Min.equals("moderately difficult")) {
            Qut14 = 3;}
        else if(walking10Min.equals("mild compromise")) {
            Qut14 = 4;}
        else if(walking10Min.equals("not difficult at all")) {
            Qut14 = 5;}
        else {
            Qut14 = 0; }

    }

    /**
     * The last of the fifteen readers: it reads the Walking15Mins group into walking15Min and
     * Qut15.
     */
    public void walking15Min() {
        int selectedId = radio_Foot_Walking15Mins.getCheckedRadioButtonId();
        radio_Foot_Walking15MinsBtn = (RadioButton) findViewById(selectedId);
        walking15Min = (String) radio_Foot_Walking15MinsBtn.getText();
        if (walking15Min.equals("unable to do")) {
            Qut15 = 1;
        } else if (walking15Min.equals("extremely difficult")) {
            Qut15 = 2;
        } else if (walking15Min.equals("moderately difficult")) {
            Qut15 = 3;
        } else if (walking15Min.equals("mild compromise")) {
            Qut15 = 4;
        } else if (walking15Min.equals("not difficult at all")) {
            Qut15 = 5;
        } else {
            Qut15 = 0;
        }
    }

    /**
     * Sends the form as a POST. It is called only from onClick, after all readers and the sum.
     * Volley calls getParams when it builds the body on its network thread after this method
     * returns, so the values sent are the fields as they are at that moment.
     */
    private void Add_Foot(){
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        // Only outside touches are blocked; the dialog stays cancelable, so the back key can
        // dismiss it while the request keeps running.
        loading.show();
        loading.setCanceledOnTouchOutside(false);
        // Volley's default initial timeout, one retry, backoff multiplier 1.0. Volley passes the
        // timeout to the HTTP stack, so a stalled server ends in the timeout error branch below.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The anonymous subclass at the end of this constructor call supplies the form fields for
        // this endpoint.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ConfiURL.Add_AdlFoot_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The spinner is dismissed first so it goes away even if parsing below
                        // throws. A reply without "status" or "message" shows "Parse error".
                        try {loading.dismiss();

                            Log.d("JSON", response);
                            JSONObject eventObject = new JSONObject(response);
                            // The status is compared as a string. "0" shows the server's message
                            // and leaves the user on the form, so answers can be changed and
                            // submitted again. Any other status value takes the success path.
                            if(eventObject.getString("status").equals("0")) {
                                String error_msg = eventObject.getString("message");
                                // ContextThemeWrapper applies Theme_AlertDialog to this dialog
                                // without changing the activity's own theme.
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // Because the dialog is not cancelable, only its ok button closes
                                // it.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {


                                }
                            });
                                alertDialogBuilder.show();
                            }
                            else {
                                // On success the dialog is built the same way, but its ok button
                                // opens Adl_Exam_List for the same visit and closes this form.
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // visit_id goes under "appoi_id", the key onCreate reads,
                                        // so the next screen receives the same visit.
                                        Intent intent = new Intent(Add_Foot_Exam.this,Adl_Exam_List.class);
                                        intent.putExtra("appoi_id",visit_id);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                alertDialogBuilder.show();

                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null",
                            // because Log.d rejects a null message.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            // Reached on malformed JSON, a missing "status" or "message" key, or
                            // any exception thrown while building the dialogs above.
                            Server_Request.showDialog(Add_Foot_Exam.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The spinner is dismissed before branching, so it closes for every error
                        // type, including any that no branch below handles.
                        loading.dismiss();
                        // NoConnectionError extends Volley's NetworkError, so it has to be tested
                        // here, before the NetworkError branch, to get the "No connection" dialog.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                }
                            });
                            alertDialogBuilder.show();

                        }
                        else if (error instanceof AuthFailureError) {
                            // Volley raises AuthFailureError for 401 and 403 responses.
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                }
                            });
                            alertDialogBuilder.show();

                        }
                        else if (error instanceof ServerError) {
                            // Error status codes from the server other than 401 and 403 arrive
                            // here as ServerError.
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                }
                            });
                            alertDialogBuilder.show();

                        }
                        else if (error instanceof NetworkError) {
                            // Reached for network failures other than NoConnectionError, which the
                            // first branch already takes.
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                }
                            });
                            alertDialogBuilder.show();
                        }
                        else if (error instanceof ParseError) {
                            // Volley reports ParseError when it cannot turn the response into the
                            // request's result type. JSON problems inside onResponse are handled
                            // by that method's own catch. Error types not listed in this chain
                            // only dismiss the spinner.
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Foot_Exam.this, R.style.Theme_AlertDialog);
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
                }
        ){
            // Volley form-encodes this map as the POST body. Field names come from the KEY_
            // constants at the end of the class, and the values are the fields left by the last
            // submit tap.
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                // Sends the shared static EMAIL field as userId.
                params.put(KEY_userId,EMAIL);
                params.put(KEY_visitId,visit_id);
                params.put(KEY_patientId,patient_id);
                params.put(KEY_standing,standing);
                params.put(KEY_walking,walking);
                params.put(KEY_walkingWithoutShoes,walkingWithoutShoes);

                params.put(KEY_walkingUpSlope,walkingUpSlope);
                params.put(KEY_walkingDownSlope,walkingDownSlope);
                params.put(KEY_climbingUp,climbingUp);
                params.put(KEY_goingDown,goingDown);
                params.put(KEY_walkingOnUneven,walkingOnUneven);

                params.put(KEY_stepping,stepping);
                params.put(KEY_squatting,squatting);
                params.put(KEY_toes,toes);
                params.put(KEY_walkingInitially,walkingInitially);
                params.put(KEY_walking5Min,walking5Min);
                params.put(KEY_walking10Min,walking10Min);
                params.put(KEY_walking15Min,walking15Min);


                // totalScore is always "75". getScore is the sum from onClick; for example, "60"
                // when every answer is "mild compromise" (15 × 4).
                params.put(KEY_totalScore,totalScore);
                params.put(KEY_getScore,getScore);
                return params;
            }  };
        // The retry policy is set before add, because the queue may begin dispatching as soon as
        // the request is added.
        RequestQueue requestQueue = Server_Request.queue(this);
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * v is not inspected. All fifteen readers run before the sum, because each one refreshes its
     * answer text and Qut value from the current selection. A group with nothing checked makes its
     * reader throw before Add_Foot is reached.
     */
    @Override
    public void onClick(View v) {
        standing();
        walking();
        walkingWithoutShoes();
        walkingUpSlope();
        walkingDownSlope();
        climbingUp();
        goingDown();
        walkingOnUneven();
        stepping();
        squatting();
        toes();
        walkingInitially();
        walking5Min();
        walking10Min();
        walking15Min();
      // Each term is between 0 and 5, so the sum lies between 0 and 75. For example, ten answers
      // at 5 and five at 3 give 50 + 15 = 65.
      int   score = Qut1+Qut2+Qut3+Qut4+Qut5+Qut6+Qut7+Qut8+Qut9+Qut10+Qut11+Qut12+Qut13+Qut14+Qut15;
        // Kept as text because getParams sends every value as a string.
        getScore = String.valueOf(score);

        if(getScore.equals("")||getScore.equals(null)){
            Toast.makeText(this,"score is not calculate ",Toast.LENGTH_LONG).show();
        }
        else{
           Add_Foot();

        }

    }
    // toolbar code
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns to Anke_Foot_Exam_List, not to the Adl_Exam_List that the success
        // dialog opens, and passes visit_id back under "appoi_id".
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this,Anke_Foot_Exam_List.class);
                intent.putExtra("appoi_id",visit_id);
                startActivity(intent);
                finish();
                break;
        }
        // Also reached after the home case, so super's result is returned for every item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back mirrors the up arrow: it starts the foot exam list for the same visit and finishes this
     * form instead of popping the back stack, so any unsent answers are dropped.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Add_Foot_Exam.this, Anke_Foot_Exam_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();

    }
    /**
     * Form field names used by getParams for the request body.
     */
    public static final String KEY_userId = "userId";
    /**
     * The visit id is sent as "appId", although the intent extra that carries it between screens
     * is "appoi_id".
     */
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_standing = "standing";
    public static final String KEY_walking = "walking";
    public static final String KEY_walkingWithoutShoes = "walkingWithoutShoes";
    public static final String KEY_walkingUpSlope = "walkingUpSlope";

    public static final String KEY_walkingDownSlope = "walkingDownSlope";
    public static final String KEY_climbingUp= "climbingUp";
    public static final String KEY_goingDown = "goingDown";
    public static final String KEY_walkingOnUneven = "walkingOnUneven";
    public static final String KEY_stepping = "stepping";

    public static final String KEY_squatting = "squatting";
    public static final String KEY_toes = "toes";
    public static final String KEY_walkingInitially = "walkingInitially";
    public static final String KEY_walking5Min = "walking5Min";
    public static final String KEY_walking10Min = "walking10Min";

    public static final String KEY_walking15Min = "walking15Min";

    /**
     * totalScore carries the fixed maximum of 75, and getScore carries the sum computed in
     * onClick.
     */
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";



}
