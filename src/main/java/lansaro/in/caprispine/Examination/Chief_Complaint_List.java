/*
 * Hooks the chief-complaint endpoint into Server_List, mapping each record to a DataObject for
 * Chief_List_Adupter and returning up to Patient_Detail.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Chief_List_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's chief complaints. */
public class Chief_Complaint_List extends Server_List {

    @Override
    protected String title() {
        return "Chief Complaint List";
    }

    @Override
    protected String url() {
        return ConfiURL.Chief_Complaint_List_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Unlike the other lists here, this record's patient_id is not read. mText4 holds the
        // complaint, followed by problem_time, problem_before, the date and the therapist. Every
        // key goes through getString, so a missing one throws JSONException.
        DataObject report = new DataObject();
        report.mText1 = json_data.getString("id");
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("chief_complaint");
        report.mText5 = json_data.getString("problem_time");
        report.mText6 = json_data.getString("problem_before");
        report.mText7 = json_data.getString("created_at");
        report.mText8 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Chief_List_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Patient_Detail.class;
    }
}
