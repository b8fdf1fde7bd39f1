/*
 * Shows one card per DataObject for a neck questionnaire record in a RecyclerView.
 * onCreateViewHolder inflates neck_card and MyHolder looks up its views once; onBindViewHolder
 * copies getters mText2 through mText18 into them and may start a slide-in animation for rows not
 * reached before. The cards have no hidden section, and the list given to the constructor is read
 * directly by bind and getItemCount.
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
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

//Custom Adapter class which extends RecyclerView Adapter
public class Nick_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor replaces this with the caller's own list rather than a copy, so edits to
     * that list need a notify call before the next bind.
     */
    List<DataObject> data = Collections.emptyList();
    private Context context;

    // Create a constructor which can initialize data members of our class
    public Nick_Adupter(Context context, List<DataObject> data){
        this.context=context;
        this.data = data;

    }

    // Inflates the card layout and creates the view holder for it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using LayoutInflator
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.neck_card, parent, false);
        // return Viewholder
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Starts at -1 so position 0 animates, and only grows, so each position animates at most once
     * for the life of the adapter.
     */
    private int lastPosition = -1;

    /**
     * The cast to MyHolder holds because onCreateViewHolder is the only source of holders and
     * returns nothing else; position must be within data's current size.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder=(MyHolder)holder;
        DataObject current=data.get(position);

        // Getters are used in ascending order from mText2; mText9 goes to Text_Reading and mText10
        // to Text_Concentration, unlike the field order in MyHolder, so follow these lines, not
        // the fields, when mapping data.
        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        myHolder.Text_PainNeck.setText(current.getmText5());
        myHolder.Text_Cervicogenic.setText(current.getmText6());
        myHolder.Text_Personal.setText(current.getmText7());
        myHolder.Text_Lifting.setText(current.getmText8());
        myHolder.Text_Reading.setText(current.getmText9());
        myHolder.Text_Concentration.setText(current.getmText10());
        myHolder.Text_Routine.setText(current.getmText11());
        myHolder.Text_Driving.setText(current.getmText12());
        myHolder.Text_Sleep.setText(current.getmText13());
        myHolder.Text_Recreational.setText(current.getmText14());
        // Joins mText16, a slash and mText15 as plain text, so "18" and "50" display as 18/50;
        // nothing is parsed or checked.
        myHolder.Text_Total_Score.setText(current.getmText16()+"/"+current.getmText15());
        myHolder.created_at.setText(current.getmText17());
        myHolder.therapistName.setText(current.getmText18());

        setAnimation(myHolder.itemView, position);
    }

    // Slide-in animation for items appearing for the first time
    private void setAnimation(View viewToAnimate, int position)
    {
        // Example: after rows 0 to 4 are bound, lastPosition is 4; binding row 3 again on a scroll
        // back skips the animation, while row 5 animates and raises it to 5.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // This Method is used to find number of item in our viewHolder
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects caller edits once they notify the
        // adapter.
        return data.size();
    }

    // Holds references to the views of the neck_card layout
    class MyHolder extends RecyclerView.ViewHolder{

        // Create The Object of ui component from custom neck_card layout
        TextView lead_id;
        TextView visit_id;
        TextView therapist_id;
        TextView Patins_id;

        TextView therapistName;
        TextView created_at;
        TextView Text_PainNeck;
        TextView Text_Cervicogenic;
        TextView Text_Personal;
        TextView Text_Lifting;
        TextView Text_Concentration;
        TextView Text_Routine;
        TextView Text_Reading;
        TextView Text_Driving;
        TextView Text_Sleep;
        TextView Text_Recreational;
        TextView Text_Total_Score;



        public MyHolder(View itemView) {
            super(itemView);

            // Bind the all ui component with the object of ui Component
            lead_id = (TextView) itemView.findViewById(R.id.Neck_lead_id);
            // findViewById returns null for an id missing from neck_card, which would show up as a
            // NullPointerException the first time bind writes to that field.
            visit_id = (TextView) itemView.findViewById(R.id.Neck_visit_id);
            therapist_id = (TextView) itemView.findViewById(R.id.Neck_therapist_id);
            Patins_id = (TextView) itemView.findViewById(R.id.Neck_Patins_id);
            therapistName = (TextView) itemView.findViewById(R.id.Neck_therapistName);
            created_at = (TextView) itemView.findViewById(R.id.Neck_created_at);
            Text_PainNeck = (TextView) itemView.findViewById(R.id.Text_PainNeck);
            Text_Cervicogenic = (TextView) itemView.findViewById(R.id.Text_Cervicogenic);
            Text_Personal = (TextView) itemView.findViewById(R.id.Text_Personal);
            Text_Lifting = (TextView) itemView.findViewById(R.id.Text_Lifting);
            Text_Concentration = (TextView) itemView.findViewById(R.id.Text_Concentration);
            Text_Routine = (TextView) itemView.findViewById(R.id.Text_Routine);
            Text_Reading= (TextView) itemView.findViewById(R.id.Text_Reading);
            Text_Driving = (TextView) itemView.findViewById(R.id.Text_Driving);
            Text_Sleep = (TextView) itemView.findViewById(R.id.Text_Sleep);
            Text_Recreational = (TextView) itemView.findViewById(R.id.Text_Recreational);
            Text_Total_Score = (TextView) itemView.findViewById(R.id.Text_Total_Score);

        }
    }
}
