/*
 * Shows shop goods categories, one item_category_shop row per category. Each row has the category
 * name and its icon, which Glide crops into a circle. A tap passes the category's id and name to
 * OnItemClickListener. Rows come from ShopHomeBean.GoodsCateBean entries added with addAll and
 * removed with clearList. Neither method notifies RecyclerView, so the owner refreshes the view
 * after changing the rows.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.ShopHomeBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private List<ShopHomeBean.GoodsCateBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public CategoryListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ShopHomeBean.GoodsCateBean> list){
        // Appends after the rows already held, so callers clear first when they want to replace
        // the list.
        this.list.addAll(list);
    }

    public void clearList(){
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopHomeBean.GoodsCateBean categoryBean = list.get(position);
        holder.tv_item_category_name.setText(categoryBean.getName());
        // Glide loads the icon and applies CircleCrop to get a round image. Glide.with(context)
        // ties the load to that context's lifecycle.
        Glide.with(context).load(categoryBean.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_item_category);
        // Set again on each bind so that the click reports the bean at this position, not the one
        // a recycled holder showed before.
        holder.ll_category_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any row is tapped, because the
                // listener is called without a null check.
                onItemClickListener.OnItemClick(categoryBean.getId(),categoryBean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_item_category;
        private TextView tv_item_category_name;
        private LinearLayout ll_category_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_category = (ImageView)itemView.findViewById(R.id.iv_item_category);
            tv_item_category_name = (TextView)itemView.findViewById(R.id.tv_item_category_name);
            ll_category_layout = (LinearLayout) itemView.findViewById(R.id.ll_category_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * Unlike the other lists, the category id arrives here as a String.
         */
        void OnItemClick(String id,String name);
    }
}
