package lansaro.in.caprispine.Deshbord_Activity;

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
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_List;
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
        appoint_id = getIntent().getStringExtra("Appoint_Id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Wallet Payment");

        Wallet_Amount = (EditText) findViewById(R.id.Wallet_Amount);
        Wallet_Amount.setText(getIntent().getStringExtra("Amount"));
        Wallet_PayBtn = (Button) findViewById(R.id.Wallet_PayBtn);
        Wallet_PayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount = Wallet_Amount.getText().toString().trim();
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

    private void Pay() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.WalletPay_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            if (jsonObject.getString("status").equals("0")) {
                                Server_List.showDialog(Paymen_Activity.this, "Message", message);
                            } else {
                                ContextThemeWrapper ctw = new ContextThemeWrapper(Paymen_Activity.this, R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(message);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        onBackPressed();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        } catch (Exception e) {
                            Log.d("Tag", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Server_List.showError(Paymen_Activity.this, error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("patientId", patient_id);
                params.put("appId", appoint_id);
                params.put("amount", amount);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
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
        startActivity(new Intent(this, Visit_List.class));
        finish();
    }
}
