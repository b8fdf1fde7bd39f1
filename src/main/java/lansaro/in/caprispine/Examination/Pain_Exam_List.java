package lansaro.in.caprispine.Examination;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written
public class Pain_Exam_List extends AppCompatActivity {
}
