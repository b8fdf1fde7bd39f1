/*
 * A screen for entering a patient's medical history for one visit and posting it to the server as
 * form fields. onCreate finds the views and wires the submit button. On a click, onClick reads the
 * text boxes, calls RadioBtn to read the radio choices, and checks the required text fields. Only
 * then does it call Add_History, which sends a Volley POST whose body getParams builds from the
 * same instance fields. The server's reply decides whether the user stays on this screen or moves
 * on to the pain exam. Both back and up navigation return to History_List.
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
import android.widget.EditText;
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
import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * Acts as its own click listener, and only the submit button is registered. The history values
 * live in instance fields, filled in onClick and RadioBtn and read later in getParams, so those
 * methods must run in that order for each submission.
 */
public class Add_History extends AppCompatActivity implements View.OnClickListener{

   /**
    * One group per yes/no style history question; each one is read only through
    * getCheckedRadioButtonId in RadioBtn.
    */
   public  RadioGroup radioGroup_Smoking, radioGroup_Alcoholic, radioGroup_Fever, radioGroup_Diabetes,radioGroup_Blood,
    radioGroup_Heart_Disease,radioGroup_Bleeding,radioGroup_Recent_infection,radioGroup_RedFlags,radioGroup_YellowFlags,radioGroup_Limitations,
    radioGroup_Past_Surgery,radioGroup_Allergies,radioGroup_Osteoporotic,radioGroup_Implants,radioGroup_Hereditary;

    /**
     * Each of these holds the button that RadioBtn last found as checked in its matching group.
     * Their labels become the values that are sent.
     */
    public RadioButton radioSmoking, radioAlcoholic, radioFever, radioDiabetes,radioBlood,
    radioHeart_Disease, radioBleeding,radioRecent_infection,radioRedFlags,radioYellowFlags,radioLimitations,radioPast_Surgery,
    radioAllergies,radioOsteoporotic,radioImplants,radioHereditary;
    Button SubmitHistoryBtn;
    EditText AddHistoryCause,AddHistory_OtherProblem,AddHistory_Surgery,AddHistory_Treatment,AddHistory_Remark;
       /**
        * Values for the POST body. visit_id and patient_id are set once in onCreate; onClick and
        * RadioBtn overwrite the others on every submit click.
        */
       String visit_id,  patient_id,causeOfProblem,medicalProblem,anySurgery;
    String anyTreatment,smoking,alcoholic,feverAndChill,diabetes,bloodPressure,heartDiseases,bleedingDisorder,recentInfection,anyRegFlags,AnyYellowFlags;
    String limitations,pastSurgery,allergies,osteoporotic,anyImplants,hereditaryDisease,remark;
    /**
     * Sent as the userId parameter. Being static, it is shared by every instance of this screen
     * and is only read here.
     */
    public static String EMAIL = "";
    /**
     * Form field names for the POST body; getParams pairs each with the instance field of the same
     * meaning.
     */
    public static final String KEY_userId = "userId";
    /**
     * The visit id read from the appoi_id extra goes out under the name appId.
     */
    public static final String KEY_visitId = "appId";
    public static final String KEY_causeOfProblem = "causeOfProblem";
    public static final String KEY_medicalProblem = "medicalProblem";
    public static final String KEY_anySurgery= "anySurgery";
    public static final String KEY_anyTreatment = "anyTreatment";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_smoking = "smoking";
    public static final String KEY_alcoholic = "alcoholic";
    public static final String KEY_feverAndChill = "feverAndChill";
    public static final String KEY_diabetes = "diabetes";
    public static final String KEY_bloodPressure = "bloodPressure";
    public static final String KEY_heartDiseases= "heartDiseases";
    public static final String KEY_bleedingDisorder = "bleedingDisorder";
    public static final String KEY_recentInfection = "recentInfection";
    public static final String KEY_anyRegFlags = "anyRegFlags";
    public static final String KEY_AnyYellowFlags = "AnyYellowFlags";
    public static final String KEY_limitations = "limitations";
    public static final String KEY_pastSurgery = "pastSurgery";
    public static final String KEY_allergies = "allergies";
    public static final String KEY_osteoporotic = "osteoporotic";
    public static final String KEY_anyImplants = "anyImplants";
    public static final String KEY_hereditaryDisease = "hereditaryDisease";
    public static final String KEY_remark = "remark";


    /**
     * Sets up the screen in a fixed order: read the visit id, check the login state, then find
     * every view and configure the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__history);
        Intent value = getIntent();
        // Null when the starting Intent has no appoi_id extra. The value is passed on unchanged to
        // the next screens and to the server.
        visit_id =value.getStringExtra("appoi_id");
        SessionManagement sessionManagement=new SessionManagement();
        Boolean isLoggedIn =sessionManagement.getLogin(Add_History.this);
        // The patient id sent to the server is whatever getSavedEmail returns for this context.
        patient_id=sessionManagement.getSavedEmail(Add_History.this);
        // With no login, the login screen is started and this activity is finished. The rest of
        // onCreate still runs before the activity closes.
        if (!isLoggedIn) {
            Intent intent = new Intent(Add_History.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
         AddHistoryCause=(EditText)findViewById(R.id.AddHistoryCause);
         AddHistory_OtherProblem=(EditText)findViewById(R.id.AddHistory_OtherProblem);
         AddHistory_Surgery=(EditText)findViewById(R.id.AddHistory_Surgery);
         AddHistory_Treatment=(EditText)findViewById(R.id.AddHistory_Treatment);
         AddHistory_Remark=(EditText)findViewById(R.id.AddHistory_Remark);
         radioGroup_Smoking = (RadioGroup) findViewById(R.id.radioGroup_Smoking);
        radioGroup_Alcoholic = (RadioGroup) findViewById(R.id.radioGroup_Alcoholic);
        radioGroup_Fever = (RadioGroup) findViewById(R.id.radioGroup_Fever);
        radioGroup_Diabetes = (RadioGroup) findViewById(R.id.radioGroup_Diabetes);
        radioGroup_Blood = (RadioGroup) findViewById(R.id.radioGroup_Blood);
        radioGroup_Heart_Disease = (RadioGroup) findViewById(R.id.radioGroup_Heart_Disease);
        radioGroup_Bleeding = (RadioGroup) findViewById(R.id.radioGroup_Bleeding);
        radioGroup_Recent_infection = (RadioGroup) findViewById(R.id.radioGroup_Recent_infection);
        radioGroup_RedFlags = (RadioGroup) findViewById(R.id.radioGroup_RedFlags);
        radioGroup_YellowFlags = (RadioGroup) findViewById(R.id.radioGroup_YellowFlags);
        radioGroup_Limitations = (RadioGroup) findViewById(R.id.radioGroup_Limitations);
        radioGroup_Past_Surgery = (RadioGroup) findViewById(R.id.radioGroup_Past_Surgery);
        radioGroup_Allergies = (RadioGroup) findViewById(R.id.radioGroup_Allergies);
        radioGroup_Osteoporotic = (RadioGroup) findViewById(R.id.radioGroup_Osteoporotic);
        radioGroup_Implants = (RadioGroup) findViewById(R.id.radioGroup_Implants);
        radioGroup_Hereditary = (RadioGroup) findViewById(R.id.radioGroup_Hereditary);

       // Only the submit button drives the flow; radio changes and typing trigger nothing until it
       // is tapped.
       SubmitHistoryBtn=(Button)findViewById(R.id.SubmitHistoryBtn);
       SubmitHistoryBtn.setOnClickListener(this);
        // The home button enabled here reaches onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar =getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Add History");
    }
    /**
     * Sends the values already stored in the fields; it does not read the views itself. A modal
     * progress dialog is shown at once and is dismissed in both the success and the error
     * callback. All result handling happens later on the main thread, when Volley delivers the
     * response or the error.
     */
    private void Add_History() {

        // Local and final so that both anonymous listeners below can dismiss the same dialog.
        final ProgressDialog loading = new ProgressDialog(Add_History.this);
        loading.setMessage("Please Wait...");
        loading.show();
        loading.setCanceledOnTouchOutside(false);
        // Arguments are: Volley's default initial timeout (2.5 s), one retry, backoff multiplier
        // 1.0. A multiplier of 1.0 doubles the timeout for the retry.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Posts form fields, not JSON. The body comes from getParams and the reply is handled as a
        // raw string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_History_Exam_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String  response) {
                        try{
                            // Dismissed before parsing, so the spinner closes even when the reply
                            // is not valid JSON and the catch branch runs.
                            loading.dismiss();
                            Log.d("JSON", response);
                            JSONObject eventObject = new JSONObject(response);
                            // A reply without status or message makes getString throw. The catch
                            // then reports it as a parse error.
                            String status = eventObject.getString("status");
                            // Only the exact string 0 counts as failure. Any other status value,
                            // such as 1, takes the success branch below.
                            if ((status.equals("0"))){
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                // On failure the OK button does nothing more than close the
                                // dialog. The user stays on the form with all inputs kept, so the
                                // submit can be retried.
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();

                            }else{


                                // The success path shows the server's message in a dialog that
                                // cannot be cancelled. Navigation waits until OK is pressed.
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Moves on to the pain exam for the same visit, passing
                                        // appoi_id along, and finishes this screen so back does
                                        // not return to the submitted form.
                                        Intent it = new Intent(Add_History.this, Add_Pain_Exam.class);
                                        it.putExtra("appoi_id", visit_id);
                                        startActivity(it);
                                        finish();
                                    }
                                });
                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();


                            }
                        }catch(Exception e){
                            // Catches both JSON errors and anything thrown while building the
                            // dialogs, and shows one generic parse error dialog either way.
                            Log.d("Tag",String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Add_History.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs after Volley has used up its retries under the policy set below.
                        // The spinner is closed first so that the screen is usable again whichever
                        // branch follows.
                        loading.dismiss();
                        // Order matters here: in Volley NoConnectionError is a subclass of
                        // NetworkError. Testing it here sends a missing connection to the timeout
                        // message instead of the NetworkError branch. An error that matches none
                        // of these classes only closes the spinner, with no dialog.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else if (error instanceof AuthFailureError) {
                            // Reached when Volley reports an authentication failure, for example
                            // from an HTTP 401 or 403 reply.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        } else if (error instanceof ServerError) {
                            // Reached for server error replies, which Volley reports as
                            // ServerError. A reply the server sent with an HTTP error code shows
                            // this generic message, not the server's own text.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        } else if (error instanceof NetworkError) {
                            // Reached for network errors other than a missing connection, which
                            // the first branch already took.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        } else if (error instanceof ParseError) {
                            // A Volley-level parse error. A reply body that fails JSON parsing
                            // instead ends up in the catch of the success listener, which shows
                            // the same "Parse error" text.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_History.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage("Parse error");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        }
                    }
                }) {
            // Volley calls this when it builds the request body, so the map holds the field values
            // at that moment: the ones stored by the latest onClick. The remark field is sent even
            // when empty, because onClick does not require it.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // userId is taken from the static EMAIL field, not from the session, so it does
                // not depend on who is logged in.
                map.put(KEY_userId, EMAIL);
                map.put(KEY_visitId,visit_id );
                // patient_id comes from the session in onCreate, not from the Intent.
                map.put(KEY_patientId,patient_id);
                map.put(KEY_causeOfProblem,causeOfProblem);
                map.put(KEY_medicalProblem,medicalProblem);
                map.put(KEY_anySurgery,anySurgery);
                map.put(KEY_anyTreatment,anyTreatment);
                map.put(KEY_smoking,smoking);
                map.put(KEY_alcoholic,alcoholic);
                map.put(KEY_feverAndChill,feverAndChill);
                map.put(KEY_diabetes,diabetes);
                map.put(KEY_bloodPressure,bloodPressure);
                map.put(KEY_heartDiseases,heartDiseases);
                map.put(KEY_bleedingDisorder,bleedingDisorder);
                map.put(KEY_recentInfection,recentInfection);
                map.put(KEY_anyRegFlags,anyRegFlags);
                map.put(KEY_AnyYellowFlags,AnyYellowFlags);
                map.put(KEY_limitations,limitations);
                map.put(KEY_pastSurgery,pastSurgery);
                map.put(KEY_allergies,allergies);
                map.put(KEY_osteoporotic,osteoporotic);
                map.put(KEY_anyImplants,anyImplants);
                map.put(KEY_hereditaryDisease,hereditaryDisease);
                map.put(KEY_remark,remark);
                return map;
            }
        };
        // Every submission goes through the app's one request queue.
        RequestQueue requestQueue = Server_Request.queue(this);
        // Adding the StringRequest object into requestQueue.
        stringRequest.setRetryPolicy(mRetryPolicy);
        // The retry policy must be set before add, because the queue may start the request as soon
        // as it is added.
        requestQueue.add(stringRequest);
    }
    /**
     * Copies the label text of the checked button in every radio group into its string field. For
     * example, a checked button labelled Yes in radioGroup_Smoking leaves smoking equal to Yes.
     * The ID returned by getCheckedRadioButtonId is looked up again with findViewById, so the
     * label that is read is the one on screen at the time of the click.
     */
    public void RadioBtn() {
         // get selected radio button from radioGroup
        int selectedId = radioGroup_Blood.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radioBlood = (RadioButton) findViewById(selectedId);
        // The cast needs the button's text to be a String instance, which is what a plain text
        // label gives.
        bloodPressure=(String) radioBlood.getText();

         // The same lookup steps repeat for each group below; only the group and the target field
         // change.
         int Smoking = radioGroup_Smoking.getCheckedRadioButtonId();
        radioSmoking = (RadioButton) findViewById(Smoking);
        smoking=(String) radioSmoking.getText();

         int Alcoholic = radioGroup_Alcoholic.getCheckedRadioButtonId();
        radioAlcoholic = (RadioButton) findViewById(Alcoholic);
        alcoholic=(String) radioAlcoholic.getText();

         int Fever = radioGroup_Fever.getCheckedRadioButtonId();
        radioFever = (RadioButton) findViewById(Fever);
        feverAndChill=(String) radioFever.getText();

        int Diabetes = radioGroup_Diabetes.getCheckedRadioButtonId();
        radioDiabetes = (RadioButton) findViewById(Diabetes);
        diabetes=(String) radioDiabetes.getText();

        int Heart_Disease = radioGroup_Heart_Disease.getCheckedRadioButtonId();
        radioHeart_Disease = (RadioButton) findViewById(Heart_Disease);
        heartDiseases=(String) radioHeart_Disease.getText();

        int Bleeding = radioGroup_Bleeding.getCheckedRadioButtonId();
        radioBleeding = (RadioButton) findViewById(Bleeding);
        bleedingDisorder=(String) radioBleeding.getText();
        // The remaining groups follow the same pattern, from recent infection through hereditary
        // disease, each into its own field.
        int infection = radioGroup_Recent_infection.getCheckedRadioButtonId();
        radioRecent_infection = (RadioButton) findViewById(infection);
        recentInfection=(String) radioRecent_infection.getText();
        int RedFlags = radioGroup_RedFlags.getCheckedRadioButtonId();
        radioRedFlags = (RadioButton) findViewById(RedFlags);
        anyRegFlags=(String) radioRedFlags.getText();
        int YellowFlags = radioGroup_YellowFlags.getCheckedRadioButtonId();
        radioYellowFlags = (RadioButton) findViewById(YellowFlags);
        AnyYellowFlags=(String) radioYellowFlags.getText();

        int Limitations = radioGroup_Limitations.getCheckedRadioButtonId();
        radioLimitations = (RadioButton) findViewById(Limitations);
        limitations=(String) radioLimitations.getText();
        int Past_Surgery = radioGroup_Past_Surgery.getCheckedRadioButtonId();
        radioPast_Surgery = (RadioButton) findViewById(Past_Surgery);
        pastSurgery=(String) radioPast_Surgery.getText();
        int Allergies = radioGroup_Allergies.getCheckedRadioButtonId();
        radioAllergies = (RadioButton) findViewById(Allergies);
        allergies=(String) radioAllergies.getText();
        int Osteoporotic = radioGroup_Osteoporotic.getCheckedRadioButtonId();
        radioOsteoporotic = (RadioButton) findViewById(Osteoporotic);
        osteoporotic=(String) radioOsteoporotic.getText();
        int Implants = radioGroup_Implants.getCheckedRadioButtonId();
        radioImplants = (RadioButton) findViewById(Implants);
        anyImplants=(String) radioImplants.getText();
        int Hereditary = radioGroup_Hereditary.getCheckedRadioButtonId();
        radioHereditary = (RadioButton) findViewById(Hereditary);
        hereditaryDisease=(String) radioHereditary.getText();

    }
    /**
     * Reads every input first, then checks the text fields in order: cause, other problem,
     * surgery, treatment. Only the first empty one gets an error, so the user fixes them one at a
     * time. A request goes out only when all four pass and the device reports it is online.
     */
    @Override
    public void onClick(View v) {
         // Trimming means a field holding only spaces counts as empty. For example, "  " becomes
         // "" and fails the check below.
         causeOfProblem =AddHistoryCause.getText().toString().trim();
         medicalProblem =AddHistory_OtherProblem.getText().toString().trim();
         anySurgery = AddHistory_Surgery.getText().toString().trim();
         anyTreatment =AddHistory_Treatment.getText().toString().trim();
         // Remark is read but never validated, so it may be sent as an empty string.
         remark =AddHistory_Remark.getText().toString().trim();
        // Runs before validation, so the radio values are refreshed on every click, even one that
        // then stops at a text error.
        RadioBtn();
        // The equals("") test is what rejects empty input: getText().toString() gives a non-null
        // string, so the null test never changes the result.
        if (!(causeOfProblem.equals("")) && !(causeOfProblem.equals(null))) {
            if (!(medicalProblem.equals("")) && !(medicalProblem.equals(null))) {
                if (!(anySurgery.equals("")) && !(anySurgery.equals(null))) {
                    if (!(anyTreatment.equals("")) && !(anyTreatment.equals(null))) {
                        // The connectivity check happens only after validation passes, so an
                        // offline user still sees field errors first.
                        if (AppStatus.getInstance(Add_History.this).isOnline()) {
                            Add_History();
                        } else {
                            Toast toast = Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_LONG);
                            toast.show();
                            Log.v("Home", "############################You are not online!!!!");
                        }
                    } else {
                        // setError marks the field and shows the message beside it. Nothing is
                        // sent until the next click passes all checks.
                        AddHistory_Treatment.setError("Please enter patient presently taking any treatment ?");
                    }
                } else {
                    AddHistory_Surgery.setError("Please enter patient have any underwent any surgery ?");
                }
            } else {
                AddHistory_OtherProblem.setError("Please enter patient any other medical problem you suffering");
            }
        }else{
            AddHistoryCause.setError("Please enter patient possible cause of this problem");
        }
    }

    /**
     * Up navigation starts a new History_List for the same visit instead of just popping the back
     * stack, and finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Intent i =new Intent(this,History_List.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();
                break;
        }
        // Runs for every item, including home after the navigation above, so the superclass still
        // sees each selection.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Super is not called, so back never simply closes this screen. It always opens History_List
     * with the current visit id, the same as the up button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Add_History.this, History_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }
}
