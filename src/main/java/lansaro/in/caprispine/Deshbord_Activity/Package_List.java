/*
 * Lists packages through the Server_List hooks and ProductAdapter, with search handed to the
 * adapter's filter method and the up arrow returning to Appointment_List.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lansaro.in.caprispine.Adupter.ProductAdapter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Server_List;

/**
 * The clinic's packages, searchable by name, for the appointment in "appoi_id"; each card carries
 * that id on to Buys_Package.
 */
public class Package_List extends Server_List {

    @Override
    protected String title() {
        return "Packages";
    }

    @Override
    protected String url() {
        return ConfiURL.Packges_List;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject data = new DataObject();
        data.mText1 = json_data.getString("id");
        data.mText2 = json_data.getString("name");
        data.mText3 = json_data.getString("amount");
        data.mText4 = json_data.getString("validity");
        data.mText5 = json_data.getString("days");
        data.mText6 = json_data.getString("joints");
        // visit_id is the inherited Server_List field, so every row gets the same value in mText7,
        // next to the package's own fields in mText1 to mText6.
        data.mText7 = visit_id;
        return data;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new ProductAdapter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        // Up leads back to the appointments rather than to HomeActvity, as the other lists here
        // do.
        return Appointment_List.class;
    }

    @Override
    protected String searchHint() {
        return "Search by name";
    }

    /**
     * The cast requires adapter() to keep returning a ProductAdapter.
     */
    @Override
    protected void filter(String text) {
        ((ProductAdapter) rAdapter).filter(text);
    }
}
