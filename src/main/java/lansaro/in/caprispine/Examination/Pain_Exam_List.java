/*
 * Lists the patient's pain exams through Server_List, mapping each record into the slots
 * Pain_Adupter reads. Up and back return to Patient_Detail with the visit id, and the add button
 * opens Add_Pain_Exam. Since graphFlag is not overridden it stays null, so the graph button stays
 * hidden.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Pain_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's pain exams; add opens Add_Pain_Exam. */
public class Pain_Exam_List extends Server_List {

    @Override
    protected String title() {
        return "Pain Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.Pain_Exam_List_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Unlike the ADL lists, the slots start at mText1 with the visit id, and there are no
        // therapist or patient id slots. So Pain_Adupter's indices differ from theirs.
        DataObject report = new DataObject();
        report.mText1 = json_data.getString("visit_id");
        report.mText2 = json_data.getString("painSite");
        report.mText3 = json_data.getString("painNature");
        report.mText4 = json_data.getString("painScore");
        report.mText5 = json_data.getString("created_at");
        report.mText6 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Pain_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Patient_Detail.class;
    }

    @Override
    protected Class<?> addTarget() {
        return Add_Pain_Exam.class;
    }
}
