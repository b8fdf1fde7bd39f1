/*
 * Shows the signed-in user's points wallet: name, photo, point balance and a list of past point
 * entries, all fetched in one POST request. onCreateView wires the views and starts the first
 * load, and a swipe-to-refresh repeats the same load. The response is split in two: profile fields
 * go straight into the text and image views, and the history array goes to onPostExecute, which
 * turns it into list rows. A server status of "0", an empty history, a parse failure and a network
 * failure each end in a dialog instead of data.
 */
package lansaro.in.caprispine.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.roger.catloadinglibrary.CatLoadingView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.ConfiURL;
import lansaro.in.caprispine.Adupter.RechargeAdupter;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;
import lansaro.in.caprispine.Server_Request;
import lansaro.in.caprispine.SessionManagement;

public class AboutUs extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * One loader dialog instance is reused for every load and refresh, so it is shown and
     * dismissed repeatedly.
     */
    CatLoadingView mView;
    /**
     * Static, so every instance of this fragment shares it. It is overwritten from the saved
     * session on each onCreateView, and getParams reads it when the request body is built.
     */
    public static String EMAIL = "";
    /**
     * Name of the POST parameter; the saved session value in EMAIL is sent under this key.
     */
    public static final String KEY_Email = "patientId";

    TextView UserName, OrderHistory, UserBalance;
    ImageView PaymentImage;
    SessionManagement sessionManagement;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RechargeAdupter rAdapter;
    private RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // a container.
        View rootView = inflater.inflate(R.layout.activity_fragment_appointment, null);
        sessionManagement = new SessionManagement();
        // Must be set before RechargeList below, because the request parameters are taken from it.
        EMAIL = sessionManagement.getSavedEmail(getActivity());
        mView = new CatLoadingView();
        PaymentImage = (ImageView) rootView.findViewById(R.id.PayProfile);
        UserName = (TextView) rootView.findViewById(R.id.WProfile_Name);
        UserBalance = (TextView) rootView.findViewById(R.id.Profile_Balance);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.RefreshReferral);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.My_Recycler_Referral);
        swipeRefreshLayout.setOnRefreshListener(this);
        RechargeList();
        return rootView;
    }

    /**
     * Builds and queues the wallet request. Results are written only from the Volley callbacks, so
     * callers such as onRefresh just trigger it and return.
     */
    private void RechargeList() {


        // Shown on every load, including refreshes. Both the success and error callbacks dismiss
        // it and stop the swipe spinner, so any new exit path must do both. A callback that comes
        // after the user has left (the fragment is detached, getActivity() is null) does nothing:
        // the loader and spinner went with the screen.
        mView.show(getActivity().getSupportFragmentManager(), "Loading.........");
        mView.setText("Loading.........");
        mView.setCanceledOnTouchOutside(false);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConfiURL.Wallet_Point_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        try {
                            Log.d("JSON", response);
                            // The loader is dismissed before any parsing, so a malformed response
                            // still clears it before the catch shows its own dialog.
                            mView.dismiss();
                            swipeRefreshLayout.setRefreshing(false);

                            JSONObject jsonObject = new JSONObject(response);
                            // Compared as text. A numeric 0 in the JSON also matches, because
                            // getString turns it into "0". Any other value, or a different string,
                            // is treated as success.
                            if (jsonObject.getString("status").equals("0")) {

                                // A missing "Message" key throws here and ends up in the catch
                                // below as a parse error instead of this dialog.
                                String error_msg = jsonObject.getString("Message");
                                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.Theme_AlertDialog);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                alertDialogBuilder.setTitle("Message");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setMessage(error_msg);
                                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                                alertDialogBuilder.show();

                            } else {

                                    /*======================================================Profile Data*/
                                String Total_Point = jsonObject.getString("totalAmount");
                                String Name = jsonObject.getString("name");
                                String Pic = jsonObject.getString("pic");
                                UserName.setText(Name);
                                // The total is shown as sent, after a fixed prefix: for example, a
                                // "totalAmount" of "250" displays as "CP Points:   250".
                                UserBalance.setText("CP Points:   " + Total_Point);
                                // The photo is loaded asynchronously. The placeholder icon stays
                                // until the image arrives, and the result is scaled to 135 by 160
                                // pixels.
                                Picasso.with(getActivity()).load(Pic).placeholder(R.drawable.icon_user).resize(135, 160).into(PaymentImage);


                            /*======================================================Recharge data*/
                                JSONArray jArray = jsonObject.getJSONArray("allHistory");
                                // On an empty history the adapter is removed, so no rows from an
                                // earlier load stay visible under the dialog.
                                if (jArray.length() == 0) {
                                    recyclerView.setAdapter(null);

                                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.Theme_AlertDialog);
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                                    alertDialogBuilder.setTitle("Message");
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setMessage("No data found");
                                    alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                                    alertDialogBuilder.show();

                                } else {
                                    onPostExecute(jArray);
                                }


                            }


                        } catch (Exception e) {
                            // String.valueOf keeps the log call from receiving a null message when
                            // the exception has none.
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            Server_Request.showDialog(getActivity(), "Error", "Parse error");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        // The error path repeats the success path's cleanup and then shows a
                        // generic timeout message, whatever the actual Volley error was.
                        mView.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.Theme_AlertDialog);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
                        alertDialogBuilder.setTitle("No connection");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(" Network Timeout  error please try again ");
                        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                        alertDialogBuilder.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_Email, EMAIL);
                return map;
            }
        };


        // Every load, refreshes included, goes through the app's one queue.
        RequestQueue requestQueue = Server_Request.queue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Converts each history entry into a DataObject and shows the list through a new
     * RechargeAdupter. Called only with a non-empty array.
     */
    protected void onPostExecute(JSONArray result) {


        List<DataObject> data = new ArrayList<>();
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject json_data = result.getJSONObject(i);
                DataObject report = new DataObject();
                // Each row needs all five keys. If any key is missing in any entry, a
                // JSONException aborts the whole loop, and no partial list is shown.
                report.mText1 = json_data.getString("user_id");
                report.mText2 = json_data.getString("cp_amount");
                report.mText3 = json_data.getString("created_at");
                report.mText4 = json_data.getString("remark");
                report.mText5 = json_data.getString("type");
                data.add(report);
            }
            // A new adapter and layout manager are set on every successful load, replacing
            // whatever the previous load or refresh left in place.
            rAdapter = new RechargeAdupter(getActivity(), data);

            recyclerView.setAdapter(rAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } catch (JSONException e) {
            // On a failure the toast shows the raw exception text, and the list keeps whatever
            // adapter it had before this call.
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        RechargeList();
    }
}
