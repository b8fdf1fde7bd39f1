/*
 * Runs a 17-question wrist and hand questionnaire screen and sends the answers to a server.
 * Pressing the submit button makes onClick call one radio* method per question. Each method stores
 * the checked button's label in a String field and its score in the matching Qut field, and
 * onClick then sums those scores into getScore. Add_Hand posts a Volley form request whose
 * getParams reads the same fields, so every radio* call must finish before the request is queued.
 * The server's message is shown in a dialog, and only a status other than "0" moves on to
 * Adl_Exam_List. Back and the up arrow return to WristAndHand_List, and every screen this one
 * opens gets the visit id as "appoi_id".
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
 * Serves as the click listener for its own submit button, so onClick below is the submit action.
 */
public class Add_Hand_Exam extends AppCompatActivity implements View.OnClickListener {

    /**
     * visit_id comes from the launching intent and is passed on to every screen this activity
     * opens. patient_id is the email saved in the session and is sent as the patient id.
     */
    String visit_id,patient_id;
    /**
     * Sent as the userId parameter. Nothing in this class assigns it, and being static it holds
     * the same value for every instance of this screen.
     */
    public static String EMAIL = "";
    /**
     * One group per question, bound in onCreate; each radio* method reads only the checked button
     * of its own group.
     */
    public RadioGroup radio_handWork,radio_fingersMove,radio_wristMove,radio_strengthHand,radio_sensation,
           radio_doorKnob,radio_pickCoin,radio_holdGlass,radio_turnKey,radio_fryingPan,radio_jar,radio_hardBlouse,
            radio_knifeFork,radio_groceryBag,radio_dishes,radio_hair,radio_knot;

    /**
     * Each holds the button found checked in its group, and it is looked up again on every submit.
     */
    public RadioButton radiohandWork,radiofingersMove,radiowristMove,radiostrengthHand,radiosensation,
            radiodoorKnob,radiopickCoin,radioholdGlass,radioturnKey,radiofryingPan,radiojar,radiohardBlouse,
            radioknifeFork,radiogroceryBag,radiodishes,radiohair,radioknot;

    /**
     * Answer labels are sent to the server as text and stay empty until the first submit.
     * totalScore is the highest possible score: 17 questions times 5 points = 85. getScore is the
     * summed score as text.
     */
    String handWork  = "",fingersMove = "",wristMove = "",strengthHand = "",sensation = "",doorKnob = "",pickCoin = "",holdGlass = "",
            turnKey = "",fryingPan = "",jar = "",hardBlouse = "",knifeFork = "",groceryBag = "",dishes = "",hair = "",
            knot = "",totalScore = "85",getScore="";

    /**
     * Bound in onCreate; its click runs the whole score-and-submit sequence.
     */
    Button SubmitHandBtn;
    /**
     * Per-question scores from 0 to 5, Qut1 for handWork through Qut17 for knot. Every radio*
     * method overwrites its own field, so a new submit never adds onto the previous one.
     */
    int Qut1,Qut2,Qut3,Qut4,Qut5,Qut6,Qut7,Qut8,Qut9,Qut10,Qut11,Qut12,Qut13,Qut14,Qut15,Qut16,Qut17;

    // constant
    public static final String KEY_userId = "userId";
    /**
     * The visit id is sent under the key appId, although the field holding it is visit_id.
     */
    public static final String KEY_visitId = "appId";
    public static final String KEY_patientId = "patientId";
    /**
     * Form field names for the seventeen answers, listed in the same order as the questions are
     * read in onClick.
     */
    public static final String KEY_handWork = "handWork";
    public static final String KEY_fingersMove = "fingersMove";
    public static final String KEY_wristMove = "wristMove";
    public static final String KEY_strengthHand = "strengthHand";
    public static final String KEY_sensation = "sensation";
    public static final String KEY_doorKnob = "doorKnob";
    public static final String KEY_pickCoin = "pickCoin";
    public static final String KEY_holdGlass = "holdGlass";
    public static final String KEY_turnKey = "turnKey";
    public static final String KEY_fryingPan = "fryingPan";
    public static final String KEY_jar = "jar";
    public static final String KEY_hardBlouse = "hardBlouse";
    public static final String KEY_knifeFork = "knifeFork";
    public static final String KEY_groceryBag = "groceryBag";
    public static final String KEY_dishes = "dishes";
    public static final String KEY_hair = "hair";
    public static final String KEY_knot ="knot";
    /**
     * Both scores are sent as decimal strings.
     */
    public static final String KEY_totalScore = "totalScore";
    public static final String KEY_getScore = "getScore";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__hand__exam);

        // This key must match the extra the caller puts; the same key is used when this screen
        // opens the two list screens.
        visit_id = getIntent().getStringExtra("appoi_id");

        // Login state and the saved email both come from the session store, and the email is also
        // used as the patient id.
        SessionManagement sessionManagement = new SessionManagement();
        Boolean isLoggedIn = sessionManagement.getLogin(this);
        patient_id = sessionManagement.getSavedEmail(this);

        // A logged-out user is sent to LoginActivity. finish() does not return from onCreate, so
        // the view binding below still runs before the screen closes.
        if (isLoggedIn == false) {
            Intent intent = new Intent(Add_Hand_Exam.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        // Binds one group per question. radio_jar and radio_hair use the ids radio_Open_jar and
        // radio_Washing_hair, so a renamed layout id must be changed here too.
        radio_handWork = (RadioGroup)findViewById(R.id.radio_handWork);
        radio_fingersMove = (RadioGroup)findViewById(R.id.radio_fingersMove);
        radio_wristMove = (RadioGroup)findViewById(R.id.radio_wristMove);
        radio_strengthHand = (RadioGroup)findViewById(R.id.radio_strengthHand);
        radio_sensation = (RadioGroup)findViewById(R.id.radio_sensation);
        radio_doorKnob = (RadioGroup)findViewById(R.id.radio_doorKnob);
        radio_pickCoin = (RadioGroup)findViewById(R.id.radio_pickCoin);
        radio_holdGlass = (RadioGroup)findViewById(R.id.radio_holdGlass);
        radio_turnKey = (RadioGroup)findViewById(R.id.radio_turnKey);
        radio_fryingPan = (RadioGroup)findViewById(R.id.radio_fryingPan);
        radio_jar = (RadioGroup)findViewById(R.id.radio_Open_jar);
        radio_hardBlouse = (RadioGroup)findViewById(R.id.radio_hardBlouse);
        radio_knifeFork = (RadioGroup)findViewById(R.id.radio_knifeFork);
        radio_groceryBag = (RadioGroup)findViewById(R.id.radio_groceryBag);
        radio_dishes = (RadioGroup)findViewById(R.id.radio_dishes);
        radio_hair = (RadioGroup)findViewById(R.id.radio_Washing_hair);
        radio_knot = (RadioGroup)findViewById(R.id.radio_knot);

        SubmitHandBtn = (Button)findViewById(R.id.SubmitHandBtn);
        // Passing this works because the class implements View.OnClickListener, which routes the
        // click to onClick.
        SubmitHandBtn.setOnClickListener(this);

        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Wrist and hand Exam ");
    }

    // Each answer scores from 1 (unable to do) to 5 (not difficult at all)
    public void radiohandWork() {
        // Id of the checked button in this group, used to find that button and read its label.
        int selectedId = radio_handWork.getCheckedRadioButtonId();
        radiohandWork = (RadioButton) findViewById(selectedId);
        // The label is kept both for the request body and for the score match below.
        handWork = (String) radiohandWork.getText();

        // Matching uses exact, case-sensitive equals, so these five strings must be identical to
        // the button texts in the layout. For example, a checked "moderately difficult" gives Qut1
        // = 3.
        if (handWork.equals("unable to do")) {
            Qut1 = 1;
        } else if (handWork.equals("extremely difficult")) {
            Qut1 = 2;
        } else if (handWork.equals("moderately difficult")) {
            Qut1 = 3;
        } else if (handWork.equals("mild compromise")) {
            Qut1 = 4;
        } else if (handWork.equals("not difficult at all")) {
            Qut1 = 5;
        }else {
            Qut1 = 0;
        }
    }
    /**
     * Same five-label mapping as radiohandWork, for the finger-movement group into fingersMove and
     * Qut2.
     */
    public void radiofingersMove() {
        int selectedId = radio_fingersMove.getCheckedRadioButtonId();
        radiofingersMove = (RadioButton) findViewById(selectedId);
        fingersMove = (String) radiofingersMove.getText();

        if (fingersMove.equals("unable to do")) {
            Qut2 = 1;
        } else if (fingersMove.equals("extremely difficult")) {
            Qut2 = 2;
        } else if (fingersMove.equals("moderately difficult")) {
            Qut2= 3;
        } else if (fingersMove.equals("mild compromise")) {
            Qut2 = 4;
        } else if (fingersMove.equals("not difficult at all")) {
            Qut2 = 5;
        }else {
            Qut2 = 0;
        }
    }
    /**
     * Fills wristMove and Qut3 with the same mapping; any unmatched text gives 0.
     */
    public void radiowristMove() {
        int selectedId = radio_wristMove.getCheckedRadioButtonId();
        radiowristMove = (RadioButton) findViewById(selectedId);
        wristMove = (String) radiowristMove.getText();

        if (wristMove.equals("unable to do")) {
            Qut3 = 1;
        } else if (wristMove.equals("extremely difficult")) {
            Qut3 = 2;
        } else if (wristMove.equals("moderately difficult")) {
            Qut3 = 3;
        } else if (wristMove.equals("mild compromise")) {
            Qut3 = 4;
        } else if (wristMove.equals("not difficult at all")) {
            Qut3 = 5;
        }else {
            Qut3 = 0;
        }
    }
    /**
     * Fills strengthHand and Qut4 with the same mapping.
     */
    public void radiostrengthHand() {
        int selectedId = radio_strengthHand.getCheckedRadioButtonId();
        radiostrengthHand = (RadioButton) findViewById(selectedId);
        strengthHand = (String) radiostrengthHand.getText();

        if (strengthHand.equals("unable to do")) {
            Qut4 = 1;
        } else if (strengthHand.equals("extremely difficult")) {
            Qut4 = 2;
        } else if (strengthHand.equals("moderately difficult")) {
            Qut4 = 3;
        } else if (strengthHand.equals("mild compromise")) {
            Qut4 = 4;
        } else if (strengthHand.equals("not difficult at all")) {
            Qut4 = 5;
        }else {
            Qut4 = 0;
        }
    }
    /**
     * Fills sensation and Qut5 with the same mapping.
     */
    public void radiosensation() {
        int selectedId = radio_sensation.getCheckedRadioButtonId();
        radiosensation = (RadioButton) findViewById(selectedId);
        sensation = (String) radiosensation.getText();

        if (sensation.equals("unable to do")) {
            Qut5 = 1;
        } else if (sensation.equals("extremely difficult")) {
            Qut5 = 2;
        } else if (sensation.equals("moderately difficult")) {
            Qut5 = 3;
        } else if (sensation.equals("mild compromise")) {
            Qut5 = 4;
        } else if (sensation.equals("not difficult at all")) {
            Qut5 = 5;
        }else {
            Qut5 = 0;
        }
    }
    /**
     * Fills doorKnob and Qut6 with the same mapping.
     */
    public void radiodoorKnob() {
        int selectedId = radio_doorKnob.getCheckedRadioButtonId();
        radiodoorKnob = (RadioButton) findViewById(selectedId);
        doorKnob = (String) radiodoorKnob.getText();

        if (doorKnob.equals("unable to do")) {
            Qut6 = 1;
        } else if (doorKnob.equals("extremely difficult")) {
            Qut6 = 2;
        } else if (doorKnob.equals("moderately difficult")) {
            Qut6 = 3;
        } else if (doorKnob.equals("mild compromise")) {
            Qut6 = 4;
        } else if (doorKnob.equals("not difficult at all")) {
            Qut6 = 5;
        }else {
            Qut6 = 0;
        }
    }
    /**
     * Fills pickCoin and Qut7 with the same mapping.
     */
    public void radiopickCoin() {
        int selectedId = radio_pickCoin.getCheckedRadioButtonId();
        radiopickCoin = (RadioButton) findViewById(selectedId);
        pickCoin = (String) radiopickCoin.getText();

        if (pickCoin.equals("unable to do")) {
            Qut7 = 1;
        } else if (pickCoin.equals("extremely difficult")) {
            Qut7 = 2;
        } else if (pickCoin.equals("moderately difficult")) {
            Qut7 = 3;
        } else if (pickCoin.equals("mild compromise")) {
            Qut7 = 4;
        } else if (pickCoin.equals("not difficult at all")) {
            Qut7 = 5;
        }else {
            Qut7 = 0;
        }
    }
    /**
     * Fills holdGlass and Qut8 with the same mapping.
     */
    public void radioholdGlass() {
        int selectedId = radio_holdGlass.getCheckedRadioButtonId();
        radioholdGlass = (RadioButton) findViewById(selectedId);
        holdGlass = (String) radioholdGlass.getText();

        if (holdGlass.equals("unable to do")) {
            Qut8 = 1;
        } else if (holdGlass.equals("extremely difficult")) {
            Qut8 = 2;
        } else if (holdGlass.equals("moderately difficult")) {
            Qut8 = 3;
        } else if (holdGlass.equals("mild compromise")) {
            Qut8= 4;
        } else if (holdGlass.equals("not difficult at all")) {
            Qut8 = 5;
        }else {
            Qut8= 0;
        }
    }
    /**
     * Fills turnKey and Qut9 with the same mapping.
     */
    public void radioturnKey() {
        int selectedId = radio_turnKey.getCheckedRadioButtonId();
        radioturnKey = (RadioButton) findViewById(selectedId);
        turnKey = (String) radioturnKey.getText();

        if (turnKey.equals("unable to do")) {
            Qut9 = 1;
        } else if (turnKey.equals("extremely difficult")) {
            Qut9 = 2;
        } else if (turnKey.equals("moderately difficult")) {
            Qut9 = 3;
        } else if (turnKey.equals("mild compromise")) {
            Qut9 = 4;
        } else if (turnKey.equals("not difficult at all")) {
            Qut9 = 5;
        }else {
            Qut9= 0;
        }
    }
    /**
     * Fills fryingPan and Qut10 with the same mapping.
     */
    public void radiofryingPan() {
        int selectedId = radio_fryingPan.getCheckedRadioButtonId();
        radiofryingPan = (RadioButton) findViewById(selectedId);
        fryingPan = (String) radiofryingPan.getText();

        if (fryingPan.equals("unable to do")) {
            Qut10 = 1;
        } else if (fryingPan.equals("extremely difficult")) {
            Qut10 = 2;
        } else if (fryingPan.equals("moderately difficult")) {
            Qut10 = 3;
        } else if (fryingPan.equals("mild compromise")) {
            Qut10 = 4;
        } else if (fryingPan.equals("not difficult at all")) {
            Qut10= 5;
        }else {
            Qut10 = 0;
        }
    }
    /**
     * Reads the group bound to R.id.radio_Open_jar into jar and Qut11.
     */
    public void radiojar() {
        int selectedId = radio_jar.getCheckedRadioButtonId();
        radiojar = (RadioButton) findViewById(selectedId);
        jar = (String) radiojar.getText();

        if (jar.equals("unable to do")) {
            Qut11 = 1;
        } else if (jar.equals("extremely difficult")) {
            Qut11 = 2;
        } else if (jar.equals("moderately difficult")) {
            Qut11 = 3;
        } else if (jar.equals("mild compromise")) {
            Qut11 = 4;
        } else if (jar.equals("not difficult at all")) {
            Qut11= 5;
        }else {
            Qut11 = 0;
        }
    }
    /**
     * Fills hardBlouse and Qut12 with the same mapping.
     */
    public void radiohardBlouse() {
        int selectedId = radio_hardBlouse.getCheckedRadioButtonId();
        radiohardBlouse = (RadioButton) findViewById(selectedId);
        hardBlouse = (String) radiohardBlouse.getText();

        if (hardBlouse.equals("unable to do")) {
            Qut12 = 1;
        } else if (hardBlouse.equals("extremely difficult")) {
            Qut12 = 2;
        } else if (hardBlouse.equals("moderately difficult")) {
            Qut12 = 3;
        } else if (hardBlouse.equals("mild compromise")) {
            Qut12 = 4;
        } else if (hardBlouse.equals("not difficult at all")) {
            Qut12= 5;
        }else {
            Qut12 = 0;
        }
    }
    /**
     * Fills knifeFork and Qut13 with the same mapping.
     */
    public void radioknifeFork() {
        int selectedId = radio_knifeFork.getCheckedRadioButtonId();
        radioknifeFork = (RadioButton) findViewById(selectedId);
        knifeFork = (String) radioknifeFork.getText();

        if (knifeFork.equals("unable to do")) {
            Qut13 = 1;
        } else if (knifeFork.equals("extremely difficult")) {
            Qut13 = 2;
        } else if (knifeFork.equals("moderately difficult")) {
            Qut13 = 3;
        } else if (knifeFork.equals("mild compromise")) {
            Qut13 = 4;
        } else if (knifeFork.equals("not difficult at all")) {
            Qut13= 5;
        }else {
            Qut13= 0;
        }
    }
    /**
     * Fills groceryBag and Qut14 with the same mapping.
     */
    public void radiogroceryBag() {
        int selectedId = radio_groceryBag.getCheckedRadioButtonId();
        radiogroceryBag = (RadioButton) findViewById(selectedId);
        groceryBag = (String) radiogroceryBag.getText();

        if (groceryBag.equals("unable to do")) {
            Qut14 = 1;
        } else if (groceryBag.equals("extremely difficult")) {
            Qut14 = 2;
        } else if (groceryBag.equals("moderately difficult")) {
            Qut14 = 3;
        } else if (groceryBag.equals("mild compromise")) {
            Qut14= 4;
        } else if (groceryBag.equals("not difficult at all")) {
            Qut14= 5;
        }else {
            Qut14 = 0;
        }
    }
    /**
     * Fills dishes and Qut15 with the same mapping.
     */
    public void radiodishes() {
        int selectedId = radio_dishes.getCheckedRadioButtonId();
        radiodishes = (RadioButton) findViewById(selectedId);
        dishes = (String) radiodishes.getText();

        if (dishes.equals("unable to do")) {
            Qut15 = 1;
        } else if (dishes.equals("extremely difficult")) {
            Qut15 = 2;
        } else if (dishes.equals("moderately difficult")) {
            Qut15 = 3;
        } else if (dishes.equals("mild compromise")) {
            Qut15 = 4;
        } else if (dishes.equals("not difficult at all")) {
            Qut15= 5;
        }else {
            Qut15 = 0;
        }
    }
    /**
     * Reads the group bound to R.id.radio_Washing_hair into hair and Qut16.
     */
    public void radiohair() {
        int selectedId = radio_hair.getCheckedRadioButtonId();
        radiohair = (RadioButton) findViewById(selectedId);
        hair = (String) radiohair.getText();

        if (hair.equals("unable to do")) {
            Qut16 = 1;
        } else if (hair.equals("extremely difficult")) {
            Qut16 = 2;
        } else if (hair.equals("moderately difficult")) {
            Qut16 = 3;
        } else if (hair.equals("mild compromise")) {
            Qut16 = 4;
        } else if (hair.equals("not difficult at all")) {
            Qut16= 5;
        }else {
            Qut16 = 0;
        }
    }
    /**
     * Fills knot and Qut17, the last of the seventeen questions, with the same mapping.
     */
    public void radioknot() {
        int selectedId = radio_knot.getCheckedRadioButtonId();
        radioknot = (RadioButton) findViewById(selectedId);
        knot = (String) radioknot.getText();

        if (knot.equals("unable to do")) {
            Qut17 = 1;
        } else if (knot.equals("extremely difficult")) {
            Qut17 = 2;
        } else if (knot.equals("moderately difficult")) {
            Qut17 = 3;
        } else if (knot.equals("mild compromise")) {
            Qut17= 4;
        } else if (knot.equals("not difficult at all")) {
            Qut17= 5;
        }else {
            Qut17 = 0;
        }
    }

    /**
     * Builds and queues the POST of all answers. It returns at once, and the outcome arrives later
     * in one of the two listeners on the main thread.
     */
    private void Add_Hand() {
        // Stays on screen until either listener dismisses it, covering the form while the request
        // is in flight.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.show();
        // Touches outside the box do not close it.
        loading.setCanceledOnTouchOutside(false);
        // Volley's default initial timeout, retry count and backoff multiplier.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy
                (DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Endpoint for the hand exam, held in ConfiURL.
        String URL = ConfiURL.Add_AdlHand_URL;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{

                            // Dismissing first makes the spinner go away even when the parsing
                            // below throws.
                            loading.dismiss();
                            Log.d("JSON",response);

                            // A missing "status" or "message" key throws JSONException and lands
                            // in the catch below, which shows "Parse error".
                            JSONObject eventObject = new JSONObject(response);
                            // status is read as text. Exactly "0" means the save was rejected; any
                            // other value is treated as success.
                            String status = eventObject.getString("status");
                            if (status.equals("0")) {
                                // Rejected case: the server's message is shown, and the ok button
                                // does nothing, so the user stays on the form and can submit
                                // again.
                                String error_msg = eventObject.getString("message");

                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hand_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg)
                                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                alertDialogBuilder.show();

                            } else {
                                // Accepted case: ok opens Adl_Exam_List with the same visit id and
                                // finishes this form, so it is removed from the back stack.
                                String error_msg = eventObject.getString("message");

                                ContextThemeWrapper ctw = new ContextThemeWrapper(Add_Hand_Exam.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                // Not cancelable, so only the ok button closes it and the
                                // navigation in its handler always runs.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg)
                                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent intent = new Intent(Add_Hand_Exam.this, Adl_Exam_List.class);
                                                intent.putExtra("appoi_id", visit_id);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                alertDialogBuilder.show();
                            }

                        }catch(Exception e){

                            // String.valueOf turns a null message into "null", so the log call
                            // always gets text.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            // Any exception from the block above, JSON or otherwise, ends here
                            // with the same "Parse error" dialog.
                            Server_Request.showDialog(Add_Hand_Exam.this, "Error", "Parse error");
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Every error path dismisses the spinner first. An error type that none of
                        // the branches below matches shows no dialog.
                        loading.dismiss();
                        // In Volley, NoConnectionError is a subclass of NetworkError. It must be
                        // tested here, before the NetworkError branch, or it would get the network
                        // message instead of the timeout one.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Hand_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Connection time out error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });

                            alertDialogBuilder.show();

                        } else if (error instanceof AuthFailureError) {

                            // Volley raises AuthFailureError for 401 and 403 responses.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Hand_Exam.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage(" Authentication failure connection error please try again ");
                            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            alertDialogBuilder.show();

                        } else if (error instanceof ServerError) {

                            // Other HTTP error responses that are not auth failures land here.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Hand_Exam.this, R.style.Theme_AlertDialog);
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
                            // Network failures other than no-connection, which was handled in the
                            // first branch.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Hand_Exam.this, R.style.Theme_AlertDialog);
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
                            // Shows the same text as the parse failure caught in onResponse.
                            ContextThemeWrapper ctw = new ContextThemeWrapper( Add_Hand_Exam.this, R.style.Theme_AlertDialog);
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

            // Volley calls this when it builds the form body, so the field values are read at that
            // moment, after onClick has filled them.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // userId is the static EMAIL, while patientId is the session email read in
                // onCreate.
                params.put(KEY_userId, EMAIL);
                params.put(KEY_visitId, visit_id);
                params.put(KEY_patientId, patient_id);
                params.put(KEY_handWork, handWork);
                params.put(KEY_fingersMove, fingersMove);
                params.put(KEY_wristMove,wristMove);
                params.put(KEY_strengthHand,strengthHand);
                params.put(KEY_sensation, sensation);
                params.put(KEY_doorKnob, doorKnob);
                params.put(KEY_pickCoin,pickCoin);
                params.put(KEY_holdGlass,holdGlass);
                params.put(KEY_turnKey,turnKey);
                params.put(KEY_fryingPan,fryingPan);
                params.put(KEY_jar,jar);
                params.put(KEY_hardBlouse,hardBlouse);
                params.put(KEY_knifeFork,knifeFork);
                params.put(KEY_groceryBag,groceryBag);
                params.put(KEY_dishes,dishes);
                params.put(KEY_hair,hair);
                params.put(KEY_knot,knot);
                // totalScore is always "85". getScore is the sum from onClick; for example,
                // seventeen "moderately difficult" answers give "51".
                params.put(KEY_totalScore,totalScore);
                params.put(KEY_getScore,getScore);

                return params;
            }
        };

        // The app's one request queue, shared by every submission.
        RequestQueue requestQueue = Server_Request.queue(this);
        // The retry policy is attached before queueing, and the shared queue then sends the
        // request off the main thread.
        stringRequest.setRetryPolicy(mRetryPolicy);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Each call must run before the sum below, because the sum reads the Qut fields they set.
        // Their order among themselves does not matter, since each touches only its own fields.
        radiohandWork();
        radiofingersMove();
        radiowristMove();
        radiostrengthHand();
        radiosensation();
        radiodoorKnob();
        radiopickCoin();
        radioholdGlass();
        radioturnKey();
        radiofryingPan();
        radiojar();
        radiohardBlouse();
        radioknifeFork();
        radiogroceryBag();
        radiodishes();
        radiohair();
        radioknot();

        // Ranges from 0 to 85. With every answer "not difficult at all" it is 17 × 5 = 85,
        // matching totalScore.
        int score = Qut1+Qut2+Qut3+Qut4+Qut5+Qut6+Qut7+Qut8+Qut9+Qut10+Qut11+Qut12+Qut13+Qut14+Qut15+Qut16+Qut17;
        // Kept in a field because getParams reads it later, when Volley builds the body.
        getScore = String.valueOf(score);

        if (getScore.equals("") || getScore.equals(null)) {
            Toast.makeText(this, "score is not calculate ", Toast.LENGTH_LONG).show();
        } else {
            // The button stays enabled, so each further click queues another request with the
            // current answers.
            Add_Hand();
        }

    }

    @Override
    public void onBackPressed() {

        // Back always opens WristAndHand_List with the visit id and finishes this form. super is
        // not called, so the default back handling does not also run.
        Intent intent = new Intent(Add_Hand_Exam.this, WristAndHand_List.class);
        intent.putExtra("appoi_id",visit_id);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled; other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same destination as onBackPressed, so up and back behave alike.
                Intent i = new Intent(this, WristAndHand_List.class);
                i.putExtra("appoi_id",visit_id);
                startActivity(i);
                finish();
                break;

            default:
                break;
        }
        // The superclass result is returned even after the home case has been handled.
        return super.onOptionsItemSelected(item);
    }

}
