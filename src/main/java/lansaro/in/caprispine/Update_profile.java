package lansaro.in.caprispine;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Update_profile extends AppCompatActivity {
}
