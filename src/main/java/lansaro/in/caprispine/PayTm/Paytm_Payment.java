package lansaro.in.caprispine.PayTm;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Paytm_Payment extends AppCompatActivity {
}
