/*
 * Collects answers to ten neck questions as radio-button choices, turns each answer into a 1–5
 * point value, and posts the labels plus the summed score to the server for one visit. onCreate
 * checks the login flag, reads the visit id from the launching intent and binds the ten radio
 * groups and the submit button. A submit click runs each radio-reading method, which fills one
 * label field and one Qut field, then sums the Qut fields into getScore before Add_Neck sends the
 * request. Volley's callbacks dismiss the progress dialog and show the server message or an error
 * dialog. After a successful reply, or when the user goes back, the screen opens a list screen
 * with the same visit id.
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
 * Acts as its own click listener, so the single submit button drives the whole form through
 * onClick.
 */
public class Add_Neck_Exam extends AppCompatActivity implements View.OnClickListener{

    /**
     * Sent as the userId parameter. Within this class it is only read, so the request carries its
     * initial empty value unless another class assigns this public static field.
     */
    public static String EMAIL = "";

    /**
     * Visit identifier taken from the "appoi_id" intent extra. It is posted as appId and handed
     * back under the same extra name to whichever list screen opens next.
     */
    String visit_id;

    /**
     * Point value of each question, from 1 to 5, or 0 when the selected label matches none of the
     * expected texts. onClick adds all ten together.
     */
    int Qut1, Qut2, Qut3, Qut4, Qut5, Qut6, Qut7, Qut8, Qut9, Qut10;

    Button SubmitNeckBtn;
     /**
      * Form field names the server expects. The visit id is sent under "appId", not under a name
      * containing "visit".
      */
     public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_painInNeck = "painInNeck";
    public static final String KEY_cervicogenic = "cervicogenic";
    public static final String KEY_personalCare = "personalCare";
    public static final String KEY_lifting = "lifting";
    public static final String KEY_reading = "reading";
    public static final String KEY_concentration = "concentration";
    public static final String KEY_routineWork = "routineWork";
    public static final String KEY_driving = "driving";
    public static final String KEY_sleepDisturbance = "sleepDisturbance";
    public static final String KEY_recreational = "recreational";
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";

    /**
     * Answer fields hold the visible text of the chosen button and are posted unchanged.
     * totalScore is the fixed maximum: 10 questions at 5 points each gives 50.
     */
    String patient_id,PainInNeck = "",Cervicogenic = "",PersonalCare = "",Lifting = "",Reading = "", Concentration ="", RoutineWork = "",
            driving = "",SleepDisturbance = "",Recreational = "",totalScore = "50",getScore ="";


    public RadioButton radioPainInNeck , radioCervicogenic , radioPersonalCare, radioLifting, radioReading, radioConcentration, radioRoutineWork,
            radiodriving, radioSleepDisturbance, radioRecreational;
    public RadioGroup  radioGroup_PainInNeck , radioGroup_Cervicogenic , radioGroup_PersonalCare, radioGroup_Lifting, radioGroup_Reading, radioGroup_Concentration, radioGroup_RoutineWork,
            radioGroup_driving, radioGroup_SleepDisturbance, radioGroup_Recreational;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__neck__exam);

        // getStringExtra returns null when the extra is absent, and that null would then be put
        // into the request parameters and the next intent.
        visit_id = getIntent().getStringExtra("appoi_id");

       SessionManagement sessionManagement = new SessionManagement();
        Boolean isLoggedIn = sessionManagement.getLogin(this);
        // The patient id sent to the server is whatever value getSavedEmail returns for this
        // context.
        patient_id = sessionManagement.getSavedEmail(this);
        // finish() does not return from onCreate, so the view lookups below still run before the
        // activity is torn down.
        if (!isLoggedIn)
        {
            Intent i=new Intent(Add_Neck_Exam.this, LoginActivity.class);
            startActivity(i);
            finish();
        }


        // Each group's id in activity_add__neck__exam must exist there. The matching reader method
        // later asks the group which button is checked.
        radioGroup_PainInNeck = (RadioGroup) findViewById(R.id.radio_Neck);
        radioGroup_Cervicogenic = (RadioGroup)findViewById(R.id.radio_Headaches);
        radioGroup_PersonalCare = (RadioGroup)findViewById(R.id.radio_Personal);
        radioGroup_Lifting = (RadioGroup)findViewById(R.id.radio_Lifting);
        radioGroup_Reading = (RadioGroup)findViewById(R.id.radio_Reading);
        radioGroup_Concentration = (RadioGroup)findViewById(R.id.radio_Concentration);
        radioGroup_RoutineWork = (RadioGroup)findViewById(R.id.radio_Routine);
        radioGroup_driving = (RadioGroup)findViewById(R.id.radio_Driving);
        radioGroup_SleepDisturbance = (RadioGroup)findViewById(R.id.radio_disturbance);
        radioGroup_Recreational = (RadioGroup)findViewById(R.id.radio_Recreational);

        ActionBar actionBar = getSupportActionBar();
        // Enables the Up arrow, which onOptionsItemSelected treats the same as the back key.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Neck Exam");


        SubmitNeckBtn =(Button)findViewById(R.id.SubmitNeckBtn);
        SubmitNeckBtn.setOnClickListener(this);


    }

    /**
     * Reads the checked button of the pain group and scores it on a frequency scale where "always"
     * earns 1 and "never" earns 5, so a higher value means less pain. It expects a checked button:
     * with none selected, getCheckedRadioButtonId returns -1 and findViewById finds no view.
     */
    public  void    radioPain(){

        int selectedId = radioGroup_PainInNeck.getCheckedRadioButtonId();
        radioPainInNeck = (RadioButton) findViewById(selectedId);
        // getText returns a CharSequence. The cast expects the label to be a plain String.
        PainInNeck = (String) radioPainInNeck.getText();

        // equals is exact and case-sensitive, so these literals must match the button texts in the
        // layout character for character, or the question scores 0.
        if(PainInNeck.equals("always")) {
            Qut1 = 1;
        }else if(PainInNeck.equals("many times")) {
            Qut1 = 2;
        }else if(PainInNeck.equals("sometimes")) {
            Qut1 = 3;
        }else if(PainInNeck.equals("once or twice")) {
            Qut1 = 4;
        }else if(PainInNeck.equals("never")) {
            Qut1 = 5;
        }else {
            Qut1 = 0;
        }

    }

    /**
     * Same frequency scale as radioPain, applied to the headache group and stored in Qut2.
     */
    public  void    radioCervi(){

        int selectedId = radioGroup_Cervicogenic.getCheckedRadioButtonId();
        radioCervicogenic = (RadioButton) findViewById(selectedId);
        Cervicogenic = (String) radioCervicogenic.getText();

        if(Cervicogenic.equals("always")) {
            Qut2 = 1;
        }else if(Cervicogenic.equals("many times")) {
            Qut2 = 2;
        }else if(Cervicogenic.equals("sometimes")) {
            Qut2 = 3;
        }else if(Cervicogenic.equals("once or twice")) {
            Qut2 = 4;
        }else if(Cervicogenic.equals("never")) {
            Qut2 = 5;
        }else {
            Qut2 = 0;
        }

    }

    /**
     * Scores daily-activity difficulty: "unable to do" earns 1 and "not difficult at all" earns 5.
     * The six methods that follow use the same five labels and the same values.
     */
    public  void    radioPersonal(){

        int selectedId = radioGroup_PersonalCare.getCheckedRadioButtonId();
        radioPersonalCare = (RadioButton) findViewById(selectedId);
        PersonalCare = (String) radioPersonalCare.getText();

        if(PersonalCare.equals("unable to do")) {
            Qut3 = 1;
        }else if(PersonalCare.equals("extremely difficult")) {
            Qut3 = 2;
        }else if(PersonalCare.equals("moderately difficult")) {
            Qut3 = 3;
        }else if(PersonalCare.equals("slightly difficult")) {
            Qut3 = 4;
        }else if(PersonalCare.equals("not difficult at all")) {
            Qut3 = 5;
        }else {
            Qut3 = 0;
        }

    }

    /**
     * Difficulty scale applied to the lifting group, stored in Qut4.
     */
    public  void    radioLifting(){

        int selectedId = radioGroup_Lifting.getCheckedRadioButtonId();
        radioLifting = (RadioButton) findViewById(selectedId);
        Lifting = (String) radioLifting.getText();

        if(Lifting.equals("unable to do")) {
            Qut4 = 1;
        }else if(Lifting.equals("extremely difficult")) {
            Qut4 = 2;
        }else if(Lifting.equals("moderately difficult")) {
            Qut4 = 3;
        }else if(Lifting.equals("slightly difficult")) {
            Qut4 = 4;
        }else if(Lifting.equals("not difficult at all")) {
            Qut4 = 5;
        }else {
            Qut4 = 0;
        }

    }

    /**
     * Difficulty scale applied to the reading group, stored in Qut5.
     */
    public  void    radioReading(){

        int selectedId = radioGroup_Reading.getCheckedRadioButtonId();
        radioReading = (RadioButton) findViewById(selectedId);
        Reading = (String) radioReading.getText();

        if(Reading.equals("unable to do")) {
            Qut5 = 1;
        }else if(Reading.equals("extremely difficult")) {
            Qut5 = 2;
        }else if(Reading.equals("moderately difficult")) {
            Qut5 = 3;
        }else if(Reading.equals("slightly difficult")) {
            Qut5 = 4;
        }else if(Reading.equals("not difficult at all")) {
            Qut5 = 5;
        }else {
            Qut5 = 0;
        }

    }

    /**
     * Difficulty scale applied to the concentration group, stored in Qut6.
     */
    public  void    radioConcentration(){

        int selectedId = radioGroup_Concentration.getCheckedRadioButtonId();
        radioConcentration = (RadioButton) findViewById(selectedId);
        Concentration = (String) radioConcentration.getText();

        if(Concentration.equals("unable to do")) {
            Qut6 = 1;
        }else if(Concentration.equals("extremely difficult")) {
            Qut6 = 2;
        }else if(Concentration.equals("moderately difficult")) {
            Qut6 = 3;
        }else if(Concentration.equals("slightly difficult")) {
            Qut6 = 4;
        }else if(Concentration.equals("not difficult at all")) {
            Qut6 = 5;
        }else {
            Qut6 = 0;
        }

    }

    /**
     * Difficulty scale applied to the routine-work group, stored in Qut7.
     */
    public  void    radioRoutine(){

        int selectedId = radioGroup_RoutineWork.getCheckedRadioButtonId();
        radioRoutineWork = (RadioButton) findViewById(selectedId);
        RoutineWork = (String) radioRoutineWork.getText();

        if(RoutineWork.equals("unable to do")) {
            Qut7 = 1;
        }else if(RoutineWork.equals("extremely difficult")) {
            Qut7 = 2;
        }else if(RoutineWork.equals("moderately difficult")) {
            Qut7 = 3;
        }else if(RoutineWork.equals("slightly difficult")) {
            Qut7 = 4;
        }else if(RoutineWork.equals("not difficult at all")) {
            Qut7 = 5;
        }else {
            Qut7 = 0;
        }

    }

    /**
     * Difficulty scale applied to the driving group, stored in Qut8. It writes the lowercase field
     * driving, not a capitalised one.
     */
    public  void    radioDriving(){

        int selectedId = radioGroup_driving.getCheckedRadioButtonId();
        radiodriving = (RadioButton) findViewById(selectedId);
        driving = (String) radiodriving.getText();

        if(driving.equals("unable to do")) {
            Qut8 = 1;
        }else if(driving.equals("extremely difficult")) {
            Qut8 = 2;
        }else if(driving.equals("moderately difficult")) {
            Qut8 = 3;
        }else if(driving.equals("slightly difficult")) {
            Qut8 = 4;
        }else if(driving.equals("not difficult at all")) {
            Qut8 = 5;
        }else {
            Qut8 = 0;
        }

    }

    /**
     * Difficulty scale applied to the sleep group, stored in Qut9, even though the labels speak of
     * difficulty rather than disturbance.
     */
    public  void    radioSleep(){

        int selectedId = radioGroup_SleepDisturbance.getCheckedRadioButtonId();
        radioSleepDisturbance = (RadioButton) findViewById(selectedId);
        SleepDisturbance = (String) radioSleepDisturbance.getText();

        if(SleepDisturbance.equals("unable to do")) {
            Qut9 = 1;
        }else if(SleepDisturbance.equals("extremely difficult")) {
            Qut9 = 2;
        }else if(SleepDisturbance.equals("moderately difficult")) {
            Qut9 = 3;
        }else if(SleepDisturbance.equals("slightly difficult")) {
            Qut9 = 4;
        }else if(SleepDisturbance.equals("not difficult at all")) {
            Qut9 = 5;
        }else {
            Qut9 = 0;
        }

    } public  void    radioRecreational(){

        // Reads the recreational group into Recreational and Qut10 with the same difficulty scale.
        int selectedId = radioGroup_Recreational.getCheckedRadioButtonId();
        radioRecreational = (RadioButton) findViewById(selectedId);
        Recreational = (String) radioRecreational.getText();

        if(Recreational.equals("unable to do")) {
            Qut10 = 1;
        }else if(Recreational.equals("extremely difficult")) {
            Qut10 = 2;
        }else if(Recreational.equals("moderately difficult")) {
            Qut10 = 3;
        }else if(Recreational.equals("slightly difficult")) {
            Qut10 = 4;
        }else if(Recreational.equals("not difficult at all")) {
            Qut10 = 5;
        }else {
            Qut10 = 0;
        }

    }

    /**
     * Shows a progress dialog, builds a form POST whose parameters are read from the fields when
     * Volley asks for them, and enqueues it. The fields must be filled by onClick before this
     * runs.
     */
    private void Add_Neck(){
        // Every response path and every error path dismisses this dialog first, before showing
        // anything else.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Outside taps cannot close the dialog, but a ProgressDialog is still cancelable by the
        // back key, and closing it does not cancel the request.
        loading.setCanceledOnTouchOutside(false);

        // Uses Volley's default timeout, retry count and backoff multiplier.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The endpoint comes from ConfiURL.Add_AdlNeck_URL. Both callbacks run on the main thread,
        // so they can touch dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_AdlNeck_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try
                        {
                            loading.dismiss();
                            Log.d("JSON", response);
                            JSONObject eventObject=new JSONObject(response);
                            // A status of "0" means the save failed. The server message is shown
                            // and the activity stays open, so the user can change answers and
                            // submit again.
                            if (eventObject.getString("status").equals("0"))
                            {
                                String error_msg=eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // The dialog cannot be dismissed by back or by outside taps, so
                                // the user must press ok.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                alertDialogBuilder.show();

                            }
                            else
                            {
                                // Any status other than "0" counts as success. The same server
                                // message text is shown in this dialog.
                                String error_msg=eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // After the user confirms success, the screen moves to
                                        // Adl_Exam_List carrying the visit id, and this form is
                                        // finished so back does not return to it.
                                        Intent i=new Intent(Add_Neck_Exam.this,Adl_Exam_List.class);
                                        i.putExtra("appoi_id", visit_id);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                                alertDialogBuilder.show();

                            }


                        }catch (Exception e){
                            // Reached when the body is not JSON, or when "status" or "message" is
                            // missing, because org.json's getString throws on an absent key.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Add_Neck_Exam.this, "Error", "Parse error");

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();

                        // In Volley, NoConnectionError is a subclass of NetworkError. It is tested
                        // here before the NetworkError branch so it gets the timeout message
                        // instead.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        }
                        else if (error instanceof AuthFailureError)   {
                            // Shown when the server rejects the request for authentication, for
                            // example with HTTP 401 or 403.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        }
                        else if (error instanceof ServerError) {
                            // Shown when the server answered with an error HTTP status.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        }
                        else if (error instanceof NetworkError) {
                            // Covers the remaining network failures that are not
                            // NoConnectionError.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            alertDialogBuilder.show();
                        }
                        else if (error instanceof ParseError) {

                            // Errors of any type not listed in these branches show no dialog; only
                            // the progress dialog has been dismissed.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Neck_Exam.this, R.style.Theme_AlertDialog);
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
                }){
            //adding parameters to the request
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this while building the body and form-encodes the map. The values
                // are those held by the fields at send time, so answers changed after the click
                // but before dispatch would be picked up.
                Map<String, String> params = new HashMap<String, String>();
                params.put(KEY_userId,EMAIL);
                params.put(KEY_visitId,visit_id);
                params.put(KEY_patientId,patient_id);
                params.put(KEY_painInNeck,PainInNeck);
                params.put(KEY_cervicogenic,Cervicogenic);
                params.put(KEY_personalCare,PersonalCare);
                params.put(KEY_lifting,Lifting);
                params.put(KEY_reading,Reading);
                params.put(KEY_concentration,Concentration);
                params.put(KEY_routineWork,RoutineWork);
                params.put(KEY_driving,driving);
                params.put(KEY_sleepDisturbance,SleepDisturbance);
                params.put(KEY_recreational,Recreational);
                // The maximum and the achieved score are both sent as decimal strings, for example
                // "50" and "34".
                params.put(KEY_totalScore,totalScore);
                params.put(KEY_getScore,getScore);
                return params;
            }
        };

        // The request goes onto the queue returned by Server_Request.queue instead of a queue
        // created here.
        RequestQueue requestQueue = Server_Request.queue(this);

        // The retry policy must be set before add, because the queue may start the request at
        // once.
        stringRequest.setRetryPolicy(mRetryPolicy);
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Runs all ten readers, then sums their points. Order among them does not matter, since each
     * writes only its own label and Qut field. With every label recognised the sum lies between 10
     * and 50. For example, "always" on both frequency questions (1+1) and "slightly difficult" on
     * the other eight (8×4=32) gives 34, posted as getScore "34".
     */
    @Override
    public void onClick(View v) {

        radioPain();
        radioCervi();
        radioPersonal();
        radioLifting();
        radioReading();
        radioConcentration();
        radioDriving();
        radioRoutine();
        radioSleep();
        radioRecreational();

        int score = Qut1 + Qut2 + Qut3 +
                Qut4 + Qut5 + Qut6 +
                Qut7 + Qut8 + Qut9 +
                Qut10;

        // The sum becomes the string sent as getScore.
        getScore = String.valueOf(score);

        if(getScore.equals("") || getScore.equals(null)) {

            Toast.makeText(Add_Neck_Exam.this, "score is not calculate ", Toast.LENGTH_LONG).show();

        }else {
            // Each click sends a new request, so repeated taps while the progress dialog is open
            // can submit the same exam more than once.
            Add_Neck();
        }

    }

    /**
     * Back returns to Neck_Exam_List with the visit id, while a successful save goes to
     * Adl_Exam_List instead.
     */
    public void onBackPressed()
    {
        Intent i=new Intent(Add_Neck_Exam.this,Neck_Exam_List.class);
        i.putExtra("appoi_id", visit_id);
        startActivity(i);
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            //Back button
            case android.R.id.home:

                // The Up arrow uses the same route as onBackPressed and finishes this form.
                Intent i=new Intent(Add_Neck_Exam.this,Neck_Exam_List.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();

                break;


        }

        // The superclass is still called after the home case is handled; for other items its
        // result decides whether the event counts as consumed.
        return super.onOptionsItemSelected(item);

    }

}
