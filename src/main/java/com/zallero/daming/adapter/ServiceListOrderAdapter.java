/*
 * Lists service orders with one row per order, showing only the order's first line item: its
 * service name, price, quantity, logo and SKU name. Each row also shows the store name, the paid
 * total and a status label. The label is derived from the order's closed, paid_at, dispatched and
 * completed fields. On a tap, the same label goes to the item listener together with the order id
 * and the first item's details. clearList clears and redraws, but addAll only appends, so the
 * owner must notify after adding.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceListOrderAdapter extends RecyclerView.Adapter<ServiceListOrderAdapter.ViewHolder> {
    private OnChoiceClickListener onChoiceClickListener;
    private OnReceivingClickListener onReceivingClickListener;
    private ServiceListOrderAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<ServiceListBean> list;

    public ServiceListOrderAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }
    public void addAll(List<ServiceListBean> DataList) {

        list.addAll(DataList);
    }
    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_give_water_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every field here reads index 0 of the order's items, so each order needs at least one
        // item. The goods-count text repeats that item's amount: an amount of 3 shows x3 and a
        // count of 3.
        holder.tv_item_give_water_order_name.setText(list.get(position).getItems().getData().get(0).getServe().getData().getName());
        holder.tv_item_give_water_order_price.setText("￥"+list.get(position).getItems().getData().get(0).getServe().getData().getPrice() );
        holder.tv_item_give_water_order_num.setText("x" +list.get(position).getItems().getData().get(0).getAmount());
        holder.tv_store_goods_number.setText("共有"+list.get(position).getItems().getData().get(0).getAmount()+"商品");
        holder.tv_store_total_price.setText("合计￥"+list.get(position).getPay_amount());
        Glide.with(context).load(list.get(position).getItems().getData().get(0).getServe().getData().getLogo()).into(holder.iv_item_give_water_order_image);
        // Kept final so the click handler below can pass the price read at bind time.
        final String price = list.get(position).getItems().getData().get(0).getServe().getData().getPrice();
        // Hidden on every bind, so this section never appears in this list.
        holder.ll_serviceList.setVisibility(View.GONE);
        holder.shopname.setText(list.get(position).getStore().getData().getName());
        holder.tv_service_list_name.setText(list.get(position).getItems().getData().get(0).getServe_sku().getData().getName());
        // The checks run in order and the first match wins. A closed order always shows as
        // cancelled. Otherwise an empty paid_at string means unpaid. Next, a dispatched order
        // shows as completed or dispatched, and anything left is awaiting dispatch. For example,
        // closed false, a non-empty paid_at, dispatched true and completed false give the
        // dispatched label. A null paid_at does not equal the empty string, so that order counts
        // as paid.
        if (list.get(position).isClosed()){
            holder.tv_item_give_water_order_stype.setText("已取消");
        }else if ("".equals(list.get(position).getPaid_at())){
            holder.tv_item_give_water_order_stype.setText("未支付");
        }else if (list.get(position).isDispatched()){
            if (list.get(position).isCompleted()){
                holder.tv_item_give_water_order_stype.setText("已完成");
            } else {
                holder.tv_item_give_water_order_stype.setText("已派工");
            }
        } else {
            holder.tv_item_give_water_order_stype.setText("待派工");
        }

        // The label is read back from the view so the listener receives exactly the text shown.
        // The cast relies on the view returning the String that setText stored.
        final String status = (String) holder.tv_item_give_water_order_stype.getText();
        holder.rl_give_water_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Apart from price and status, the values are re-read from list at tap time using
              // the bound position, so they come from whichever order now sits at that index. The
              // listener is called without a null check and must be set before the first tap.
              onItemClickListener.OnItemClick(list.get(position).getId(),list.get(position).getItems().getData().get(0).getServe().getData().getLogo(),price,list.get(position).getItems().getData().get(0).getAmount(),list.get(position).getPay_amount(),list.get(position).getItems().getData().get(0).getServe().getData().getName(),status,list.get(position).getItems().getData().get(0).getServe_sku().getData().getName());
                Log.e("Tag","id::::"+list.get(position).getId());
            }
        });


    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    public interface OnItemClickListener {
        /**
         * Argument order: order id, first item's logo, its price, its amount, the order's pay
         * amount, the service name, the status label, the SKU name.
         */
        void OnItemClick(int id, String logo, String price, int amount, String payAmount, String name, String status, String skuName);
    }
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }
    public interface OnChoiceClickListener {
        void OnChoiceClick(int position);
    }

    public void setOnReceivingClickListener(OnReceivingClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }
    public interface OnReceivingClickListener {
        void OnChoiceClick(int position);
    }

    public  class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_give_water_order_name;
        private TextView tv_item_give_water_order_num;
        private TextView tv_item_give_water_order_price;
        private TextView tv_store_goods_number;
        private TextView tv_store_total_price;
        private TextView tv_item_give_water_order_stype;
        private ImageView iv_item_give_water_order_image;
        private TextView btn_service_order_receiving_goods;
        private TextView btn_service_order_state;
        private LinearLayout rl_give_water_order;
        private LinearLayout ll_serviceList;
        private TextView shopname;
        private TextView tv_service_list_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_give_water_order_name=itemView.findViewById(R.id.tv_item_give_water_order_name);
            tv_item_give_water_order_num=itemView.findViewById(R.id.tv_item_give_water_order_num);
            tv_item_give_water_order_price=itemView.findViewById(R.id.tv_item_give_water_order_price);
            tv_store_goods_number=itemView.findViewById(R.id.tv_store_goods_number);
            tv_store_total_price=itemView.findViewById(R.id.tv_store_total_price);
            tv_item_give_water_order_stype=itemView.findViewById(R.id.tv_item_give_water_order_stype);
            iv_item_give_water_order_image=itemView.findViewById(R.id.iv_item_give_water_order_image);
            btn_service_order_receiving_goods=itemView.findViewById(R.id.btn_service_order_receiving_goods);
            btn_service_order_state=itemView.findViewById(R.id.btn_service_order_state);
            rl_give_water_order = itemView.findViewById(R.id.rl_give_water_order);
            ll_serviceList = itemView.findViewById(R.id.ll_serviceList);
            shopname = itemView.findViewById(R.id.shopname);
            tv_service_list_name = itemView.findViewById(R.id.tv_service_list_name);

        }
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
