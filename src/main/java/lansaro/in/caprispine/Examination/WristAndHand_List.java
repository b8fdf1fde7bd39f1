/*
 * Lists the patient's wrist and hand ADL exams through Server_List, mapping each "allData" record
 * into the slots Hand_Adupter reads. Up and back go to Adl_Exam_List with the visit id. The add
 * button opens Add_Hand_Exam, and the graph button opens Adl_BarChart with the flag "hand". Both
 * buttons carry the visit id and finish this screen.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Hand_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's wrist and hand ADL exams, with add (Add_Hand_Exam) and graph buttons. */
public class WristAndHand_List extends Server_List {

    @Override
    protected String title() {
        return "Wrist And Hand Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlHand_List_URL;
    }

    /**
     * The adapter's indices: the answers in the form's post order from mText5,
     * then the total and achieved scores, the date and the therapist.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Seventeen answers fill mText5 to mText21. That pushes the total and achieved scores to
        // mText22 and mText23 and the date and therapist to mText24 and mText25, the longest
        // layout of the ADL lists. A record missing any key throws at its getString, so no list is
        // shown.
        DataObject report = new DataObject();
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("handWork");
        report.mText6 = json_data.getString("fingersMove");
        report.mText7 = json_data.getString("wristMove");
        report.mText8 = json_data.getString("strengthHand");
        report.mText9 = json_data.getString("sensation");
        report.mText10 = json_data.getString("doorKnob");
        report.mText11 = json_data.getString("pickCoin");
        report.mText12 = json_data.getString("holdGlass");
        report.mText13 = json_data.getString("turnKey");
        report.mText14 = json_data.getString("fryingPan");
        report.mText15 = json_data.getString("jar");
        report.mText16 = json_data.getString("hardBlouse");
        report.mText17 = json_data.getString("knifeFork");
        report.mText18 = json_data.getString("groceryBag");
        report.mText19 = json_data.getString("dishes");
        report.mText20 = json_data.getString("hair");
        report.mText21 = json_data.getString("knot");
        report.mText22 = json_data.getString("total_score");
        report.mText23 = json_data.getString("get_score");
        report.mText24 = json_data.getString("created_at");
        report.mText25 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Hand_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Hand_Exam.class;
    }

    @Override
    protected String graphFlag() {
        // Non-null, so the graph button is shown. Adl_BarChart receives this value as its "flag"
        // extra.
        return "hand";
    }
}
