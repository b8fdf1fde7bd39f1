/*
 * Shows chief-complaint records as chief_card rows in a RecyclerView. onCreateViewHolder inflates
 * a card, and MyHolder finds its eight text views once. onBindViewHolder copies mText1 through
 * mText8 of the record at that position into those views and then calls setAnimation. setAnimation
 * slides a row in from the left only when its position is higher than any animated before.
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

public  class Chief_List_Adupter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DataObject> data = Collections.emptyList();
    private int lastPosition = -1;
    private Context context;
    /**
     * Keeps the caller's list itself, so the row count and each bind follow that list's current
     * contents.
     */
    public Chief_List_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chief_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MyHolder holder = (MyHolder) viewHolder;
        // Fields map in order: mText1 lead, mText2 visit, mText3 therapist id, mText4 complaint,
        // mText5 problem time, mText6 problem before, mText7 created date and mText8 therapist
        // name.
        DataObject current = data.get(position);
        holder.lead_id.setText(current.getmText1());
        holder.visit_id.setText(current.getmText2());
        holder.therapist_id.setText(current.getmText3());
        holder.chief_complaint.setText(current.getmText4());
        holder.problem_time.setText(current.getmText5());
        holder.problem_before.setText(current.getmText6());
        holder.created_at.setText(current.getmText7());
        holder.therapistName.setText(current.getmText8());
        setAnimation(holder.itemView, position);
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // lastPosition starts at -1 and only grows. With rows 0..3 shown it is 3, so scrolling
        // back up to row 1 does not replay the animation.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation (context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list each time, so the row count always tracks that list's size.
        return data.size();
    }

    class  MyHolder extends RecyclerView.ViewHolder{
        TextView chief_complaint,problem_time,problem_before,created_at,therapistName,lead_id,visit_id,therapist_id;
        /**
         * Finds each view once per inflated card, using the unprefixed ids of chief_card, so bind
         * only has to set text.
         */
        public MyHolder(View itemView) {
            super(itemView);
            therapistName =(TextView)itemView.findViewById(R.id.therapistName);
            created_at =(TextView)itemView.findViewById(R.id.created_at);
            problem_before =(TextView)itemView.findViewById(R.id.problem_before);
            problem_time=(TextView)itemView.findViewById(R.id.problem_time);
            chief_complaint=(TextView)itemView.findViewById(R.id.chief_complaint);

            lead_id=(TextView)itemView.findViewById(R.id.lead_id);
            visit_id =(TextView)itemView.findViewById(R.id.visit_id);
            therapist_id =(TextView)itemView.findViewById(R.id.therapist_id);

        }
    }
}
