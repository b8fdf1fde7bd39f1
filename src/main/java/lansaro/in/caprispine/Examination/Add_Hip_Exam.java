/*
 * Collects answers to twelve hip-function questions, turns each answer into a score from 1 to 5,
 * and posts the answers with their sum to the server. onCreate checks the login flag, reads the
 * appointment id from the launching intent, and binds the twelve radio groups and the submit
 * button. A click on submit runs the twelve reader methods in a fixed order. Each reader copies
 * the checked button's label into a string field and its points into a Qut field, and the Qut
 * fields are then summed into getScore. Add_Hip sends everything as a Volley form POST, and the
 * server's status decides whether the user stays on the form or moves on to Adl_Exam_List. Back
 * and Up both return to Hip_Exam_List, carrying the appointment id with them.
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
 * Implements View.OnClickListener itself so the submit button can register the activity as its
 * listener; onClick is the only path into scoring and upload.
 */
public class Add_Hip_Exam extends AppCompatActivity implements View.OnClickListener{

    /**
     * Sent as the userId form field. Volley reads whatever this static holds at the moment it
     * builds the params, and this class only reads it.
     */
    public static String EMAIL="";

    /**
     * Bound in onCreate; its click is the single trigger for reading every group and posting.
     */
    Button SubmitBtn;
    //RadioGroup in Hip-Exam
    public RadioGroup radioGroup_Standing, radioGroup_Getting, radioGroup_Walking,radioGroup_Walking_down,radioGroup_Climbing, radioGroup_Going,radioGroup_Stepping, radioGroup_Deep;
    /**
     * Together with the eight groups declared above, these make the twelve questions. Each group
     * is bound in onCreate and read by exactly one reader method.
     */
    public RadioGroup radioGroup_Getting_into,radioGroup_Initial,radioGroup_approximately,radioGroup_Walking1;
    /**
     * Each RadioButton field is overwritten by its reader method with whichever button is checked
     * at click time; it carries nothing between clicks beyond that last lookup.
     */
    public RadioButton radioStanding;
    public RadioButton radioGetting;
    public RadioButton radioWalking;
    public RadioButton radioWalking_down;
    public RadioButton radioClimbing;
    public RadioButton radioGoing;
    public RadioButton radioStepping;
    public RadioButton radioDeep;
    public RadioButton radioGetting_into;
    public RadioButton radioInitial;
    public RadioButton radioapproximately;
    public RadioButton radioWalking1;

    //Id & string variables
    String  standing="" ,inOutOfCar="",upSlope="",downSlope="",climbing="",downStairs="";
    /**
     * Answer labels, one per question. Each is filled from the checked button's text and sent
     * verbatim under its matching KEY_ constant.
     */
    String steppingUpDown="",deepSquatting="",bathTub="",initialWalking="";
    /**
     * totalScore is the fixed maximum: twelve questions at up to 5 points each gives 12 × 5 = 60.
     * getScore is the sum from onClick as a decimal string. visit_id comes from the launching
     * intent, and patient_id comes from the session.
     */
    String walking10Min="",walking15Min="",patient_id,visit_id,totalScore ="60", getScore="";
    //Create variable
    int Qut1, Qut2, Qut3, Qut4, Qut5, Qut6, Qut7, Qut8, Qut9, Qut10, Qut11, Qut12;
    //json objects key value
    public static final String KEY_userId = "userId";
    /**
     * The Java name and the wire name differ here, so visit_id travels to the server as appId.
     */
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_standing = "standing";
    public static final String KEY_inOutOfCar = "inOutOfCar";
    public static final String KEY_upSlope = "upSlope";
    public static final String KEY_downSlope = "downSlope";
    public static final String KEY_climbing = "climbing";
    public static final String KEY_downStairs = "downStairs";
    public static final String KEY_steppingUpDown = "steppingUpDown";
    public static final String KEY_deepSquatting = "deepSquatting";
    public static final String KEY_bathTub = "bathTub";
    public static final String KEY_initialWalking = "initialWalking";
    public static final String KEY_walking10Min = "walking10Min";
    public static final String KEY_walking15Min = "walking15Min";
    /**
     * Sent with every submission next to getScore, so the server receives both the maximum and the
     * achieved score.
     */
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__hip__exam);
        Intent j = getIntent();
        // The appointment id arrives as the appoi_id extra; getStringExtra gives null if it is
        // absent. Every navigation away from this screen passes it back out under the same key.
        visit_id = j.getStringExtra("appoi_id");

        SessionManagement sessionManagement=new SessionManagement();
        // The login flag is read from SessionManagement on every creation of this screen, before
        // any view is bound.
        Boolean LoginCheck=sessionManagement.getLogin(Add_Hip_Exam.this);

        // patient_id takes whatever getSavedEmail returns, and it is later sent as patientId.
        patient_id = sessionManagement.getSavedEmail(Add_Hip_Exam.this);

        // With the flag false, LoginActivity is started and this activity finished. finish() only
        // schedules the close, so the rest of onCreate still runs and binds the views.
        if (!LoginCheck){
            Intent i = new Intent(Add_Hip_Exam.this, LoginActivity.class);
            startActivity(i);
            finish();
        }

        //Get id for Hip_Exam Radio_group
        radioGroup_Standing = (RadioGroup) findViewById(R.id.radio_Standing);
        // Each group id bound here is the one its reader method queries. The pairing of group,
        // label field and Qut field lives in the reader methods.
        radioGroup_Getting = (RadioGroup) findViewById(R.id.radio_Getting);
        radioGroup_Walking = (RadioGroup) findViewById(R.id.radio_Walking);
        radioGroup_Walking_down = (RadioGroup) findViewById(R.id.radio_Walking_down);
        radioGroup_Climbing = (RadioGroup) findViewById(R.id.radio_Climbing);
        radioGroup_Going = (RadioGroup) findViewById(R.id.radio_Going);
        radioGroup_Stepping = (RadioGroup) findViewById(R.id.radio_Stepping);
        radioGroup_Deep = (RadioGroup) findViewById(R.id.radio_Deep);
        radioGroup_Getting_into = (RadioGroup) findViewById(R.id.radio_Getting_into);
        radioGroup_Initial = (RadioGroup) findViewById(R.id.radio_Initial);
        radioGroup_approximately = (RadioGroup) findViewById(R.id.radio_approximately);
        radioGroup_Walking1 = (RadioGroup) findViewById(R.id.radio_Walking1);


        //Set ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The returned action bar is used directly, so the activity's theme must supply one.
        actionBar.setHomeButtonEnabled(true);
        // Shows the Up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(" Hip Exam");

        //Get id & add Button
        SubmitBtn =(Button)findViewById(R.id.SubmitHipBtn);
        //add OnClic Button
        SubmitBtn.setOnClickListener(this);
    }

    //Calculate score for radiobutaton_Hip-Exam
    public void radioStand() {
        //Get selected radio_button fromId
        int selectedId = radioGroup_Standing.getCheckedRadioButtonId();
        //Get id from radioButton
        radioStanding = (RadioButton) findViewById(selectedId);
        //get radioButton Text Value
        standing = (String) radioStanding.getText();
        //Set Variable fro Calculate total score
        if (standing.equals("unable to do")){
            // Labels map to points by exact, case-sensitive match: unable to do 1, extremely
            // difficult 2, moderately difficult 3, mild compromise 4, not difficult at all 5. For
            // example, a checked button reading "mild compromise" sets standing to that text and
            // Qut1 to 4. All twelve reader methods use this same scale.
            Qut1 =1;

        }else if (standing.equals("extremely difficult")){
            Qut1 =2;
        }else if (standing.equals("moderately difficult")){
            Qut1 =3;
        }else if (standing.equals("mild compromise")){
            Qut1 =4;
        }else if (standing.equals("not difficult at all")){
            Qut1 =5;
        }else {
            // The else branch resets Qut1 to 0. A label outside the five known texts therefore
            // adds nothing to the sum instead of keeping a score from an earlier click.
            Qut1=0;
        }
    }

    /**
     * Reads radioGroup_Getting into inOutOfCar and Qut2 on the same 1 to 5 scale as radioStand;
     * every branch assigns Qut2, so the value always reflects this click.
     */
    public void radioGett(){
        int selectedId = radioGroup_Getting.getCheckedRadioButtonId();
        radioGetting = (RadioButton)findViewById(selectedId);
        inOutOfCar = (String)radioGetting.getText();
        if (inOutOfCar.equals("unable to do")){
            Qut2 =1;
        }else if (inOutOfCar.equals("extremely difficult")){
            Qut2 =2;
        }else if (inOutOfCar.equals("moderately difficult")){
            Qut2 =3;
        }else if (inOutOfCar.equals("mild compromise")){
            Qut2 =4;
        }else if (inOutOfCar.equals("not difficult at all")){
            Qut2 =5;
        }else {
            Qut2=0;
        }
    }

    /**
     * Shares its name with the RadioButton field it assigns; Java keeps methods and fields apart,
     * so radioWalking the field is not affected by the method. Fills upSlope and Qut3.
     */
    public void radioWalking(){
        int selectedId = radioGroup_Walking.getCheckedRadioButtonId();
        radioWalking = (RadioButton)findViewById(selectedId);
        upSlope = (String)radioWalking.getText();
        if (upSlope.equals("unable to do")){
            Qut3 =1;
        }else if (upSlope.equals("extremely difficult")){
            Qut3 =2;
        }else if (upSlope.equals("moderately difficult")){
            Qut3 =3;
        }else if (upSlope.equals("mild compromise")){
            Qut3 =4;
        }else if (upSlope.equals("not difficult at all")){
            Qut3 =5;
        }else {
            Qut3=0;
        }
    }

    /**
     * Reads radioGroup_Walking_down into downSlope and Qut4; the label is sent under KEY_downSlope
     * and the points form the fourth term of the sum.
     */
    public void radioDown(){
        int selectedId = radioGroup_Walking_down.getCheckedRadioButtonId();
        radioWalking_down = (RadioButton)findViewById(selectedId);
        downSlope = (String)radioWalking_down.getText();
        if (downSlope.equals("unable to do")){
            Qut4 =1;
        }else if (downSlope.equals("extremely difficult")){
            Qut4 =2;
        }else if (downSlope.equals("moderately difficult")){
            Qut4 =3;
        }else if (downSlope.equals("mild compromise")){
            Qut4 =4;
        }else if (downSlope.equals("not difficult at all")){
            Qut4 =5;
        }else {
            Qut4 =0;
        }
    }

    /**
     * Reads radioGroup_Climbing into climbing and Qut5, again sharing its name with the
     * RadioButton field it overwrites.
     */
    public void radioClimbing(){
        int selectedId = radioGroup_Climbing.getCheckedRadioButtonId();
        radioClimbing = (RadioButton)findViewById(selectedId);
        climbing = (String)radioClimbing.getText();
        if (climbing.equals("unable to do")){
            Qut5 =1;
        }else if (climbing.equals("extremely difficult")){
            Qut5 =2;
        }else if (climbing.equals("moderately difficult")){
            Qut5 =3;
        }else if (climbing.equals("mild compromise")){
            Qut5 =4;
        }else if (climbing.equals("not difficult at all")){
            Qut5 =5;
        }else {
            Qut5=0;
        }
    }

    /**
     * Reads radioGroup_Going into downStairs and Qut6; the label goes out as downStairs in the
     * POST.
     */
    public void radioGoing(){
        int selectedId = radioGroup_Going.getCheckedRadioButtonId();
        radioGoing = (RadioButton)findViewById(selectedId);
        downStairs = (String)radioGoing.getText();
        if (downStairs.equals("unable to do")){
            Qut6 =1;
        }else if (downStairs.equals("extremely difficult")){
            Qut6 =2;
        }else if (downStairs.equals("moderately difficult")){
            Qut6 =3;
        }else if (downStairs.equals("mild compromise")){
            Qut6 =4;
        }else if (downStairs.equals("not difficult at all")){
            Qut6 =5;
        }else {
            Qut6 =0;
        }
    }

    /**
     * Reads radioGroup_Stepping into steppingUpDown and Qut7, using the same five labels and
     * points as the other readers.
     */
    public void radioStepping(){
        int selectedId = radioGroup_Stepping.getCheckedRadioButtonId();
        radioStepping = (RadioButton)findViewById(selectedId);
        steppingUpDown = (String)radioStepping.getText();
        if (steppingUpDown.equals("unable to do")){
            Qut7 =1;
        }else if (steppingUpDown.equals("extremely difficult")){
            Qut7 =2;
        }else if (steppingUpDown.equals("moderately difficult")){
            Qut7 =3;
        }else if (steppingUpDown.equals("mild compromise")){
            Qut7 =4;
        }else if (steppingUpDown.equals("not difficult at all")){
            Qut7 =5;
        }else {
            Qut7 =0;
        }
    }

    /**
     * Reads radioGroup_Deep into deepSquatting and Qut8, the eighth term of the sum in onClick.
     */
    public void radioDeep(){
        int selectedId = radioGroup_Deep.getCheckedRadioButtonId();
        radioDeep = (RadioButton)findViewById(selectedId);
        deepSquatting = (String)radioDeep.getText();
        if (deepSquatting.equals("unable to do")){
            Qut8 =1;
        }else if (deepSquatting.equals("extremely difficult")){
            Qut8 =2;
        }else if (deepSquatting.equals("moderately difficult")){
            Qut8 =3;
        }else if (deepSquatting.equals("mild compromise")){
            Qut8 =4;
        }else if (deepSquatting.equals("not difficult at all")){
            Qut8 =5;
        }else {
            Qut8 =0;
        }
    }

    /**
     * Reads the bath tub question (radioGroup_Getting_into). The label goes to bathTub and the
     * score to Qut9. The car question is handled by radioGett.
     */
    public void radioBathTub(){
        int selectedId = radioGroup_Getting_into.getCheckedRadioButtonId();
        radioGetting_into = (RadioButton)findViewById(selectedId);
        bathTub = (String)radioGetting_into.getText();
        if (bathTub.equals("unable to do")){
            Qut9 =1;
        }else if (bathTub.equals("extremely difficult")){
            Qut9 =2;
        }else if (bathTub.equals("moderately difficult")){
            Qut9 =3;
        }else if (bathTub.equals("mild compromise")){
            Qut9 =4;
        }else if (bathTub.equals("not difficult at all")){
            Qut9 =5;
        }else {
            Qut9 =0;
        }
    }

    /**
     * Reads radioGroup_Initial into initialWalking and Qut10; like the others, it is called from
     * onClick in question order.
     */
    public void radioInitial(){
        int selectedId = radioGroup_Initial.getCheckedRadioButtonId();
        radioInitial = (RadioButton)findViewById(selectedId);
        initialWalking = (String)radioInitial.getText();
        if (initialWalking.equals("unable to do")){
            Qut10=1;
        }else if (initialWalking.equals("extremely difficult")){
            Qut10 =2;
        }else if (initialWalking.equals("moderately difficult")){
            Qut10 =3;
        }else if (initialWalking.equals("mild compromise")){
            Qut10 =4;
        }else if (initialWalking.equals("not difficult at all")){
            Qut10 =5;
        }else {
            Qut10=0;
        }
    }

    /**
     * Reads radioGroup_approximately into walking10Min and Qut11; the label is sent under
     * KEY_walking10Min.
     */
    public void radioApprox(){
        int selectedId = radioGroup_approximately.getCheckedRadioButtonId();
        radioapproximately = (RadioButton)findViewById(selectedId);
        walking10Min = (String)radioapproximately.getText();
        if (walking10Min.equals("unable to do")){
            Qut11=1;
        }else if (walking10Min.equals("extremely difficult")){
            Qut11 =2;
        }else if (walking10Min.equals("moderately difficult")){
            Qut11 =3;
        }else if (walking10Min.equals("mild compromise")){
            Qut11 =4;
        }else if (walking10Min.equals("not difficult at all")){
            Qut11 =5;
        }else {
            Qut11=0;
        }
    }

    /**
     * Reads radioGroup_Walking1 into walking15Min and Qut12, the last reader onClick calls before
     * summing.
     */
    public void radioWalking1(){
        int selectedId = radioGroup_Walking1.getCheckedRadioButtonId();
        radioWalking1 = (RadioButton)findViewById(selectedId);
        walking15Min = (String)radioWalking1.getText();
        if (walking15Min.equals("unable to do")){
            Qut12=1;
        }else if (walking15Min.equals("extremely difficult")){
            Qut12 =2;
        }else if (walking15Min.equals("moderately difficult")){
            Qut12 =3;
        }else if (walking15Min.equals("mild compromise")){
            Qut12 =4;
        }else if (walking15Min.equals("not difficult at all")){
            Qut12 =5;
        }else {
            Qut12=0;
        }
    }

    //Add Data to server
    private void Add_Hip(){
        // The progress dialog is shown before the request is queued, and the first step of each
        // Volley listener dismisses it.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Touches outside the dialog no longer close it; the back key still can, because
        // cancelable keeps its default.
        loading.setCanceledOnTouchOutside(false);

        // Volley's default initial timeout, one retry, backoff multiplier 1.0. The timeout is
        // handed to the connection. Because one retry is allowed, the same POST can be sent a
        // second time.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        String url = ConfiURL.Add_AdlHip_URL;

        // A form POST whose body Volley builds from getParams. Volley delivers both listeners on
        // the main thread, which is why they can show dialogs and start activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is dismissed before parsing, so a malformed body still
                            // clears it. The parse exception is logged and "Parse error" shown.
                            loading.dismiss();
                            Log.d("JSON", response);
                            JSONObject eventObject = new JSONObject(response);
                            // status is compared as a string. "0" keeps the user on the form with
                            // the server's message. Any other value, such as "1", shows the
                            // message and then moves on. A missing status or message key makes
                            // getString throw, which lands in the catch below.
                            if (eventObject.getString("status").equals("0")) {
                                //display
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                // The empty handler only closes the dialog, leaving the selected
                                // answers in place for another submit.
                                alertDialogBuilder.setPositiveButton("ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                alertDialogBuilder.show();
                            } else {
                                //display dialog_box
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // Back does not close this dialog, so leaving it means pressing
                                // ok, which runs the navigation below.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // On success the next screen is Adl_Exam_List, given
                                                // the same appointment id under appoi_id. finish()
                                                // takes this form off the back stack.
                                                Intent i = new Intent(Add_Hip_Exam.this, Adl_Exam_List.class);
                                                i.putExtra("appoi_id", visit_id);
                                                startActivity(i);
                                                finish();
                                            }
                                        });
                                alertDialogBuilder.show();
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null",
                            // since Log.d rejects a null message.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Add_Hip_Exam.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed before any type check, so an error that matches none of the
                        // branches below still clears the progress dialog and shows nothing else.
                        loading.dismiss();
                        // Order matters: in Volley, NoConnectionError is a subclass of
                        // NetworkError. Testing it here first gives it the connection-timeout
                        // message instead of the generic network one.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            // These error dialogs keep the default cancelable setting, so back
                            // closes them too, and the form stays filled in for a retry.
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();
                        } else if (error instanceof AuthFailureError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();
                        } else if (error instanceof ServerError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();
                        } else if (error instanceof NetworkError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();
                        } else if (error instanceof ParseError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hip_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage("Parse error");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Each field read here is set by onClick or onCreate before Add_Hip runs, except
                // EMAIL, which this class never writes.
                params.put(KEY_userId, EMAIL);
                params.put(KEY_visitId, visit_id);
                params.put(KEY_patientId, patient_id);
                params.put(KEY_standing, standing);
                params.put(KEY_inOutOfCar, inOutOfCar);
                params.put(KEY_upSlope,upSlope);
                params.put(KEY_downSlope, downSlope);
                params.put(KEY_climbing, climbing);
                params.put(KEY_downStairs,downStairs );
                params.put(KEY_steppingUpDown, steppingUpDown);
                params.put(KEY_deepSquatting, deepSquatting);
                params.put(KEY_bathTub, bathTub);
                params.put(KEY_initialWalking, initialWalking);
                params.put(KEY_walking10Min, walking10Min);
                params.put(KEY_walking15Min, walking15Min);
                params.put(KEY_totalScore, totalScore);
                params.put(KEY_getScore, getScore);

                return params;
            }
        };
        // The retry policy is set before add, since the queue may dispatch the request as soon as
        // it is added.
        RequestQueue requestQueue = Server_Request.queue(this);
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View view) {
        // The twelve readers run in question order, and each overwrites its label and Qut field.
        // The sum below therefore uses only the selections read on this click.
        radioStand();
        radioGett();
        radioWalking();
        radioDown();
        radioClimbing();
        radioGoing();
        radioStepping();
        radioDeep();
        radioBathTub();
        radioInitial();
        radioApprox();
        radioWalking1();
        // Each term is 0 to 5, so the sum is 0 to 60, and at least 12 when every answer is one of
        // the five known labels. For example, all twelve answered moderately difficult gives 12 ×
        // 3 = 36, sent as getScore "36" beside totalScore "60".
        int score = Qut1+Qut2+Qut3+Qut4+Qut5+Qut6+Qut7+Qut8+Qut9+Qut10+Qut11+Qut12;
        getScore= String.valueOf(score);
        if (getScore.equals("") || getScore.equals(null)){
            Toast.makeText(Add_Hip_Exam.this,"score is not calculate ", Toast.LENGTH_LONG).show();
        }else {
            // The upload starts only after every label field and getScore are set, because
            // getParams reads them when the request is sent.
            Add_Hip();
        }
    }

    @Override
    public void onBackPressed(){
        // Back goes to Hip_Exam_List with the same appointment id and finishes this form, so
        // answers not yet submitted are dropped.
        Intent i = new Intent(Add_Hip_Exam.this, Hip_Exam_List.class);
        i.putExtra("appoi_id", visit_id);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow has a case. After its navigation the break falls through to the
        // superclass call, whose result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(Add_Hip_Exam.this, Hip_Exam_List.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
