/*
 * Fills a RecyclerView with history_card views, one for each DataObject in the constructor's list.
 * onCreateViewHolder inflates a card, and MyHolder finds its views once and wires a See More /
 * hide pair that toggles History_Hidden_Layout. onBindViewHolder copies getters mText1 through
 * mText27 into the views, forces the card collapsed through the hide button's listener, and may
 * start a slide-in animation. lastPosition is shared by every card and limits that animation to
 * the first time each further-down row is bound.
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

public class History_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list itself, so counts and binds see
     * that list as it stands at each call.
     */
    List<DataObject> data= Collections.emptyList();
    private Context context;
    /**
     * Starts at -1 so row 0 animates on its first bind.
     */
    private int lastPosition=-1;

    public History_Adupter(Context context,List<DataObject> data){
        this.context=context;
        this.data=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the card; parent only provides
        // layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.history_card,parent,false);
        MyHolder holder= new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns MyHolder.
        MyHolder myHolder=(MyHolder) holder;

        DataObject current=data.get(position);

        // Getter numbers run without gaps from mText1 to mText27 down this method; which view each
        // value reaches is fixed by the line itself, not by the holder's declaration order.
        myHolder.lead_id.setText(current.getmText1());
        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.History_Patins_id.setText(current.getmText4());


        myHolder.cause_of_problem.setText(current.getmText5());
        myHolder.medical_problem.setText(current.getmText6());
        myHolder.any_surgery.setText(current.getmText7());
        myHolder.any_treatment.setText(current.getmText8());
        myHolder.smoking.setText(current.getmText9());
        myHolder.alcoholic.setText(current.getmText10());
        myHolder.fever_and_chill.setText(current.getmText11());
        myHolder.diabetes.setText(current.getmText12());
        myHolder.blood_pressure.setText(current.getmText13());
        myHolder.heart_diseases.setText(current.getmText14());
        myHolder.bleeding_disorder.setText(current.getmText15());
        myHolder.recent_infection.setText(current.getmText16());
        myHolder.any_reg_flags.setText(current.getmText17());
        myHolder.Any_yellow_flags.setText(current.getmText18());
        myHolder.limitations.setText(current.getmText19());
        // mText21 to mText24 go to allergies, osteoporotic, any_implants and hereditary_disease,
        // which differs from the order those fields are declared in MyHolder.
        myHolder.past_surgery.setText(current.getmText20());
        myHolder.allergies.setText(current.getmText21());
        myHolder.osteoporotic.setText(current.getmText22());
        myHolder.any_implants.setText(current.getmText23());
        myHolder.hereditary_disease.setText(current.getmText24());
        myHolder.remark.setText(current.getmText25());
        // created_at and therapistName take the last two getters, mText26 and mText27.
        myHolder.created_at.setText(current.getmText26());
        myHolder.therapistName.setText(current.getmText27());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.HiddenBtn.callOnClick();

        setAnimation(myHolder.itemView,position);
    }

    /**
     * Rows 0, 1 and 2 each slide in on first bind, leaving lastPosition at 2; rebinding row 1
     * after scrolling back plays nothing since 1 is not above 2.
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
        // An empty list yields no cards.
        return data.size();
    }


    /**
     * Caches each card view at inflation and ties the See More and hide buttons to this card's own
     * hidden section.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView lead_id,visit_id,therapist_id,History_Patins_id,cause_of_problem,medical_problem,any_surgery;
        TextView any_treatment,smoking,alcoholic,fever_and_chill,diabetes,blood_pressure,heart_diseases,bleeding_disorder;
        TextView recent_infection,any_reg_flags,Any_yellow_flags,limitations,past_surgery,any_implants,hereditary_disease,remark;
        TextView allergies,osteoporotic,therapistName,created_at,SeeMore,HiddenBtn;
        LinearLayout linearLayout;

        public MyHolder(View itemView) {
            super(itemView);

            // The section toggled by the See More / hide pair; history_card sets its starting
            // visibility, but each bind collapses it.
            linearLayout=(LinearLayout) itemView.findViewById(R.id.History_Hidden_Layout);
            lead_id=(TextView) itemView.findViewById(R.id.History_lead_id);
            visit_id=(TextView) itemView.findViewById(R.id.History_visit_id);
            therapist_id=(TextView) itemView.findViewById(R.id.History_therapist_id);
            History_Patins_id=(TextView) itemView.findViewById(R.id.History_Patins_id);


            cause_of_problem=(TextView) itemView.findViewById(R.id.cause_of_problem);
            medical_problem=(TextView) itemView.findViewById(R.id.medical_problem);
            any_surgery=(TextView) itemView.findViewById(R.id.any_surgery);
            any_treatment=(TextView) itemView.findViewById(R.id.any_treatment);
            smoking=(TextView) itemView.findViewById(R.id.smoking);
            alcoholic=(TextView) itemView.findViewById(R.id.alcoholic);
            fever_and_chill=(TextView) itemView.findViewById(R.id.fever_and_chill);
            diabetes=(TextView) itemView.findViewById(R.id.diabetes);
            blood_pressure=(TextView) itemView.findViewById(R.id.blood_pressure);
            heart_diseases=(TextView) itemView.findViewById(R.id.heart_diseases);
            bleeding_disorder=(TextView) itemView.findViewById(R.id.bleeding_disorder);
            recent_infection=(TextView) itemView.findViewById(R.id.recent_infection);
            any_reg_flags=(TextView) itemView.findViewById(R.id.any_reg_flags);
            Any_yellow_flags=(TextView) itemView.findViewById(R.id.Any_yellow_flags);
            limitations=(TextView) itemView.findViewById(R.id.limitations);
            past_surgery=(TextView) itemView.findViewById(R.id.past_surgery);
            allergies=(TextView) itemView.findViewById(R.id.allergies);
            osteoporotic=(TextView) itemView.findViewById(R.id.osteoporotic);
            any_implants=(TextView) itemView.findViewById(R.id.any_implants);
            hereditary_disease=(TextView) itemView.findViewById(R.id.hereditary_disease);
            remark=(TextView) itemView.findViewById(R.id.remark);
            therapistName=(TextView) itemView.findViewById(R.id.History_therapistName);
            created_at=(TextView) itemView.findViewById(R.id.History_created_at);


            SeeMore=(TextView) itemView.findViewById(R.id.HistorySeeMore_Btn);
            HiddenBtn=(TextView) itemView.findViewById(R.id.HistoryHidden_Btn);

            // Collapsing hides the section and the hide button and shows See More;
            // onBindViewHolder runs this through callOnClick on every bind.
            HiddenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearLayout.setVisibility(View.GONE);
                    HiddenBtn.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                }
            });

            // Mirror of the hide listener, so after either click exactly one of the two buttons is
            // visible; both listeners are set after both lookups, so neither reads an unassigned
            // field.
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
