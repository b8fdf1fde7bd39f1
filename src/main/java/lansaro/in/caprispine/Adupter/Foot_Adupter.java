/*
 * Binds the fifteen-answer ankle and foot records to foot_card views inside a RecyclerView.
 * onCreateViewHolder inflates a card, and MyHolder looks up its TextViews once. onBindViewHolder
 * then copies one DataObject's strings into those views, pairing the answers by array index.
 * setAnimation keeps lastPosition across binds, so each position slides in at most once for the
 * life of the adapter.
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
 * Adapter that shows one foot_card per DataObject: the ids at getmText2 to getmText4, the fifteen
 * ankle and foot answers at getmText5 to getmText19, the score, the date and the therapist name.
 */
public class Foot_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so the field is never unset; the constructor then replaces it with
     * the caller's list, which must not be null because getItemCount calls size on it.
     */
    List<DataObject> data = Collections.emptyList();
    private Context context;
    /**
     * Begins at -1 so that position 0, the first row bound, already counts as new and slides in.
     */
    private int lastPosition = -1;

    /** The caller's list is held by reference, not copied. */
    public Foot_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself; parent is
        // passed only so the card takes its layout parameters from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_card, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MyHolder, and there is one
        // view type.
        MyHolder myHolder = (MyHolder) holder;
        DataObject current = data.get(position);

        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());

        // getmText5 through getmText19 fill the answers in the form's order.
        String[] answers = {current.getmText5(), current.getmText6(), current.getmText7(), current.getmText8(),
                current.getmText9(), current.getmText10(), current.getmText11(), current.getmText12(),
                current.getmText13(), current.getmText14(), current.getmText15(), current.getmText16(),
                current.getmText17(), current.getmText18(), current.getmText19()};
        // Index i of answers goes to holder slot i, so getmText5 lands in the Standing view and
        // getmText19 in the Walking15 view; both arrays have fifteen entries.
        for (int i = 0; i < answers.length; i++) {
            myHolder.answers[i].setText(answers[i]);
        }

        // Written as getmText21 "/" getmText20. For example, "42" and "75" show as "42/75".
        myHolder.Text_Total_Score.setText(current.getmText21() + "/" + current.getmText20());
        myHolder.created_at.setText(current.getmText22());
        myHolder.therapistName.setText(current.getmText23());

        // Runs on every bind, recycled holders included, but setAnimation ignores positions
        // already passed.
        setAnimation(myHolder.itemView, position);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the highest one seen slide in.
        if (position > lastPosition) {
            // The platform's slide-in-from-left animation is loaded anew each time a row is first
            // shown.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // lastPosition only grows, so after row 9 has shown, scrolling back up to rows 0 to 4
            // plays nothing.
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView visit_id, therapist_id, Patins_id, therapistName, created_at, Text_Total_Score;
        /**
         * The constructor fills these in the same order as its ids array, and onBindViewHolder
         * relies on that order.
         */
        TextView[] answers = new TextView[15];

        public MyHolder(View itemView) {
            super(itemView);
            visit_id = (TextView) itemView.findViewById(R.id.Foot_visit_id);
            therapist_id = (TextView) itemView.findViewById(R.id.Foot_therapist_id);
            Patins_id = (TextView) itemView.findViewById(R.id.Foot_Patins_id);
            therapistName = (TextView) itemView.findViewById(R.id.Foot_therapistName);
            created_at = (TextView) itemView.findViewById(R.id.Foot_created_at);
            Text_Total_Score = (TextView) itemView.findViewById(R.id.Foot_Total_Score);
            int[] ids = {R.id.Text_Foot_Standing, R.id.Text_Foot_Walking, R.id.Text_Foot_Shoes,
                    R.id.Text_Foot_UpSlope, R.id.Text_Foot_DownSlope, R.id.Text_Foot_Climbing,
                    R.id.Text_Foot_DownStairs, R.id.Text_Foot_Uneven, R.id.Text_Foot_Stepping,
                    R.id.Text_Foot_Squatting, R.id.Text_Foot_Toes, R.id.Text_Foot_Initially,
                    R.id.Text_Foot_Walking5, R.id.Text_Foot_Walking10, R.id.Text_Foot_Walking15};
            // Each id's place in ids fixes which getter feeds it; for example index 3, UpSlope,
            // shows getmText8, and reordering ids shifts every answer.
            for (int i = 0; i < ids.length; i++) {
                answers[i] = (TextView) itemView.findViewById(ids[i]);
            }
        }
    }
}
