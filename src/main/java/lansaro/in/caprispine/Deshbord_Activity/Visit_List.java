/*
 * Supplies Server_List with the completed-visit endpoint, a mapper from each visit record to a
 * DataObject, Visiter_Adupter for the cards, HomeActvity as the up destination and a search hint.
 * Typed search text reaches filter, which hands it to the adapter. The cast there relies on
 * adapter() having built a Visiter_Adupter, so the two overrides must change together.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.Visiter_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The patient's completed visits, searchable by name. Each card opens the wallet payment, the case
 * report or the exam hub.
 */
public class Visit_List extends Server_List {

    @Override
    protected String title() {
        return "Visits";
    }

    @Override
    protected String url() {
        return ConfiURL.All_CompleteVisit_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        // Keys and slots pair one to one in listing order: eighteen text keys fill mText1 to
        // mText18, and image is read last. Every key goes through getString, so a record missing
        // any of the nineteen throws JSONException. Reordering the slots changes what each card
        // shows.
        DataObject data = new DataObject();
        data.mText1 = json_data.getString("id");
        data.mText2 = json_data.getString("visit_name");
        data.mText3 = json_data.getString("appointment_id");
        data.mText4 = json_data.getString("visit_type");
        data.mText5 = json_data.getString("visit_date");
        data.mText6 = json_data.getString("visit_time");
        data.mText7 = json_data.getString("total_visits");
        data.mText8 = json_data.getString("seats");
        data.mText9 = json_data.getString("due_days");
        data.mText10 = json_data.getString("app_type");
        data.mText11 = json_data.getString("package_name");
        data.mText12 = json_data.getString("package_amount");
        data.mText13 = json_data.getString("joint");
        data.mText14 = json_data.getString("in_time");
        data.mText15 = json_data.getString("out_time");
        data.mText16 = json_data.getString("rating");
        data.mText17 = json_data.getString("service");
        data.mText18 = json_data.getString("therapistName");
        data.image = json_data.getString("image");
        return data;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Visiter_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }

    @Override
    protected String searchHint() {
        return "Search by name";
    }

    /**
     * rAdapter is the adapter field inherited from Server_List. The cast throws ClassCastException
     * if adapter() ever returns a different type.
     */
    @Override
    protected void filter(String text) {
        ((Visiter_Adupter) rAdapter).filter(text);
    }
}
