/*
 * Lists a service's SKU options as tiles in a popup, painting the tile at mPosition red and the
 * rest light grey. The host loads data with addAll or clearList, picks the highlight with
 * setmPosition, and must refresh the view itself, because none of these calls notifies the
 * RecyclerView. Unlike the product tiles, a tap is never blocked on stock: every tap forwards the
 * SKU's stock, logo, position, price, id, name and minimum quantity to the listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ServiceDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class PopServiceDetailsStandardsAdapter extends RecyclerView.Adapter<PopServiceDetailsStandardsAdapter.ViewHolder> {

    private Context context;
    List<ServiceDetailsBean.SkusBean.DataBean> list;
    /**
     * -1 matches no row index, so no tile starts highlighted.
     */
    private int mPosition = -1;

    public PopServiceDetailsStandardsAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ServiceDetailsBean.SkusBean.DataBean> datas){
        list.addAll(datas);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public PopServiceDetailsStandardsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_details_standards, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopServiceDetailsStandardsAdapter.ViewHolder holder, final int position) {

        if(position == getmPosition()){
            holder.ll_details_standards_layout.setBackgroundColor(Color.RED);//选中状态
        }else {
            holder.ll_details_standards_layout.setBackgroundColor(Color.parseColor("#FFEBEBEB"));//非选中状态
        }
        // The minimum quantity is read once at bind time, while the other callback values are read
        // from the list when the tile is tapped; if the list changes between bind and tap, those
        // values come from whatever item then sits at this index.
        final int min_num = list.get(position).getMin_num();
        holder.tv_item_details_standards_name.setText(list.get(position).getName());
        holder.ll_details_standards_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is passed in the parameter named num. The listener must be registered
                // before any tap, as it is called without a null check.
                onItemClickListener.OnItemClick(list.get(position).getStock(),list.get(position).getLogo(),position,list.get(position).getPrice(),list.get(position).getId(),list.get(position).getName(),min_num);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_details_standards_layout;
        TextView tv_item_details_standards_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_details_standards_layout = itemView.findViewById(R.id.ll_details_standards_layout);
            tv_item_details_standards_name = itemView.findViewById(R.id.tv_item_details_standards_name);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int prInventory, String logo, int pos,String num,int id,String name,int min_num);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
