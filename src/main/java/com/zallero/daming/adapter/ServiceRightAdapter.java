/*
 * Shows the services of a category as tiles with a name, a sales count, a price and a logo. It
 * reports a tapped tile's id to the listener set with setOnItemClickListener. clearList clears and
 * redraws the list, but addAll only appends, so the owner must notify the adapter after adding
 * data.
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
import com.zallero.daming.bean.ServiceRightBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceRightAdapter extends RecyclerView.Adapter<ServiceRightAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ServiceRightBean> list;
    public ServiceRightAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }
    public void addAll(List<ServiceRightBean> DataList) {

        list.addAll(DataList);
    }
    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_service_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceRightBean dataBean = list.get(position);
        holder.tv_item_products_name.setText(dataBean.getName());
        // The stock view shows the sold count after a fixed sales prefix; a sold count of 12 shows
        // that prefix followed by 12.
        holder.tv_item_products_stock.setText("销量"+dataBean.getSold_count());
        // The price is shown exactly as the bean gives it, with no currency sign added here.
        holder.tv_item_products_price.setText(dataBean.getPrice());
        Glide.with(context).load(dataBean.getLogo()).into(holder.iv_item_products);
        holder.rl_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is reported. The listener is invoked without a null check, so it
                // must be registered before the first tap.
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
    public  class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_products_name;
        private TextView tv_item_products_price;
        private TextView tv_item_products_stock;
        private ImageView iv_item_products;
        private RelativeLayout rl_products_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_products_name=itemView.findViewById(R.id.tv_item_products_name);
            tv_item_products_price=itemView.findViewById(R.id.tv_item_products_price);
            // The stock field is bound to the sell-num view id, and the layout field below it to
            // the shop-car layout id.
            tv_item_products_stock=itemView.findViewById(R.id.tv_item_products_sell_num);
            iv_item_products=itemView.findViewById(R.id.iv_item_products);
            rl_products_layout=itemView.findViewById(R.id.rl_shop_car_layout);

        }
    }
}
