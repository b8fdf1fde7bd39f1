/*
 * Fills a RecyclerView with hip_card views, one for each DataObject in the constructor's list.
 * onCreateViewHolder inflates a card, and MyHolder finds its child views once. onBindViewHolder
 * then copies the row's string getters into those views and may play a slide-in animation. These
 * cards have no expand/collapse toggle, so each bind only sets text and animates. lastPosition is
 * shared by all cards and limits the slide-in to the first time each further-down row appears.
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

public class Hip_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list itself, so counts and binds
     * read that list as it stands at each call.
     */
    List<DataObject> data= Collections.emptyList();
    private Context context;
    /**
     * Starts at -1 so the first bind of row 0 passes the position > lastPosition test.
     */
    private int lastPosition=-1;

    public Hip_Adupter(Context context,List<DataObject> data){
        this.context=context;
        this.data=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false since RecyclerView attaches the card; parent supplies
        // the layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hip_card,parent,false);
        MyHolder holder= new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns nothing but MyHolder.
        MyHolder myHolder=(MyHolder) holder;

        DataObject current=data.get(position);


        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());


        // Getters mText5 through mText14 fill the ten item views in order; mText15 to mText20 are
        // used further down, out of step with the holder's field order.
        myHolder.Text_Standing.setText(current.getmText5());
        myHolder.Text_Getting.setText(current.getmText6());
        myHolder.Text_UpSlope.setText(current.getmText7());
        myHolder.Text_DownSlope.setText(current.getmText8());
        myHolder.Text_Climbing.setText(current.getmText9());
        myHolder.Text_Going.setText(current.getmText10());
        myHolder.Text_Stepping.setText(current.getmText11());
        myHolder.Text_Deep.setText(current.getmText12());
        myHolder.Text_BathTub.setText(current.getmText13());
        myHolder.Text_Initial.setText(current.getmText14());

        // The text is the mText16 value, a slash, then the mText15 value; "32" and "40" give
        // "32/40".
        myHolder.Text_Total_Score.setText(current.getmText16()+"/"+current.getmText15());

        myHolder.created_at.setText(current.getmText17());
        myHolder.therapistName.setText(current.getmText18());

        // These two values come after the date and therapist name in the getter numbering, though
        // their views are declared with the item fields.
        myHolder.Text_Aprprox.setText(current.getmText19());
        myHolder.Text_Walking15.setText(current.getmText20());

        setAnimation(myHolder.itemView,position);
    }

    /**
     * Plays only for rows beyond the furthest one animated so far: once rows 0 to 4 have slid in,
     * lastPosition is 4, and rebinding row 3 plays nothing.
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
        // An empty list gives zero cards.
        return data.size();
    }


    /**
     * Looks up each card view once at inflation so binding can set text directly.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView lead_id,visit_id,therapist_id,Patins_id,therapistName,created_at;

        TextView Text_Standing,Text_Getting,Text_UpSlope,Text_DownSlope,Text_Climbing,Text_Going,Text_Stepping,Text_Deep;
        TextView Text_BathTub,Text_Initial,Text_Aprprox,Text_Walking15,Text_Total_Score;


        public MyHolder(View itemView) {
            super(itemView);

            lead_id=(TextView) itemView.findViewById(R.id.Hip_lead_id);
            visit_id=(TextView) itemView.findViewById(R.id.Hip_visit_id);
            therapist_id=(TextView) itemView.findViewById(R.id.Hip_therapist_id);
            Patins_id=(TextView) itemView.findViewById(R.id.Hip_Patins_id);
            therapistName=(TextView) itemView.findViewById(R.id.Hip_therapistName);
            created_at=(TextView) itemView.findViewById(R.id.Hip_created_at);

            Text_Standing=(TextView) itemView.findViewById(R.id.Text_Standing);
            // For this view and the bath tub, approx, walking and total views, the field name
            // differs from the hip_card id, so renaming an id means finding this line by the id,
            // not by the field.
            Text_Getting=(TextView) itemView.findViewById(R.id.Text_Out_Of_Car);
            Text_UpSlope=(TextView) itemView.findViewById(R.id.Text_UpSlope);
            Text_DownSlope=(TextView) itemView.findViewById(R.id.Text_DownSlope);
            Text_Climbing=(TextView) itemView.findViewById(R.id.Text_Climbing);
            Text_Going=(TextView) itemView.findViewById(R.id.Text_Going);
            Text_Stepping=(TextView) itemView.findViewById(R.id.Text_Stepping);
            Text_Deep=(TextView) itemView.findViewById(R.id.Text_Deep);
            Text_BathTub=(TextView) itemView.findViewById(R.id.Text_bath_tube);
            Text_Initial=(TextView) itemView.findViewById(R.id.Text_Initial);
            Text_Aprprox=(TextView) itemView.findViewById(R.id.Text_approx);
            Text_Walking15=(TextView) itemView.findViewById(R.id.Text_Walking1);
            Text_Total_Score=(TextView) itemView.findViewById(R.id.Text_Total_Score1);
        }
    }
}
