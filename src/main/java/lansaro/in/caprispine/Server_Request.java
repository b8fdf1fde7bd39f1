package lansaro.in.caprispine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared request code: posts form fields to a ConfiURL endpoint behind the "Please Wait..."
 * loader, shows a refusal (status "0") with the message under the caller's key, hands any other
 * answer to the screen, shows "Parse error" for an answer it can't read, and shows one dialog per
 * Volley error type. All requests go through the app's one queue.
 */
public class Server_Request {

    private static RequestQueue queue;

    /** What a screen does with an answer whose status is not "0". */
    public interface Answer {
        void onAnswer(JSONObject jsonObject) throws JSONException;
    }

    public static void post(Context context, String url, Map<String, String> params, String messageKey, Answer answer) {
        post(context, url, params, messageKey, null, answer);
    }

    /** As above; a list's swipe spinner, when given, stops on every outcome with the loader. */
    public static void post(final Context context, String url, final Map<String, String> params,
                            final String messageKey, final SwipeRefreshLayout refresh, final Answer answer) {
        final ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        if (refresh != null) refresh.setRefreshing(false);
                        try {
                            Log.d("JSON", response);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("0")) {
                                showDialog(context, "Message", jsonObject.getString(messageKey));
                            } else {
                                answer.onAnswer(jsonObject);
                            }
                        } catch (Exception e) {
                            Log.d("Tag", String.valueOf(e.getMessage()));
                            showDialog(context, "Error", "Parse error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        if (refresh != null) refresh.setRefreshing(false);
                        showError(context, error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        queue(context).add(stringRequest);
    }

    /** The app's one request queue: its dispatcher threads start once, on the application context. */
    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        return queue;
    }

    /** The screens' message dialog: a title, the text and an "ok" button that only closes it. */
    public static void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
    }

    /** A message dialog that only its "ok" button closes, running ok. */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener ok) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.Theme_AlertDialog);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("ok", ok);
        alertDialogBuilder.show();
    }

    /** One dialog per Volley error type. */
    public static void showError(Context context, VolleyError error) {
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            showDialog(context, "No connection", " Network Timeout  error please try again ");
        } else if (error instanceof AuthFailureError) {
            showDialog(context, "Connection Error", " Connection authentication failure  error please try again");
        } else if (error instanceof ServerError) {
            showDialog(context, "Connection Error", "Connection error please try again");
        } else if (error instanceof NetworkError) {
            showDialog(context, "Connection Error", "Network connection error please try again");
        } else if (error instanceof ParseError) {
            showDialog(context, "Error", "Parse error");
        }
    }
}
