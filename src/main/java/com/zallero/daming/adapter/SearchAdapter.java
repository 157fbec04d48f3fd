/*
 * Shows product search results with name, shop link, sold count, price and an image loaded through
 * Glide. Two separate tap targets report different ids: the shop label sends the store id and the
 * whole row sends the product id. addAll replaces the contents and clearList empties them, and
 * neither notifies, so the caller refreshes afterwards. Both listeners must be set before binding,
 * because handlers are attached only during onBindViewHolder and only when a listener exists.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<SearchBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnShopClickListener onShopClickListener;
    public SearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Replaces rather than appends, so each call shows only the newest result set once the caller
     * refreshes.
     */
    public void addAll(List<SearchBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }
    /**
     * Does not notify; rows already on screen stay until the caller refreshes.
     */
    public void clearList(){
        this.list.clear();
    }
    //定义点击事件
    public interface  OnItemClickListener{
        void OnItemClick(int id);
    }
    /**
     * Receives the store id of the product's shop, separate from the product id above.
     */
    public interface  OnShopClickListener{
        void OnShopClick(int storeId);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchBean dataBean = list.get(position);
        holder.tv_item_search_name.setText(dataBean.getName());
        // The shop name gets a trailing " >" to read as a link, the sold count gets the prefix
        // 已售:, and the price gets ￥ and a space.
        holder.tv_item_search_enter_shop.setText(dataBean.getStore_name()+" >");
        holder.tv_item_search_num.setText("已售: "+dataBean.getSold_count());
        holder.tv_item_search_price.setText("￥"+" "+dataBean.getPrice());
        // Glide loads the image asynchronously into this row's ImageView, using the context given
        // to the constructor.
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_search);
        //进入商家
        if (onShopClickListener!=null){
            // Set on the shop label only, so tapping it reports the store id through the shop
            // listener.
            holder.tv_item_search_enter_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopClickListener.OnShopClick(dataBean.getStore_id());
                }
            });
        }
        //点击事件
        if(onItemClickListener!=null){
            // The row container carries the product tap; the shop label has its own handler above.
            holder.rl_search_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The constructor always creates the list and this class never reassigns it, so the null
        // branch is only a guard.
        return (list == null) ? 0 : list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnShopClickListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }
    /**
     * Looks up the row's views once per inflated item layout so binding only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_search;
        private TextView tv_item_search_name;
        private TextView tv_item_search_price;
        private TextView tv_item_search_enter_shop;
        private TextView tv_item_search_num;
        private RelativeLayout rl_search_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_search= (ImageView) itemView.findViewById(R.id.iv_item_search);
            tv_item_search_name= (TextView) itemView.findViewById(R.id.tv_item_search_name);
            tv_item_search_price= (TextView) itemView.findViewById(R.id.tv_item_search_price);
            tv_item_search_enter_shop= (TextView) itemView.findViewById(R.id.tv_item_search_enter_shop);
            tv_item_search_num= (TextView) itemView.findViewById(R.id.tv_item_search_num);
            rl_search_layout= (RelativeLayout) itemView.findViewById(R.id.rl_search_layout);
        }
    }
}
