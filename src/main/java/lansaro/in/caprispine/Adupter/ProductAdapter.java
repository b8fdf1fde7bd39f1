/*
 * Shows package records as cards in a RecyclerView, narrows them with a name search, and opens
 * Buys_Package when a card's button is pressed. The constructor keeps a snapshot copy of the rows
 * in arraylist, while data stays the caller's own list. filter empties data and refills it from
 * that snapshot, so every search runs over the full original set. Binding copies six text fields
 * into the card and overwrites the shared Leads_id field. The button handler reads the card's text
 * views back and sends them, with Leads_id, as intent extras.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lansaro.in.caprispine.Deshbord_Activity.Buys_Package;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<DataObject> data= Collections.emptyList();
    private Context context;
    /**
     * Overwritten by every onBindViewHolder with that row's getmText7, so it holds the value of
     * the most recently bound row.
     */
    String Leads_id;
    /**
     * Snapshot taken once at construction and used as the source for every filter call.
     */
    private ArrayList<DataObject> arraylist;
    /**
     * Highest position animated so far; starting below zero lets position 0 animate on its first
     * bind.
     */
    private int lastPosition = -2;
    public ProductAdapter(Context context, List<DataObject> data){
        this.context=context;
        this.data=data;
        arraylist = new ArrayList<DataObject>();
        arraylist.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_card, parent, false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        final DataObject current = data.get(position);
        myHolder.ProductId.setText(current.getmText1());
        myHolder.ProductName.setText(current.getmText2());
        myHolder.package_amount.setText(current.getmText3());
        myHolder.validity.setText(current.getmText4());
        myHolder.days.setText(current.getmText5());
        myHolder.joints.setText(current.getmText6());
        Leads_id = current.getmText7();

        setAnimation(myHolder.itemView, position);
    }
    private void setAnimation(final View viewToAnimate, int position) {
        // A row slides in only when its position passes the furthest one bound so far: after
        // binding 0 to 5, scrolling back to 3 does not animate, and since filter never resets this
        // field, refiltered rows at low positions stay still too.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    public void filter(String charText) {
        // Lower-casing both sides with the default locale makes the match case-insensitive, so
        // "KNEE" becomes "knee" and matches a getmText2 of "Knee Care"; a null charText throws
        // here.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the caller's list in place, so the list passed to the constructor must be
        // mutable, and the caller sees the filtered contents too.
        data.clear();
        // An empty query puts every snapshot row back.
        if (charText.length() == 0) {
            data.addAll(arraylist);
        }
        else
        {
            for (DataObject wp : arraylist)
            {
                if (wp.getmText2().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    data.add(wp);
                }
            }
        }
        // A full refresh, because any set of rows may have been removed or restored.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView ProductName,ProductId,validity,package_amount,days,joints;
        ImageView Productimage;
        CardView CV;
        Button ViewProduct;
        public MyHolder(View itemView) {
            super(itemView);
            CV =  itemView.findViewById(R.id.CardView);
            ProductName = itemView.findViewById(R.id.CatgriName);
            ProductId = itemView.findViewById(R.id.CatagriId);
            joints= itemView.findViewById(R.id.joints);
            Productimage= itemView.findViewById(R.id.Catagriimage);
            package_amount= itemView.findViewById(R.id.package_amount);
            validity= itemView.findViewById(R.id.validity);
            ViewProduct=itemView.findViewById(R.id.ViewProduct);
            days=itemView.findViewById(R.id.days);
            ViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read from the card's own text views and trimmed, so they match
                    // what the card shows rather than being taken from the DataObject again.
                    String Product_Name = ProductName.getText().toString().trim();
                    String Product_Id = ProductId.getText().toString().trim();
                    String joints_Name = joints.getText().toString().trim();
                    String amount = package_amount.getText().toString().trim();
                    String Validity = validity.getText().toString().trim();
                    String Days = days.getText().toString().trim();


                    Intent iv = new Intent(context, Buys_Package.class);
                    iv.putExtra("appoi_id",Leads_id);
                    iv.putExtra("Product_Name",Product_Name);
                    iv.putExtra("Product_Id",Product_Id);
                    iv.putExtra("joints_Name",joints_Name);
                    iv.putExtra("amount",amount);
                    iv.putExtra("Validity",Validity);
                    iv.putExtra("Days",Days);
                    // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK clears
                    // the task Buys_Package starts in before it launches.
                    iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(iv);
                }
            });
        }
    }
}
