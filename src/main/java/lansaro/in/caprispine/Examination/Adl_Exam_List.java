/*
 * Shows a menu of eight body-region image buttons; each one opens the matching exam-list screen,
 * hands it the "appoi_id" value this screen was started with, and finishes this screen. The Up
 * arrow and the back key both open Patient_Detail with the same value. So the visit id travels
 * unchanged through every hop, and a screen that finishes itself is reached again by being started
 * anew, not by popping the back stack.
 */
package lansaro.in.caprispine.Examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import lansaro.in.caprispine.R;

public class Adl_Exam_List extends AppCompatActivity {

    String visit_id, patient_id;
    ImageView NeckBtn,HipBtn,KneeBtn,ElbowBtn,HandBtn,ShoulderBtn,FootBtn,BackBtn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adl__exam__list);

        // getStringExtra gives null when the launching intent has no "appoi_id"; that null is then
        // forwarded as-is by every button and by both back routes.
        visit_id = getIntent().getStringExtra("appoi_id");

        NeckBtn =(ImageView) findViewById(R.id.NeckBtn);
        HipBtn =(ImageView) findViewById(R.id.HipBtn);
        KneeBtn =(ImageView)findViewById(R.id.KneeBtn);
        ElbowBtn = (ImageView) findViewById(R.id.ElbowBtn);
        HandBtn =(ImageView)findViewById(R.id.HandBtn) ;
        ShoulderBtn =(ImageView)findViewById(R.id.ShoulderBtn) ;
        FootBtn =(ImageView)findViewById(R.id.FootBtn) ;
        BackBtn =(ImageView)findViewById(R.id.BackBtn) ;

        // Every region listener follows the same three steps: build the intent, copy visit_id
        // under "appoi_id", then start and finish. Because of finish(), returning here relies on
        // the target screen starting Adl_Exam_List again, as Knee_exam_list does.
        NeckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Neck_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        HipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Hip_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        KneeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Knee_exam_list.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        ElbowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Elbow_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        HandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, WristAndHand_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        ShoulderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Sholder_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        FootBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Anke_Foot_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });

        BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adl_Exam_List.this, Back_Exam_List.class);
                intent.putExtra("appoi_id", visit_id);
                startActivity(intent);
                finish();
            }
        });


        // The Up arrow enabled here sends android.R.id.home, which onOptionsItemSelected routes to
        // Patient_Detail.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("ADL Exams");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; any other item falls through to the default handling, and
        // its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent i = new Intent(this, Patient_Detail.class);
                i.putExtra("appoi_id", visit_id);
                startActivity(i);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so the default back behaviour is replaced by an explicit jump to
     * Patient_Detail that keeps the visit id.
     */
    public void onBackPressed() {

        Intent intent = new Intent(this, Patient_Detail.class);
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
        return;
    }
}
