/*
 * Shows a row of flash-sale hour slots, where each list entry is an hour number written as text,
 * such as "10". Each bound row compares its hour with the device's current hour to label the slot
 * as running, not started or ended. It also prints the slot's span as "hh:00~hh+1:00" and
 * highlights the row at mPosition. A tap hands the hour string and the row position to the
 * OnItemClickListener, which has to be set before the first tap. setmPosition only stores the
 * index, so the caller must notify the adapter for the highlight to move.
 */
package com.zallero.daming.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SeckillTimeListAdapter  extends RecyclerView.Adapter<SeckillTimeListAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<String> list;
    /**
     * Index of the highlighted slot. It defaults to 0, so the first slot stays highlighted until
     * another index is set.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public SeckillTimeListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Appends without notifying, so the caller has to refresh the view.
     */
    public void addAll(List<String> dataList){
        list.addAll(dataList);
    }

    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_seckill_product_time , parent , false);


        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final String categoryBean = list.get(position);

         // The current hour is read on every bind in the default time zone, so the status labels
         // change only when rows are rebound.
         Date date=new Date();
         SimpleDateFormat dateFormat=new SimpleDateFormat("HH");
         // Entries must be plain integers, and any other text makes parseInt throw
         // NumberFormatException.
         int times= Integer.parseInt(categoryBean);
         int times2= Integer.parseInt(dateFormat.format(date));
         // At 14:30, entry "14" shows 进行中, entry "16" shows 未开始 and entry "9" shows 已结束.
         if(times==times2){
             holder.tv_item_seckill_type.setText("进行中");
         }else if(times>times2){
             holder.tv_item_seckill_type.setText("未开始");
         }else if(times<times2){
             holder.tv_item_seckill_type.setText("已结束");
         }
        if(position == getmPosition()){
            holder.ll_seckill_product_time_layout.setBackgroundColor(ContextCompat.getColor(context  ,R.color.bg_red));
        }else {
            holder.ll_seckill_product_time_layout.setBackgroundColor(ContextCompat.getColor(context  ,R.color.bg_gray_time));
        }

        // Entry "09" gives "09:00~10:00". Entry "23" gives "23:00~24:00", because the end hour is
        // simply the start plus one with no wrap to 0.
        holder.tv_item_seckill_time.setText(categoryBean+":00"+"~"+(Integer.parseInt(categoryBean)+1)+":00");
        holder.ll_seckill_product_time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                onItemClickListener.OnItemClick(categoryBean , position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }




    public interface OnItemClickListener{
        void OnItemClick(String id , int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_seckill_time;
        private TextView tv_item_seckill_type;
        private LinearLayout ll_seckill_product_time_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_seckill_time = itemView.findViewById(R.id.tv_item_seckill_time);
            tv_item_seckill_type = itemView.findViewById(R.id.tv_item_seckill_type);
            ll_seckill_product_time_layout = itemView.findViewById(R.id.ll_seckill_product_time_layout);
        }
    }

}
