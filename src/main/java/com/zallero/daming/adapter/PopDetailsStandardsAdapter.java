/*
 * Shows a product's SKU options as selectable tiles in a popup list. The host fills the list with
 * addAll or clearList, marks the chosen tile with setmPosition, and then refreshes the view
 * itself, since none of these three methods notifies the RecyclerView. Binding paints the tile at
 * mPosition red and all others light grey. A tap on a tile with zero stock shows a toast, and any
 * other tap passes the SKU's stock, logo image, position, price, id and name to the registered
 * listener.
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
import com.zallero.daming.bean.ProductsDetailsBean;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PopDetailsStandardsAdapter extends RecyclerView.Adapter<PopDetailsStandardsAdapter.ViewHolder> {
    private Context context;
    private List<ProductsDetailsBean.SkusBean.DataBeanX> list;
    /**
     * Index of the highlighted tile; -1 matches no position, so nothing is highlighted until
     * setmPosition is called.
     */
    private int mPosition = -1;
    public PopDetailsStandardsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ProductsDetailsBean.SkusBean.DataBeanX> datas){
        list.addAll(datas);
    }

    public void clearList() {
        list.clear();
    }
    @NonNull
    @Override
    public PopDetailsStandardsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_details_standards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopDetailsStandardsAdapter.ViewHolder holder, final int position) {
        ProductsDetailsBean.SkusBean.DataBeanX dataBeanX = list.get(position);
        holder.tv_item_details_standards_name.setText(dataBeanX.getName());
        if(position == getmPosition()){
            holder.ll_details_standards_layout.setBackgroundColor(Color.RED);//选中状态
        }else {
            holder.ll_details_standards_layout.setBackgroundColor(Color.parseColor("#FFEBEBEB"));//非选中状态
        }
        // A new listener is set on every bind and captures the bound item and position, so a
        // recycled tile always reports the item it currently shows.
        holder.ll_details_standards_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is reached only when stock is non-zero, and it must be registered
                // beforehand, since it is called without a null check.
                if (dataBeanX.getStock()==0) {
                    ToastUtils.show("暂无库存");
                } else {
                    onItemClickListener.OnItemClick(dataBeanX.getStock(),dataBeanX.getLogo_image(),position,dataBeanX.getPrice(),dataBeanX.getId(),dataBeanX.getName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_details_standards_name;
        private RelativeLayout ll_details_standards_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_details_standards_name = itemView.findViewById(R.id.tv_item_details_standards_name);
            ll_details_standards_layout = itemView.findViewById(R.id.ll_details_standards_layout);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int prInventory, String url, int pos, String moeny,int pruductId,String standards);
    }
    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
