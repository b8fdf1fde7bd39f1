/*
 * Supplies Server_List with the history endpoint, a mapper from each record to a DataObject for
 * History_Adupter, Patient_Detail as the up destination and Add_History as the add target. Twenty
 * answers fill mText5 to mText24, the remark takes mText25, and the date and therapist take the
 * last two slots.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.History_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The visit's history records; add opens Add_History. */
public class History_List extends Server_List {

    @Override
    protected String title() {
        return "History Exam List";
    }

    @Override
    protected String url() {
        return ConfiURL.History_Exam_List_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        // Apart from remark, every key uses getString, so a record lacking any of the other
        // twenty-six throws JSONException. optString lets a record without a remark still map.
        report.mText1 = json_data.getString("id");
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("causeOfProblem");
        report.mText6 = json_data.getString("medicalProblem");
        report.mText7 = json_data.getString("anySurgery");
        report.mText8 = json_data.getString("anyTreatment");
        report.mText9 = json_data.getString("smoking");
        report.mText10 = json_data.getString("alcoholic");
        report.mText11 = json_data.getString("feverAndChill");
        report.mText12 = json_data.getString("diabetes");
        report.mText13 = json_data.getString("bloodPressure");
        report.mText14 = json_data.getString("heartDiseases");
        report.mText15 = json_data.getString("bleedingDisorder");
        report.mText16 = json_data.getString("recentInfection");
        report.mText17 = json_data.getString("anyRegFlags");
        // The key is looked up exactly as written, with a capital A; JSON keys are case sensitive,
        // so anyYellowFlags would not match.
        report.mText18 = json_data.getString("AnyYellowFlags");
        report.mText19 = json_data.getString("limitations");
        report.mText20 = json_data.getString("pastSurgery");
        report.mText21 = json_data.getString("allergies");
        report.mText22 = json_data.getString("osteoporotic");
        report.mText23 = json_data.getString("anyImplants");
        report.mText24 = json_data.getString("hereditaryDisease");
        // Remark is optional on the form.
        report.mText25 = json_data.optString("remark");
        report.mText26 = json_data.getString("created_at");
        report.mText27 = json_data.getString("therapistName");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new History_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Patient_Detail.class;
    }

    /**
     * Among the lists that return to Patient_Detail, only this one names an add target.
     */
    @Override
    protected Class<?> addTarget() {
        return Add_History.class;
    }
}
