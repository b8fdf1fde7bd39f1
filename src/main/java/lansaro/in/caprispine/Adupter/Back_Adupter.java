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

public class Back_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    List<DataObject> data = Collections.emptyList();
    private int lastPosition = -1;
    private Context context;

    public Back_Adupter(Context context1, List<DataObject> data) {
        this.context = context1;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.from(parent.getContext()).inflate(R.layout.back_card, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        DataObject current = data.get(position);

        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        myHolder.Text_Walking5mins.setText(current.getmText5());
        myHolder.Text_Walking10mins.setText(current.getmText6());
        myHolder.Text_Walking15mins.setText(current.getmText7());
        myHolder.Text_upstair.setText(current.getmText8());
        myHolder.Text_downstair.setText(current.getmText9());
        myHolder.Text_Sleeping.setText(current.getmText10());
        myHolder.Text_Resting.setText(current.getmText11());
        myHolder.Text_Standing.setText(current.getmText12());
        myHolder.Text_Morningstiffness.setText(current.getmText13());
        myHolder.Text_stiffnessDay.setText(current.getmText14());
        myHolder.Text_Risingfromchair.setText(current.getmText15());
        myHolder.Text_Risingfromfloor.setText(current.getmText16());
        myHolder.Text_Bending.setText(current.getmText17());
        myHolder.Text_WalkingSurface.setText(current.getmText18());
        myHolder.Text_OutOfTheCar.setText(current.getmText19());
        myHolder.Text_Going_shopping.setText(current.getmText20());
        myHolder.Text_Putting_Socks.setText(current.getmText21());
        myHolder.Text_TakingSocks.setText(current.getmText22());
        myHolder.Text_Getting_bed.setText(current.getmText23());
        myHolder.Text_ComingOut.setText(current.getmText24());
        myHolder.Text_Total_Score.setText(current.getmText25()+"/"+current.getmText26());
        myHolder.created_at.setText(current.getmText27());
        myHolder.therapistName.setText(current.getmText28());
        // A recycled holder may show its last row expanded; every bound card starts collapsed.
        myHolder.Hidden.callOnClick();


        setAnimation(myHolder.itemView, position);




    }

    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition){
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
        TextView therapist_id, therapistName;
        LinearLayout Knee_Hidden_Layout;
        TextView SeeMore, Hidden;
        TextView lead_id, visit_id, Patins_id,  created_at,
                 Text_Walking5mins, Text_Walking10mins, Text_Walking15mins, Text_upstair, Text_downstair,
                Text_Sleeping, Text_Resting, Text_Standing, Text_Morningstiffness, Text_stiffnessDay,
                Text_Risingfromchair, Text_Risingfromfloor, Text_Bending, Text_WalkingSurface, Text_OutOfTheCar,
                Text_Going_shopping, Text_Putting_Socks, Text_TakingSocks, Text_Getting_bed, Text_ComingOut, Text_Total_Score;
        TextView Text_BathTub, Text_Light_domestic, Text_Sitting, Text_SittingOnRising, Text_Squatting;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);

            Knee_Hidden_Layout =(LinearLayout) itemView.findViewById(R.id.Back_Hidden_Layout);
            lead_id = (TextView) itemView.findViewById(R.id.Back_lead_id);
            visit_id =(TextView) itemView.findViewById(R.id.Back_visit_id);
            therapist_id =(TextView) itemView.findViewById(R.id.Back_therapist_id);
            Patins_id =(TextView) itemView.findViewById(R.id.Back_Patins_id);

            therapistName = (TextView) itemView.findViewById(R.id.Back_therapistName);

            created_at = (TextView) itemView.findViewById(R.id.Back_created_at);

            Text_Walking5mins = (TextView) itemView.findViewById(R.id.Text_Back);
            Text_Walking10mins = (TextView) itemView.findViewById(R.id.Text_Back1);
            Text_Walking15mins = (TextView) itemView.findViewById(R.id.Text_Back2);
            Text_upstair = (TextView) itemView.findViewById(R.id.Text_Back3);
            Text_downstair = (TextView) itemView.findViewById(R.id.Text_Back4);
            Text_Sleeping = (TextView) itemView.findViewById(R.id.Text_Back5);
            Text_Resting = (TextView) itemView.findViewById(R.id.Text_Back6);
            Text_Standing = (TextView) itemView.findViewById(R.id.Text_Back7);
            Text_Morningstiffness = (TextView) itemView.findViewById(R.id.Text_Back8);
            Text_stiffnessDay = (TextView) itemView.findViewById(R.id.Text_Back9);
            Text_Risingfromchair = (TextView) itemView.findViewById(R.id.Text_Back10);
            Text_Risingfromfloor = (TextView) itemView.findViewById(R.id.Text_Back11);
            Text_Bending = (TextView) itemView.findViewById(R.id.Text_Back12);
            Text_WalkingSurface = (TextView) itemView.findViewById(R.id.Text_Back13);
            Text_OutOfTheCar = (TextView) itemView.findViewById(R.id.Text_Back14);
            Text_Going_shopping = (TextView) itemView.findViewById(R.id.Text_Back15);
            Text_Putting_Socks = (TextView) itemView.findViewById(R.id.Text_Back16);
            Text_TakingSocks = (TextView) itemView.findViewById(R.id.Text_Back17);
            Text_Getting_bed = (TextView) itemView.findViewById(R.id.Text_Back18);
            Text_ComingOut = (TextView) itemView.findViewById(R.id.Text_Back19);
            Text_Total_Score = (TextView) itemView.findViewById(R.id.Text_Back_Total);




            SeeMore = (TextView)itemView.findViewById(R.id.Back_See_Btn);
            SeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hidden.setVisibility(View.VISIBLE);
                    SeeMore.setVisibility(View.GONE);
                    Knee_Hidden_Layout.setVisibility(View.VISIBLE);
                }
            });

            Hidden = (TextView)itemView.findViewById(R.id.Back_Hidden_Btn);
            Hidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hidden.setVisibility(View.GONE);
                    SeeMore.setVisibility(View.VISIBLE);
                    Knee_Hidden_Layout.setVisibility(View.GONE);
                }
            });

        }
    }

}
