/*
 * Shows store categories as tiles with an icon and a name, and opens ServicePageTypeOneActivity
 * for the tapped one. The list comes from the constructor and is kept by reference, so the caller
 * owns it. Each bind reads the icon, name and id of the item at that position and loads the icon
 * with Glide. It then sets a click listener that sends the id as "cateId" and the name as "name".
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.activity.ServicePageTypeOneActivity;
import com.zallero.daming.bean.HomeServiceBean;

import java.util.List;

/*
 *
 * 服务页门店类型
 *
 */
public class SverviceStoreClassAdapter extends RecyclerView.Adapter<SverviceStoreClassAdapter.StoreViewHolder> {
    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    private List<HomeServiceBean.StoreTypeBean.ListBean> dataList;
    public Context context;

    public SverviceStoreClassAdapter(Context context, List<HomeServiceBean.StoreTypeBean.ListBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_func, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        String icon = dataList.get(position).getIcon();
        String name = dataList.get(position).getName();
        String code = dataList.get(position).getId();

        Glide.with(context).load(icon).into(holder.ivHead);
        holder.tvName.setText(name);
        // Each bind sets a new listener in place of the old one. A recycled holder therefore opens
        // the activity for the item it now shows, using the code and name captured on this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ServicePageTypeOneActivity.class);
                intent.putExtra("cateId",code);
                intent.putExtra("name",name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivHead;

        public StoreViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
