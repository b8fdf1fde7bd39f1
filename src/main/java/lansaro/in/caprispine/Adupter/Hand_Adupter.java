/*
 * Fills a RecyclerView with hand_card views, one for each DataObject in the list given to the
 * constructor. RecyclerView calls onCreateViewHolder to inflate a card and wrap it in MyHolder.
 * MyHolder looks up each child view once and wires the See More / hide pair. RecyclerView then
 * calls onBindViewHolder to copy the row's string getters into those views, collapse the card's
 * extra section and perhaps start a slide-in. Every card shares the data list and lastPosition.
 * lastPosition limits the slide-in to the first time a row further down than any before is bound.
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

/**
 * Adapter that shows one hand_card per DataObject. Each card shows the hand answers and total, and
 * has a See More / hide pair that shows or hides Hand_Hidden_Layout.
 */
public class Hand_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor always replaces this empty default with the caller's list itself, not a
     * copy, so getItemCount and onBindViewHolder read that list as it stands at each call.
     */
    List<DataObject> data= Collections.emptyList();
    private Context context;
    /**
     * Highest position animated so far; starting at -1 lets row 0 pass the position > lastPosition
     * test on its first bind.
     */
    private int lastPosition=-1;

    public Hand_Adupter(Context context,List<DataObject> data){
        this.context=context;
        this.data=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the card itself; passing parent still
        // gives the card layout params suited to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hand_card,parent,false);
        MyHolder holder= new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        MyHolder myHolder=(MyHolder) holder;

        DataObject current=data.get(position);


        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());


        // Getters mText5 through mText21 fill the seventeen item views in order, one getter for
        // each view, so a new item needs both a getter number and a holder field.
        myHolder.Text_HandWork.setText(current.getmText5());
        myHolder.Text_FingerMove.setText(current.getmText6());
        myHolder.Text_WristMove.setText(current.getmText7());
        myHolder.Text_YourHand.setText(current.getmText8());
        myHolder.Text_Sensation.setText(current.getmText9());
        myHolder.Text_DoorKnob.setText(current.getmText10());
        myHolder.Text_PickCoin.setText(current.getmText11());
        myHolder.Text_GlassWater.setText(current.getmText12());
        myHolder.Text_TurnKey.setText(current.getmText13());
        myHolder.Text_Frying_Pan.setText(current.getmText14());
        myHolder.Text_Open_Jar.setText(current.getmText15());
        myHolder.Text_HardBlouse.setText(current.getmText16());
        myHolder.Text_KnifeFork.setText(current.getmText17());
        myHolder.Text_GroceryBag.setText(current.getmText18());
        myHolder.Text_Washing_dishes.setText(current.getmText19());
        myHolder.Text_Washing_Hair.setText(current.getmText20());
        myHolder.Text_TieKnot.setText(current.getmText21());
        // The text is the mText23 value, a slash, then the mText22 value; getters returning "42"
        // and "68" give "42/68".
        myHolder.Text_Total_Score.setText(current.getmText23()+"/"+current.getmText22());

        myHolder.created_at.setText(current.getmText24());
        myHolder.therapistName.setText(current.getmText25());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.Hidden.callOnClick();

        setAnimation(myHolder.itemView,position);
    }

    /**
     * Binding rows 0, 1 and 2 animates each and leaves lastPosition at 2; when row 1 binds again
     * after scrolling back, nothing plays because 1 is not above 2.
     */
    private void setAnimation(View viewToAnimate,int position){
        if(position > lastPosition){
            Animation animation= AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition=position;
        }

    }


    @Override
    public int getItemCount() {
        // Card count equals the list size; an empty list shows no cards.
        return data.size();
    }


    /**
     * Finds every child view once when a card is inflated, so each bind sets text without
     * searching the view tree again, and wires the See More / hide pair so a click changes
     * visibility only inside this card.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView lead_id,visit_id,therapist_id,Patins_id,therapistName,created_at;

        TextView Text_HandWork,Text_FingerMove,Text_WristMove,Text_YourHand,Text_Sensation,Text_DoorKnob,Text_PickCoin;
        TextView Text_GlassWater,Text_TurnKey,Text_Frying_Pan,Text_Open_Jar,Text_HardBlouse,Text_KnifeFork,Text_GroceryBag,Text_Washing_dishes;
        TextView Text_Washing_Hair,Text_TieKnot,Text_Total_Score,SeeMore,Hidden;
        LinearLayout Hand_Hidden_Layout;


        public MyHolder(View itemView) {
            super(itemView);

            Hand_Hidden_Layout=(LinearLayout) itemView.findViewById(R.id.Hand_Hidden_Layout);

            lead_id=(TextView) itemView.findViewById(R.id.Hand_lead_id);
            visit_id=(TextView) itemView.findViewById(R.id.Hand_visit_id);
            therapist_id=(TextView) itemView.findViewById(R.id.Hand_therapist_id);
            Patins_id=(TextView) itemView.findViewById(R.id.Hand_Patins_id);
            therapistName=(TextView) itemView.findViewById(R.id.Hand_therapistName);
            created_at=(TextView) itemView.findViewById(R.id.Hand_created_at);

            Text_HandWork=(TextView) itemView.findViewById(R.id.Text_HandWork);
            Text_FingerMove=(TextView) itemView.findViewById(R.id.Text_FingerMove);
            Text_WristMove=(TextView) itemView.findViewById(R.id.Text_WristMove);
            Text_YourHand=(TextView) itemView.findViewById(R.id.Text_YourHand);
            Text_Sensation=(TextView) itemView.findViewById(R.id.Text_Sensation);
            Text_DoorKnob=(TextView) itemView.findViewById(R.id.Text_DoorKnob);
            Text_PickCoin=(TextView) itemView.findViewById(R.id.Text_PickCoin);
            Text_GlassWater=(TextView) itemView.findViewById(R.id.Text_GlassWater);
            Text_TurnKey=(TextView) itemView.findViewById(R.id.Text_TurnKey);
            Text_Frying_Pan=(TextView) itemView.findViewById(R.id.Text_Frying_Pan);
            Text_Open_Jar=(TextView) itemView.findViewById(R.id.Text_Open_Jar);
            Text_HardBlouse=(TextView) itemView.findViewById(R.id.Text_HardBlouse);
            Text_KnifeFork=(TextView) itemView.findViewById(R.id.Text_KnifeFork);
            Text_GroceryBag=(TextView) itemView.findViewById(R.id.Text_GroceryBag);
            Text_Washing_dishes=(TextView) itemView.findViewById(R.id.Text_Washing_dishes);
            Text_Washing_Hair=(TextView) itemView.findViewById(R.id.Text_Washing_Hair);
            Text_TieKnot=(TextView) itemView.findViewById(R.id.Text_TieKnot);
            Text_Total_Score=(TextView) itemView.findViewById(R.id.Text_Hand_Total);


            SeeMore=(TextView) itemView.findViewById(R.id.Hand_See_Btn);
            // The listener reads Hidden only when clicked, which is after the constructor has
            // assigned it below, so setting this listener before that lookup works.
            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows the hide button and the extra section and hides See More;
                    // the hide listener below does the exact reverse, so after either click
                    // exactly one of the two buttons is visible.
                    Hidden.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);
                    Hand_Hidden_Layout.setVisibility(View.VISIBLE);


                }
            });

            Hidden=(TextView) itemView.findViewById(R.id.Hand_Hidden_Btn);
            Hidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onBindViewHolder triggers this listener through callOnClick, so it runs on
                    // every bind as well as on user taps.
                    Hidden.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                    Hand_Hidden_Layout.setVisibility(View.GONE);

                }
            });
        }
    }
}
