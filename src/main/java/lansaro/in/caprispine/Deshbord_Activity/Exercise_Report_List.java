package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Exercise_Report_List extends AppCompatActivity {
}
