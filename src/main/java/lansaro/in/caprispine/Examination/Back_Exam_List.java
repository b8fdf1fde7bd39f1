/*
 * Configures Server_List for back ADL exams. It supplies the back-exam endpoint, a mapper from
 * each record to a DataObject for Back_Adupter, Adl_Exam_List as the up destination, Add_Back_Exam
 * as the add target and "back" as the graph flag. The record id is not read, so mText1 stays
 * unset, and twenty answers fill mText5 through mText24.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Back_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's back ADL exams, with add (Add_Back_Exam) and graph buttons. */
public class Back_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Back Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlBack_Exam_List_URL;
    }

    /**
     * The adapter's indices: the answers in the form's post order from mText5,
     * then the achieved and total scores, the date and the therapist.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        // All twenty-seven keys go through getString, so a record missing any of them throws
        // JSONException.
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("backComfortable");
        report.mText6 = json_data.getString("walkSlowly");
        report.mText7 = json_data.getString("job");
        report.mText8 = json_data.getString("handrail");
        report.mText9 = json_data.getString("lieDown");
        report.mText10 = json_data.getString("holdSomething");
        report.mText11 = json_data.getString("otherPeople");
        report.mText12 = json_data.getString("dressingUp");
        report.mText13 = json_data.getString("standingUp");
        report.mText14 = json_data.getString("bendingKneeling");
        report.mText15 = json_data.getString("backPainful");
        report.mText16 = json_data.getString("turnover");
        report.mText17 = json_data.getString("sock");
        report.mText18 = json_data.getString("shortDistance");
        report.mText19 = json_data.getString("sleepDisturbance");
        report.mText20 = json_data.getString("heavyJobs");
        report.mText21 = json_data.getString("irritableBadlyTempered");
        report.mText22 = json_data.getString("upstairs");
        report.mText23 = json_data.getString("laughingSneezing");
        report.mText24 = json_data.getString("travellingDriving");
        // Achieved score comes before total here, the reverse of the foot and hip lists. A mapper
        // copied between lists must keep each adapter's own order.
        report.mText25 = json_data.getString("get_score");
        report.mText26 = json_data.getString("total_score");
        report.mText27 = json_data.getString("created_at");
        report.mText28 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Back_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Back_Exam.class;
    }

    /**
     * "back" is the case Adl_BarChart.listScreen maps back to this class.
     */
    @Override
    protected String graphFlag() {
        return "back";
    }
}
