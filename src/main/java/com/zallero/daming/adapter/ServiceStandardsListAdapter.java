/*
 * Shows a list of spec options from a service's SKU data as tappable rows, and highlights the one
 * row whose position equals the stored selection. The caller fills the list with addAll and sets
 * the selected index with setmPosition. None of addAll, clearList or setmPosition notifies the
 * RecyclerView, so the caller must refresh it. A tap hands that row's stock, logo, position,
 * price, id and name to the registered listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceStandardsListAdapter extends RecyclerView.Adapter<ServiceStandardsListAdapter.ViewHolder> {
    private Context context;
    private List<ServiceBean.SkusBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted at the start.
     */
    private int mPosition = -1;

    public interface OnItemClickListener {
        public void OnItemClick(int num,String img,int position,String price,int sid,String skuName);
    }

    public ServiceStandardsListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Appends to the existing items rather than replacing them, so call clearList first when
     * reloading.
     */
    public void addAll(List<ServiceBean.SkusBean.DataBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_details_standards, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceBean.SkusBean.DataBean dataBean = list.get(position);
        holder.tv_item_details_standards_name.setText(dataBean.getName());
        // The selected row gets a red background and white text. Every other row is reset to light
        // grey and black, so a recycled view never keeps an old highlight.
        if(position==getmPosition()){
            holder.ll_details_standards_layout.setBackgroundColor(Color.RED);
            holder.tv_item_details_standards_name.setTextColor(Color.WHITE);
        }else{
            holder.ll_details_standards_layout.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
            holder.tv_item_details_standards_name.setTextColor(Color.BLACK);
        }
        holder.ll_details_standards_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stock as the first argument and the position captured at bind time. A
                // listener must already be set when a row is tapped.
                onItemClickListener.OnItemClick(dataBean.getStock(),dataBean.getLogo(),position,dataBean.getPrice(),dataBean.getId(),dataBean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_details_standards_name;
        private RelativeLayout ll_details_standards_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_details_standards_name=(TextView)view.findViewById(R.id.tv_item_details_standards_name);
            ll_details_standards_layout=(RelativeLayout)view.findViewById(R.id.ll_details_standards_layout);
        }
    }

    //设置item点击事件监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index; the highlight changes on the next bind, such as after
     * notifyDataSetChanged.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
