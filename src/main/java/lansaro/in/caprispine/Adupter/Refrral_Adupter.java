/*
 * Shows referral entries as cards with a name and a profile image loaded through Picasso, sliding
 * rows in from the left as the list scrolls forward. Binding sets the name from getmText1, then
 * chooses between a normal image load and a placeholder-only load depending on whether getImage is
 * empty.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public class Refrral_Adupter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    List<DataObject> data= Collections.emptyList();
    private Context context;
    String Flag="";
    private ArrayList<DataObject> arraylist;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    public Refrral_Adupter(Context context, List<DataObject> data){
        this.context=context;
        this.data=data;
        arraylist = new ArrayList<DataObject>();
        // The copy is taken once at construction, while data itself remains the caller's list.
        arraylist.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raferral_card, parent, false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        final DataObject current = data.get(position);
        myHolder.Name.setText(current.getmText1());
        String userImage=current.getImage();
        // getImage() must not be null. An empty path shows a long toast and the placeholder (the
        // null load cancels a recycled row's earlier load), and every later bind repeats the toast.
        if(userImage.isEmpty()){

            Toast.makeText(context,"no image for user",Toast.LENGTH_LONG).show();
            Picasso.with(context).load((String) null).placeholder(R.drawable.icon_user).into(myHolder.Image);
        }else {
            // The placeholder shows until the download finishes or fails, and loading into the
            // holder's ImageView lets Picasso cancel any earlier request made for a recycled row.
            Picasso.with(context).load(userImage).placeholder(R.drawable.icon_user).into(myHolder.Image);
        }
        setAnimation(myHolder.itemView, position);

    }
    private void setAnimation(final View viewToAnimate, int position) {
        // A row animates only when its position passes every earlier one: after binding 0 to 4,
        // rebinding 2 on a scroll back leaves it still.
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
        TextView Name;
        ImageView Image;
        /**
         * Finds the name and image views once per inflated card.
         */
        public MyHolder(View itemView) {
            super(itemView);
            Name= itemView.findViewById(R.id.ReferallName);
            Image= itemView.findViewById(R.id.Refrall_Image);




        }


    }
}
