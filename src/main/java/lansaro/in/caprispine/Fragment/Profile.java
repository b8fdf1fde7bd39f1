/*
 * Shows the signed-in patient's profile. On create it reads the saved email from
 * SessionManagement, wires the edit and logout buttons, and, if the device is online, posts that
 * email to the profile endpoint through Volley. The response listener fills the text views and
 * loads the photo with Picasso. The error listener maps Volley error types to alert dialogs, and
 * both listeners share the loader with Profile(). The static EMAIL carries the email from onCreate
 * into the request parameters and the edit intent, and back, edit and logout each start another
 * screen and finish this one.
 */
package lansaro.in.caprispine.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.roger.catloadinglibrary.CatLoadingView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;
import lansaro.in.caprispine.Update_profile;

public class Profile extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance. It is set in onCreate before any click or
     * request can read it, and is then used both as the edit screen's extra and as the request's
     * userId parameter.
     */
    public static String EMAIL;
    TextView Profile_Mob,Profile_Name,Profile_Email,Profile_Address,Dob,Edit_ProfileBtn,Profile_MapWork
            ,Gender,Text_Occupation;
    LinearLayout Logo_out_Btn,Notification_Btn,Wallet_Btn,About_Us_Btn,Rate_Us_Btn,Share_App_Btn;

    CatLoadingView mView;

    ImageView Profile_Image;

    /**
     * Form keys for the POST body: the saved email goes under userId, and flag is always sent as
     * the string 1.
     */
    public static final String KEY_USERNAME = "userId";
    public static final String KEY_flag = "flag";


    public Profile() {
        // Required empty public constructor
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        SessionManagement sessionManagement=new SessionManagement();
        EMAIL=sessionManagement.getSavedEmail(Profile.this);

        // The loader is a dialog shown through the fragment manager. It is created once per
        // screen, and Profile() shows it before each request.
        mView = new CatLoadingView();
        Profile_Name = (TextView) findViewById(R.id.Profile_Name);
        Profile_Mob = (TextView) findViewById(R.id.Profile_Mob);
        Profile_Email = (TextView) findViewById(R.id.Profile_Email);
        Dob = (TextView) findViewById(R.id.dob);
        Profile_Address = (TextView) findViewById(R.id.Profile_Address);

        Profile_Image = (ImageView) findViewById(R.id.Profile_Image);
        Text_Occupation = (TextView) findViewById(R.id.Text_Occupation);
       Gender = (TextView) findViewById(R.id.Gender);
        Edit_ProfileBtn= (TextView) findViewById(R.id.Edit_ProfileBtn);
        // The email is passed under the patient_id extra. Finishing removes this screen from the
        // back stack, so it is not left underneath the edit screen.
        Edit_ProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile.this,Update_profile.class);
                intent.putExtra("patient_id",EMAIL);
                startActivity(intent);
                finish();
            }
        });


        Logo_out_Btn= (LinearLayout) findViewById(R.id.Logo_out_Btn);
        // Logout clears the saved session first, so LoginActivity starts without a stored email.
        // Finishing keeps back from returning to this profile.
        Logo_out_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManagement sessionManagement=new SessionManagement();
                sessionManagement.Logout(Profile.this);
                Intent intent = new Intent(Profile.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Only one online check is made. If it fails, no request is sent and no retry follows, so
        // the views keep their layout defaults and the loader is never shown.
        if (AppStatus.getInstance(Profile.this).isOnline()) {
            Profile();

        } else {
            Toast.makeText(Profile.this, "You are not online!!!!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shows a blocking loader, posts the saved email and returns the patient profile. Each
     * listener below dismisses the loader, but error types not matched there show no message.
     * Neither does anything once the screen is destroyed (left or rotated): the loader went with it.
     */
    private void Profile() {


        // The tag only names the fragment transaction. Turning off outside-touch cancel means the
        // user cannot close the loader by tapping outside it; only the listeners below dismiss it.
        mView.show(getSupportFragmentManager(),"Loading.........");
        mView.setCanceledOnTouchOutside(false);

        // Volley sends this POST with the map from getParams as a form-encoded body. Both
        // listeners run on the main thread, so they can touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Profile_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getSupportFragmentManager().isDestroyed()) return;
                        try {
                            Log.d("JSON",response);
                            // The loader is dismissed before parsing. If the JSON then throws, the
                            // loader is already gone when the error dialog appears.
                            mView.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            String error_status = jsonObject.getString("status");
                            // Only the exact string 0 counts as failure and shows the server's
                            // msg. Any other status, for example 1, is treated as success and
                            // needs an allData object.
                            if (error_status.equals("0")) {
                                String error_msg = jsonObject.getString("msg");
                                Toast.makeText(Profile.this, error_msg, Toast.LENGTH_LONG).show();

                            } else {
                                JSONObject userDetails = jsonObject.getJSONObject("allData");
                                // All fields are read before any view is set. getString throws if
                                // a key is missing, so no view changes and the catch below shows
                                // the Parse error dialog.
                                String FirstName = userDetails.getString("name");
                                String Email = userDetails.getString("email");
                                String gender = userDetails.getString("gender");
                                String Address = userDetails.getString("address");
                                String mobile = userDetails.getString("mobile");
                                String dob = userDetails.getString("dob");
                                String profile_pic = userDetails.getString("profile_pic");
                                String stateName = userDetails.getString("stateName");
                                String cityName = userDetails.getString("cityName");
                                String occupation = userDetails.getString("occupation");

                                Profile_Name.setText(FirstName);
                                Profile_Mob.setText("Mobile:   "+mobile);
                                Profile_Email.setText("Email:   "+Email);
                                // The city and state are joined with different separators. For
                                // example, address A, city B and state C give "Address:   A,B, C",
                                // with no space after the first comma.
                                Profile_Address.setText("Address:   "+Address+","+cityName+", "+stateName);
                                Dob.setText("DOB:   "+dob);
                                Gender.setText("Gender:   "+gender);
                                Text_Occupation.setText(occupation);

                              // The placeholder stays until the URL loads. The image is scaled to
                              // 135 by 160 pixels before it is set on the view.
                              Picasso.with(Profile.this).load(profile_pic).placeholder(R.drawable.icon_user).resize(135, 160).into(Profile_Image);

                            }


                        } catch (Exception e) {
                            // Every exception in the success path ends here, including malformed
                            // JSON and a missing status, msg or allData. String.valueOf keeps
                            // Log.d from getting a null message.
                            Log.d("Tag",String.valueOf(e.getMessage()));
                            Server_Request.showDialog(Profile.this, "Error", "Parse error");
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getSupportFragmentManager().isDestroyed()) return;
                        mView.dismiss();

                        // NoConnectionError is a subclass of NetworkError in Volley, so it must be
                        // tested before the NetworkError branch. Moving it later would show the
                        // generic network message instead of the timeout one.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            // Each dialog is built on a themed wrapper of this activity. If the
                            // screen were gone the builder would have no window, which the
                            // destroyed check above prevents.
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Profile.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("No connection");
                            alertDialogBuilder.setMessage(" Network timeout connection error please try again ");
                            // The ok listener is empty. The button dismisses the dialog by itself,
                            // and there is no retry.
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });

                            alertDialogBuilder.show();
                        } else if (error instanceof AuthFailureError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Profile.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection authentication failure  error please try again");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            alertDialogBuilder.show();

                        } else if (error instanceof ServerError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Profile.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            alertDialogBuilder.show();

                        } else if (error instanceof NetworkError) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(Profile.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Connection Error");
                            alertDialogBuilder.setMessage("Network connection error please try again");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            alertDialogBuilder.show();

                        } else if (error instanceof ParseError) {

                            ContextThemeWrapper ctw = new ContextThemeWrapper(Profile.this, R.style.Theme_AlertDialog);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage("Parse error");
                            alertDialogBuilder.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {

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
                Map<String, String> map = new HashMap<>();
                map.put(KEY_USERNAME, EMAIL);
                map.put(KEY_flag, "1");

                return map;
            }
        };
        // The queue comes from Server_Request. Adding the request starts it asynchronously, so
        // Profile() returns at once while the loader stays up.
        RequestQueue requestQueue = Server_Request.queue(Profile.this);
        requestQueue.add(stringRequest);


    }

    @Override
    public void onBackPressed() {
        // Back is replaced rather than passed to the default handler. It always opens HomeActvity
        // and finishes this screen, whatever screen came before.
        Intent intent = new Intent(Profile.this,HomeActvity.class);
        startActivity(intent);
        finish();
    }
}
