/*
 * Hooks the investigation endpoint into Server_List. Each record becomes a DataObject for
 * Invastigation_Adupter, with the document picture in image, and up goes to Patient_Detail.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Invastigation_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's investigations, each with its document picture. */
public class Invastigation_List extends Server_List {

    @Override
    protected String title() {
        return "Investigation List";
    }

    @Override
    protected String url() {
        return ConfiURL.Investigation_List_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Eight text keys and image are all read with getString, so any missing one throws
        // JSONException. Type and description sit at mText5 and mText6, between the ids and the
        // date.
        DataObject report = new DataObject();
        report.mText1 = json_data.getString("id");
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("type");
        report.mText6 = json_data.getString("description");
        report.mText7 = json_data.getString("created_at");
        report.mText8 = json_data.getString("therapistName");
        report.image = json_data.getString("image");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Invastigation_Adupter(this, data);
    }

    /**
     * Same up destination as the chief complaint, body chart and history lists.
     */
    @Override
    protected Class<?> upTarget() {
        return Patient_Detail.class;
    }
}
