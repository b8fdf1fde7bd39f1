/*
 * Shows shoulder assessment records as cards, each with a summary and a detail section the user
 * can expand and collapse. Binding copies visit, therapist and patient ids, fifteen item answers,
 * a score, a creation time and a therapist name from the row's getmText2 to getmText23 fields. It
 * then collapses the card and slides it in if its position is new. The expand state lives in each
 * holder's views rather than in the rows.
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

public class Sholder_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DataObject> data= Collections.emptyList();
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private Context context;

    public Sholder_Adupter(Context context, List<DataObject> data){
        this.context=context;
        // The caller's list is held by reference, not copied.
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sholder_card, parent, false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        final DataObject current = data.get(position);

        // getmText1 is not shown on the card; the displayed fields start at getmText2.
        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        myHolder.Text_Shoulder_Pocket.setText(current.getmText5());
        myHolder.Text_Shoulder_Perineal.setText(current.getmText6());
        myHolder.Text_Shoulder_opposite.setText(current.getmText7());
        myHolder.Text_Shoulder_Utensils.setText(current.getmText8());
        myHolder.Text_Shoulder_Hair.setText(current.getmText9());
        myHolder.Text_Shoulder_RiseChair.setText(current.getmText10());
        myHolder.Text_Shoulder_ArmWeight.setText(current.getmText11());
        myHolder.Text_Shoulder_Dress.setText(current.getmText12());
        myHolder.Text_Shoulder_Sleep.setText(current.getmText13());
        myHolder.Text_Shoulder_Pulling.setText(current.getmText14());
        myHolder.Text_Shoulder_hand_overhead.setText(current.getmText15());
        myHolder.Text_Shoulder_Throwing.setText(current.getmText16());
        myHolder.Text_Shoulder_Lifting.setText(current.getmText17());
        myHolder.Text_Shoulder_usual_work.setText(current.getmText18());
        myHolder.Text_Shoulder_usual_sports.setText(current.getmText19());
        // Joins getmText21 and getmText20 around a slash, in that order, so "42" and "60" show as
        // "42 / 60"; no arithmetic or range check happens here, and a null value shows as "null".
        myHolder.Text_Total_Score.setText(current.getmText21()+" / "+current.getmText20());
        myHolder.created_at.setText(current.getmText22());
        myHolder.therapistName.setText(current.getmText23());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.HiddenBtn.callOnClick();
        setAnimation(myHolder.itemView, position);

    }
    private void setAnimation(final View viewToAnimate, int position) {
        // Only a position beyond every earlier bound one slides in: binding 0, 1 and 2 animates
        // each of them, and scrolling back to 1 then leaves it still because 1 is not above 2.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * SeeMore and HiddenBtn are the expand and collapse controls; every other view looked up
         * in the constructor receives row text in onBindViewHolder.
         */
        TextView SeeMore,HiddenBtn,visit_id,therapist_id,Patins_id,Text_Shoulder_Perineal,created_at,Text_Total_Score,Text_Shoulder_Pocket,
                Text_Shoulder_opposite,Text_Shoulder_Utensils,Text_Shoulder_RiseChair,Text_Shoulder_ArmWeight,Text_Shoulder_Dress,Text_Shoulder_Hair,
                Text_Shoulder_Sleep,Text_Shoulder_Pulling,Text_Shoulder_hand_overhead,Text_Shoulder_Throwing,Text_Shoulder_Lifting,
                Text_Shoulder_usual_work,Text_Shoulder_usual_sports,therapistName,lead_id;
        LinearLayout linearLayout;
        public MyHolder(View itemView) {
            super(itemView);
            // Each view is found once here, so rebinding only changes text and visibility.
            linearLayout=itemView.findViewById(R.id.Shoulder_Hidden_Layout);
            visit_id=itemView.findViewById(R.id.Shoulder_visit_id);
            therapist_id=itemView.findViewById(R.id.Shoulder_therapist_id);
            Patins_id=itemView.findViewById(R.id.Shoulder_patient_id);
            created_at=itemView.findViewById(R.id.Text_Shoulder_created_at);
            therapistName=itemView.findViewById(R.id.Text_Shoulder_therapistName);
            Text_Shoulder_Pocket=itemView.findViewById(R.id.Text_Shoulder_Pocket);
            Text_Shoulder_Perineal=itemView.findViewById(R.id.Text_Shoulder_Perineal);
            Text_Shoulder_opposite=itemView.findViewById(R.id.Text_Shoulder_opposite);
            Text_Shoulder_Utensils=itemView.findViewById(R.id.Text_Shoulder_Utensils);
            Text_Shoulder_RiseChair=itemView.findViewById(R.id.Text_Shoulder_RiseChair);
            Text_Shoulder_Hair=itemView.findViewById(R.id.Text_Shoulder_Hair);
            Text_Shoulder_ArmWeight=itemView.findViewById(R.id.Text_Shoulder_ArmWeight);
            Text_Shoulder_Dress=itemView.findViewById(R.id.Text_Shoulder_Dress);
            Text_Shoulder_Pulling=itemView.findViewById(R.id.Text_Shoulder_Pulling);
            Text_Shoulder_Throwing=itemView.findViewById(R.id.Text_Shoulder_Throwing);
            Text_Shoulder_Sleep=itemView.findViewById(R.id.Text_Shoulder_Sleep);
            Text_Shoulder_hand_overhead=itemView.findViewById(R.id.Text_Shoulder_hand_overhead);
            Text_Shoulder_Lifting=itemView.findViewById(R.id.Text_Shoulder_Lifting);
            Text_Shoulder_usual_work=itemView.findViewById(R.id.Text_Shoulder_usual_work);
            Text_Shoulder_usual_sports=itemView.findViewById(R.id.Text_Shoulder_usual_sports);
            Text_Total_Score=itemView.findViewById(R.id.Text_Shoulder_Score);
            SeeMore=itemView.findViewById(R.id.ShoulderSeeMore_Btn);
            HiddenBtn=itemView.findViewById(R.id.ShoulderHidden_Btn);
            // The listeners are attached once per holder and act on whichever row the holder
            // shows. Collapsing hides the detail layout and HiddenBtn itself and shows SeeMore, so
            // after either handler runs exactly one of the two controls is visible.
            HiddenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearLayout.setVisibility(View.GONE);
                    HiddenBtn.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                }
            });
            // Expanding mirrors the collapse handler: the detail layout and HiddenBtn become
            // visible and SeeMore is hidden.
            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearLayout.setVisibility(View.VISIBLE);
                    HiddenBtn.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);
                }
            });


        }


    }
}
