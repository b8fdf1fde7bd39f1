/*
 * Maps the server's daily exercise records into DataObject rows and hands them to
 * ExerciseReport_Adupter through the Server_List hooks, with the up arrow leading to HomeActvity.
 * It overrides none of the search hooks.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.ExerciseReport_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The patient's daily exercise activities, at the indices ExerciseReport_Adupter reads.
 */
public class Exercise_Report_List extends Server_List {

    @Override
    protected String title() {
        return "Exercise Report";
    }

    @Override
    protected String url() {
        return ConfiURL.Patient_Daily_Exr_ListURL;
    }

    /**
     * Slots 1, 2, 4 and 11 are not set and stay null for these rows; getString throws
     * JSONException if any of the ten keys read here is missing.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        // visit_id goes to mText3, while the record's own id goes to mText5.
        report.mText3 = json_data.getString("visit_id");
        report.mText5 = json_data.getString("id");
        report.mText6 = json_data.getString("therapist_id");
        report.mText7 = json_data.getString("patient_id");
        report.mText8 = json_data.getString("therapistName");
        report.mText9 = json_data.getString("created_at");
        report.mText10 = json_data.getString("end_time");
        report.mText12 = json_data.getString("name");
        report.mText13 = json_data.getString("description");
        report.mText14 = json_data.getString("patientName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new ExerciseReport_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }
}
