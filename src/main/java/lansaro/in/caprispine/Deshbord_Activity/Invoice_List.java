/*
 * Supplies Server_List with the invoice screen's title, URL, row mapping, adapter and search
 * hooks; rows go to Invoice_Adupter, and the up arrow leads to HomeActvity.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Adupter.Invoice_Adupter;
import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.Server_List;

/**
 * The patient's invoices, searchable by registration number.
 */
public class Invoice_List extends Server_List {

    @Override
    protected String title() {
        return "Invoices";
    }

    @Override
    protected String url() {
        return ConfiURL.Invoice_URL;
    }

    /**
     * mText1 is left unset, so the nine fields fill mText2 to mText10; a missing key makes
     * getString throw JSONException.
     */
    @Override
    protected DataObject toData(JSONObject json_data) throws JSONException {
        DataObject invoice = new DataObject();
        invoice.mText2 = json_data.getString("registration_no");
        invoice.mText3 = json_data.getString("name");
        invoice.mText4 = json_data.getString("branch");
        invoice.mText5 = json_data.getString("amount");
        invoice.mText6 = json_data.getString("payment_type");
        invoice.mText7 = json_data.getString("treatment_days");
        invoice.mText8 = json_data.getString("invoice_type");
        invoice.mText9 = json_data.getString("invoice_date");
        invoice.mText10 = json_data.getString("created_at");
        return invoice;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<DataObject> data) {
        return new Invoice_Adupter(this, data);
    }

    @Override
    protected Class<?> upTarget() {
        return HomeActvity.class;
    }

    @Override
    protected String searchHint() {
        return "Search by registration no";
    }

    /**
     * rAdapter is inherited from Server_List, and the cast needs it to be the Invoice_Adupter that
     * adapter() creates.
     */
    @Override
    protected void filter(String text) {
        ((Invoice_Adupter) rAdapter).filter(text);
    }
}
