/*
 * Binds pain records to pain_card views inside a RecyclerView. onCreateViewHolder inflates a card,
 * and MyHolder finds its six TextViews once. onBindViewHolder copies getmText1 to getmText6 of the
 * row's DataObject into those views, then calls setAnimation, which slides a card in only the
 * first time its position is reached.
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

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

/**
 * Adapter that shows one pain_card per DataObject: the visit id (mText1), the site (mText2), the
 * nature (mText3) and the score out of 10 (mText4) of the pain, the date (mText5) and the
 * therapist name (mText6).
 */
public class Pain_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list; getItemCount reads its size, so the
     * list given must not be null.
     */
    List<DataObject> data = Collections.emptyList();
    private Context context;
    /**
     * -1 lets position 0 count as new on its first bind.
     */
    private int lastPosition = -1;

    public Pain_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pain_card, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only returns MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        DataObject current = data.get(position);

        myHolder.visit_id.setText(current.getmText1());
        myHolder.Pain_Site.setText(current.getmText2());
        myHolder.Pain_Nature.setText(current.getmText3());
        // The "/10" suffix is fixed, so a value of "7" reads "7/10"; the string itself is neither
        // checked nor converted.
        myHolder.Pain_Score.setText(current.getmText4() + "/10");
        myHolder.created_at.setText(current.getmText5());
        myHolder.therapistName.setText(current.getmText6());

        setAnimation(myHolder.itemView, position);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Positions at or below the highest one animated so far are skipped, so recycled rows seen
        // again stay still.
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

        TextView visit_id, Pain_Site, Pain_Nature, Pain_Score, created_at, therapistName;

        /**
         * The lookups run once per holder; later binds reuse the stored views.
         */
        public MyHolder(View itemView) {
            super(itemView);
            visit_id = (TextView) itemView.findViewById(R.id.Pain_visit_id);
            Pain_Site = (TextView) itemView.findViewById(R.id.Pain_Site);
            Pain_Nature = (TextView) itemView.findViewById(R.id.Pain_Nature);
            Pain_Score = (TextView) itemView.findViewById(R.id.Pain_Score);
            created_at = (TextView) itemView.findViewById(R.id.Pain_created_at);
            therapistName = (TextView) itemView.findViewById(R.id.Pain_therapistName);
        }
    }
}
