/*
 * Lists the examination sections of one appointment and opens the chosen section's list screen.
 * The appointment id arrives in the "appoi_id" extra, is kept in visit_Id and is forwarded
 * unchanged to every section screen. Each section click starts its screen and closes this one.
 * Both the toolbar up arrow and the hardware back key go through a dialog that sends the user to
 * either the appointment list or the visit list, and the dialog can only be closed by picking one.
 */
package lansaro.in.caprispine.Examination;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.R;

public class Patient_Detail extends AppCompatActivity {
    String flag="";

    TextView Body_ChartBtn,InvestigationBtn,Adl_ExamBtn,Chief_ComplaintBtn,History_ExamBtn,Pain_ExamBtn;

    /**
     * Read once in onCreate and reused by every section click. It is null if the launching intent
     * had no "appoi_id" extra, and that null is then forwarded as is.
     */
    String visit_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient__exam);
        // One Animation instance is shared by all six section views, so they play the same bounce.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        this.visit_Id=getIntent().getStringExtra("appoi_id");

        Chief_ComplaintBtn=(TextView)findViewById(R.id.Chief_ComplaintBtn);
        Chief_ComplaintBtn.startAnimation(myAnim);
        Chief_ComplaintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The finish() after startActivity removes this screen from the back stack, so
                // backing out of a section list does not return here. Each of the five blocks
                // below follows the same pattern.
                Intent intent=new Intent(Patient_Detail.this,Chief_Complaint_List.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        History_ExamBtn=(TextView)findViewById(R.id.History_ExamBtn);
        History_ExamBtn.startAnimation(myAnim);
        History_ExamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Patient_Detail.this,History_List.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        Pain_ExamBtn=(TextView)findViewById(R.id.Pain_ExamBtn);
        Pain_ExamBtn.startAnimation(myAnim);
        Pain_ExamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Patient_Detail.this,Pain_Exam_List.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        Adl_ExamBtn=(TextView)findViewById(R.id.Adl_ExamBtn);
        Adl_ExamBtn.startAnimation(myAnim);
        Adl_ExamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Patient_Detail.this,Adl_Exam_List.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        Body_ChartBtn=(TextView)findViewById(R.id.Body_ChartBtn);
        Body_ChartBtn.startAnimation(myAnim);
        Body_ChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Patient_Detail.this,Body_Chart_list.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        InvestigationBtn=(TextView)findViewById(R.id.InvestigationBtn);
        InvestigationBtn.startAnimation(myAnim);
        InvestigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Patient_Detail.this,Invastigation_List.class);
                intent.putExtra("appoi_id",visit_Id);
                startActivity(intent);
                finish();
            }
        });
        // Needs a theme that supplies an action bar, because getSupportActionBar() returns null
        // otherwise. Enabling the home-as-up arrow is what makes android.R.id.home reach
        // onOptionsItemSelected.
        ActionBar actionBar =getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Patient Exam");

    }
    /* Logic for up navigation */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. After the dialog is shown, the switch breaks and
        // super is still called for it, like any other item.
        switch (item.getItemId()){
            case android.R.id.home:
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.Theme_AlertDialog);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                alertDialogBuilder.setTitle("Go Back");
                alertDialogBuilder.setMessage("Where you want to go back");
                // Non-cancelable, so an outside touch or back press cannot dismiss it. One of the
                // two buttons must be chosen.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Appointment", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // No appointment id is passed back. The target list is started fresh, and
                        // this screen is finished.
                        Intent intent=new Intent(Patient_Detail.this,Appointment_List.class);
                        startActivity(intent);
                        finish();
                    }
                });
                alertDialogBuilder.setNegativeButton("Visit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent=new Intent(Patient_Detail.this,Visit_List.class);
                        startActivity(intent);
                        finish();
                    }
                });
                alertDialogBuilder.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /* Code for  handle back button click event*/
    @Override
    public void onBackPressed() {
        // Overrides back without calling super, so the default back behaviour never runs. The
        // screen only closes through one of the dialog buttons below, which mirror the ones in
        // onOptionsItemSelected.
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.Theme_AlertDialog);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle("Go Back");
        alertDialogBuilder.setMessage("Where do you want to go back ?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Appointment", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent=new Intent(Patient_Detail.this,Appointment_List.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("Visit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(Patient_Detail.this,Visit_List.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialogBuilder.show();

    }
}
