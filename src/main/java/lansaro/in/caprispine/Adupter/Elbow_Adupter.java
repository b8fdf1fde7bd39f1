/*
 * Lists elbow assessment records as expandable elbow_card rows. onBindViewHolder fills in the
 * visit, therapist and patient ids, fifteen item fields (mText5 to mText19), a score line, the
 * created date and the therapist name. It then collapses the card and calls setAnimation. MyHolder
 * keeps the item fields inside a hidden LinearLayout that the SeeMore and HiddenBtn labels open
 * and close. lastPosition, shared across binds, limits the slide-in to rows not yet animated.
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

public  class Elbow_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DataObject> data = Collections.emptyList();
    private int lastPosition = -1;
    private Context context;

    /**
     * Keeps the caller's list itself; the adapter reads it on each count and bind.
     */
    public Elbow_Adupter(Context context, List<DataObject> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elbow_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MyHolder holder = (MyHolder) viewHolder;
        // mText1 is not read; the bound fields start at mText2.
        DataObject current = data.get(position);

        holder.visit_id.setText(current.getmText2());
        holder.therapist_id.setText(current.getmText3());
        holder.Patins_id.setText(current.getmText4());
        // mText5 to mText19 go one-to-one into the fifteen Text_Elbow_* views, in the order the
        // holder declares them.
        holder.Text_Elbow_Pocket.setText(current.getmText5());
        holder.Text_Elbow_Perineal.setText(current.getmText6());
        holder.Text_Elbow_opposite.setText(current.getmText7());
        holder.Text_Elbow_Utensils.setText(current.getmText8());
        holder.Text_Elbow_RiseChair.setText(current.getmText9());
        holder.Text_Elbow_Hair.setText(current.getmText10());
        holder.Text_Elbow_ArmWeight.setText(current.getmText11());
        holder.Text_Elbow_Dress.setText(current.getmText12());
        holder.Text_Elbow_Pulling.setText(current.getmText13());
        holder.Text_Elbow_Throwing.setText(current.getmText14());
        holder.Text_Elbow_Routing.setText(current.getmText15());
        holder.Text_Elbow_Sport.setText(current.getmText16());
        holder.Text_ElbowPalmDown.setText(current.getmText17());
        holder.Text_Elbow_PalmUp.setText(current.getmText18());
        holder.Text_Elbow_Telephone.setText(current.getmText19());
        // The score is shown as two strings joined with " / ", and no arithmetic is done. For
        // example, mText20 "34" and mText21 "80" display as "34 / 80".
        holder.Text_Total_Score.setText(current.getmText20()+" / "+current.getmText21());
        holder.created_at.setText(current.getmText22());
        holder.therapistName.setText(current.getmText23());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        holder.HiddenBtn.callOnClick();
        setAnimation(holder.itemView, position);

    }
    /**
     * Animates only positions above lastPosition, then raises lastPosition to that position. With
     * rows 0..4 shown the value is 4, so scrolling back to row 1 leaves that row still. It starts
     * at -1, so row 0 animates on its first bind.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation (context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    class  MyHolder extends RecyclerView.ViewHolder{
        TextView lead_id,visit_id,therapist_id,Patins_id,created_at,therapistName;
        TextView Text_Elbow_Pocket,Text_Elbow_Perineal,Text_Elbow_opposite,Text_Elbow_Utensils,Text_Elbow_RiseChair;
        TextView Text_Elbow_Hair,Text_Elbow_ArmWeight,Text_Elbow_Dress,Text_Elbow_Pulling,Text_Elbow_Throwing;
        TextView Text_Elbow_Routing,Text_Elbow_Sport,Text_ElbowPalmDown,Text_Elbow_PalmUp,Text_Elbow_Telephone;
        TextView Text_Total_Score,SeeMore,HiddenBtn;
        /**
         * Holds the detail rows that SeeMore reveals and HiddenBtn hides.
         */
        LinearLayout linearLayout;

        public MyHolder(View itemView) {
            super(itemView);


              linearLayout=(LinearLayout)itemView.findViewById(R.id.Elbow_Hidden_Layout);

            visit_id =(TextView)itemView.findViewById(R.id.Elbow_visit_id);
            therapist_id =(TextView)itemView.findViewById(R.id.Elbow_therapist_id);
            Patins_id =(TextView)itemView.findViewById(R.id.Elbow_patient_id);
            created_at =(TextView)itemView.findViewById(R.id.Text_Elbow_created_at);
            therapistName =(TextView)itemView.findViewById(R.id.Text_Elbow_therapistName);

            Text_Elbow_Pocket =(TextView)itemView.findViewById(R.id.Text_Elbow_Pocket);
            Text_Elbow_Perineal =(TextView)itemView.findViewById(R.id.Text_Elbow_Perineal);
            Text_Elbow_opposite =(TextView)itemView.findViewById(R.id.Text_Elbow_opposite);
            Text_Elbow_Utensils =(TextView)itemView.findViewById(R.id.Text_Elbow_Utensils);
            Text_Elbow_RiseChair =(TextView)itemView.findViewById(R.id.Text_Elbow_RiseChair);

            Text_Elbow_Hair =(TextView)itemView.findViewById(R.id.Text_Elbow_Hair);
            Text_Elbow_ArmWeight =(TextView)itemView.findViewById(R.id.Text_Elbow_ArmWeight);
            Text_Elbow_Dress =(TextView)itemView.findViewById(R.id.Text_Elbow_Dress);
            Text_Elbow_Pulling =(TextView)itemView.findViewById(R.id.Text_Elbow_Pulling);
            Text_Elbow_Throwing =(TextView)itemView.findViewById(R.id.Text_Elbow_Throwing);

            Text_Elbow_Routing =(TextView)itemView.findViewById(R.id.Text_Elbow_Routing);
            Text_Elbow_Sport =(TextView)itemView.findViewById(R.id.Text_Elbow_Sport);
            Text_ElbowPalmDown =(TextView)itemView.findViewById(R.id.Text_ElbowPalmDown);
            Text_Elbow_PalmUp =(TextView)itemView.findViewById(R.id.Text_Elbow_PalmUp);
            Text_Elbow_Telephone =(TextView)itemView.findViewById(R.id.Text_Elbow_Telephone);

            // Shows the joined score string built in bind.
            Text_Total_Score=(TextView)itemView.findViewById(R.id.Text_Elbow_Score);
            SeeMore=(TextView)itemView.findViewById(R.id.ElbowSeeMore_Btn);
            HiddenBtn=(TextView)itemView.findViewById(R.id.ElbowHidden_Btn);


           // HiddenBtn and SeeMore swap with each other, so only one of them is visible at a time.
           // Bind collapses the card through HiddenBtn, so a recycled row does not keep the expand
           // state.
           HiddenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // GONE rather than INVISIBLE, so the collapsed card takes no space for the
                    // hidden details.
                    linearLayout.setVisibility(View.GONE);
                    HiddenBtn.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);

                }
            });


            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the details and replaces SeeMore with HiddenBtn, the reverse of the
                    // listener above. Both listeners set all three views, so repeated taps always
                    // leave a consistent state.
                    linearLayout.setVisibility(View.VISIBLE);
                    HiddenBtn.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);

                }
            });



        }
    }
}
