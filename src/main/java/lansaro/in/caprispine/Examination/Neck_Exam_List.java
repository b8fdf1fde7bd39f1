/*
 * Lists the patient's neck ADL exam records through Server_List. The base class posts the patient
 * id to ConfiURL.AdlNeck_List_URL, passes each "allData" record to toData and hands the resulting
 * list to a Nick_Adupter. The other overrides only steer navigation: up and back open
 * Adl_Exam_List, add opens Add_Neck_Exam, and graph opens Adl_BarChart with the flag "neck". All
 * three carry the visit id.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Nick_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's neck ADL exams, with add (Add_Neck_Exam) and graph buttons. */
public class Neck_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Neck Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.AdlNeck_List_URL;
    }

    /**
     * The adapter's indices: the answers in the form's post order from mText5,
     * then the total and achieved scores, the date and the therapist.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Fields are matched to the adapter by slot, not by name, so this order must match what
        // Nick_Adupter reads; mText1 is left unset. A record missing any of these keys makes
        // getString throw here, so no list is shown.
        DataObject report = new DataObject();
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("painInNeck");
        report.mText6 = json_data.getString("cervicogenic");
        report.mText7 = json_data.getString("personalCare");
        report.mText8 = json_data.getString("lifting");
        report.mText9 = json_data.getString("reading");
        report.mText10 = json_data.getString("concentration");
        report.mText11 = json_data.getString("routineWork");
        report.mText12 = json_data.getString("driving");
        report.mText13 = json_data.getString("sleepDisturbance");
        report.mText14 = json_data.getString("recreational");
        report.mText15 = json_data.getString("total_score");
        report.mText16 = json_data.getString("get_score");
        report.mText17 = json_data.getString("created_at");
        report.mText18 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Nick_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Adl_Exam_List.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Neck_Exam.class;
    }

    @Override
    protected String graphFlag() {
        // Because this is non-null, Server_List shows the graph button and re-shows it on upward
        // scrolls; Adl_BarChart receives this value as the "flag" extra.
        return "neck";
    }
}
