/*
 * Records a 25-question knee function questionnaire for one visit and posts it to the server as a
 * form. onCreate checks the session, binds one RadioGroup per question and wires the submit button
 * to onClick. onClick runs the 25 readers; each copies the checked button's label into a string
 * field and turns that label into a 0 to 5 point value in its own Qut field. The points are summed
 * into getScore, and Add_Knee sends every label, the visit and patient ids, the score and the
 * fixed maximum in one Volley POST. The server's reply chooses a dialog, and the back key and the
 * up arrow return to the knee exam list with the same visit id.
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
 * The activity is its own click listener, and only the submit button is registered with it, so
 * onClick needs no check of which view was clicked.
 */
public class Add_Knee_Exam extends AppCompatActivity implements View.OnClickListener {


    /**
     * Sent as the userId form field. It is static, so one value is shared by every instance of
     * this activity, and it starts empty; nothing in this class assigns it.
     */
    public static String EMAIL = "";

    /**
     * The KEY_ constants are the form field names read by the server. KEY_visitId carries the
     * visit id under the name "appId", so the constant's name and its value differ on purpose.
     */
    public static final String KEY_userId =  "userId";
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId =  "patientId";
    public static final String KEY_walking5Min =  "walking5Min";
    public static final String KEY_walking10Min=  "walking10Min";
    public static final String KEY_walking15Min =  "walking15Min";
    public static final String KEY_climbing =  "climbing";
    public static final String KEY_downStair =  "downStair";
    public static final String KEY_sleepingDisturbance =  "sleepingDisturbance";
    public static final String KEY_resting =  "resting";
    public static final String KEY_standing =  "standing";
    public static final String KEY_morningStiffness =  "morningStiffness";
    public static final String KEY_stiffnessDuringDay =  "stiffnessDuringDay";
    public static final String KEY_risingFromChair =  "risingFromChair";
    public static final String KEY_risingFloor =  "risingFloor";
    public static final String KEY_bendingFloor =  "bendingFloor";
    public static final String KEY_walkingSurface =  "walkingSurface";
    public static final String KEY_gettingInOut =  "gettingInOut";
    public static final String KEY_shopping =  "shopping";
    public static final String KEY_puttingsSocks =  "puttingsSocks";
    public static final String KEY_takingSocks =  "takingSocks";
    public static final String KEY_gettingBed =  "gettingBed";
    public static final String KEY_comingBed =  "comingBed";
    public static final String KEY_bathTub =  "bathTub";
    public static final String KEY_sitting =  "sitting";
    public static final String KEY_sittingOnRising =  "sittingOnRising";
    public static final String KEY_squatting =  "squatting";
    public static final String KEY_lightDomestic =  "lightDomestic";
    /**
     * The field under which the fixed maximum score is sent, next to the achieved score.
     */
    public static final String KEY_totalScore = "totalScore";
    /**
     * The field under which the summed points from onClick are sent.
     */
    public static final String KEY_getScore = "getScore";
    /**
     * One group per question, bound by id in onCreate. Each group's checked button decides both
     * the text sent and the points counted for that question.
     */
    public RadioGroup radio_Knee_Walking;
    public RadioGroup radio_KneeWalking1;
    public RadioGroup radio_KneeWalking2;
    public RadioGroup radio_Knee_Climbing;
    public RadioGroup radio_Knee_Going;
    public RadioGroup radio_Knee_Sleeping;
    public RadioGroup radio_Knee_Resting;
    public RadioGroup radio_Knee_Standing;
    public RadioGroup radio_Knee_stiffness;
    public RadioGroup radio_Knee_Stiffness1;
    public RadioGroup radio_Knee_Rising;
    public RadioGroup radio_Knee_RisingFloor;
    public RadioGroup radio_Knee_Bending;
    public RadioGroup radio_KneeEven_surface;
    public RadioGroup radio_KneeOutOfCar;
    public RadioGroup radio_Knee_GoingShopping;
    public RadioGroup radio_PuttingSocks;
    public RadioGroup radio_Knee_TakingOff;
    public RadioGroup radio_Knee_Getting_In_Bed;
    public RadioGroup radio_Knee_Coming_Of_Bed;
    public RadioGroup radio_Knee_Bath_Tub;
    public RadioGroup radio_Knee_Sitting;
    public RadioGroup radio_Knee_Toilet_Seat;
    public RadioGroup radio_Knee_Squatting;
    public RadioGroup radio_Knee_Light_domestic;

    /**
     * Each button field is reassigned on every submit to the button found checked in its group. It
     * is only a temporary used to read the label.
     */
    public RadioButton radioKnee_Walking;
    public RadioButton radioKneeWalking1;
    public RadioButton radioKneeWalking2;
    public RadioButton radioKnee_Climbing;
    public RadioButton radioKnee_Going;
    public RadioButton radioKnee_Sleeping;
    public RadioButton radioKnee_Resting;
    public RadioButton radioKnee_Standing;
    public RadioButton radioKnee_stiffness;
    public RadioButton radioKnee_Stiffness1;
    public RadioButton radioKnee_Rising;
    public RadioButton radioKnee_RisingFloor;
    public RadioButton radioKnee_Bending;
    public RadioButton radioKneeEven_surface;
    public RadioButton radioKneeOutOfCar;
    public RadioButton radioKnee_GoingShopping;
    public RadioButton radioPuttingSocks;
    public RadioButton radioKnee_TakingOff;
    public RadioButton radioKnee_Getting_In_Bed;
    public RadioButton radioKnee_Coming_Of_Bed;
    public RadioButton radioKnee_Bath_Tub;
    public RadioButton radioKnee_Sitting;
    public RadioButton radioKnee_Toilet_Seat;
    public RadioButton radioKnee_Squatting;
    public RadioButton radioKnee_Light_domestic;

    /**
     * Holds the label text of each chosen answer, exactly as shown on the button. Each starts
     * empty and is overwritten by its reader on every submit before getParams reads it.
     */
    String walking5Min = "", walking10Min = "", walking15Min = "", climbing = "",
            downStair = "", sleepingDisturbance = "", resting = "", standing = "",
            morningStiffness = "", stiffnessDuringDay = "", risingFromChair = "", risingFloor = "", bendingFloor = "", walkingSurface = "",
            gettingInOut = "", shopping = "", puttingsSocks = "", takingSocks = "", gettingBed = "", comingBed = "";
    /**
     * totalScore is fixed at "125" because there are 25 questions and each can score at most 5
     * points, and 25 × 5 = 125. getScore stays empty until onClick fills it.
     */
    String bathTub = "", sitting = "", sittingOnRising = "", squatting = "", lightDomestic = "",totalScore="125",getScore="";

    /**
     * Per-question points, Qut1 for the first question through Qut25 for the last. Each value is 0
     * to 5, so their sum lies between 0 and 125. As int fields they start at 0.
     */
    int Qut1, Qut2, Qut3, Qut4, Qut5, Qut6, Qut7, Qut8, Qut9, Qut10, Qut11, Qut12, Qut13, Qut14, Qut15, Qut16, Qut17, Qut18, Qut19, Qut20, Qut21, Qut22, Qut23, Qut24, Qut25;
    /**
     * Taken from the session's saved email in onCreate and sent as patientId.
     */
    String patient_id;

    Button SubmitBtn;

    /**
     * The visit id received from the starting Intent. It is sent as appId and passed back under
     * "appoi_id" whenever this screen moves to a list screen, so that screen opens on the same
     * visit.
     */
    String visit_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__knee__exam);


        Intent call = getIntent();
        // getStringExtra returns null when the caller set no "appoi_id" extra, and that null is
        // then forwarded unchanged wherever visit_id is used.
        visit_id = call.getStringExtra("appoi_id");

        // Reads the login flag and the stored identifier from the session helper, both through
        // this activity as context.
        SessionManagement session = new SessionManagement();
        Boolean logged_in = session.getLogin(this);


        //go to login activity if not

        patient_id = session.getSavedEmail(this);

        // finish() does not return from onCreate, so the view binding below still runs for a user
        // who is not logged in; only the screen shown next changes.
        if (!logged_in) {

            Intent it = new Intent(this, LoginActivity.class);
            startActivity(it);
            finish();

        }

        // Each id must exist in activity_add__knee__exam, or findViewById returns null and the
        // matching reader cannot use the group.
        radio_Knee_Walking = (RadioGroup) findViewById(R.id.radio_Knee_Walking);
        radio_KneeWalking1 =(RadioGroup)findViewById(R.id.radio_KneeWalking1);
        radio_KneeWalking2=(RadioGroup)findViewById(R.id.radio_KneeWalking2);
        radio_Knee_Climbing = (RadioGroup) findViewById(R.id.radio_Knee_Climbing);
        radio_Knee_Going=(RadioGroup)findViewById(R.id.radio_Knee_Going);
        radio_Knee_Sleeping=(RadioGroup)findViewById(R.id.radio_Knee_Sleeping);
        radio_Knee_Resting=(RadioGroup)findViewById(R.id.radio_Knee_Resting);
        radio_Knee_Standing=(RadioGroup)findViewById(R.id.radio_Knee_Standing);
        radio_Knee_stiffness=(RadioGroup)findViewById(R.id.radio_Knee_stiffness);
        radio_Knee_Stiffness1=(RadioGroup)findViewById(R.id.radio_Knee_Stiffness1);
        radio_Knee_Rising=(RadioGroup)findViewById(R.id.radio_Knee_Rising);
        radio_Knee_RisingFloor=(RadioGroup)findViewById(R.id.radio_Knee_RisingFloor);
        radio_Knee_Bending=(RadioGroup)findViewById(R.id.radio_Knee_Bending);
        radio_KneeEven_surface=(RadioGroup)findViewById(R.id.radio_KneeEven_surface);
        radio_KneeOutOfCar=(RadioGroup)findViewById(R.id.radio_KneeOutOfCar);
        radio_Knee_GoingShopping=(RadioGroup)findViewById(R.id.radio_Knee_GoingShopping);
        radio_PuttingSocks=(RadioGroup)findViewById(R.id.radio_PuttingSocks);
        radio_Knee_TakingOff=(RadioGroup)findViewById(R.id.radio_Knee_TakingOff);
        radio_Knee_Getting_In_Bed=(RadioGroup)findViewById(R.id.radio_Knee_Getting_In_Bed);
        radio_Knee_Coming_Of_Bed=(RadioGroup)findViewById(R.id.radio_Knee_Coming_Of_Bed);
        radio_Knee_Bath_Tub=(RadioGroup)findViewById(R.id.radio_Knee_Bath_Tub);
        radio_Knee_Sitting=(RadioGroup)findViewById(R.id.radio_Knee_Sitting);
        radio_Knee_Toilet_Seat=(RadioGroup)findViewById(R.id.radio_Knee_Toilet_Seat);
        radio_Knee_Squatting=(RadioGroup)findViewById(R.id.radio_Knee_Squatting);
        radio_Knee_Light_domestic=(RadioGroup)findViewById(R.id.radio_Knee_Light_domestic);


        // The submit button is the only view that triggers reading answers and sending; the groups
        // themselves have no listeners.
        SubmitBtn = (Button) findViewById(R.id.SubmitKneeBtn);


        SubmitBtn.setOnClickListener(this);


        // Turning on the home-as-up arrow makes its tap arrive in onOptionsItemSelected as
        // android.R.id.home.
        ActionBar bar = getSupportActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);

        bar.setTitle("Knee Exam ");

    }



    /**
     * Reads the first question. It takes the checked button of radio_Knee_Walking, keeps its label
     * in walking5Min for the POST and sets Qut1 from it. The five labels score from 1 for "unable
     * to do" up to 5 for "not difficult at all", so less difficulty earns more points; for example
     * "moderately difficult" gives Qut1 = 3. The other 24 readers below use this same mapping,
     * each writing its own label field and Qut field.
     */
    public void radioWalking5Min(){
        // Expects an answer to be checked in the group. getCheckedRadioButtonId gives -1 when none
        // is, and there is no view with that id.
        int selectedId = radio_Knee_Walking.getCheckedRadioButtonId();
        radioKnee_Walking = (RadioButton) findViewById(selectedId);
        // The label has two uses: it is sent to the server as it stands and compared below. Layout
        // texts must therefore match these literals exactly, including case and spacing.
        walking5Min = (String)radioKnee_Walking.getText();
        if (walking5Min.equals("unable to do")) {
            Qut1 = 1;

        } else if (walking5Min.equals("extremely difficult")) {
            Qut1 = 2;

        } else if (walking5Min.equals("moderately difficult")) {
            Qut1 = 3;
        } else if (walking5Min.equals("mild compromise")) {
            Qut1 = 4;
        } else if (walking5Min.equals("not difficult at all")) {
            Qut1 = 5;

        }else {
            // A label that matches none of the five known texts scores 0, the same value an int
            // field holds before any reader runs.
            Qut1 = 0;
        }

    }
    /**
     * Second question, same scheme: radio_KneeWalking1 supplies walking10Min and Qut2. For
     * example, "mild compromise" gives 4.
     */
    public void radioWalking10Min(){
        int selectedId=radio_KneeWalking1.getCheckedRadioButtonId();
        radioKneeWalking1=(RadioButton)findViewById(selectedId);
        walking10Min = (String)radioKneeWalking1.getText();
        if (walking10Min.equals("unable to do")) {
            Qut2 = 1;

        } else if (walking10Min.equals("extremely difficult")) {
            Qut2 = 2;

        } else if (walking10Min.equals("moderately difficult")) {
            Qut2 = 3;
        } else if (walking10Min.equals("mild compromise")) {
            Qut2 = 4;
        } else if (walking10Min.equals("not difficult at all")) {
            Qut2 = 5;

        }else {
            Qut2 = 0;
        }
    }
    /**
     * Despite its general name, this reads the third question: radio_KneeWalking2 into
     * walking15Min and Qut3.
     */
    public void radioWalking(){
        int selectedId=radio_KneeWalking2.getCheckedRadioButtonId();
        radioKneeWalking2=(RadioButton)findViewById(selectedId);
        walking15Min = (String)radioKneeWalking2.getText();
        if (walking15Min.equals("unable to do")) {
            Qut3 = 1;

        } else if (walking15Min.equals("extremely difficult")) {
            Qut3 = 2;

        } else if (walking15Min.equals("moderately difficult")) {
            Qut3 = 3;
        } else if (walking15Min.equals("mild compromise")) {
            Qut3 = 4;
        } else if (walking15Min.equals("not difficult at all")) {
            Qut3 = 5;

        }else {
            Qut3 = 0;
        }
    }
    /**
     * Fourth question: radio_Knee_Climbing sets climbing and Qut4. For example, "extremely
     * difficult" gives 2.
     */
    public void radioClimbing(){
        int selectedId=radio_Knee_Climbing.getCheckedRadioButtonId();
        radioKnee_Climbing=(RadioButton)findViewById(selectedId);
        climbing = (String) radioKnee_Climbing.getText();
        if (climbing.equals("unable to do")) {
            Qut4 = 1;

        } else if (climbing.equals("extremely difficult")) {
            Qut4 = 2;

        } else if (climbing.equals("moderately difficult")) {
            Qut4 = 3;
        } else if (climbing.equals("mild compromise")) {
            Qut4 = 4;
        } else if (climbing.equals("not difficult at all")) {
            Qut4 = 5;

        }else {
            Qut4 = 0;
        }
    }
    /**
     * Fifth question: the group radio_Knee_Going supplies downStair and Qut5, with the same 1 to 5
     * scale.
     */
    public void radioDownStair(){
        int selectedId=radio_Knee_Going.getCheckedRadioButtonId();
        radioKnee_Going=(RadioButton)findViewById(selectedId);
        downStair = (String)radioKnee_Going.getText();
        if (downStair.equals("unable to do")) {
            Qut5 = 1;

        } else if (downStair.equals("extremely difficult")) {
            Qut5 = 2;

        } else if (downStair.equals("moderately difficult")) {
            Qut5 = 3;
        } else if (downStair.equals("mild compromise")) {
            Qut5 = 4;
        } else if (downStair.equals("not difficult at all")) {
            Qut5 = 5;

        }else {
            Qut5 = 0;
        }
    }
    /**
     * Sixth question: radio_Knee_Sleeping into sleepingDisturbance and Qut6. This group must use
     * the same five difficulty labels as the others, or every choice here scores 0.
     */
    public void radioSleepingDisturbance(){
        int selectedId=radio_Knee_Sleeping.getCheckedRadioButtonId();
        radioKnee_Sleeping=(RadioButton)findViewById(selectedId);
        sleepingDisturbance = (String)radioKnee_Sleeping.getText();
        if (sleepingDisturbance.equals("unable to do")) {
            Qut6 = 1;

        } else if (sleepingDisturbance.equals("extremely difficult")) {
            Qut6 = 2;

        } else if (sleepingDisturbance.equals("moderately difficult")) {
            Qut6 = 3;
        } else if (sleepingDisturbance.equals("mild compromise")) {
            Qut6 = 4;
        } else if (sleepingDisturbance.equals("not difficult at all")) {
            Qut6 = 5;

        }else {
            Qut6 = 0;
        }
    }
    /**
     * Seventh question: radio_Knee_Resting into resting and Qut7.
     */
    public void radioResting(){
        int selectedId=radio_Knee_Resting.getCheckedRadioButtonId();
        radioKnee_Resting=(RadioButton)findViewById(selectedId);
        resting = (String)radioKnee_Resting.getText();
        if (resting.equals("unable to do")) {
            Qut7 = 1;

        } else if (resting.equals("extremely difficult")) {
            Qut7 = 2;

        } else if (resting.equals("moderately difficult")) {
            Qut7 = 3;
        } else if (resting.equals("mild compromise")) {
            Qut7 = 4;
        } else if (resting.equals("not difficult at all")) {
            Qut7 = 5;

        }else {
            Qut7 = 0;
        }
    }
    /**
     * Eighth question: radio_Knee_Standing into standing and Qut8. For example, "unable to do"
     * gives 1, the lowest non-zero score.
     */
    public void radioStanding(){
        int selectedId=radio_Knee_Standing.getCheckedRadioButtonId();
        radioKnee_Standing=(RadioButton)findViewById(selectedId);
        standing = (String)radioKnee_Standing.getText();
        if (standing.equals("unable to do")) {
            Qut8 = 1;

        } else if (standing.equals("extremely difficult")) {
            Qut8 = 2;

        } else if (standing.equals("moderately difficult")) {
            Qut8 = 3;
        } else if (standing.equals("mild compromise")) {
            Qut8 = 4;
        } else if (standing.equals("not difficult at all")) {
            Qut8 = 5;

        }else {
            Qut8 = 0;
        }
    }
    /**
     * Ninth question: reads radio_Knee_stiffness (lower-case s) into morningStiffness and Qut9. It
     * is a different group from radio_Knee_Stiffness1, which the next reader uses.
     */
    public void radioMorningStiffness(){
        int selectedId=radio_Knee_stiffness.getCheckedRadioButtonId();
        radioKnee_stiffness=(RadioButton)findViewById(selectedId);
        morningStiffness = (String)radioKnee_stiffness.getText();
        if (morningStiffness.equals("unable to do")) {
            Qut9 = 1;

        } else if (morningStiffness.equals("extremely difficult")) {
            Qut9 = 2;

        } else if (morningStiffness.equals("moderately difficult")) {
            Qut9 = 3;
        } else if (morningStiffness.equals("mild compromise")) {
            Qut9 = 4;
        } else if (morningStiffness.equals("not difficult at all")) {
            Qut9 = 5;

        }else {
            Qut9 = 0;
        }
    }
    /**
     * Tenth question: radio_Knee_Stiffness1 into stiffnessDuringDay and Qut10.
     */
    public void radioStiffnessDuringDay(){
        int selectedId=radio_Knee_Stiffness1.getCheckedRadioButtonId();
        radioKnee_Stiffness1=(RadioButton)findViewById(selectedId);
        stiffnessDuringDay = (String)radioKnee_Stiffness1.getText();
        if (stiffnessDuringDay.equals("unable to do")) {
            Qut10 = 1;

        } else if (stiffnessDuringDay.equals("extremely difficult")) {
            Qut10 = 2;

        } else if (stiffnessDuringDay.equals("moderately difficult")) {
            Qut10 = 3;
        } else if (stiffnessDuringDay.equals("mild compromise")) {
            Qut10 = 4;
        } else if (stiffnessDuringDay.equals("not difficult at all")) {
            Qut10 = 5;

        }else {
            Qut10 = 0;
        }
    }
    /**
     * Eleventh question: radio_Knee_Rising into risingFromChair and Qut11.
     */
    public void radioRisingFromChair(){
        int selectedId=radio_Knee_Rising.getCheckedRadioButtonId();
        radioKnee_Rising=(RadioButton)findViewById(selectedId);
        risingFromChair = (String)radioKnee_Rising.getText();
        if (risingFromChair.equals("unable to do")) {
            Qut11 = 1;

        } else if (risingFromChair.equals("extremely difficult")) {
            Qut11 = 2;

        } else if (risingFromChair.equals("moderately difficult")) {
            Qut11 = 3;
        } else if (risingFromChair.equals("mild compromise")) {
            Qut11 = 4;
        } else if (risingFromChair.equals("not difficult at all")) {
            Qut11 = 5;

        }else {
            Qut11 = 0;
        }
    }
    /**
     * Twelfth question: radio_Knee_RisingFloor into risingFloor and Qut12.
     */
    public void radioRisingFloor(){
        int selectedId=radio_Knee_RisingFloor.getCheckedRadioButtonId();
        radioKnee_RisingFloor=(RadioButton)findViewById(selectedId);
        risingFloor = (String)radioKnee_RisingFloor.getText();
        if (risingFloor.equals("unable to do")) {
            Qut12 = 1;

        } else if (risingFloor.equals("extremely difficult")) {
            Qut12 = 2;

        } else if (risingFloor.equals("moderately difficult")) {
            Qut12 = 3;
        } else if (risingFloor.equals("mild compromise")) {
            Qut12 = 4;
        } else if (risingFloor.equals("not difficult at all")) {
            Qut12 = 5;

        }else {
            Qut12 = 0;
        }
    }
    /**
     * Thirteenth question, read into bendingFloor and Qut13. The method has the same name as the
     * RadioButton field it assigns. Java keeps methods and fields apart, so the assignment inside
     * sets the field.
     */
    public void radioKnee_Bending(){
        int selectedId=radio_Knee_Bending.getCheckedRadioButtonId();
        radioKnee_Bending=(RadioButton)findViewById(selectedId);
        bendingFloor = (String)radioKnee_Bending.getText();
        if (bendingFloor.equals("unable to do")) {
            Qut13 = 1;

        } else if (bendingFloor.equals("extremely difficult")) {
            Qut13 = 2;

        } else if (bendingFloor.equals("moderately difficult")) {
            Qut13 = 3;
        } else if (bendingFloor.equals("mild compromise")) {
            Qut13 = 4;
        } else if (bendingFloor.equals("not difficult at all")) {
            Qut13 = 5;

        }else {
            Qut13 = 0;
        }
    }
    /**
     * Fourteenth question, read into walkingSurface and Qut14. The method has the same name as the
     * RadioGroup field, and its first line reads that field, not the method.
     */
    public void radio_KneeEven_surface(){
        int selectedId=radio_KneeEven_surface.getCheckedRadioButtonId();
        radioKneeEven_surface=(RadioButton)findViewById(selectedId);
        walkingSurface = (String)radioKneeEven_surface.getText();
        if (walkingSurface.equals("unable to do")) {
            Qut14 = 1;

        } else if (walkingSurface.equals("extremely difficult")) {
            Qut14 = 2;

        } else if (walkingSurface.equals("moderately difficult")) {
            Qut14 = 3;
        } else if (walkingSurface.equals("mild compromise")) {
            Qut14 = 4;
        } else if (walkingSurface.equals("not difficult at all")) {
            Qut14 = 5;

        }else {
            Qut14 = 0;
        }
    }
    /**
     * Fifteenth question: radio_KneeOutOfCar into gettingInOut and Qut15. Here too the method and
     * the RadioButton field share a name.
     */
    public void radioKneeOutOfCar(){
        int selectedId=radio_KneeOutOfCar.getCheckedRadioButtonId();
        radioKneeOutOfCar=(RadioButton) findViewById(selectedId);
        gettingInOut = (String)radioKneeOutOfCar.getText();
        if (gettingInOut.equals("unable to do")) {
            Qut15 = 1;

        } else if (gettingInOut.equals("extremely difficult")) {
            Qut15 = 2;

        } else if (gettingInOut.equals("moderately difficult")) {
            Qut15 = 3;
        } else if (gettingInOut.equals("mild compromise")) {
            Qut15 = 4;
        } else if (gettingInOut.equals("not difficult at all")) {
            Qut15 = 5;

        }else {
            Qut15 = 0;
        }
    }
    /**
     * Sixteenth question: radio_Knee_GoingShopping into shopping and Qut16.
     */
    public void radioKnee_GoingShopping(){
        int selectedId=radio_Knee_GoingShopping.getCheckedRadioButtonId();
        radioKnee_GoingShopping=(RadioButton)findViewById(selectedId);
        shopping = (String)radioKnee_GoingShopping.getText();
        if (shopping.equals("unable to do")) {
            Qut16 = 1;

        } else if (shopping.equals("extremely difficult")) {
            Qut16 = 2;

        } else if (shopping.equals("moderately difficult")) {
            Qut16 = 3;
        } else if (shopping.equals("mild compromise")) {
            Qut16 = 4;
        } else if (shopping.equals("not difficult at all")) {
            Qut16 = 5;

        }else {
            Qut16 = 0;
        }
    }
    /**
     * Seventeenth question: radio_PuttingSocks into puttingsSocks and Qut17. The label is sent
     * under the form field spelled "puttingsSocks".
     */
    public void radioPuttingSocks(){
        int selectedId=radio_PuttingSocks.getCheckedRadioButtonId();
        radioPuttingSocks=(RadioButton)findViewById(selectedId);
        puttingsSocks = (String)radioPuttingSocks.getText();
        if (puttingsSocks.equals("unable to do")) {
            Qut17 = 1;

        } else if (puttingsSocks.equals("extremely difficult")) {
            Qut17 = 2;

        } else if (puttingsSocks.equals("moderately difficult")) {
            Qut17 = 3;
        } else if (puttingsSocks.equals("mild compromise")) {
            Qut17 = 4;
        } else if (puttingsSocks.equals("not difficult at all")) {
            Qut17 = 5;

        }else {
            Qut17 = 0;
        }
    }
    /**
     * Eighteenth question: radio_Knee_TakingOff into takingSocks and Qut18.
     */
    public void radioKnee_TakingOff(){
        int selectedId=radio_Knee_TakingOff.getCheckedRadioButtonId();
        radioKnee_TakingOff=(RadioButton)findViewById(selectedId);
        takingSocks = (String)radioKnee_TakingOff.getText();
        if (takingSocks.equals("unable to do")) {
            Qut18 = 1;

        } else if (takingSocks.equals("extremely difficult")) {
            Qut18 = 2;

        } else if (takingSocks.equals("moderately difficult")) {
            Qut18 = 3;
        } else if (takingSocks.equals("mild compromise")) {
            Qut18 = 4;
        } else if (takingSocks.equals("not difficult at all")) {
            Qut18 = 5;

        }else {
            Qut18 = 0;
        }
    }
    /**
     * Nineteenth question: radio_Knee_Getting_In_Bed into gettingBed and Qut19.
     */
    public void radioKnee_Getting_In_Bed(){
        int selectedId=radio_Knee_Getting_In_Bed.getCheckedRadioButtonId();
        radioKnee_Getting_In_Bed=(RadioButton)findViewById(selectedId);
        gettingBed = (String)radioKnee_Getting_In_Bed.getText();
        if (gettingBed.equals("unable to do")) {
            Qut19 = 1;

        } else if (gettingBed.equals("extremely difficult")) {
            Qut19 = 2;

        } else if (gettingBed.equals("moderately difficult")) {
            Qut19 = 3;
        } else if (gettingBed.equals("mild compromise")) {
            Qut19 = 4;
        } else if (gettingBed.equals("not difficult at all")) {
            Qut19 = 5;

        }else {
            Qut19 = 0;
        }
    }
    /**
     * Twentieth question: radio_Knee_Coming_Of_Bed into comingBed and Qut20.
     */
    public void radioKnee_Coming_Of_Bed(){
        int selectedId=radio_Knee_Coming_Of_Bed.getCheckedRadioButtonId();
        radioKnee_Coming_Of_Bed=(RadioButton)findViewById(selectedId);
        comingBed = (String)radioKnee_Coming_Of_Bed.getText();
        if (comingBed.equals("unable to do")) {
            Qut20 = 1;

        } else if (comingBed.equals("extremely difficult")) {
            Qut20 = 2;

        } else if (comingBed.equals("moderately difficult")) {
            Qut20 = 3;
        } else if (comingBed.equals("mild compromise")) {
            Qut20 = 4;
        } else if (comingBed.equals("not difficult at all")) {
            Qut20 = 5;

        } else {
            Qut20 = 0;
        }
    }
    /**
     * Twenty-first question: radio_Knee_Bath_Tub into bathTub and Qut21. onClick calls this after
     * the sitting reader, which does not change the result, because each reader writes only its
     * own two fields.
     */
    public void radioKnee_Bath_Tub(){
        int selectedId=radio_Knee_Bath_Tub.getCheckedRadioButtonId();
        radioKnee_Bath_Tub=(RadioButton)findViewById(selectedId) ;
        bathTub = (String)radioKnee_Bath_Tub.getText();
        if (bathTub.equals("unable to do")) {
            Qut21 = 1;

        } else if (bathTub.equals("extremely difficult")) {
            Qut21 = 2;

        } else if (bathTub.equals("moderately difficult")) {
            Qut21 = 3;
        } else if (bathTub.equals("mild compromise")) {
            Qut21 = 4;
        } else if (bathTub.equals("not difficult at all")) {
            Qut21 = 5;

        }else {
            Qut21 = 0;
        }
    }
    /**
     * Twenty-second question: radio_Knee_Sitting into sitting and Qut22.
     */
    public void radioKnee_Sitting(){
        int selectedId=radio_Knee_Sitting.getCheckedRadioButtonId();
        radioKnee_Sitting=(RadioButton) findViewById(selectedId);
        sitting = (String)radioKnee_Sitting.getText();
        if (sitting.equals("unable to do")) {
            Qut22 = 1;

        } else if (sitting.equals("extremely difficult")) {
            Qut22 = 2;

        } else if (sitting.equals("moderately difficult")) {
            Qut22 = 3;
        } else if (sitting.equals("mild compromise")) {
            Qut22 = 4;
        } else if (sitting.equals("not difficult at all")) {
            Qut22 = 5;

        }else {
            Qut22 = 0;
        }
    }
    /**
     * Twenty-third question: the group radio_Knee_Toilet_Seat supplies sittingOnRising and Qut23.
     */
    public void radioKnee_Toilet_Seat(){
        int selectedId=radio_Knee_Toilet_Seat.getCheckedRadioButtonId();
        radioKnee_Toilet_Seat=(RadioButton)findViewById(selectedId);
        sittingOnRising = (String) radioKnee_Toilet_Seat.getText();
        if (sittingOnRising.equals("unable to do")) {
            Qut23 = 1;

        } else if (sittingOnRising.equals("extremely difficult")) {
            Qut23 = 2;

        } else if (sittingOnRising.equals("moderately difficult")) {
            Qut23= 3;
        } else if (sittingOnRising.equals("mild compromise")) {
            Qut23 = 4;
        } else if (sittingOnRising.equals("not difficult at all")) {
            Qut23 = 5;

        }else {
            Qut23 = 0;
        }
    }
    /**
     * Twenty-fourth question: radio_Knee_Squatting into squatting and Qut24.
     */
    public void radioKnee_Squatting(){
        int selectedId=radio_Knee_Squatting.getCheckedRadioButtonId();
        radioKnee_Squatting=(RadioButton)findViewById(selectedId);
        squatting = (String)radioKnee_Squatting.getText();
        if (squatting.equals("unable to do")) {
            Qut24 = 1;

        } else if (squatting.equals("extremely difficult")) {
            Qut24 = 2;

        } else if (squatting.equals("moderately difficult")) {
            Qut24 = 3;
        } else if (squatting.equals("mild compromise")) {
            Qut24 = 4;
        } else if (squatting.equals("not difficult at all")) {
            Qut24 = 5;

        }else {
            Qut24 = 0;
        }
    }
    /**
     * Last of the 25 questions: radio_Knee_Light_domestic into lightDomestic and Qut25. With all
     * 25 at 5 the sum is 125, matching totalScore.
     */
    public void radioKnee_Light_domestic(){
        int selectedId=radio_Knee_Light_domestic.getCheckedRadioButtonId();
        radioKnee_Light_domestic=(RadioButton)findViewById(selectedId);
        lightDomestic = (String)radioKnee_Light_domestic.getText();
        if (lightDomestic.equals("unable to do")) {
            Qut25 = 1;

        } else if (lightDomestic.equals("extremely difficult")) {
            Qut25 = 2;

        } else if (lightDomestic.equals("moderately difficult")) {
            Qut25 = 3;
        } else if (lightDomestic.equals("mild compromise")) {
            Qut25 = 4;
        } else if (lightDomestic.equals("not difficult at all")) {
            Qut25 = 5;

        }else {
            Qut25 = 0;
        }
    }
    /**
     * Sends one POST with all answers and the score, and shows a progress dialog while it waits.
     * It is called from onClick only after every reader and the sum have run, because getParams
     * reads those fields when Volley builds the body. The two listeners close the progress dialog
     * and turn the outcome into an alert dialog.
     */
    private void Add_Knee() {
        // The progress dialog is a local, captured by both listeners, and each listener dismisses
        // it as its first step.
        final ProgressDialog loading = new ProgressDialog(Add_Knee_Exam.this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Only taps outside the dialog are blocked here. Otherwise the dialog stays up until a
        // listener dismisses it.
        loading.setCanceledOnTouchOutside(false);

        // Volley's default initial timeout, one retry and a backoff multiplier of 1, so the retry
        // gets twice the first attempt's timeout.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Volley delivers both listeners on the main thread, so they can build dialogs and start
        // activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Add_AdlKnee_URL, new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {
                try {

                    loading.dismiss();
                    // Logs the raw reply under tag "JSON" before parsing, so a reply that fails to
                    // parse can still be seen in the log.
                    Log.d("JSON", response);
                    // getString throws a JSONException when "status" or "message" is missing. The
                    // catch below logs it and shows "Parse error".
                    JSONObject eventObject = new JSONObject(response);
                    String status = eventObject.getString("status");
                    // The status is compared as text. Only an exact "0" takes this branch, and any
                    // other value takes the else branch.
                    if (status.equals("0")) {
                        final String msg = eventObject.getString("message");

                        ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                        // Setting Dialog Title
                        alertDialogBuilder.setTitle("Message");
                        // Not cancelable, so the user must press ok to close the dialog.
                        alertDialogBuilder.setCancelable(false);
                        // Setting Dialog Message
                        alertDialogBuilder.setMessage(msg);
                        // Setting Positive "ok" Button
                        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            // The ok handler is empty, so pressing it only closes the dialog and
                            // the form stays filled in for another submit.
                            public void onClick(DialogInterface dialog, int which) {


                            }
                        });


                        // Showing Alert Message
                        alertDialogBuilder.show();


                    } else {
                        // Any status other than "0" shows the server message, and then ok leaves
                        // the form.
                        final String msg = eventObject.getString("message");

                        ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                        // Setting Dialog Title
                        alertDialogBuilder.setTitle("Message");
                        alertDialogBuilder.setCancelable(false);
                        // Setting Dialog Message
                        alertDialogBuilder.setMessage(msg);
                        // Setting Positive "ok" Button
                        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the exam list for the same visit, passing visit_id back
                                // under the key it arrived with.
                                Intent i = new Intent(Add_Knee_Exam.this, Adl_Exam_List.class);
                                i.putExtra("appoi_id", visit_id);
                                startActivity(i);
                                // finish removes this form from the back stack, so back from the
                                // list does not return to the submitted answers.
                                finish();


                            }
                        });


                        // Showing Alert Message
                        alertDialogBuilder.show();


                    }
                } catch (Exception e) {
                    // String.valueOf keeps logging from failing when the exception has no message.
                    Log.d("Tag", String.valueOf(e.getMessage()));
                    Server_Request.showDialog(Add_Knee_Exam.this, "Error", "Parse error");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                // A timeout and a missing connection share one message. NoConnectionError is a
                // subclass of NetworkError, so it is caught here before the later NetworkError
                // branch, which therefore gets only the remaining network errors.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                    ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Setting Dialog Title
                    alertDialogBuilder.setTitle("No connection");

                    alertDialogBuilder
                            .setMessage(" Connection time out error please try again ")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    // Showing Alert Message
                    alertDialogBuilder.show();
                } else if (error instanceof AuthFailureError) {

                    // Shown when Volley reports an authentication failure for the request.
                    ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Setting Dialog Title
                    alertDialogBuilder.setTitle("Connection Error");

                    alertDialogBuilder
                            .setMessage(" Authentication failure connection error please try again ")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    // Showing Alert Message
                    alertDialogBuilder.show();

                } else if (error instanceof ServerError) {


                    // ServerError is an error reply from the server, not a network fault, but it
                    // gets the same generic connection title.
                    ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Setting Dialog Title
                    alertDialogBuilder.setTitle("Connection Error");

                    alertDialogBuilder
                            .setMessage("Connection error please try again")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    // Showing Alert Message
                    alertDialogBuilder.show();

                } else if (error instanceof NetworkError) {

                    // Network errors other than a missing connection end up here.
                    ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Setting Dialog Title
                    alertDialogBuilder.setTitle("Connection Error");

                    alertDialogBuilder
                            .setMessage("Network connection error please try again")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    // Showing Alert Message
                    alertDialogBuilder.show();

                } else if (error instanceof ParseError) {

                    // Volley's ParseError is separate from the parse failure in onResponse; both
                    // show the same "Parse error" text. A VolleyError of any type not listed above
                    // closes the progress dialog and shows nothing.
                    ContextThemeWrapper cw = new ContextThemeWrapper(Add_Knee_Exam.this, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Setting Dialog Title
                    alertDialogBuilder.setTitle("Error");

                    alertDialogBuilder
                            .setMessage("Parse error")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    // Showing Alert Message
                    alertDialogBuilder.show();

                }
            }
        }
        ) {
            // Volley calls this when it encodes the POST body, not when the request is created.
            // The map goes out form-encoded, one entry per KEY_ constant, 30 in all.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The shared static EMAIL goes in as userId, and visit_id goes under "appId".
                params.put(KEY_userId, EMAIL);
                params.put(KEY_visitId, visit_id);
                params.put(KEY_patientId, patient_id);
                params.put(KEY_walking5Min, walking5Min);
                params.put(KEY_walking10Min, walking10Min);
                params.put(KEY_walking15Min, walking15Min);
                params.put(KEY_climbing, climbing);
                params.put(KEY_downStair, downStair);
                params.put(KEY_sleepingDisturbance, sleepingDisturbance);
                params.put(KEY_resting, resting);
                params.put(KEY_standing, standing);
                params.put(KEY_morningStiffness, morningStiffness);
                params.put(KEY_stiffnessDuringDay, stiffnessDuringDay);
                params.put(KEY_risingFromChair, risingFromChair);
                params.put(KEY_risingFloor, risingFloor);
                params.put(KEY_bendingFloor, bendingFloor);
                params.put(KEY_walkingSurface, walkingSurface);
                params.put(KEY_gettingInOut, gettingInOut);
                params.put(KEY_shopping, shopping);
                params.put(KEY_puttingsSocks, puttingsSocks);
                params.put(KEY_takingSocks, takingSocks);
                params.put(KEY_gettingBed, gettingBed);
                params.put(KEY_comingBed, comingBed);
                params.put(KEY_bathTub, bathTub);
                params.put(KEY_sitting, sitting);
                params.put(KEY_sittingOnRising, sittingOnRising);
                params.put(KEY_squatting, squatting);
                params.put(KEY_lightDomestic, lightDomestic);
                // The fixed maximum and the achieved score are sent side by side, both as decimal
                // text.
                params.put(KEY_totalScore,totalScore);
                params.put(KEY_getScore,getScore);


                // A fresh map is built on each call, so repeated calls return the same field
                // values.
                return params;
            }
        };


        // The app's one request queue, shared by every submit.
        RequestQueue requestQueue = Server_Request.queue(this);
        // The retry policy must be set before the request is queued to apply to it.
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);

    }

    /**
     * Runs all 25 readers first, because both the sum below and getParams read the fields they
     * set. Each click overwrites every Qut and label field, so nothing carries over from an
     * earlier click. Example: 20 answers of "mild compromise" (4 each) plus 5 of "not difficult at
     * all" (5 each) give 80 + 25 = 105 out of 125.
     */
    @Override
    public void onClick(View v) {
        radioWalking5Min();
        radioWalking10Min();
        radioWalking();
        radioClimbing();
        radioDownStair();
        radioSleepingDisturbance();
        radioResting();
        radioStanding();
        radioMorningStiffness();
        radioStiffnessDuringDay();
        radioRisingFromChair();
        radioRisingFloor();
        radioKnee_Bending();
        radio_KneeEven_surface();
        radioKneeOutOfCar();
        radioKnee_GoingShopping();
        radioPuttingSocks();
        radioKnee_TakingOff();
        radioKnee_Getting_In_Bed();
        radioKnee_Coming_Of_Bed();
        radioKnee_Sitting();
        radioKnee_Bath_Tub();
        radioKnee_Toilet_Seat();
        radioKnee_Squatting();
        radioKnee_Light_domestic();
        //calucate SCORE
            int score= Qut1+Qut2+Qut3+Qut4+Qut5+Qut6+Qut7+
                    Qut8+Qut9+Qut10+Qut11+Qut12+
                    Qut13+Qut14+Qut15+Qut16+Qut17+
                    Qut18+Qut19+Qut20+Qut21+Qut22+Qut23+Qut24+Qut25;
        // The int sum becomes decimal text for the form field. For example, 105 becomes "105".
        getScore=String.valueOf(score);
        //SENd DATA
        if(getScore.equals("")||getScore.equals(null)) {
            Toast.makeText(Add_Knee_Exam.this, "score is not calculate ", Toast.LENGTH_LONG).show();
        }
        else{
            // Each click that reaches this line queues a new POST. Nothing here cancels or blocks
            // an earlier one still waiting.
            Add_Knee();
        }
    }
    /**
     * Back goes to the knee exam list for the same visit, not simply to the previous screen.
     * finish removes this form from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Add_Knee_Exam.this, Knee_exam_list.class);
        i.putExtra("appoi_id", visit_id);
        startActivity(i);
        finish();

    }
    /**
     * The up arrow does the same as the back key: it opens the knee exam list with visit_id and
     * closes this form.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                Intent i = new Intent(Add_Knee_Exam.this, Knee_exam_list.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();
                break;

        }
        // Every item, home included, still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
