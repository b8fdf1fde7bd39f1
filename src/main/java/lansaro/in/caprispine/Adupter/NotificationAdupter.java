package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

//Custom Adapter class which extends RecyclerView Adapter
public class NotificationAdupter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<DataObject> data = Collections.emptyList();
    private Context context;
    String Leads_id;


    // Create a constructor which can initialize data members of our class
    public NotificationAdupter(Context context, List<DataObject> data){
        this.context=context;
        this.data = data;

    }

    // Inflates the card layout and creates the view holder for it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using LayoutInflator
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notif_card, parent, false);
        // return Viewholder
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    private int lastPosition = -1;

    // This method call when binding our custom viewHolder class
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder=(MyHolder)holder;
        DataObject current=data.get(position);

        // Unlike the other adapters, the fields here start at getmText1.
        myHolder.Notifi_Name.setText(current.getmText1());
        myHolder.Notifi_message.setText(current.getmText2());
        myHolder.Notifi_date.setText(current.getmText3());
        myHolder.Notifi_time.setText(current.getmText4());
        // Both image getters must return non-null, because isEmpty on null throws.
        String userImage = current.getImage();
        String NotifImage = current.getImage1();
        // An empty URL loads null, which cancels a recycled row's earlier load and shows the
        // placeholder.
        if(!userImage.isEmpty()){
            Picasso.with(context).load(userImage).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.drawable.icon_user).into(myHolder.Visit_Image);
        }

        // Visibility is set in both branches because holders are recycled. A view hidden for one
        // row must be shown again for the next row that has an image.
        if(NotifImage.isEmpty()){
            myHolder.Notif_Image.setVisibility(View.GONE);
        }else {
            myHolder.Notif_Image.setVisibility(View.VISIBLE);
            Picasso.with(context).load(NotifImage).placeholder(R.drawable.icon_user).into(myHolder.Notif_Image);
        }
        setAnimation(myHolder.itemView, position);
    }

    // Slide-in animation for items appearing for the first time
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // This Method is used to find number of item in our viewHolder
    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count changes with it.
        return data.size();
    }

    // Holds references to the views of the notif_card layout
    class MyHolder extends RecyclerView.ViewHolder{

        // Create The Object of ui component from custom notif_card layout
        TextView Notifi_Name;
        TextView Notifi_message;
        ImageView Visit_Image;
        ImageView Notif_Image;
        TextView Notifi_date,Notifi_time;

        public MyHolder(View itemView) {
            super(itemView);

            // Bind the all ui component with the object of ui Component
            Notifi_Name= (TextView) itemView.findViewById(R.id.Notifi_Name);
            Notifi_message= (TextView) itemView.findViewById(R.id.Notifi_message);
            Notifi_time = (TextView) itemView.findViewById(R.id.Notifi_time);
            Notifi_date= (TextView) itemView.findViewById(R.id.Notifi_date);
            // This field is bound to R.id.NotifImage, while Notif_Image below uses
            // R.id.Notif_Image. The two ids differ only by an underscore.
            Visit_Image = (ImageView) itemView.findViewById(R.id.NotifImage);
            Notif_Image= (ImageView) itemView.findViewById(R.id.Notif_Image);

        }
    }
}
