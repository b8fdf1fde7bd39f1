/*
 * Lists recharge records as cards in a RecyclerView, one card per DataObject, copying five text
 * fields straight from each row.
 */
package lansaro.in.caprispine.Adupter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.R;

public class RechargeAdupter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    String Leads_id;
    List<DataObject> data= Collections.emptyList();
    private Context context;

    public RechargeAdupter(Context context, List<DataObject> data){
        this.context=context;
        // Keeps the caller's list by reference without copying it, so changes to that list appear
        // only after the caller notifies the adapter.
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_card, parent, false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        DataObject current = data.get(position);
        myHolder.OrderId.setText(current.getmText1());
        // The amount gets a prefix for display: a getmText2 of "250" shows as "CP Points: 250",
        // and a null value shows as "CP Points: null".
        myHolder.RechargeAmount.setText("CP Points: "+current.getmText2());
        myHolder.Date.setText(current.getmText3());
        myHolder.Remark.setText(current.getmText4());
        myHolder.RechargeType.setText(current.getmText5());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Looks up the five text views once per inflated card, so binding only has to set text.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView OrderId ,RechargeAmount, Remark, RechargeType,Date;
        CardView CV;
        public MyHolder(View itemView) {
            super(itemView);
            CV =  itemView.findViewById(R.id.card_view3);
            OrderId = itemView.findViewById(R.id.Order_No);
            RechargeAmount= itemView.findViewById(R.id.Recharge_Amount);
            Remark= itemView.findViewById(R.id.Remark);
            Date= itemView.findViewById(R.id.RechargeDate);
            RechargeType = itemView.findViewById(R.id.RechargeType);
        }
    }
}
