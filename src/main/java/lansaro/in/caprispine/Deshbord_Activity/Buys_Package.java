/*
 * Shows the details of one package passed in through the caller's intent extras and hands the
 * purchase to the Paytm payment screen. The amount, appointment id and product id read here are
 * forwarded unchanged under other keys, so the extra names must match on both sides. Leaving by
 * back or by the action bar's up arrow always opens Appointment_List and finishes this activity.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import lansaro.in.caprispine.PayTm.Paytm_Payment;
import lansaro.in.caprispine.R;

public class Buys_Package extends AppCompatActivity {

    TextView ProductName; ImageView Productimage; TextView joints,package_amount,validity,days;
    Button BusyBtn;
    String Product_Name, Days, Validity, amount,joints_Name,Product_Id,appoi_id;
    TextView ProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buys__package);


        // All seven values come only from the starting intent; Product_Id and appoi_id are not
        // shown on screen and are kept only to pass on to the payment screen.
        Product_Name = getIntent().getStringExtra("Product_Name");
        Days = getIntent().getStringExtra("Days");
        Validity = getIntent().getStringExtra("Validity");
        amount = getIntent().getStringExtra("amount");
        joints_Name = getIntent().getStringExtra("joints_Name");
        Product_Id = getIntent().getStringExtra("Product_Id");
        appoi_id = getIntent().getStringExtra("appoi_id");


        ProductName = (TextView) findViewById(R.id.View_CatgriName);
        ProductName.setText(Product_Name);

        joints =(TextView) findViewById(R.id.View_joints);
        joints.setText(joints_Name);

        package_amount =(TextView) findViewById(R.id.View_package_amount);
        package_amount.setText(amount);

        validity =(TextView) findViewById(R.id.View_validity);
        validity.setText(Validity);

        days =(TextView) findViewById(R.id.View_days);
        days.setText(Days);

        BusyBtn = (Button)findViewById(R.id.BusyBtn);
        BusyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the package amount, appointment id and product id as "Amount",
                // "Appoint_Id" and "pack_Id", and finishes so back from payment does not return to
                // this page.
                Intent intent = new Intent(Buys_Package.this, Paytm_Payment.class);
                intent.putExtra("Amount",amount);
                intent.putExtra("Appoint_Id",appoi_id);
                intent.putExtra("pack_Id",Product_Id);
                startActivity(intent);
                finish();
            }
        });



        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Package Detail");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; every item, including that one, is still passed to
        // the superclass, whose result is returned.
        switch (item.getItemId()){
            case android.R.id.home:

                Intent intent = new Intent(Buys_Package.this, Appointment_List.class);
                startActivity(intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Same target as the up arrow, so both ways out lead to the appointment list.
        Intent intent = new Intent(Buys_Package.this, Appointment_List.class);
        startActivity(intent);
        finish();
    }
}
