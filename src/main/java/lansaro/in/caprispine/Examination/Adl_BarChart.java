/*
 * Draws a bar chart of a patient's ADL scores for one joint with plain views and no charting
 * library. onCreate reads the appoi_id and flag extras, checks the session and the network, then
 * calls Load_Graph. Load_Graph posts the patient id and flag, and addBar runs once per returned
 * exam, appending a label and a weighted row to Bar_Container. visit_id is never sent to the
 * server; onBackPressed only carries it back to the list that listScreen picks from flag.
 */
package lansaro.in.caprispine.Examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lansaro.in.caprispine.AppStatus;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.LoginActivity;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

/**
 * One bar per ADL exam of the joint named by the "flag" extra: a label with the date and the
 * achieved/total score, and a bar whose length is the achieved share of the row's width. Up and
 * back return to that joint's list with the visit id.
 */
public class Adl_BarChart extends AppCompatActivity {

    String visit_id, patient_id, flag;
    LinearLayout Bar_Container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adl__bar_chart);
        visit_id = getIntent().getStringExtra("appoi_id");
        flag = getIntent().getStringExtra("flag");

        SessionManagement sessionManagement = new SessionManagement();
        // The saved id is read before the login check; if that check fails, the method returns and
        // the id goes unused.
        patient_id = sessionManagement.getSavedEmail(this);
        if (!sessionManagement.getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("ADL Graph");

        Bar_Container = (LinearLayout) findViewById(R.id.Bar_Container);
        // When offline, only the dialog is shown and the container stays empty; nothing in this
        // class loads the graph again later.
        if (AppStatus.getInstance(this).isOnline()) {
            Load_Graph();
        } else {
            Server_Request.showDialog(this, "No internet connection", "Check your  internet connection or try again");
        }
    }

    /** Posts patientId and flag; the answer's allData holds created_at, get_score and total_score. */
    private void Load_Graph() {
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patient_id);
        map.put("flag", flag);
        Server_Request.post(this, ConfiURL.ADL_Graph_URL, map, "message", new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                JSONArray jArray = jsonObject.getJSONArray("allData");
                // An empty array shows the dialog, and the loop below then runs zero times,
                // leaving the chart blank.
                if (jArray.length() == 0) {
                    Server_Request.showDialog(Adl_BarChart.this, "Message", " No data found please try after sometime ");
                }
                // Bars are added top to bottom in the array's order, so the chart follows whatever
                // order the server sends.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject exam = jArray.getJSONObject(i);
                    addBar(exam.getString("created_at"), exam.getString("get_score"), exam.getString("total_score"));
                }
            }
        });
    }

    /** The label, then a row whose weight sum is the total, holding a bar weighted by the score. */
    private void addBar(String date, String score, String total) {
        TextView label = new TextView(this);
        label.setText(date + "   " + score + "/" + total);
        label.setTextColor(0xFF212121);

        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(this);
        // The weights do the scaling. With a total of 50 and a score of 30, the bar takes 30/50 of
        // the row's width (60 percent), and the rest stays empty. Both strings must parse as
        // floats, or NumberFormatException is thrown.
        row.setWeightSum(Float.parseFloat(total));
        // Padding and bar height are given in dp and multiplied by density, so 12 and 24 become 36
        // and 72 pixels on a density-3 screen.
        row.setPadding(0, 0, 0, (int) (12 * density));
        View bar = new View(this);
        bar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // A width of 0 lets the weight alone decide the bar's width.
        row.addView(bar, new LinearLayout.LayoutParams(0, (int) (24 * density), Float.parseFloat(score)));

        Bar_Container.addView(label);
        Bar_Container.addView(row);
    }

    /** The list screen of the flag's joint. */
    private Class<?> listScreen() {
        // String.valueOf turns a missing flag into "null", which keeps the switch from throwing
        // NullPointerException. Like any unknown flag, it falls to Adl_Exam_List.
        switch (String.valueOf(flag)) {
            case "knee": return Knee_exam_list.class;
            case "neck": return Neck_Exam_List.class;
            case "hip": return Hip_Exam_List.class;
            case "elbow": return Elbow_Exam_List.class;
            case "hand": return WristAndHand_List.class;
            case "foot": return Anke_Foot_Exam_List.class;
            case "back": return Back_Exam_List.class;
            case "shoulder": return Sholder_Exam_List.class;
            default: return Adl_Exam_List.class;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up delegates to onBackPressed so that both routes return to the same list.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, listScreen());
        // The visit id goes back under appoi_id, the extra this screen read it from.
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }
}
