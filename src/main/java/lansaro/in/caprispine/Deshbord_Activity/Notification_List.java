/*
 * Maps each notification record into a DataObject for NotificationAdupter through the Server_List
 * hooks; it has no search, and the up arrow leads to HomeActvity.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.NotificationAdupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The patient's notifications: title, message, date, time, the sender's picture and an optional
 * picture of its own.
 */
public class Notification_List extends Server_List {

    @Override
    protected String title() {
        return "Notifications";
    }

    @Override
    protected String url() {
        return ConfiURL.Notification_URL;
    }

    /**
     * getString throws JSONException when a key is absent, so all six keys must be present, even
     * when a record has no picture of its own.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject notification = new DataObject();
        notification.mText1 = json_data.getString("title");
        notification.mText2 = json_data.getString("message");
        notification.mText3 = json_data.getString("date");
        notification.mText4 = json_data.getString("time");
        notification.image = json_data.getString("image");
        // The record's notif_image goes to image1, apart from the sender's picture in image.
        notification.image1 = json_data.getString("notif_image");
        return notification;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new NotificationAdupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }
}
