package lansaro.in.caprispine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
 * The list screens' shared code: posts patientId to url() through Server_Request (progress
 * dialog, status-"0" message, one dialog per Volley error type), refreshes on swipe and shows
 * "No data found" for an empty list. Each screen gives only what differs: its
 * title, URL, which JSON keys go to which DataObject field, its adapter, and where add, graph, up
 * and back go.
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

        if (AppStatus.getInstance(this).isOnline()) {
            Load_List();
        } else {
            Server_Request.showDialog(this, "No internet connection", "Check your  internet connection or try again");
        }
    }

    /** Parameters posted with the list request. */
    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_Email, patient_id);
        return map;
    }

    private void Load_List() {
        Server_Request.post(this, url(), params(), "message", swipeRefreshLayout, new Server_Request.Answer() {
            @Override
            public void onAnswer(JSONObject jsonObject) throws JSONException {
                JSONArray jArray = jsonObject.getJSONArray("allData");
                if (jArray.length() == 0) {
                    Server_Request.showDialog(Server_List.this, "Message", " No data found please try after sometime ");
                } else {
                    onPostExecute(jArray);
                }
            }
        });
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
