/*
 * Collects twenty answers to a back-function questionnaire from radio groups, turns each chosen
 * label into points, and posts the labels with the summed score to the server. A tap on the submit
 * button runs onClick, which calls each radio... method in turn; each one reads one group, stores
 * the label text in a String field and the points in a matching Qut field. onClick then adds the
 * twenty Qut values into getScore and calls Add_Back, whose getParams reads those same fields when
 * Volley builds the POST body. The server's reply decides whether the user stays on the form or
 * moves on to an exam list. The back key and the home arrow both return to Back_Exam_List,
 * carrying the visit id.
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
 * The activity is its own click listener, and only SubmitBtn is registered with it, so onClick
 * runs only for the submit button.
 */
public class Add_Back_Exam extends AppCompatActivity implements View.OnClickListener {
    /**
     * Points for each answer: 1 for "always" through 5 for "never", and 0 for any other label.
     * Qut1 belongs to radio_Back, and QutN belongs to radio_Back(N-1), so the number runs one
     * ahead of the group suffix. When every label matches, the sum lies between 20 and 100.
     */
    int Qut1,Qut2,Qut3,Qut4,Qut5,Qut6,Qut7,Qut8,Qut9,Qut10,Qut11,Qut12,Qut13,Qut14,Qut15,
            Qut16,Qut17,Qut18,Qut19,Qut20;

    /**
     * Static, so one value is shared by every instance of this activity; getParams sends it under
     * the key "userId".
     */
    public static String EMAIL = "";
    /**
     * Form field names for the POST body, used only in getParams. Changing a value here changes
     * the name the server receives, not the data. KEY_visitId goes out on the wire as "appId"
     * although its value comes from visit_id.
     */
    public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    public static final String KEY_backComfortable = "backComfortable";
    public static final String KEY_walkSlowly = "walkSlowly";
    public static final String KEY_job = "job";
    public static final String KEY_handrail = "handrail";
    public static final String KEY_lieDown = "lieDown";
    public static final String KEY_holdSomething = "holdSomething";
    public static final String KEY_otherPeople = "otherPeople";
    public static final String KEY_dressingUp = "dressingUp";
    public static final String KEY_standingUp = "standingUp";
    public static final String KEY_bendingKneeling = "bendingKneeling";
    public static final String KEY_backPainful = "backPainful";
    public static final String KEY_turnover = "turnover";
    public static final String KEY_sock = "sock";
    public static final String KEY_shortDistance = "shortDistance";
    public static final String KEY_sleepDisturbance = "sleepDisturbance";
    public static final String KEY_heavyJobs = "heavyJobs";
    public static final String KEY_irritableBadlyTempered = "irritableBadlyTempered";
    public static final String KEY_upstairs = "upstairs";
    public static final String KEY_laughingSneezing = "laughingSneezing";
    public static final String KEY_travellingDriving = "travellingDriving";
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";

    /**
     * Raw label text of each chosen answer, which is the value posted for each question. Each
     * field starts empty and is overwritten only by its matching radio... method during onClick.
     */
    String backComfortable="";
    String walkSlowly="";
    String job="";
    String handrail="";
    String lieDown="";
    String holdSomething="";
    String otherPeople="";
    String dressingUp="";
    String standingUp="";
    String bendingKneeling="";
    String backPainful="";
    String turnover="";
    String sock="";
    String shortDistance="";
    String sleepDisturbance ="";
    String heavyJobs="";
    String irritableBadlyTempered="";
    String upstairs="";
    String laughingSneezing="";
    String travellingDriving="";
    /**
     * Sent unchanged as totalScore; 100 equals twenty questions times the top mark of 5.
     */
    String totalScore="100";
    /**
     * Decimal text of the summed Qut points, set in onClick just before Add_Back reads it.
     */
    String getScore="";
    /**
     * visit_id comes from the "appoi_id" extra and is handed on under that same extra name
     * whenever the screen navigates away. patient_id comes from SessionManagement.getSavedEmail
     * and is posted as patientId.
     */
    String visit_id,patient_id;
    /**
     * radio_Back holds question 1 and radio_BackN holds question N+1; onCreate binds each one from
     * the layout id of the same name.
     */
    public RadioGroup radio_Back,radio_Back1,radio_Back2,radio_Back3,radio_Back4,radio_Back5,
            radio_Back6,radio_Back7,radio_Back8,radio_Back9,radio_Back10,radio_Back11,radio_Back12,
            radio_Back13,radio_Back14,radio_Back15,radio_Back16,radio_Back17,radio_Back18,
            radio_Back19;
    /**
     * Each holds the button found checked in its group at the last submit, reassigned by the
     * matching radio... method every time onClick runs.
     */
    public RadioButton radio_BackBtn,radio_BackBtn1,radio_BackBtn2,radio_BackBtn3,radio_BackBtn4,
            radio_BackBtn5,radio_BackBtn6,radio_BackBtn7,radio_BackBtn8,radio_BackBtn9,radio_BackBtn10,
            radio_BackBtn11,radio_BackBtn12,radio_BackBtn13,radio_BackBtn14,radio_BackBtn15,
            radio_BackBtn16,radio_BackBtn17,radio_BackBtn18,radio_BackBtn19;
    Button SubmitBtn;
    /**
     * Binds the layout, reads the visit id and patient id, checks the login, then wires the
     * groups, the button and the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__back__exam);
        visit_id = getIntent().getStringExtra("appoi_id");
        SessionManagement sessionManagement = new SessionManagement();
        Boolean isLoggedIn = sessionManagement.getLogin(this);
        patient_id = sessionManagement.getSavedEmail(this);
        // finish() does not end onCreate, so a logged-out user still gets the views and action bar
        // below bound while LoginActivity opens over this screen.
        if (!isLoggedIn) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        //Radio Group
        radio_Back = (RadioGroup) findViewById(R.id.radio_Back);
        radio_Back1 = (RadioGroup) findViewById(R.id.radio_Back1);
        radio_Back2 = (RadioGroup) findViewById(R.id.radio_Back2);
        radio_Back3 = (RadioGroup) findViewById(R.id.radio_Back3);
        radio_Back4 = (RadioGroup) findViewById(R.id.radio_Back4);
        radio_Back5 = (RadioGroup) findViewById(R.id.radio_Back5);
        radio_Back6 = (RadioGroup) findViewById(R.id.radio_Back6);
        radio_Back7 = (RadioGroup) findViewById(R.id.radio_Back7);
        radio_Back8 = (RadioGroup) findViewById(R.id.radio_Back8);
        radio_Back9 = (RadioGroup) findViewById(R.id.radio_Back9);
        radio_Back10 = (RadioGroup) findViewById(R.id.radio_Back10);
        radio_Back11 = (RadioGroup) findViewById(R.id.radio_Back11);
        radio_Back12 = (RadioGroup) findViewById(R.id.radio_Back12);
        radio_Back13 = (RadioGroup) findViewById(R.id.radio_Back13);
        radio_Back14 = (RadioGroup) findViewById(R.id.radio_Back14);
        radio_Back15 = (RadioGroup) findViewById(R.id.radio_Back15);
        radio_Back16 = (RadioGroup) findViewById(R.id.radio_Back16);
        radio_Back17 = (RadioGroup) findViewById(R.id.radio_Back17);
        radio_Back18 = (RadioGroup) findViewById(R.id.radio_Back18);
        radio_Back19 = (RadioGroup) findViewById(R.id.radio_Back19);
        //Button
        SubmitBtn = (Button)findViewById(R.id.SubmitBackBtn);
        // Registering this activity sends the submit tap to onClick, which starts the scoring and
        // the upload.
        SubmitBtn.setOnClickListener(this);
        // The bar comes from the activity theme; enabling home-as-up shows the arrow whose press
        // arrives in onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Back Exam ");
    }
    /**
     * Reads question 1 from radio_Back, storing the label in backComfortable and the points in
     * Qut1. Matching uses String.equals, so it is exact and case-sensitive: "Always", or a label
     * with extra spaces, falls to the else and scores 0, while its text is still posted. For
     * example, "sometimes" gives Qut1 = 3.
     */
    public void radioBackComfortable(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn = (RadioButton) findViewById(selectedId);
        // The button's label does double duty: it is the value posted for this question and the
        // key for the points ladder below.
        backComfortable =(String) radio_BackBtn.getText();
        if(backComfortable.equals("always")){
            Qut1=1;
        }
        else if (backComfortable.equals("many times")){
            Qut1=2;
        }else if(backComfortable.equals("sometimes")){
            Qut1=3;
        }else if(backComfortable.equals("once or twice")){
            Qut1=4;
        }else if(backComfortable.equals("never")){
            Qut1=5;
        }else{
            Qut1=0;
        }
    }
    /**
     * Question 2: reads radio_Back1 into walkSlowly and Qut2 with the same ladder as
     * radioBackComfortable, so "many times" gives 2.
     */
    public void radioWalkSlowly(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back1.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn1 = (RadioButton) findViewById(selectedId);
        walkSlowly = (String) radio_BackBtn1.getText();
        if(walkSlowly.equals("always")){
            Qut2=1;
        }
        else if (walkSlowly.equals("many times")){
            Qut2=2;
        }else if(walkSlowly.equals("sometimes")){
            Qut2=3;
        }else if(walkSlowly.equals("once or twice")){
            Qut2=4;
        }else if(walkSlowly.equals("never")){
            Qut2=5;
        }else{
            Qut2=0;
        }
    }
    /**
     * Question 3: reads radio_Back2 into job and Qut3; "never" gives 5, the top mark.
     */
    public void radioJob(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back2.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn2 = (RadioButton) findViewById(selectedId);
        job = (String) radio_BackBtn2.getText();
        if(job.equals("always")){
            Qut3=1;
        }
        else if (job.equals("many times")){
            Qut3=2;
        }else if(job.equals("sometimes")){
            Qut3=3;
        }else if(job.equals("once or twice")){
            Qut3=4;
        }else if(job.equals("never")){
            Qut3=5;
        }
        else{
            Qut3=0;
        }
    }
    /**
     * Question 4: reads radio_Back3 into handrail and Qut4; "once or twice" gives 4.
     */
    public void radioHandrail(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back3.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn3 = (RadioButton) findViewById(selectedId);
        handrail = (String) radio_BackBtn3.getText();
        if(handrail.equals("always")){
            Qut4=1;
        }
        else if (handrail.equals("many times")){
            Qut4=2;
        }else if(handrail.equals("sometimes")){
            Qut4=3;
        }else if(handrail.equals("once or twice")){
            Qut4=4;
        }else if(handrail.equals("never")){
            Qut4=5;
        }
        else{
            Qut4=0;
        }
    }
    /**
     * Question 5: reads radio_Back4 into lieDown and Qut5; "always" gives 1, the lowest mark a
     * known label earns.
     */
    public void radioLieDown(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back4.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn4 = (RadioButton) findViewById(selectedId);
        lieDown = (String) radio_BackBtn4.getText();
        if(lieDown.equals("always")){
            Qut5=1;
        }
        else if (lieDown.equals("many times")){
            Qut5=2;
        }else if(lieDown.equals("sometimes")){
            Qut5=3;
        }else if(lieDown.equals("once or twice")){
            Qut5=4;
        }else if(lieDown.equals("never")){
            Qut5=5;
        }
        else{
            Qut5=0;
        }
    }

    /**
     * Question 6: reads radio_Back5 into holdSomething and Qut6, using the same five labels and
     * points.
     */
    public void radioHoldSomething(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back5.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn5 = (RadioButton) findViewById(selectedId);
        holdSomething = (String) radio_BackBtn5.getText();
        if(holdSomething.equals("always")){
            Qut6=1;
        }
        else if (holdSomething.equals("many times")){
            Qut6=2;
        }else if(holdSomething.equals("sometimes")){
            Qut6=3;
        }else if(holdSomething.equals("once or twice")){
            Qut6=4;
        }else if(holdSomething.equals("never")){
            Qut6=5;
        }
        else{
            Qut6=0;
        }
    }
    /**
     * Question 7: reads radio_Back6 into otherPeople and Qut7; an unknown label gives 0 but its
     * text is still sent.
     */
    public void radioOtherPeople(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back6.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn6 = (RadioButton) findViewById(selectedId);
        otherPeople = (String) radio_BackBtn6.getText();
        if(otherPeople.equals("always")){
            Qut7=1;
        }
        else if (otherPeople.equals("many times")){
            Qut7=2;
        }else if(otherPeople.equals("sometimes")){
            Qut7=3;
        }else if(otherPeople.equals("once or twice")){
            Qut7=4;
        }
        else if(otherPeople.equals("never")){
            Qut7=5;
        }
        else{
            Qut7=0;
        }
    }
    /**
     * Question 8: reads radio_Back7 into dressingUp and Qut8.
     */
    public void radioDressingUp(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back7.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn7 = (RadioButton) findViewById(selectedId);
        dressingUp = (String) radio_BackBtn7.getText();
        if(dressingUp.equals("always")){
            Qut8=1;
        }
        else if (dressingUp.equals("many times")){
            Qut8=2;
        }else if(dressingUp.equals("sometimes")){
            Qut8=3;
        }else if(dressingUp.equals("once or twice")){
            Qut8=4;
        }else if(dressingUp.equals("never")){
            Qut8=5;
        }
        else{
            Qut8=0;
        }
    }
    /**
     * Question 9: reads radio_Back8 into standingUp and Qut9.
     */
    public void radioStandingUp(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back8.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn8 = (RadioButton) findViewById(selectedId);
        standingUp = (String) radio_BackBtn8.getText();
        if(standingUp.equals("always")){
            Qut9=1;
        }
        else if (standingUp.equals("many times")){
            Qut9=2;
        }else if(standingUp.equals("sometimes")){
            Qut9=3;
        }else if(standingUp.equals("once or twice")){
            Qut9=4;
        }else if(standingUp.equals("never")){
            Qut9=5;
        }
        else{
            Qut9=0;
        }
    }
    /**
     * Question 10: reads radio_Back9 into bendingKneeling and Qut10.
     */
    public void radioBendingKneeling(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back9.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn9 = (RadioButton) findViewById(selectedId);
        bendingKneeling = (String) radio_BackBtn9.getText();
        if(bendingKneeling.equals("always")){
            Qut10=1;
        }
        else if (bendingKneeling.equals("many times")){
            Qut10=2;
        }else if(bendingKneeling.equals("sometimes")){
            Qut10=3;
        }else if(bendingKneeling.equals("once or twice")){
            Qut10=4;
        }else if(bendingKneeling.equals("never")){
            Qut10=5;
        }
        else{
            Qut10=0;
        }
    }
    /**
     * Question 11: reads radio_Back10 into backPainful and Qut11.
     */
    public void radioBackPainful(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back10.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn10 = (RadioButton) findViewById(selectedId);
        backPainful = (String) radio_BackBtn10.getText();
        if(backPainful.equals("always")){
            Qut11=1;
        }
        else if (backPainful.equals("many times")){
            Qut11=2;
        }else if(backPainful.equals("sometimes")){
            Qut11=3;
        }else if(backPainful.equals("once or twice")){
            Qut11=4;
        }else if(backPainful.equals("never")){
            Qut11=5;
        }
        else{
            Qut11=0;
        }
    }
    /**
     * Question 12: reads radio_Back11 into turnover and Qut12.
     */
    public void radioTurnover(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back11.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn11 = (RadioButton) findViewById(selectedId);
        turnover = (String) radio_BackBtn11.getText();
        if(turnover.equals("always")){
            Qut12=1;
        }
        else if (turnover.equals("many times")){
            Qut12=2;
        }else if(turnover.equals("sometimes")){
            Qut12=3;
        }else if(turnover.equals("once or twice")){
            Qut12=4;
        }else if(turnover.equals("never")){
            Qut12=5;
        }
        else{
            Qut12=0;
        }
    }
    /**
     * Question 13: reads radio_Back12 into sock and Qut13.
     */
    public void radioSock(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back12.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn12 = (RadioButton) findViewById(selectedId);
        sock = (String) radio_BackBtn12.getText();
        if(sock.equals("always")){
            Qut13=1;
        }
        else if (sock.equals("many times")){
            Qut13=2;
        }else if(sock.equals("sometimes")){
            Qut13=3;
        }else if(sock.equals("once or twice")){
            Qut13=4;
        }else if(sock.equals("never")){
            Qut13=5;
        }
        else{
            Qut13=0;
        }
    }
    /**
     * Question 14: reads radio_Back13 into shortDistance and Qut14.
     */
    public void radioShortDistance(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back13.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn13 = (RadioButton) findViewById(selectedId);
        shortDistance = (String) radio_BackBtn13.getText();
        if(shortDistance.equals("always")){
            Qut14=1;
        }
        else if (shortDistance.equals("many times")){
            Qut14=2;
        }else if(shortDistance.equals("sometimes")){
            Qut14=3;
        }else if(shortDistance.equals("once or twice")){
            Qut14=4;
        }else if(shortDistance.equals("never")){
            Qut14=5;
        }else{
            Qut14=0;
        }
    }
    /**
     * Question 15: reads radio_Back14 into sleepDisturbance and Qut15.
     */
    public void radioSleepDisturbance(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back14.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn14 = (RadioButton) findViewById(selectedId);
        sleepDisturbance = (String) radio_BackBtn14.getText();
        if(sleepDisturbance.equals("always")){
            Qut15=1;
        }
        else if (sleepDisturbance.equals("many times")){
            Qut15=2;
        }else if(sleepDisturbance.equals("sometimes")){
            Qut15=3;
        }else if(sleepDisturbance.equals("once or twice")){
            Qut15=4;
        }else if(sleepDisturbance.equals("never")){
            Qut15=5;
        }
        else{
            Qut15=0;
        }
    }
    /**
     * Question 16: reads radio_Back15 into heavyJobs and Qut16.
     */
    public void radioHeavyJobs(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back15.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn15 = (RadioButton) findViewById(selectedId);
        heavyJobs = (String) radio_BackBtn15.getText();
        if(heavyJobs.equals("always")){
            Qut16=1;
        }
        else if (heavyJobs.equals("many times")){
            Qut16=2;
        }else if(heavyJobs.equals("sometimes")){
            Qut16=3;
        }else if(heavyJobs.equals("once or twice")){
            Qut16=4;
        }else if(heavyJobs.equals("never")){
            Qut16=5;
        }
        else{
            Qut16=0;
        }
    }
    /**
     * Question 17: reads radio_Back16 into irritableBadlyTempered and Qut17.
     */
    public void radioIrritableBadlyTempered(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back16.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn16 = (RadioButton) findViewById(selectedId);
        irritableBadlyTempered = (String) radio_BackBtn16.getText();
        if(irritableBadlyTempered.equals("always")){
            Qut17=1;
        }
        else if (irritableBadlyTempered.equals("many times")){
            Qut17=2;
        }else if(irritableBadlyTempered.equals("sometimes")){
            Qut17=3;
        }else if(irritableBadlyTempered.equals("once or twice")){
            Qut17=4;
        }else if(irritableBadlyTempered.equals("never")){
            Qut17=5;
        }
        else{
            Qut17=0;
        }
    }
    /**
     * Question 18: reads radio_Back17 into upstairs and Qut18.
     */
    public void radioUpstairs(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back17.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn17 = (RadioButton) findViewById(selectedId);
        upstairs = (String) radio_BackBtn17.getText();
        if(upstairs.equals("always")){
            Qut18=1;
        }
        else if (upstairs.equals("many times")){
            Qut18=2;
        }else if(upstairs.equals("sometimes")){
            Qut18=3;
        }else if(upstairs.equals("once or twice")){
            Qut18=4;
        }else if(upstairs.equals("never")){
            Qut18=5;
        }
        else{
            Qut18=0;
        }
    }
    /**
     * Question 19: reads radio_Back18 into laughingSneezing and Qut19.
     */
    public void radioLaughingSneezing(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back18.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn18 = (RadioButton) findViewById(selectedId);
        laughingSneezing = (String) radio_BackBtn18.getText();
        if(laughingSneezing.equals("always")){
            Qut19=1;
        }
        else if (laughingSneezing.equals("many times")){
            Qut19=2;
        }else if(laughingSneezing.equals("sometimes")){
            Qut19=3;
        }else if(laughingSneezing.equals("once or twice")){
            Qut19=4;
        }else if(laughingSneezing.equals("never")){
            Qut19=5;
        }
        else{
            Qut19=0;
        }
    }
    /**
     * Question 20, the last one: reads radio_Back19 into travellingDriving and Qut20, so QutN
     * always runs one ahead of the group suffix.
     */
    public void radioTravellingDriving(){
        // get selected radio button from radioGroup
        int selectedId = radio_Back19.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        radio_BackBtn19 = (RadioButton) findViewById(selectedId);
        travellingDriving = (String) radio_BackBtn19.getText();
        if(travellingDriving.equals("always")){
            Qut20=1;
        }
        else if (travellingDriving.equals("many times")){
            Qut20=2;
        }else if(travellingDriving.equals("sometimes")){
            Qut20=3;
        }else if(travellingDriving.equals("once or twice")){
            Qut20=4;
        }else if(travellingDriving.equals("never")){
            Qut20=5;
        }
        else{
            Qut20=0;
        }
    }
    /**
     * Shows a spinner, then posts every answer to ConfiURL.Add_AdlBack_Exam_URL through Volley.
     * Volley delivers both listeners on the main thread, and each dismisses the spinner as its
     * first step. A reply, a server refusal and a transport error all therefore clear the spinner
     * before any dialog appears.
     */
    private void Add_Back() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Taps outside the spinner do not close it, so the form stays covered until a reply or an
        // error arrives.
        loading.setCanceledOnTouchOutside(false);
        // Volley's default initial timeout, at most one retry, backoff multiplier 1.0, so a retry
        // gets twice the first try's timeout.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Volley calls getParams below when it builds the body, so the request carries the field
        // values as they are at that moment; onClick has filled them just before.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_AdlBack_Exam_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            loading.dismiss();
                            Log.d("JSON", response);
                            // A body that is not JSON, or lacks "status" or "message", throws here
                            // and the catch shows "Parse error"; the spinner is already gone and
                            // the user stays on this screen.
                            final JSONObject eventObject = new JSONObject(response);
                            // A status of "0" counts as a refusal: the server's message is shown,
                            // and OK only closes the dialog, leaving the filled form in place for
                            // another try. Any other status string counts as success.
                            if (eventObject.getString("status").equals("0")) {
                                String error_msg = eventObject.getString("message");
                                // The wrapper applies R.style.Theme_AlertDialog to this dialog
                                // alone, without changing the activity's own theme.
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // Not cancelable, so neither back nor an outside tap dismisses it;
                                // OK is the only way out.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                                alertDialogBuilder.show();

                            } else {
                                // Success path: the server message is shown in a dialog that
                                // cannot be cancelled, so the user must press OK to continue.
                                String error_msg = eventObject.getString("message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Goes to Adl_Exam_List, not the Back_Exam_List used by
                                        // back and home, carrying visit_id as "appoi_id". finish()
                                        // drops this form from the back stack, so pressing back
                                        // there does not return to the answers already sent.
                                        Intent intent = new Intent(Add_Back_Exam.this, Adl_Exam_List.class);
                                        intent.putExtra("appoi_id", visit_id);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null"
                            // before it is logged.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Add_Back_Exam.this, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        // Volley's NoConnectionError is a subclass of NetworkError, so this check
                        // has to come before the NetworkError branch; otherwise a lost connection
                        // would get the generic network message instead of the time-out text.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof AuthFailureError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof ServerError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof NetworkError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            alertDialogBuilder.show();
                        } else if (error instanceof ParseError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Back_Exam.this, R.style.Theme_AlertDialog);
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
                params.put(KEY_userId, EMAIL);
                // The value comes from visit_id but the server receives it under the name "appId".
                params.put(KEY_visitId, visit_id);
                params.put(KEY_patientId, patient_id);
                params.put(KEY_backComfortable, backComfortable);
                params.put(KEY_walkSlowly, walkSlowly);
                params.put(KEY_job, job);
                params.put(KEY_handrail, handrail);
                params.put(KEY_lieDown, lieDown);
                params.put(KEY_holdSomething, holdSomething);
                params.put(KEY_otherPeople, otherPeople);
                params.put(KEY_dressingUp, dressingUp);
                params.put(KEY_standingUp,standingUp);
                params.put(KEY_bendingKneeling, bendingKneeling);
                params.put(KEY_backPainful, backPainful);
                params.put(KEY_turnover,turnover);
                params.put(KEY_sock,sock);
                params.put(KEY_shortDistance,shortDistance);
                params.put(KEY_sleepDisturbance, sleepDisturbance);
                params.put(KEY_heavyJobs, heavyJobs);
                params.put(KEY_irritableBadlyTempered, irritableBadlyTempered);
                params.put(KEY_upstairs, upstairs);
                params.put(KEY_laughingSneezing, laughingSneezing);
                params.put(KEY_travellingDriving, travellingDriving);
                // totalScore is always "100", the maximum; getScore is the sum computed in
                // onClick, so the server gets both the score and the ceiling.
                params.put(KEY_totalScore, totalScore);
                params.put(KEY_getScore, getScore);
                return params;
            }
        };
        // The app's one queue (Server_Request.queue); repeated taps can still post duplicates.
        RequestQueue requestQueue = Server_Request.queue(this);
        // The policy must be set before add, because the queue reads it when it dispatches the
        // request.
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        radioBackComfortable();
        radioWalkSlowly();
        radioJob();
        radioHandrail();
        radioLieDown();
        radioHoldSomething();
        radioOtherPeople();
        radioDressingUp();
        radioStandingUp();
        radioBendingKneeling();
        radioBackPainful();
        radioTurnover();
        radioSock();
        radioShortDistance();
        radioSleepDisturbance();
        radioHeavyJobs();
        radioIrritableBadlyTempered();
        radioUpstairs();
        radioLaughingSneezing();
        radioTravellingDriving();
        // to get the total score add all questions marks to get total score
        int score=Qut1+Qut2+Qut3+Qut4+Qut5+Qut6+Qut7+Qut8+Qut9+Qut10+Qut11+Qut12+Qut13+Qut14+Qut15+Qut16+
                Qut17+Qut18+Qut19+Qut20;

        // The int is turned into its decimal text, so a score of 60 becomes "60" before the check
        // and the upload.
        getScore =String.valueOf(score);
        if(getScore.equals("")|| getScore.equals(null)){
            Toast.makeText(this,"score is not calculate ",Toast.LENGTH_LONG).show() ;
        }else{
            Add_Back();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this ,Back_Exam_List.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(this ,Back_Exam_List.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
