/*
 * Configures Server_List for hip ADL exams with the hip endpoint, Hip_Adupter for rows,
 * Adl_Exam_List for up, Add_Hip_Exam for add and "hip" as the graph flag. Ten answers fill mText5
 * to mText14, with the total and achieved scores at 15 and 16.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Hip_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's hip ADL exams, with add (Add_Hip_Exam) and graph buttons. */
public class Hip_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Hip Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlHip_List_URL;
    }

    /** Hip_Adupter reads the two walking answers at 19 and 20, after the date and therapist. */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        // Nineteen keys are read, and each is required, since getString throws JSONException when
        // one is missing.
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("standing");
        report.mText6 = json_data.getString("inOutOfCar");
        report.mText7 = json_data.getString("upSlope");
        report.mText8 = json_data.getString("downSlope");
        report.mText9 = json_data.getString("climbing");
        report.mText10 = json_data.getString("downStairs");
        report.mText11 = json_data.getString("steppingUpDown");
        report.mText12 = json_data.getString("deepSquatting");
        report.mText13 = json_data.getString("bathTub");
        report.mText14 = json_data.getString("initialWalking");
        // Total precedes the achieved score, as in the foot list and unlike back and elbow.
        report.mText15 = json_data.getString("total_score");
        report.mText16 = json_data.getString("get_score");
        report.mText17 = json_data.getString("created_at");
        report.mText18 = json_data.getString("therapistName");
        // Appending after the therapist keeps mText15 to mText18 in place; inserting these two
        // earlier would shift every later slot.
        report.mText19 = json_data.getString("walking10Min");
        report.mText20 = json_data.getString("walking15Min");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Hip_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Hip_Exam.class;
    }

    /**
     * Matched by the "hip" case of Adl_BarChart.listScreen.
     */
    @Override
    protected String graphFlag() {
        return "hip";
    }
}
