/*
 * Shows exercise report records as exerices_reportcard rows. MyHolder finds ten text views once
 * per inflated card. onBindViewHolder fills them from chosen DataObject fields (mText3, mText5 to
 * mText10 and mText12 to mText14) and calls setAnimation. setAnimation slides a row in from the
 * left only when its position is above the highest one already animated.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public  class  ExerciseReport_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, whose size is the row count.
     */
    List<DataObject> data = Collections.emptyList();
    private int lastPosition = -1;
    private Context context;
    private ArrayList<String> arrayListUser;
    /**
     * Stores the caller's list reference directly, so later changes to it show up on the next
     * count or bind.
     */
    public ExerciseReport_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exerices_reportcard, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MyHolder holder = (MyHolder) viewHolder;
        // mText1, mText2, mText4 and mText11 are not read here; the other fields follow the
        // mapping below.
        DataObject current = data.get(position);
        holder.Exercis_evisit_id.setText(current.getmText3());
        holder.Exercise_id.setText(current.getmText5());
        holder.Exercise_therapist_id.setText(current.getmText6());
        holder.Exercise_pasint_id.setText(current.getmText7());
        // mText9 feeds both the created-at view and the start of the date/time line below, so the
        // same value appears twice on the card.
        holder.Exercise_created_at.setText(current.getmText9());
        // This holder field is bound to the ExReport_Status view, so mText8 is shown there.
        holder.Exercise_therapistName.setText(current.getmText8());
        holder.Exercise_Name.setText(current.getmText12());
        holder.Exercise_description.setText(current.getmText13());
        // Joins mText9 and mText10 with a bare comma and no space; for example, "a" and "b" give
        // "a,b".
        holder.Exercise_DateEndTime.setText(current.getmText9()+","+current.getmText10());
        holder.Exercise_patientName.setText(current.getmText14());

        setAnimation(holder.itemView, position);
    }
    private void setAnimation(View viewToAnimate, int position)
    {
        // Because lastPosition starts at -1, position 0 animates first. A row animates only if its
        // position is above every position animated before, so scrolling back up replays nothing.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation (context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    @Override
    public int getItemCount() {
        // Reads the size of the constructor's list on each call.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView Exercis_evisit_id,Exercise_therapist_id,Exercise_pasint_id,Exercise_created_at,Exercise_therapistName,Exercise_Name;
        TextView Exercise_VideoBtn,Exercise_ReportBtn,Exercise_description,Exercise_DateEndTime,Exercise_patientName,Exercise_id;
        /**
         * Views are found once when a card is inflated; bind then only sets text on them.
         */
        public MyHolder(View itemView) {
            super(itemView);

            Exercise_Name =(TextView)itemView.findViewById(R.id.ExReport_Name);
            Exercis_evisit_id =(TextView)itemView.findViewById(R.id.ExReport_evisit_id);
            Exercise_therapist_id =(TextView)itemView.findViewById(R.id.ExReport_therapist_id);
            Exercise_pasint_id =(TextView)itemView.findViewById(R.id.ExReport_pasint_id);
            Exercise_created_at =(TextView)itemView.findViewById(R.id.ExReport_created_at);
            Exercise_therapistName =(TextView)itemView.findViewById(R.id.ExReport_Status);
            Exercise_description=(TextView)itemView.findViewById(R.id.ExReport_description);
            Exercise_DateEndTime=(TextView)itemView.findViewById(R.id.ExReport_DateEndTime);
            Exercise_patientName=(TextView)itemView.findViewById(R.id.ExReport_patientName);
            Exercise_id=(TextView)itemView.findViewById(R.id.ExReport_id);

        }
    }
}
