/*
 * Turns the server's appointment records into DataObject rows for Appoint_Adupter by overriding
 * the hooks of Server_List: the title, the URL, the JSON-to-row mapping, the adapter, the up
 * target and the search support. filter hands the search text to the adapter that adapter() built.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Appoint_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The patient's appointments, searchable by joint. Each card opens the exam hub, a visit booking
 * or the package list for its appointment.
 */
public class Appointment_List extends Server_List {

    @Override
    protected String title() {
        return "Appointments";
    }

    @Override
    protected String url() {
        return ConfiURL.All_Appoitment_URL;
    }

    /**
     * getString throws JSONException when a key is absent, so each record must carry all thirteen
     * keys read here.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject data = new DataObject();
        data.mText1 = json_data.getString("therapist_id");
        data.mText2 = json_data.getString("joints");
        data.mText3 = json_data.getString("app_date");
        data.mText4 = json_data.getString("app_time");
        data.mText5 = json_data.getString("payment_method");
        data.mText6 = json_data.getString("package_amount");
        data.mText7 = json_data.getString("reference_type");
        data.mText8 = json_data.getString("status");
        data.mText9 = json_data.getString("patient_name");
        data.mText10 = json_data.getString("therapistName");
        data.mText11 = json_data.getString("service_type");
        // The appointment's own id goes last, at mText12, while mText1 holds therapist_id.
        data.mText12 = json_data.getString("id");
        data.image = json_data.getString("image");
        return data;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Appoint_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }

    @Override
    protected String searchHint() {
        return "Search by joint";
    }

    /**
     * The cast works only while adapter() returns an Appoint_Adupter, so changing one means
     * changing the other.
     */
    @Override
    protected void filter(String text) {
        ((Appoint_Adupter) rAdapter).filter(text);
    }
}
