/*
 * Plugs the ankle and foot ADL endpoint into Server_List. Each JSON record becomes a DataObject
 * for Foot_Adupter, up returns to Adl_Exam_List, Add_Foot_Exam is the add target and graphFlag
 * supplies "foot". mText1 is left unset because the record id is not read.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Foot_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's ankle and foot ADL exams, with add (Add_Foot_Exam) and graph buttons. */
public class Anke_Foot_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Ankle And Foot Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlFoot_List_URL;
    }

    /**
     * The adapter's indices: the answers in the form's post order from mText5,
     * then the total and achieved scores, the date and the therapist.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        // Twenty-two keys are read with getString, so a record missing any one throws
        // JSONException. Fifteen answers occupy mText5 to mText19.
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("standing");
        report.mText6 = json_data.getString("walking");
        report.mText7 = json_data.getString("walkingWithoutShoes");
        report.mText8 = json_data.getString("walkingUpSlope");
        report.mText9 = json_data.getString("walkingDownSlope");
        report.mText10 = json_data.getString("climbingUp");
        report.mText11 = json_data.getString("goingDown");
        report.mText12 = json_data.getString("walkingOnUneven");
        report.mText13 = json_data.getString("stepping");
        report.mText14 = json_data.getString("squatting");
        report.mText15 = json_data.getString("toes");
        report.mText16 = json_data.getString("walkingInitially");
        report.mText17 = json_data.getString("walking5Min");
        report.mText18 = json_data.getString("walking10Min");
        report.mText19 = json_data.getString("walking15Min");
        // Hip_Exam_List puts its scores in the same order, total before achieved, whereas the back
        // and elbow lists put achieved first.
        report.mText20 = json_data.getString("total_score");
        report.mText21 = json_data.getString("get_score");
        report.mText22 = json_data.getString("created_at");
        report.mText23 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Foot_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Foot_Exam.class;
    }

    /**
     * Matches the "foot" case of Adl_BarChart.listScreen, which maps it back to this list; any
     * value outside that switch maps to Adl_Exam_List.
     */
    @Override
    protected String graphFlag() {
        return "foot";
    }
}
