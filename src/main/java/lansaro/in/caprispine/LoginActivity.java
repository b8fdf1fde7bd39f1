/*
 * Logs the patient in. The button requires both fields to be non-empty and the device to be
 * online, then Login posts them to ConfiURL.LOGIN_URL through Server_Request. A status "0" answer
 * shows the server's "message" in a dialog. Any other answer stores the email as the login and the
 * returned userType in SessionManagement, then opens HomeActvity.
 */
package lansaro.in.caprispine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: posts the email and password; on success the session keeps the email (the
 * patient's id on every later request) and the user type, and HomeActvity opens. A patient who is
 * already logged in goes straight to HomeActvity.
 */
public class LoginActivity extends AppCompatActivity {

    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    EditText Login_Email, Login_Password;
    Button LoginBtn;
    /**
     * Set on each click and read later by Login and its answer callback. So the saved login is the
     * trimmed email as it stood when the button was pressed.
     */
    String email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the layout is set, so a saved login skips the form entirely.
        if (new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, HomeActvity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);

        Login_Email = (EditText) findViewById(R.id.Login_Email);
        Login_Password = (EditText) findViewById(R.id.Login_Password);
        LoginBtn = (Button) findViewById(R.id.LoginBtn);
        LoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = Login_Email.getText().toString().trim();
                password = Login_Password.getText().toString().trim();
                // Only the first empty field gets an error. Both values are trimmed first, so
                // input of only spaces counts as empty.
                if (email.isEmpty()) {
                    Login_Email.setError("Enter your email");
                } else if (password.isEmpty()) {
                    Login_Password.setError("Enter your password");
                } else if (AppStatus.getInstance(LoginActivity.this).isOnline()) {
                    Login();
                } else {
                    Toast.makeText(LoginActivity.this, "You are not online!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sent as form fields under "email" and "password". A status "0" answer is shown by
     * Server_Request and never reaches onAnswer.
     */
    private void Login() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_EMAIL, email);
        map.put(KEY_PASSWORD, password);
        Server_Request.post(this, ConfiURL.LOGIN_URL, map, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                SessionManagement sessionManagement = new SessionManagement();
                sessionManagement.setLogin(email, LoginActivity.this);
                // If userType is absent, getString throws and Server_Request shows "Parse error"
                // instead of HomeActvity opening. setLogin on the line above has already run by
                // then.
                sessionManagement.setUserType(jsonObject.getString("userType"), LoginActivity.this);
                startActivity(new Intent(LoginActivity.this, HomeActvity.class));
                finish();
            }
        });
    }
}
