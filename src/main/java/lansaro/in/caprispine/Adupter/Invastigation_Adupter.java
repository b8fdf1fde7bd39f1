/*
 * Fills a RecyclerView with invst_card views, one for each DataObject in the constructor's list.
 * Each card shows ids, type, description, date, therapist name and an image loaded with Picasso.
 * onCreateViewHolder inflates a card, and MyHolder finds its views once. onBindViewHolder fills
 * those views, picks the image source from getImage, and may play a slide-in animation.
 * lastPosition, shared by all cards, decides whether the slide-in plays.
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
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public class Invastigation_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list itself, so each bind reads the
     * list as it stands then.
     */
    List<DataObject> data= Collections.emptyList();
    private Context context;
    /**
     * Starts at -1 so row 0 animates on its first bind.
     */
    private int lastPosition=-1;

    public Invastigation_Adupter(Context context,List<DataObject> data){
        this.context=context;
        this.data=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false since RecyclerView attaches the card; parent supplies the layout
        // params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.invst_card,parent,false);
        MyHolder holder= new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates MyHolder.
        MyHolder myHolder=(MyHolder) holder;

        DataObject current=data.get(position);

        // An empty string selects the placeholder branch below; any other value goes to Picasso as
        // the image location.
        String docImage=current.getImage();

        myHolder.visit_id.setText(current.getmText2());
        myHolder.therapist_id.setText(current.getmText3());
        myHolder.Patins_id.setText(current.getmText4());
        // This card has fewer fields, so mText5 to mText8 fill type, description, date and
        // therapist name, unlike the getter numbering in the other adapters.
        myHolder.Invst_Type.setText(current.getmText5());
        myHolder.Invst_Discrip.setText(current.getmText6());
        myHolder.created_at.setText(current.getmText7());
        myHolder.therapistName.setText(current.getmText8());


        // The toast fires on every bind, so scrolling an imageless card back into view shows it
        // again. A null load cancels a recycled card's earlier load and shows the placeholder.
        if(docImage.isEmpty()){
            Toast.makeText(context,"no image for user",Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.icon_user).into(myHolder.Invst_Doc);
        }else {
            // Picasso loads asynchronously and shows icon_user until the image arrives. into()
            // also replaces any request still pending for this ImageView, so a recycled holder
            // never ends up showing a late image from its previous row.
            Picasso.with(context)
                    .load(docImage)
                    .placeholder(R.drawable.icon_user)
                    .into(myHolder.Invst_Doc);
        }

        setAnimation(myHolder.itemView,position);
    }

    /**
     * Runs only for rows beyond the furthest one animated: after rows 0 to 3 have slid in,
     * lastPosition is 3, and rebinding row 2 plays nothing.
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
        // An empty list shows no cards.
        return data.size();
    }


    /**
     * Looks up the card's views once at inflation so each bind can set them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView lead_id,visit_id,therapist_id,Patins_id,therapistName,created_at;

        TextView Invst_Type,Invst_Discrip;
        ImageView Invst_Doc;

        public MyHolder(View itemView) {
            super(itemView);

            visit_id=(TextView) itemView.findViewById(R.id.Invest_visit_id);
            therapist_id=(TextView) itemView.findViewById(R.id.Invest_therapist_id);
            Patins_id=(TextView) itemView.findViewById(R.id.Invest_patient_id);
            created_at=(TextView) itemView.findViewById(R.id.Invest_created_at);
            therapistName=(TextView) itemView.findViewById(R.id.Invest_therapistName);
            Invst_Doc=(ImageView) itemView.findViewById(R.id.Invst_Doc);
            Invst_Type=(TextView) itemView.findViewById(R.id.Invst_Type);
            Invst_Discrip=(TextView) itemView.findViewById(R.id.Invst_Discrip);

        }
    }
}
