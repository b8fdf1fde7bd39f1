/*
 * Shows a list of records as cards. Each card fills its text views from `getmText2` through
 * `getmText28`, and most of the answer views sit in a section that can fold away. Each holder
 * wires a See more button and a hide button that toggle the same three views in opposite
 * directions. Every bind presses the hide button in code, so the card always starts folded. Cards
 * slide in from the left the first time a position further down than any earlier one is bound.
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

public class Back_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself. The adapter never copies or changes it, so after editing
     * the list the caller has to call a notify method for the cards to update.
     */
    List<DataObject> data = Collections.emptyList();
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    private Context context;

    public Back_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        DataObject current = data.get(position);

        // Each getter index feeds one fixed view. If the order of values in the record changes,
        // every field on the card shifts with it.
        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        myHolder.Text_BackComfortable.setText(current.getmText5());
        myHolder.Text_WalkSlowly.setText(current.getmText6());
        myHolder.Text_Job.setText(current.getmText7());
        myHolder.Text_Handrail.setText(current.getmText8());
        myHolder.Text_LieDown.setText(current.getmText9());
        myHolder.Text_HoldSomething.setText(current.getmText10());
        myHolder.Text_OtherPeople.setText(current.getmText11());
        myHolder.Text_DressingUp.setText(current.getmText12());
        myHolder.Text_StandingUp.setText(current.getmText13());
        myHolder.Text_BendingKneeling.setText(current.getmText14());
        myHolder.Text_BackPainful.setText(current.getmText15());
        myHolder.Text_Turnover.setText(current.getmText16());
        myHolder.Text_Sock.setText(current.getmText17());
        myHolder.Text_ShortDistance.setText(current.getmText18());
        myHolder.Text_SleepDisturbance.setText(current.getmText19());
        myHolder.Text_HeavyJobs.setText(current.getmText20());
        myHolder.Text_IrritableBadlyTempered.setText(current.getmText21());
        myHolder.Text_Upstairs.setText(current.getmText22());
        myHolder.Text_LaughingSneezing.setText(current.getmText23());
        myHolder.Text_TravellingDriving.setText(current.getmText24());
        // Joins two values with a slash. For example, `getmText25` of "12" and `getmText26` of
        // "40" display as "12/40".
        myHolder.Text_Total_Score.setText(current.getmText25()+"/"+current.getmText26());
        myHolder.created_at.setText(current.getmText27());
        myHolder.therapistName.setText(current.getmText28());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.Hidden.callOnClick();


        // Placed after the fold, so the card slides in already collapsed.
        setAnimation(myHolder.itemView, position);




    }

    /**
     * Animates only positions past `lastPosition` and then raises it. With rows 0 to 4 bound it
     * holds 4, so rebinding row 2 while scrolling up does nothing, and binding row 5 animates.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * The expanded or folded state lives only in the views' visibility. It therefore travels with
     * the holder when RecyclerView reuses it for another row, which is why `onBindViewHolder`
     * resets it.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView therapist_id, therapistName;
        LinearLayout Back_Hidden_Layout;
        TextView SeeMore, Hidden;
        TextView lead_id, visit_id, Patins_id,  created_at,
                 Text_BackComfortable, Text_WalkSlowly, Text_Job, Text_Handrail, Text_LieDown,
                Text_HoldSomething, Text_OtherPeople, Text_DressingUp, Text_StandingUp, Text_BendingKneeling,
                Text_BackPainful, Text_Turnover, Text_Sock, Text_ShortDistance, Text_SleepDisturbance,
                Text_HeavyJobs, Text_IrritableBadlyTempered, Text_Upstairs, Text_LaughingSneezing, Text_TravellingDriving, Text_Total_Score;
        TextView Text_BathTub, Text_Light_domestic, Text_Sitting, Text_SittingOnRising, Text_Squatting;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);

            Back_Hidden_Layout =(LinearLayout) itemView.findViewById(R.id.Back_Hidden_Layout);
            lead_id = (TextView) itemView.findViewById(R.id.Back_lead_id);
            visit_id =(TextView) itemView.findViewById(R.id.Back_visit_id);
            therapist_id =(TextView) itemView.findViewById(R.id.Back_therapist_id);
            Patins_id =(TextView) itemView.findViewById(R.id.Back_Patins_id);

            therapistName = (TextView) itemView.findViewById(R.id.Back_therapistName);

            created_at = (TextView) itemView.findViewById(R.id.Back_created_at);

            Text_BackComfortable = (TextView) itemView.findViewById(R.id.Text_Back);
            Text_WalkSlowly = (TextView) itemView.findViewById(R.id.Text_Back1);
            Text_Job = (TextView) itemView.findViewById(R.id.Text_Back2);
            Text_Handrail = (TextView) itemView.findViewById(R.id.Text_Back3);
            Text_LieDown = (TextView) itemView.findViewById(R.id.Text_Back4);
            Text_HoldSomething = (TextView) itemView.findViewById(R.id.Text_Back5);
            Text_OtherPeople = (TextView) itemView.findViewById(R.id.Text_Back6);
            Text_DressingUp = (TextView) itemView.findViewById(R.id.Text_Back7);
            Text_StandingUp = (TextView) itemView.findViewById(R.id.Text_Back8);
            Text_BendingKneeling = (TextView) itemView.findViewById(R.id.Text_Back9);
            Text_BackPainful = (TextView) itemView.findViewById(R.id.Text_Back10);
            Text_Turnover = (TextView) itemView.findViewById(R.id.Text_Back11);
            Text_Sock = (TextView) itemView.findViewById(R.id.Text_Back12);
            Text_ShortDistance = (TextView) itemView.findViewById(R.id.Text_Back13);
            Text_SleepDisturbance = (TextView) itemView.findViewById(R.id.Text_Back14);
            Text_HeavyJobs = (TextView) itemView.findViewById(R.id.Text_Back15);
            Text_IrritableBadlyTempered = (TextView) itemView.findViewById(R.id.Text_Back16);
            Text_Upstairs = (TextView) itemView.findViewById(R.id.Text_Back17);
            Text_LaughingSneezing = (TextView) itemView.findViewById(R.id.Text_Back18);
            Text_TravellingDriving = (TextView) itemView.findViewById(R.id.Text_Back19);
            Text_Total_Score = (TextView) itemView.findViewById(R.id.Text_Back_Total);




            // Expands the card by showing the hidden section and swapping which button is visible.
            // The listener reads the `Hidden` field at click time, so assigning that field a few
            // lines later is fine. Both buttons must exist before the first bind, though, because
            // `onBindViewHolder` clicks `Hidden` in code.
            SeeMore = (TextView)itemView.findViewById(R.id.Back_See_Btn);
            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hidden.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);
                    Back_Hidden_Layout.setVisibility(View.VISIBLE);
                }
            });

            // Collapses the card, the exact reverse of `SeeMore`. `callOnClick` runs this listener
            // even while the button is gone, which is how `onBindViewHolder` folds each bound
            // card.
            Hidden = (TextView)itemView.findViewById(R.id.Back_Hidden_Btn);
            Hidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hidden.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                    Back_Hidden_Layout.setVisibility(View.GONE);
                }
            });

        }
    }

}
