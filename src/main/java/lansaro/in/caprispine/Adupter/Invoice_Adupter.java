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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

//Custom Adapter class which extends RecyclerView Adapter
public class Invoice_Adupter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor replaces this with the caller's list, not a copy, so the caller's list must
     * be mutable; filter clears and refills that same list.
     */
    List<DataObject> data = Collections.emptyList();
    private Context context;
    private ArrayList<DataObject> arraylist;

    // Create a constructor which can initialize data members of our class
    public Invoice_Adupter(Context context, List<DataObject> data){
        this.context=context;
        this.data = data;
        // Snapshot of the items present at construction. filter only ever searches or restores
        // these items, whatever is added to the caller's list later.
        arraylist=new ArrayList<DataObject>();
        arraylist.addAll(data);

    }

    // Inflates the card layout and creates the view holder for it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using LayoutInflator
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_card, parent, false);
        // return Viewholder
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Starts at -1 so that position 0 counts as new and animates on its first bind.
     */
    private int lastPosition = -1;
    String Flag = "";
    // This method call when binding our custom viewHolder class
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder=(MyHolder)holder;
        DataObject current=data.get(position);
        myHolder.Invo_registration_no.setText(current.getmText2());
        myHolder.Invo_Name.setText(current.getmText3());
        myHolder.Invo_branch_id.setText(current.getmText4());
        myHolder.Invo_amount.setText(current.getmText5());
        myHolder.Invo_payment_type.setText(current.getmText6());
        myHolder.Invo_treatment_days.setText(current.getmText7());
        myHolder.Invo_invoice_type.setText(current.getmText8());
        myHolder.Invo_date.setText(current.getmText9());
        myHolder.Invo_created_at.setText(current.getmText10());

        setAnimation(myHolder.itemView, position);
    }

    // Filters the list by registration number; an empty text restores the full list
    public void filter(String charText) {
        // Both the query and each item's text are lowercased with the same locale, so the match
        // ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared before either branch, so every call rebuilds it from the snapshot.
        // Filters never stack on top of an earlier result.
        data.clear();
        if (charText.length() == 0) {
            data.addAll(arraylist);

        } else {
            for (DataObject wp : arraylist) {
                // This matches on the same field bound to the registration number view. A
                // substring anywhere counts: with "AB12", "xab34" and "CD56", the query "ab" keeps
                // the first two. An item whose getmText2 is null throws here.
                if (wp.getmText2().toLowerCase(Locale.getDefault()).contains(charText)) {
                    data.add(wp);
                }
            }
        }
        // Use a full refresh, because the result can shrink or grow by any number of rows.
        notifyDataSetChanged();
    }

    // Slide-in animation for items appearing for the first time
    private void setAnimation(View viewToAnimate, int position)
    {
        // Only rows beyond the furthest position bound so far slide in. Scrolling back to earlier
        // rows does not replay the animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // This Method is used to find number of item in our viewHolder
    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list.
        return data.size();
    }

    // Holds references to the views of the invoice_card layout
    class MyHolder extends RecyclerView.ViewHolder{

        // Create The Object of ui component from custom invoice_card layout
        TextView Invo_registration_no;
        TextView Invo_branch_id;
        TextView Invo_amount;
        TextView Invo_payment_type;
        TextView Invo_treatment_days;
        TextView Invo_invoice_type;
        TextView Invo_date;
        TextView Invo_Name;
        TextView Invo_created_at;

        /**
         * Every id must exist in invoice_card, or the setText calls in onBindViewHolder throw on a
         * null view.
         */
        public MyHolder(View itemView) {
            super(itemView);

            // Bind the all ui component with the object of ui Component
            Invo_registration_no= (TextView) itemView.findViewById(R.id.Invo_registration_no);
            Invo_branch_id= (TextView) itemView.findViewById(R.id.Invo_branch_id);
            Invo_amount= (TextView) itemView.findViewById(R.id.Invo_amount);
            Invo_payment_type= (TextView) itemView.findViewById(R.id.Invo_payment_type);
            Invo_treatment_days= (TextView) itemView.findViewById(R.id.Invo_treatment_days);
            Invo_invoice_type= (TextView) itemView.findViewById(R.id.Invo_invoice_type);
            Invo_date= (TextView) itemView.findViewById(R.id.Invo_date);
            Invo_Name= (TextView) itemView.findViewById(R.id.Invo_Name);
            Invo_created_at = (TextView) itemView.findViewById(R.id.Invo_created_at);

        }
    }
}
