/*
 * Lists service-page entries as product-style cards showing name, category, address and logo
 * image, and reports the tapped entry's id to a listener. Items arrive through addAll, which only
 * appends and leaves refreshing to the caller. clearList empties the list and redraws at once. The
 * card layout is shared with a product list, so the views named for price and weight carry other
 * fields here.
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
import com.zallero.daming.bean.ServicePageTypeOneBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeOneAdapter extends RecyclerView.Adapter<ServiceTypeOneAdapter.ViewHolder> {
    private Context context;
    private List<ServicePageTypeOneBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void OnItemClick(int id);
    }

    public ServiceTypeOneAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * There is no notify here. Call notifyDataSetChanged after adding, or new entries are not
     * drawn until something else refreshes the list.
     */
    public void addAll(List<ServicePageTypeOneBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_products, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServicePageTypeOneBean dataBean = list.get(position);
        holder.tv_item_products_name.setText(dataBean.getName());
        // The view named for price shows the category, and the one named for weight shows the
        // address.
        holder.tv_item_products_price.setText(dataBean.getCategory());
        holder.tv_item_products_weight.setText(dataBean.getAddress() );
        //售罄标记始终隐藏
        holder.iv_item_like_products_sold_out.setVisibility(View.INVISIBLE);
        // Glide loads the logo asynchronously into this holder's image view, replacing any request
        // made for the row it showed before.
        Glide.with(context).load(dataBean.getLogo()).into(holder.iv_item_products);
        holder.rl_like_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id goes to the listener, and a listener must be set before any card is
                // tapped.
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name;
        private TextView tv_item_products_weight;
        private ImageView iv_item_like_products_sold_out;
        private TextView tv_item_products_price;
        private ImageView iv_item_products;
        private RelativeLayout rl_like_products_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_products_name = (TextView) view.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_weight = (TextView) view.findViewById(R.id.tv_item_like_products_weight);
            iv_item_like_products_sold_out = (ImageView) view.findViewById(R.id.iv_item_like_products_sold_out);
            tv_item_products_price = (TextView) view.findViewById(R.id.tv_item_like_products_price);
            iv_item_products = (ImageView) view.findViewById(R.id.iv_item_like_products);
            rl_like_products_layout = (RelativeLayout) view.findViewById(R.id.rl_like_products_layout);
        }
    }

    //设置item点击事件监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
