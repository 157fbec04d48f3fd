/*
 * Shows the goods lines of one order's details in a RecyclerView, one row per line item, with the
 * product logo, name, price, quantity and SKU name. Callers fill the backing list with addAll and
 * empty it with clearList. Neither method notifies the RecyclerView, so the caller must refresh
 * the view after changing the data. Each ViewHolder looks up its row's views once, and
 * onBindViewHolder fills them from the item at that position.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsGoodsAdapter extends RecyclerView.Adapter<OrderDetailsGoodsAdapter.ViewHolder>{

    private Context context;
    /**
     * Created empty in the constructor, so it is never null. addAll copies the given elements into
     * this list and does not keep the caller's list.
     */
    private List<OrderDetailsBean.ItemsBean.DataBeanX> list;

    public OrderDetailsGoodsAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * The caller must call a notify method on the adapter afterwards, or the RecyclerView keeps
     * showing the old rows.
     */
    public void addAll(List<OrderDetailsBean.ItemsBean.DataBeanX> list){
        this.list.addAll(list);
    }

    public void clearList(){
        list.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_goods,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each item must carry product data, because the logo and name are read through
        // getProduct().getData() without a null check.
        final OrderDetailsBean.ItemsBean.DataBeanX item = list.get(position);
        Glide.with(context).load(item.getProduct().getData().getLogo()).into(holder.iv_item_order_details_goods_image);
        holder.tv_item_order_details_goods_name.setText(item.getProduct().getData().getName());
        holder.tv_item_order_details_price.setText(item.getPrice());
        // The quantity gets an x prefix, so an amount of 3 reads x3.
        holder.tv_item_order_details_goods_num.setText("x"+item.getAmount());
        // Rows are recycled, so the SKU text is written on every bind. When there is no SKU data,
        // a fixed default label replaces whatever the previous item showed.
        if (item.getProduct_sku().getData() != null){
            holder.tv_item_order_details_goods_type.setText(item.getProduct_sku().getData().getName());
        }else {
            holder.tv_item_order_details_goods_type.setText("默认: 规格");
        }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_order_details_goods;
        private ImageView iv_item_order_details_goods_image;
        private TextView tv_item_order_details_goods_name;
        private TextView tv_item_order_details_goods_type;
        private TextView tv_item_order_details_price;
        private TextView  tv_item_order_details_goods_num;



        public ViewHolder(View view) {
            super(view);
            iv_item_order_details_goods_image =(ImageView) view.findViewById(R.id.iv_item_order_details_goods_image);
            tv_item_order_details_goods_name =(TextView)view.findViewById(R.id.tv_item_order_details_goods_name);
            tv_item_order_details_goods_type =(TextView)view.findViewById(R.id.tv_item_order_details_goods_type);
            tv_item_order_details_price =(TextView)view.findViewById(R.id.tv_item_order_details_price);
            tv_item_order_details_goods_num =(TextView)view.findViewById(R.id.tv_item_order_details_goods_num);
            rl_order_details_goods =(RelativeLayout)view.findViewById(R.id.rl_order_details_goods);


        }

    }


    public interface OnItemClickListener{
        void OnItemClick(int orderId);
    }

    private OnItemClickListener onItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }
}
