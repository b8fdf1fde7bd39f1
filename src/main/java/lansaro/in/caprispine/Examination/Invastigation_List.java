package lansaro.in.caprispine.Examination;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Invastigation_List extends AppCompatActivity {
}
