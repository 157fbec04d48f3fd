/*
 * Shows flash-sale products in a RecyclerView, one inflated row per SeckillProductListBean held in
 * the adapter's list. setDataList replaces the list and redraws every row, addAll appends and
 * announces only the inserted range, and clearList empties the list. onBindViewHolder fills the
 * row's texts, the sale progress bar and the Glide-loaded logo. It then routes a row tap to the
 * registered OnItemClickListener with the product's id, type and seckill id.
 * setOnItemClickListener has to be called before any row is tapped, because the tap handler calls
 * the listener directly.
 */
package com.zallero.daming.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.SeckillProductListBean;
import com.zallero.daming.view.SaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class SeckillProductListAdapter   extends RecyclerView.Adapter<SeckillProductListAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Starts as the adapter's own empty list, but after setDataList it is the caller's list object
     * itself, so later addAll and clearList calls change that caller's list too.
     */
    private List<SeckillProductListBean> list;


    public SeckillProductListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The given list is kept as is rather than copied, and a null list makes getItemCount report
     * 0.
     */
    public void setDataList(List<SeckillProductListBean> dataList){
        list = dataList;
        notifyDataSetChanged();
    }

    public void addAll(List<SeckillProductListBean> dataList){

        // The inserted range starts at the old size. With 5 rows and 3 new ones, positions 5 to 7
        // are announced, so rows already on screen are not rebound.
        int preSize = list.size();

        int addSize = dataList.size();

        list.addAll(dataList);

        notifyItemRangeInserted(preSize , addSize);
    }

    public void clearList(){
        list.clear();

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_seckill_products , parent , false);


        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SeckillProductListBean dataBean = list.get(position);

        holder.tv_item_seckill_products_name.setText(dataBean.getName());
        holder.tv_item_seckill_products_weight.setText("已抢购:"+dataBean.getSold_count()+"件");
        holder.tv_item_products_seckill_price.setText("秒杀价:￥"+ dataBean.getSec_price());
        holder.tv_item_seckill_products_unit_price.setText("原价:￥"+ dataBean.getPrice());


        // The bar's total is remaining stock plus sold units. For example, stock 30 and sold 70
        // give a bar at 70 of 100.
        int currentCount = dataBean.getSold_count();
        int totalCount = dataBean.getStock()+currentCount;

        holder.spv_item_seckill_products.setTotalAndCurrentCount(totalCount, currentCount);


        // Glide is bound to the adapter's context, and loading into the recycled ImageView
        // replaces any earlier request still pending for that view.
        Glide.with(context).asBitmap().load(dataBean.getLogo_image()).into(holder.iv_item_seckill_products);


        // A new handler is set on every bind, so a recycled row reports the product it shows now
        // and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick( dataBean.getId(),dataBean.getType(),dataBean.getSeckill_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }




    /**
     * Receives the tapped product's id, type and seckill id, in that order.
     */
    public interface OnItemClickListener{
        void OnItemClick(int id  ,int type,int seckill_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_seckill_products_name;
        private TextView tv_item_seckill_products_weight;
        private TextView tv_item_products_seckill_price;
        private TextView tv_item_seckill_products_btn;
        private TextView tv_item_seckill_products_unit_price;
        private SaleProgressView spv_item_seckill_products;
        private ImageView iv_item_seckill_products;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_seckill_products_name = itemView.findViewById(R.id.tv_item_seckill_products_name);
            tv_item_seckill_products_weight = itemView.findViewById(R.id.tv_item_seckill_products_weight);
            tv_item_products_seckill_price = itemView.findViewById(R.id.tv_item_products_seckill_price);
            tv_item_seckill_products_btn = itemView.findViewById(R.id.tv_item_seckill_products_btn);
            tv_item_seckill_products_unit_price = itemView.findViewById(R.id.tv_item_seckill_products_unit_price);
            spv_item_seckill_products = itemView.findViewById(R.id.spv_item_seckill_products);
            iv_item_seckill_products = itemView.findViewById(R.id.iv_item_seckill_products);

        }
    }

}
