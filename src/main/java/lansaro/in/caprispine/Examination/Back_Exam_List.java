package lansaro.in.caprispine.Examination;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Back_Exam_List extends AppCompatActivity {
}
