/*
 * Turns a list of DataObject records into scrolling cards built from body_card, each showing six
 * text fields and four body-view images. onCreateViewHolder inflates a card, and MyHolder looks up
 * its views and wires four tap handlers. onBindViewHolder then copies one record's strings into
 * those views, starts one Picasso load per image with a matching placeholder drawable, and calls
 * setAnimation. The tap handlers act as a four-way switch: tapping one Hidden_* label shows its
 * own panel and hides the other three. lastPosition is the only state shared across binds, and it
 * keeps the slide-in effect to rows not yet animated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public  class  Body_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list. The adapter keeps that list itself rather than a copy,
     * so getItemCount and bind read whatever it holds when they are called.
     */
    List<DataObject> data = Collections.emptyList();
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Used for Picasso, the toasts and loading the animation; the inflater in onCreateViewHolder
     * takes the parent's context instead.
     */
    private Context context;

    public Body_Adupter(Context context, List<DataObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made here, and
        // it always returns a MyHolder.
        MyHolder holder = (MyHolder) viewHolder;
        // position is always in 0..getItemCount()-1, so it indexes data directly.
        DataObject current = data.get(position);
        // The six text views take mText1 through mText6 in order.
        holder.lead_id.setText(current.getmText1());
        holder.visit_id.setText(current.getmText2());
        holder.therapist_id.setText(current.getmText3());
        holder.Patins_id.setText(current.getmText4());
        holder.created_at.setText(current.getmText5());
        holder.therapistName.setText(current.getmText6());

        // The front, back, right and left paths come from getImage through getImage3. Each branch
        // below pairs one path with its own placeholder and ImageView.
        String body_front = current.getImage();
        String body_back = current.getImage1();
        String body_right = current.getImage2();
        String body_left = current.getImage3();

        // An empty path shows a toast and the placeholder; the null load also cancels a recycled
        // row's earlier load. This runs on every bind, so one row with no images raises four
        // toasts, and again each time it scrolls back into view.
        if (body_front.isEmpty()) {
            Toast.makeText(context, "no image for user", Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.body1).into(holder.Front_Image);
        } else {
            // A non-empty path is loaded asynchronously. The placeholder shows until the image
            // arrives, and Picasso drops any earlier request aimed at the same ImageView.
            Picasso.with(context)
                    .load(body_front)
                    .placeholder(R.drawable.body1)
                    .into(holder.Front_Image);
        }

        if (body_back.isEmpty()) {
            Toast.makeText(context, "no image for user", Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.body_back).into(holder.Back_Image);
        } else {
            Picasso.with(context)
                    .load(body_back)
                    .placeholder(R.drawable.body_back)
                    .into(holder.Back_Image);
        }

        if (body_right.isEmpty()) {
            Toast.makeText(context, "no image for user", Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.body_right).into(holder.Right_Image);
        } else {
            Picasso.with(context)
                    .load(body_right)
                    .placeholder(R.drawable.body_right)
                    .into(holder.Right_Image);
        }

        if (body_left.isEmpty()) {
            Toast.makeText(context, "no image for user", Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.body_left).into(holder.Left_Image);
        } else {
            Picasso.with(context)
                    .load(body_left)
                    .placeholder(R.drawable.body_left)
                    .into(holder.Left_Image);
        }
        setAnimation(holder.itemView, position);
    }


    /**
     * Slides a card in from the left only the first time its position is passed while scrolling
     * forward. For example, binding 0..5 animates all six and leaves lastPosition at 5, so
     * scrolling back to 2 shows that row without animation. lastPosition is never lowered, so
     * after the list changes only positions above the old maximum animate.
     */
    private void setAnimation(View viewToAnimate, int position) {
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


    /**
     * Holds one card's views, found once per inflate so that bind does no lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView lead_id, visit_id, therapist_id, Patins_id, created_at, therapistName, Hidden_Back, Hidden_Front, Hidden_Right, Hidden_Left;
        ImageView Front_Image, Back_Image, Right_Image, Left_Image;
        /**
         * These are the four panels switched by the Hidden_* labels below. Bind never resets their
         * visibility, so a recycled card keeps whichever panel was last chosen.
         */
        LinearLayout Lay_Back, Lay_Front, Lay_Right, Lay_Left;

        public MyHolder(View itemView) {
            super(itemView);

            lead_id = (TextView) itemView.findViewById(R.id.Body_lead_id);
            visit_id = (TextView) itemView.findViewById(R.id.Body_visit_id);
            therapist_id = (TextView) itemView.findViewById(R.id.Body_therapist_id);
            Patins_id = (TextView) itemView.findViewById(R.id.Body_Patins_id);
            created_at = (TextView) itemView.findViewById(R.id.Body_created_at);
            therapistName = (TextView) itemView.findViewById(R.id.Body_therapistName);
            Front_Image = itemView.findViewById(R.id.Bode_Front);
            Back_Image = itemView.findViewById(R.id.Bode_Back);
            Right_Image = itemView.findViewById(R.id.Bode_Right);
            Left_Image = itemView.findViewById(R.id.Bode_Left);


            Lay_Back = itemView.findViewById(R.id.Lay_Back);
            Lay_Front = itemView.findViewById(R.id.Lay_Front);
            Lay_Right = itemView.findViewById(R.id.Lay_Right);
            Lay_Left = itemView.findViewById(R.id.Lay_Left);


            Hidden_Back = (TextView) itemView.findViewById(R.id.Hidden_Back);
            // Shows only the back panel. Each of the four listeners sets exactly one panel VISIBLE
            // and the rest GONE, so the hidden panels take no space in the card.
            Hidden_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Lay_Back.setVisibility(View.VISIBLE);
                    Lay_Front.setVisibility(View.GONE);
                    Lay_Right.setVisibility(View.GONE);
                    Lay_Left.setVisibility(View.GONE);

                }
            });


            // The same switch, selecting the front panel.
            Hidden_Front = (TextView) itemView.findViewById(R.id.Hidden_Front);
            Hidden_Front.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Lay_Back.setVisibility(View.GONE);
                    Lay_Front.setVisibility(View.VISIBLE);
                    Lay_Right.setVisibility(View.GONE);
                    Lay_Left.setVisibility(View.GONE);
                }
            });

            // The same switch, selecting the right panel.
            Hidden_Right = (TextView) itemView.findViewById(R.id.Hidden_Right);
            Hidden_Right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Lay_Back.setVisibility(View.GONE);
                    Lay_Front.setVisibility(View.GONE);
                    Lay_Right.setVisibility(View.VISIBLE);
                    Lay_Left.setVisibility(View.GONE);
                }
            });
            // The same switch, selecting the left panel.
            Hidden_Left = (TextView) itemView.findViewById(R.id.Hidden_Left);
            Hidden_Left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Lay_Back.setVisibility(View.GONE);
                    Lay_Front.setVisibility(View.GONE);
                    Lay_Right.setVisibility(View.GONE);
                    Lay_Left.setVisibility(View.VISIBLE);

                }
            });



        }
    }
}
