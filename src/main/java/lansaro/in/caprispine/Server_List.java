package lansaro.in.caprispine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Examination.Adl_BarChart;

/**
 * The list screens' shared code, in Knee_exam_list's way: posts patientId to url(), shows a
 * progress dialog, refreshes on swipe, shows the status-"0" message, "No data found" for an empty
 * list and one dialog per Volley error type. Each screen gives only what differs: its title, URL,
 * which JSON keys go to which DataObject field, its adapter, and where add, graph, up and back go.
 * The visit id comes in and goes out as the "appoi_id" extra.
 */
public abstract class Server_List extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_Email = "patientId";
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter rAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected String visit_id, patient_id;
    FloatingActionButton Add_fab, Graph_fab;

    protected abstract String title();

    protected abstract String url();

    /** Maps one record of "allData" onto the DataObject fields that the adapter reads. */
    protected abstract DataObject toData(JSONObject json_data) throws JSONException;

    protected abstract RecyclerView.Adapter adapter(List<DataObject> data);

    /** The screen that up and back open, with the visit id. */
    protected abstract Class<?> upTarget();

    /** The form the add button opens; null for a list without one. */
    protected Class<?> addTarget() {
        return null;
    }

    /** The flag Adl_BarChart gets from the graph button; null for a list without one. */
    protected String graphFlag() {
        return null;
    }

    /** The search field's hint; null for a list without one. */
    protected String searchHint() {
        return null;
    }

    /** Called with the search text; a list with a search field passes it to its adapter's filter. */
    protected void filter(String text) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);
        visit_id = getIntent().getStringExtra("appoi_id");

        SessionManagement sessionManagement = new SessionManagement();
        patient_id = sessionManagement.getSavedEmail(this);
        if (!sessionManagement.getLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title());

        recyclerView = (RecyclerView) findViewById(R.id.Recycler_List);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Refres_List);
        swipeRefreshLayout.setOnRefreshListener(this);

        EditText Search_Text = (EditText) findViewById(R.id.Search_List);
        if (searchHint() != null) {
            Search_Text.setVisibility(View.VISIBLE);
            Search_Text.setHint(searchHint());
            Search_Text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (rAdapter != null) {
                        filter(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        Add_fab = (FloatingActionButton) findViewById(R.id.Add_List_fab);
        if (addTarget() != null) {
            Add_fab.setVisibility(View.VISIBLE);
            Add_fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Server_List.this, addTarget());
                    intent.putExtra("appoi_id", visit_id);
                    startActivity(intent);
                    finish();
                }
            });
        }
        Graph_fab = (FloatingActionButton) findViewById(R.id.Graph_List_fab);
        if (graphFlag() != null) {
            Graph_fab.setVisibility(View.VISIBLE);
            Graph_fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Server_List.this, Adl_BarChart.class);
                    intent.putExtra("appoi_id", visit_id);
                    intent.putExtra("flag", graphFlag());
                    startActivity(intent);
                    finish();
                }
            });
        }

        if (AppStatus.getInstance(this).isOnline()) {
            Load_List();
        } else {
            showDialog("No internet connection", "Check your  internet connection or try again");
        }
    }

    private void showDialog(String title, String message) {
        showDialog(this, title, message);
    }

    /** The screens' message dialog: a title, the text and an "ok" button that only closes it. */
    public static void showDialog(Context context, String title, String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.Theme_AlertDialog);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilder.show();
    }

    /** One dialog per Volley error type, with the texts the existing screens use. */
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

    /** Parameters posted with the list request. */
    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_Email, patient_id);
        return map;
    }

    private void Load_List() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("JSON", response);
                            loading.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("0")) {
                                showDialog("Message", jsonObject.getString("message"));
                            } else {
                                JSONArray jArray = jsonObject.getJSONArray("allData");
                                if (jArray.length() == 0) {
                                    showDialog("Message", " No data found please try after sometime ");
                                } else {
                                    onPostExecute(jArray);
                                }
                            }
                        } catch (Exception e) {
                            loading.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            Log.d("Tag", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        showError(Server_List.this, error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params();
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /** Builds a fresh list and adapter from every record; one bad record drops the batch. */
    protected void onPostExecute(JSONArray result) {
        List<DataObject> data = new ArrayList<>();
        try {
            for (int i = 0; i < result.length(); i++) {
                data.add(toData(result.getJSONObject(i)));
            }
            rAdapter = adapter(data);
            recyclerView.setAdapter(rAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        Add_fab.hide();
                        Graph_fab.hide();
                    } else {
                        if (addTarget() != null) Add_fab.show();
                        if (graphFlag() != null) Graph_fab.show();
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        Load_List();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, upTarget());
        intent.putExtra("appoi_id", visit_id);
        startActivity(intent);
        finish();
    }
}
