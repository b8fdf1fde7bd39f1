/*
 * Takes an appointment id and a suggested amount from the intent and lets the patient edit the
 * amount. After a simple input check and a network check, Pay posts the patient id, appointment id
 * and amount. The server's message appears in a dialog whose button runs onBackPressed, which is
 * also where the up arrow leads.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * Pays a visit's appointment from the patient's CP-points wallet. The server refuses an amount
 * larger than the balance; a success goes back to Visit_List after its message.
 */
public class Paymen_Activity extends AppCompatActivity {

    EditText Wallet_Amount;
    Button Wallet_PayBtn;
    String patient_id, appoint_id, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!new SessionManagement().getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_paymen);
        patient_id = new SessionManagement().getSavedEmail(this);
        // The extras are read as "Appoint_Id" and "Amount", with the case exactly as written; a
        // missing extra gives null.
        appoint_id = getIntent().getStringExtra("Appoint_Id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Wallet Payment");

        Wallet_Amount = (EditText) findViewById(R.id.Wallet_Amount);
        // setText with null shows an empty field, so without the extra the patient must type an
        // amount.
        Wallet_Amount.setText(getIntent().getStringExtra("Amount"));
        Wallet_PayBtn = (Button) findViewById(R.id.Wallet_PayBtn);
        Wallet_PayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount = Wallet_Amount.getText().toString().trim();
                // Rejects blank input and any run of zeros, so "0" and "000" are refused while
                // "050" passes; the text is never parsed as a number.
                if (amount.isEmpty() || amount.matches("0+")) {
                    Wallet_Amount.setError("Please enter the amount");
                } else if (AppStatus.getInstance(Paymen_Activity.this).isOnline()) {
                    Pay();
                } else {
                    Toast.makeText(Paymen_Activity.this, "You are not online!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * amount holds the trimmed text read in onClick just before this call.
     */
    private void Pay() {
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patient_id);
        params.put("appId", appoint_id);
        params.put("amount", amount);
        Server_Request.post(this, ConfiURL.WalletPay_URL, params, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                // Whatever message reaches onAnswer is shown, and the dialog's button returns to
                // Visit_List through onBackPressed.
                Server_Request.showDialog(Paymen_Activity.this, "Message", jsonObject.getString("message"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Visit_List starts and this screen finishes, so Back does not return to the payment form.
        startActivity(new Intent(this, Visit_List.class));
        finish();
    }
}
