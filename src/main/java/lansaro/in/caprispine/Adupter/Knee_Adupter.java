/*
 * Shows one card per DataObject for a knee questionnaire record in a RecyclerView, with part of
 * each card hidden until the user expands it. onCreateViewHolder inflates knee_card and MyHolder
 * looks up every view once; onBindViewHolder then copies getters mText2 through mText33 into those
 * views, collapses the card and may start a slide-in animation. Expanded or collapsed state lives
 * only in the visibilities of the holder's views, changed by the two button listeners wired in
 * MyHolder's constructor. The list given to the constructor is the same one read by bind and
 * getItemCount.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

//Custom Adapter class which extends RecyclerView Adapter
public class Knee_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts as an immutable empty list but the constructor replaces it with the caller's list, so
     * a caller that changes that list must notify the adapter before the next layout, or data.get
     * in bind may be asked for a position that no longer exists.
     */
    List<DataObject> data = Collections.emptyList();
    /**
     * Used only to load the slide-in animation; view inflation takes its LayoutInflater from the
     * parent instead.
     */
    private Context context;


    // Create a constructor which can initialize data members of our class
    public Knee_Adupter(Context context, List<DataObject> data){
        this.context=context;
        this.data = data;

    }

    // Inflates the card layout and creates the view holder for it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using LayoutInflator
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.knee_card, parent, false);
        // return Viewholder
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Highest position animated so far, shared by all rows; -1 lets position 0 animate on the
     * first bind. It only grows, so rows bound again after scrolling back, or after the data
     * changes at positions already reached, do not animate again.
     */
    private int lastPosition = -1;

    // This method call when binding our custom viewHolder class
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns a MyHolder.
        MyHolder myHolder=(MyHolder)holder;
        // position is valid only while data still has the size last reported through getItemCount.
        DataObject current=data.get(position);

        // Getters map onto views in ascending order, from mText2 for visit_id to mText29 for
        // Text_Light_domestic; mText1 is not read, so changing the DataObject field order means
        // changing these lines.
        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        myHolder.Text_Walking5mins.setText(current.getmText5());
        myHolder.Text_Walking10mins.setText(current.getmText6());
        myHolder.Text_Walking15mins.setText(current.getmText7());
        myHolder.Text_upstair.setText(current.getmText8());
        myHolder.Text_downstair.setText(current.getmText9());
        myHolder.Text_Sleeping.setText(current.getmText10());
        myHolder.Text_Resting.setText(current.getmText11());
        myHolder.Text_Standing.setText(current.getmText12());
        myHolder.Text_Morningstiffness.setText(current.getmText13());
        myHolder.Text_stiffnessDay.setText(current.getmText14());
        myHolder.Text_Risingfromchair.setText(current.getmText15());
        myHolder.Text_Risingfromfloor.setText(current.getmText16());
        myHolder.Text_Bending.setText(current.getmText17());
        myHolder.Text_WalkingSurface.setText(current.getmText18());
        myHolder.Text_OutOfTheCar.setText(current.getmText19());
        myHolder.Text_Going_shopping.setText(current.getmText20());
        myHolder.Text_Putting_Socks.setText(current.getmText21());
        myHolder.Text_TakingSocks.setText(current.getmText22());
        myHolder.Text_Getting_bed.setText(current.getmText23());
        myHolder.Text_ComingOut.setText(current.getmText24());
        myHolder.Text_BathTub.setText(current.getmText25());
        myHolder.Text_Sitting.setText(current.getmText26());
        myHolder.Text_SittingOnRising.setText(current.getmText27());
        myHolder.Text_Squatting.setText(current.getmText28());
        myHolder.Text_Light_domestic.setText(current.getmText29());
        // Shows mText31, a slash, then mText30 as joined text, so "42" and "68" display as 42/68;
        // nothing is parsed or checked.
        myHolder.Text_Total_Score.setText(current.getmText31()+"/"+current.getmText30());
        myHolder.created_at.setText(current.getmText32());
        myHolder.therapistName.setText(current.getmText33());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.Hidden.callOnClick();

        setAnimation(myHolder.itemView, position);
    }

    // Slide-in animation for items appearing for the first time
    private void setAnimation(View viewToAnimate, int position)
    {
        // Example: binds at 0, 1 and 2 each animate and leave lastPosition at 2; when row 1 is
        // bound again on a scroll back, 1 > 2 is false, so it does not animate.
        if (position > lastPosition) {
            // Loads the platform's slide_in_left animation anew on each call, so context must
            // still be usable here.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // This Method is used to find number of item in our viewHolder
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count follows caller edits once they notify the
        // adapter.
        return data.size();
    }

    // Holds references to the views of the knee_card layout
    class MyHolder extends RecyclerView.ViewHolder{

        // Create The Object of ui component from custom knee_card layout
        LinearLayout Knee_Hidden_Layout;

        TextView lead_id;
        TextView visit_id;
        TextView therapist_id;
        TextView Patins_id;
        TextView therapistName;
        TextView created_at;
        TextView Text_Walking5mins;
        TextView Text_Walking10mins;
        TextView Text_Walking15mins;
        TextView Text_upstair;
        TextView Text_downstair;
        TextView Text_Sleeping;
        TextView Text_Resting;
        TextView Text_Standing;
        TextView Text_Morningstiffness;
        TextView Text_stiffnessDay;
        TextView Text_Risingfromchair;
        TextView Text_Risingfromfloor;
        TextView Text_Bending;
        TextView Text_WalkingSurface;
        TextView Text_OutOfTheCar;
        TextView Text_Going_shopping;
        TextView Text_Putting_Socks;
        TextView Text_TakingSocks;
        TextView Text_Getting_bed;
        TextView Text_ComingOut;
        TextView Text_BathTub;
        TextView Text_Sitting;
        TextView Text_SittingOnRising;
        TextView Text_Squatting;
        TextView Text_Light_domestic;
        TextView Text_Total_Score;
        /**
         * SeeMore expands and Hidden collapses; after any bind exactly one of them is visible, and
         * Knee_Hidden_Layout is shown only while Hidden is.
         */
        TextView SeeMore;
        TextView Hidden;

        public MyHolder(View itemView) {
            super(itemView);
            // findViewById returns null when knee_card lacks an id, which would surface as a
            // NullPointerException at the first bind or click that touches that field.
            Knee_Hidden_Layout = (LinearLayout) itemView.findViewById(R.id.Knee_Hidden_Layout);
            // Bind the all ui component with the object of ui Component
            lead_id = (TextView) itemView.findViewById(R.id.Knee_lead_id);
            visit_id = (TextView) itemView.findViewById(R.id.Knee_visit_id);
            therapist_id = (TextView) itemView.findViewById(R.id.Knee_therapist_id);
            Patins_id = (TextView) itemView.findViewById(R.id.Knee_Patins_id);
            therapistName = (TextView) itemView.findViewById(R.id.Knee_therapistName);
            created_at = (TextView) itemView.findViewById(R.id.Knee_created_at);
            Text_Walking5mins = (TextView) itemView.findViewById(R.id.Text_Walking5mins);
            Text_Walking10mins = (TextView) itemView.findViewById(R.id.Text_Walking10mins);
            Text_Walking15mins = (TextView) itemView.findViewById(R.id.Text_Walking15mins);
            Text_upstair = (TextView) itemView.findViewById(R.id.Text_upstair);
            Text_downstair = (TextView) itemView.findViewById(R.id.Text_downstair);
            Text_Sleeping = (TextView) itemView.findViewById(R.id.Text_Sleeping);
            Text_Resting = (TextView) itemView.findViewById(R.id.Text_Resting);
            Text_Standing = (TextView) itemView.findViewById(R.id.Text_Standing);
            Text_Morningstiffness = (TextView) itemView.findViewById(R.id.Text_Morningstiffness);
            Text_stiffnessDay = (TextView) itemView.findViewById(R.id.Text_stiffnessDay);
            Text_Risingfromchair = (TextView) itemView.findViewById(R.id.Text_Risingfromchair);
            Text_Risingfromfloor = (TextView) itemView.findViewById(R.id.Text_Risingfromfloor);
            Text_Bending = (TextView) itemView.findViewById(R.id.Text_Bending);
            Text_WalkingSurface = (TextView) itemView.findViewById(R.id.Text_WalkingSurface);
            Text_OutOfTheCar = (TextView) itemView.findViewById(R.id.Text_OutOfTheCar);
            Text_Going_shopping = (TextView) itemView.findViewById(R.id.Text_Going_shopping);
            Text_Putting_Socks = (TextView) itemView.findViewById(R.id.Text_Putting_Socks);
            Text_TakingSocks = (TextView) itemView.findViewById(R.id.Text_TakingSocks);
            Text_Getting_bed = (TextView) itemView.findViewById(R.id.Text_Getting_bed);
            Text_ComingOut = (TextView) itemView.findViewById(R.id.Text_ComingOut);
            Text_BathTub = (TextView) itemView.findViewById(R.id.Text_BathTub);
            Text_Sitting = (TextView) itemView.findViewById(R.id.Text_Sitting);
            Text_SittingOnRising = (TextView) itemView.findViewById(R.id.Text_SittingOnRising);
            Text_Squatting= (TextView) itemView.findViewById(R.id.Text_Squatting);
            Text_Light_domestic = (TextView) itemView.findViewById(R.id.Text_Light_domestic);
            Text_Total_Score = (TextView) itemView.findViewById(R.id.Text_Knee_Total);
            SeeMore = (TextView) itemView.findViewById(R.id.Knee_See_Btn);
            // This listener reads Hidden, which is assigned only further down; it works because a
            // click can arrive only after the constructor has finished.
            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows the collapse button and the hidden section and hides this
                    // button, the mirror of Hidden's listener.
                    Hidden.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);
                    Knee_Hidden_Layout.setVisibility(View.VISIBLE);

                }
            });

            // Hidden's listener must be set here in the constructor, because onBindViewHolder
            // fires it through callOnClick on every bind to reset the card.
            Hidden = (TextView) itemView.findViewById(R.id.Knee_Hidden_Btn);
            Hidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing reverses exactly the three changes made on expand. This state
                    // lives in the views; bind collapses each card, so a recycled holder does not
                    // carry it into the next row.
                    Hidden.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                    Knee_Hidden_Layout.setVisibility(View.GONE);
                }
            });

        }
    }
}
