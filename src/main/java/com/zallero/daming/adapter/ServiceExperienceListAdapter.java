/*
 * Shows service-experience entries as tiles with a logo and a name. When a tile is tapped, it
 * passes that tile's id, name, type, category id and store id to a listener set by the owner. The
 * owner fills the list with addAll and empties it with clearList. Neither method notifies the
 * adapter, so the owner must refresh it after a change.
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
import com.zallero.daming.R;
import com.zallero.daming.bean.ServiceExperienceBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceExperienceListAdapter extends RecyclerView.Adapter<ServiceExperienceListAdapter.ViewHolder> {
    /**
     * Must be set with setOnItemClickListener before any tile is tapped, because the click handler
     * calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ServiceExperienceBean> list;

    public ServiceExperienceListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ServiceExperienceBean> appList) {
        list.addAll(appList);
    }

    public void clearList() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         final ServiceExperienceBean serviceExperienceBean = list.get(position);
        holder.tv_item_category_name.setText(serviceExperienceBean.getName());
        Glide.with(context).load(serviceExperienceBean.getLogo()).into(holder.iv_item_category);
        holder.ll_category_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id value is cast to Integer and then unboxed into the int parameter,
                // so a null store id throws when the tile is tapped.
                onItemClickListener.OnItemClick(serviceExperienceBean.getId(),serviceExperienceBean.getName(),serviceExperienceBean.getType(),serviceExperienceBean.getStore_cate_id(),(Integer) serviceExperienceBean.getStore_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_category;
        private TextView tv_item_category_name;
        private LinearLayout ll_category_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_category = itemView.findViewById(R.id.iv_item_category);
            tv_item_category_name = itemView.findViewById(R.id.tv_item_category_name);
            ll_category_layout = itemView.findViewById(R.id.ll_category_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        /**
         * Arguments arrive in this order: id, name, trpe (the bean's type), store category id,
         * store id.
         */
        void OnItemClick(int id,String name,int trpe,int category_id,int store_id);
    }
}
