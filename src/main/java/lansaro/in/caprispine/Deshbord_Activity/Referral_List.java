/*
 * Fills in the Server_List hooks for the referral list. It supplies a fixed title, the referral
 * endpoint, a mapper that turns each JSON record into a DataObject holding the name and image,
 * Refrral_Adupter to show the rows, and the home screen as the up destination.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Refrral_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The people the patient referred: name and picture.
 */
public class Referral_List extends Server_List {

    @Override
    protected String title() {
        return "Referrers";
    }

    @Override
    protected String url() {
        return ConfiURL.All_Referral_List_URL;
    }

    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject referral = new DataObject();
        // getString throws JSONException when name or image is absent, so a record lacking either
        // field fails its mapping.
        referral.mText1 = json_data.getString("name");
        referral.image = json_data.getString("image");
        return referral;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Refrral_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }
}
