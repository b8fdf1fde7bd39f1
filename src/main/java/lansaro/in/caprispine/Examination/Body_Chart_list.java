/*
 * Supplies Server_List with the body-chart endpoint and a mapper that stores each record's ids,
 * date and therapist in text slots and its four body pictures in image to image3. Body_Adupter
 * shows the rows and Patient_Detail is the up destination. This class overrides neither addTarget
 * nor graphFlag.
 */
package lansaro.in.caprispine.Examination;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Body_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Server_List;

/** The patient's body charts, each with its front, back, right and left pictures. */
public class Body_Chart_list extends Server_List {

    @Override
    protected String title() {
        return "Body Chart List";
    }

    @Override
    protected String url() {
        return ConfiURL.BodyChart_list_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject report = new DataObject();
        report.mText1 = json_data.getString("id");
        report.mText2 = json_data.getString("visit_id");
        report.mText3 = json_data.getString("therapist_id");
        report.mText4 = json_data.getString("patient_id");
        report.mText5 = json_data.getString("created_at");
        report.mText6 = json_data.getString("therapistName");
        // Slots image to image3 hold front, back, right and left in that order. All four keys are
        // required, since getString throws when one is absent.
        report.image = json_data.getString("body_front");
        report.image1 = json_data.getString("body_back");
        report.image2 = json_data.getString("body_right");
        report.image3 = json_data.getString("body_left");
        return report;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Body_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return Patient_Detail.class;
    }
}
