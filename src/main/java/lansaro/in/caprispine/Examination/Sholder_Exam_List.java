/*
 * Lists the patient's shoulder ADL exams through Server_List, mapping each "allData" record into
 * the slot layout Sholder_Adupter reads. Up and back go to Adl_Exam_List with the visit id, and
 * the graph button opens Adl_BarChart with the flag "shoulder". addTarget is not overridden, so it
 * stays null. Server_List therefore never shows the add button, not even on upward scrolls.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Sholder_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's shoulder ADL exams, with a graph button; there is no shoulder form to add one. */
public class Sholder_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Shoulder Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlShoulder_URL;
    }

    /**
     * The adapter's indices: the fifteen answers in the card's order from mText5,
     * then the total and achieved scores, the date and the therapist.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // The fifteen answers fill mText5 through mText19. The total and achieved scores therefore
        // land at mText20 and mText21, five slots later than in the neck list (mText15 and
        // mText16), and the date and therapist at mText22 and mText23. An adapter built for
        // another list would read the wrong slots. mText1 is left unset.
        DataObject report = new DataObject();
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("backPocket");
        report.mText6 = json_data.getString("perinealCare");
        report.mText7 = json_data.getString("armpit");
        report.mText8 = json_data.getString("utensils");
        report.mText9 = json_data.getString("hairCombing");
        report.mText10 = json_data.getString("riseChair");
        report.mText11 = json_data.getString("armSide");
        report.mText12 = json_data.getString("dressUp");
        report.mText13 = json_data.getString("sleepOnSide");
        report.mText14 = json_data.getString("pullingObject");
        report.mText15 = json_data.getString("handOverhead");
        report.mText16 = json_data.getString("throwing");
        report.mText17 = json_data.getString("lifting");
        report.mText18 = json_data.getString("usualWork");
        report.mText19 = json_data.getString("usualSports");
        report.mText20 = json_data.getString("total_score");
        report.mText21 = json_data.getString("get_score");
        report.mText22 = json_data.getString("created_at");
        report.mText23 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Sholder_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected String graphFlag() {
        // Being non-null, this makes Server_List show the graph button and send the value as the
        // "flag" extra.
        return "shoulder";
    }
}
