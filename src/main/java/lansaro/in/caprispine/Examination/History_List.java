package lansaro.in.caprispine.Examination;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class History_List extends AppCompatActivity {
}
