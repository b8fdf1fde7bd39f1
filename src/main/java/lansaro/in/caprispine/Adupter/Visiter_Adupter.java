/*
 * Shows one card per visit in a RecyclerView, filling each visitor_view row from a DataObject
 * whose numbered text fields hold visit, package, timing and doctor values, plus a rating and a
 * user image loaded with Picasso. The adapter keeps two lists: data, the rows now shown, and
 * arraylist, a copy of every row taken at construction, which filter uses to rebuild data from a
 * name search. Each row's buttons open the payment, health report or patient detail screen,
 * reading the appointment id back from that row's own text view. Rows slide in from the left the
 * first time a new, higher position is bound.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Deshbord_Activity.Health_Report;
import lansaro.in.caprispine.Deshbord_Activity.Paymen_Activity;
import lansaro.in.caprispine.Examination.Patient_Detail;
import lansaro.in.caprispine.R;

public class Visiter_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same list object the caller passes in, not a copy, so the clear and add calls in
     * filter change the caller's list as well.
     */
    List<DataObject> data = Collections.emptyList();
    public static final String KEY_userId = "userId";
    public static final String KEY_visitId = "visitId";
    private Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    String Flag = "";
    /**
     * Full set of rows as they were at construction; filter always searches this list, so rows
     * added to data later never appear in search results.
     */
    private ArrayList<DataObject> arraylist;

    // create constructor to initialize context and data
    public Visiter_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;

        // The copy is needed because filter empties data first; without it the full set would be
        // lost after the first search.
        this.arraylist = new ArrayList<DataObject>();
        this.arraylist.addAll(data);
    }

    // Inflate the layout when ViewHolder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitor_view, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    // Bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Get current position of item in RecyclerView to bind data and assign values from list
        MyHolder myHolder = (MyHolder) holder;
        // The position indexes data, so after filtering it refers to the filtered list, not the
        // original one.
        DataObject current = data.get(position);

        myHolder.visit_id.setText(current.getmText1());
        myHolder.visit_Name.setText(current.getmText2());
        myHolder.appointment_id.setText(current.getmText3());
        myHolder.visit_Type.setText(current.getmText4());
        // Fields 5 to 9 and 12 to 13 get a label prefix, for example a value of "3" in field 8
        // shows as "Seats:  3"; the others are shown as they are.
        myHolder.visit_Date.setText("Date:  " + current.getmText5());
        myHolder.visit_Time.setText("Time:  " + current.getmText6());
        myHolder.visit_total_seats.setText("Total Visits:  " + current.getmText7());
        myHolder.visit_no_of_seats.setText("Seats:  " + current.getmText8());
        myHolder.visit_due_days.setText("Due:  " + current.getmText9());
        myHolder.visit_Appment_type.setText(current.getmText10());
        myHolder.packageName.setText(current.getmText11());
        myHolder.packageAmount.setText("INR  " + current.getmText12());
        myHolder.packageDays.setText("Joint:  " + current.getmText13());
        myHolder.InTime.setText(current.getmText14());
        myHolder.OutTime.setText(current.getmText15());
        // An empty rating shows no stars. Any other value must parse as a float, for example
        // "4.5", or parseFloat throws NumberFormatException.
        String rating = current.getmText16();
        myHolder.patientService.setText(current.getmText17());
        myHolder.visit_DoctorName.setText("Treatment By:     "+current.getmText18());

        if(!rating.equals("")) {
            myHolder.ratingBar.setRating(Float.parseFloat(rating));
        } else {
            myHolder.ratingBar.setRating(0);
        }

        // An empty image string shows a toast and icon_user (the null load cancels a recycled
        // row's earlier load). Otherwise Picasso shows icon_user until the image arrives.
        String userImage = current.getImage();
        if(userImage.isEmpty())
        {
            Toast.makeText(context, "no image for user",Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);

        } else {
            Picasso.with(context).load(userImage).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);
        }

        // Runs on every bind, but setAnimation only animates positions not reached before.
        setAnimation(myHolder.itemView, position);


    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // Binding positions 0, 1 and 2 animates each one, but scrolling back to 1 does not, since
        // lastPosition stays 2; filter does not reset this value, so after a search only rows
        // beyond the old maximum slide in.
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Matches by case-insensitive substring of the name field (getmText2) against the full list,
     * for example "RaM" becomes "ram" and keeps "Ramesh" but drops "Shyam"; an empty string
     * restores every row.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means each call rebuilds the result from arraylist rather than narrowing
        // the previous result.
        data.clear();
        if (charText.length() == 0)
        {
            data.addAll(arraylist);
        }
        else
        {
            for (DataObject wp : arraylist)
            {
                if (wp.getmText2().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    data.add(wp);

                }
            }
        }
        // The whole list may have changed, so every visible row is rebound.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every widget once per inflated row and wires the row's three buttons; the click
     * handlers read the row's current text, so they follow whatever item the holder is bound to.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView appointment_id,patientService,visit_no_of_seats,visit_DoctorName,
                Patient_Id, packageName, visit_Appment_type, packageAmount, packageDays;
        TextView visit_id, visit_Pack_id, visit_Name, visit_Type, visit_total_seats, visit_due_days, visit_Date, visit_Time;
        TextView InTime, OutTime; LinearLayout linearLayout; RatingBar ratingBar;
        TextView ReportBtn,Add_Visit_Btn,PaymentBtn;
        ImageView Visit_Image;
        // create constructor to get widget reference
        public MyHolder(View itemView) {

            super(itemView);
            appointment_id = (TextView) itemView.findViewById(R.id.appointment_id);
            visit_id = (TextView) itemView.findViewById(R.id.visit_id);
            Patient_Id = (TextView) itemView.findViewById(R.id.Visit_Patient_Id);
            visit_Pack_id = (TextView) itemView.findViewById(R.id.visit_Pack_id);
            visit_Name = (TextView) itemView.findViewById(R.id.visit_Name);
            visit_Type = (TextView) itemView.findViewById(R.id.visit_Type);
            packageName = (TextView) itemView.findViewById(R.id.packageName);
            packageAmount = (TextView) itemView.findViewById(R.id.packageAmount);
            packageDays = (TextView) itemView.findViewById(R.id.packageDays);
            visit_Appment_type = (TextView) itemView.findViewById(R.id.visit_Appment_type);
            visit_total_seats = (TextView) itemView.findViewById(R.id.visit_total_seats);
            visit_no_of_seats = (TextView) itemView.findViewById(R.id.visit_no_of_seats);
            visit_due_days = (TextView) itemView.findViewById(R.id.visit_due_days);
            visit_Date = (TextView) itemView.findViewById(R.id.visit_Date);
            visit_Time = (TextView) itemView.findViewById(R.id.visit_Time);
            Visit_Image = (ImageView) itemView.findViewById(R.id.Visit_Image);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar1);
            InTime = (TextView) itemView.findViewById(R.id.visit_InTime);
            OutTime = (TextView) itemView.findViewById(R.id.visit_OutTime);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.Hidden_Layout);
            patientService = (TextView) itemView.findViewById(R.id.patientService);
            ReportBtn = (TextView) itemView.findViewById(R.id.ReportBtn);
            Add_Visit_Btn = (TextView) itemView.findViewById(R.id.VisitExam_Btn);
            visit_DoctorName = (TextView) itemView.findViewById(R.id.visit_DoctorName);
            PaymentBtn = (TextView) itemView.findViewById(R.id.PaymentBtn);

            PaymentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The id comes from the appointment_id text view, which onBindViewHolder fills
                    // from getmText3.
                    String appoi_id = appointment_id.getText().toString().trim();
                    Intent intent = new Intent(context, Paymen_Activity.class);
                    intent.putExtra("Appoint_Id",appoi_id);
                    // The amount passed to the payment screen is always the fixed text "000", not
                    // the package amount shown in the row.
                    intent.putExtra("Amount","000");
                    // Together these flags start the target as the root of a new task, clearing
                    // the current one, so back from it does not return to this list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            // Opens the health report screen without any extras, so it gets nothing about which
            // visit was tapped.
            ReportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(context, Health_Report.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
            // Sends the row's appointment id under the key "appoi_id" to the patient detail
            // screen.
            Add_Visit_Btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String appoi_id = appointment_id.getText().toString().trim();
                    Intent i = new Intent(context, Patient_Detail.class);
                    i.putExtra("appoi_id",appoi_id);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }
}
