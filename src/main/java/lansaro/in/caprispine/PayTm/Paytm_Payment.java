/*
 * Shows the package amount from the intent and starts a gateway payment for an order id built from
 * the appointment id, the package id and the current time. Whatever message the gateway's callback
 * returns is written into Pay_Status. The up arrow and back both open a fresh Appointment_List and
 * finish this screen.
 */
package lansaro.in.caprispine.PayTm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.R;
import payment.gateway.PaymentGateway;

/**
 * Online payment of a package: shows the amount Buys_Package passes on, starts the payment of the
 * order (appointment and package) at the payment gateway and shows the gateway's answer.
 */
public class Paytm_Payment extends AppCompatActivity {

    TextView Pay_Amount, Pay_Status;
    String amount, appoint_id, pack_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_payment);

        // A missing extra gives null, which string concatenation below renders as the text "null"
        // in both the amount label and the order id.
        amount = getIntent().getStringExtra("Amount");
        appoint_id = getIntent().getStringExtra("Appoint_Id");
        pack_id = getIntent().getStringExtra("pack_Id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Payment");

        Pay_Amount = (TextView) findViewById(R.id.Pay_Amount);
        Pay_Amount.setText("INR  " + amount);
        Pay_Status = (TextView) findViewById(R.id.Pay_Status);

        // Example: appointment "12" and package "3" at millisecond time T give "ORDER_12_3_T". The
        // time part makes every opening of this screen produce a different order id.
        String orderId = "ORDER_" + appoint_id + "_" + pack_id + "_" + System.currentTimeMillis();
        PaymentGateway.startPayment(orderId, amount, new PaymentGateway.Callback() {
            @Override
            public void onAnswer(String orderId, boolean paid, String message) {
                // The paid flag is not read, so success and failure differ here only by the
                // gateway's message text.
                Pay_Status.setText(message);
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

    /**
     * Back always leads to Appointment_List rather than to whichever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Appointment_List.class));
        finish();
    }
}
