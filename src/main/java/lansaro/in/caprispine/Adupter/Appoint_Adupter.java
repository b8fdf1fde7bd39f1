/*
 * Binds a list of appointment records to cards in a RecyclerView and lets the user narrow the list
 * with a case-insensitive search on the second text field. The adapter works directly on the list
 * it is given and keeps its own copy for filtering, so `filter` rewrites the shared list and then
 * redraws. Each card has three buttons. Each one reads the appointment id shown on its card and
 * opens another screen with that id as the `appoi_id` extra.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lansaro.in.caprispine.Deshbord_Activity.Book_Visit;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Deshbord_Activity.Package_List;
import lansaro.in.caprispine.Examination.Patient_Detail;
import lansaro.in.caprispine.R;

public class Appoint_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows currently shown. After the constructor this is the caller's own list, not a copy, so
     * `filter` and any changes the caller makes act on the same object.
     */
    List<DataObject> data = Collections.emptyList();
    /**
     * Highest position that has slid in so far. It starts at -1 so that position 0 animates on its
     * first bind.
     */
    private int lastPosition = -1;
    String Flag= "";
    private Context context;
    /**
     * Copy of the rows taken at construction, which `filter` rebuilds from. Rows added to the
     * caller's list later are not in it, so they drop out on the next `filter` call.
     */
    private ArrayList<DataObject> arraylist;

    public Appoint_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
        this.arraylist = new ArrayList<DataObject>();
        this.arraylist.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appoint_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        DataObject current = data.get(position);
        myHolder.therapist_id.setText(current.getmText1());
        myHolder.joints.setText(current.getmText2());
        myHolder.visit_Date.setText("Date:  "+current.getmText3());
        myHolder.visit_Time.setText("Time:  "+current.getmText4());
        myHolder.Payment_method.setText(current.getmText5());
        myHolder.packageAmount.setText(current.getmText6());
        myHolder.Reference_type.setText(current.getmText7());
        myHolder.Appoint_status.setText(current.getmText8());
        myHolder.visit_Name.setText(current.getmText9());
        myHolder.therapistName.setText(current.getmText10());
        myHolder.ServiceType.setText(current.getmText11());
        myHolder.appointment_id.setText(current.getmText12());

        String ImageURL = current.getImage();
        // An empty image string shows a toast each time that row is bound and loads null, which
        // makes Picasso show only the placeholder. A non-empty string shows the placeholder until
        // the download arrives.
        if (ImageURL.isEmpty()) {
            Toast.makeText(context, "no image for user", Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);
        } else {
            Picasso.with(context).load(ImageURL).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);
        }

        setAnimation(myHolder.itemView, position);


    }

    /**
     * Animates a row only when its position is beyond every earlier one, so scrolling down slides
     * new cards in and scrolling back up does not. For example, once rows 0 to 5 are bound,
     * `lastPosition` is 5. Rebinding row 3 does nothing, while binding row 6 animates it and
     * raises `lastPosition` to 6. `filter` does not reset the value, so rows that a search brings
     * back appear without animation.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Lowercases the query with the default locale and rebuilds the shown rows from the copy. An
     * empty query restores them all. Otherwise a row stays only if its lowercased `getmText2`
     * contains the query, so "kne" keeps a row reading "Left Knee".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first makes this a replacement, not an append. Because `data` is the caller's
        // list, the caller sees the filtered rows too.
        data.clear();
        if (charText.length() == 0) {
            data.addAll(arraylist);



        } else {
            for (DataObject wp : arraylist) {
                if (wp.getmText2().toLowerCase(Locale.getDefault()).contains(charText)) {
                    data.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * The button listeners are set once per holder, not once per row. They read the appointment id
     * text at click time, so they act on whichever row the holder shows at that moment.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView therapist_id,joints,visit_Date,visit_Time,Payment_method,packageAmount,Reference_type,
        Appoint_status,visit_Name,therapistName,ServiceType,appointment_id;
        ImageView Visit_Image;
        TextView BookVisit_Btn,ExamBtn,PackageBtn,PaymentBtn;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            therapist_id = (TextView) itemView.findViewById(R.id.therapists_id);
            visit_Name =(TextView) itemView.findViewById(R.id.PatientName);
            ServiceType =(TextView) itemView.findViewById(R.id.ServiceType);
            joints =(TextView) itemView.findViewById(R.id.joints);
            appointment_id=(TextView)itemView.findViewById(R.id.appoint_id);
            packageAmount = (TextView) itemView.findViewById(R.id.package_Amount);
            Reference_type = (TextView) itemView.findViewById(R.id.Reference_type);
            Payment_method =(TextView) itemView.findViewById(R.id.Payment_method);
            visit_Date=(TextView)itemView.findViewById(R.id.visitDate);
            visit_Time=(TextView)itemView.findViewById(R.id.visitTime);
            Visit_Image=(ImageView) itemView.findViewById(R.id.VisitImage);
            therapistName=(TextView)itemView.findViewById(R.id.therapistName);
            Appoint_status=(TextView)itemView.findViewById(R.id.Appoint_status);

            PackageBtn = (TextView)itemView.findViewById(R.id.PackageBtn);
            PackageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the visible text trimmed of spaces, which `onBindViewHolder` set
                    // from `getmText12`.
                    String appoi_id = appointment_id.getText().toString().trim();
                    Intent i = new Intent(context, Package_List.class);
                    i.putExtra("appoi_id", appoi_id);
                    // `NEW_TASK` lets a context that is not an Activity start the screen.
                    // `CLEAR_TASK` empties the existing task first, so pressing Back on the new
                    // screen does not return to this list.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }
            });
            ExamBtn = (TextView)itemView.findViewById(R.id.ExamBtn);
            ExamBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String appoi_id = appointment_id.getText().toString().trim();
                    Intent i = new Intent(context, Patient_Detail.class);
                    i.putExtra("appoi_id",appoi_id);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }
            });

            BookVisit_Btn = (TextView)itemView.findViewById(R.id.BookVisit_Btn);
            BookVisit_Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String appoi_id = appointment_id.getText().toString().trim();
                    Intent i = new Intent(context, Book_Visit.class);
                    i.putExtra("appoi_id", appoi_id);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);

                }
            });
        }
    }

}
