/*
 * Shows a shop card's money history, one row per record, with type name, time and a signed amount.
 * setDataList swaps the list and redraws. addData appends and announces only the inserted range.
 * clearData empties the current list and redraws.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ShopCardDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCardDetailsAdapter extends RecyclerView.Adapter<ShopCardDetailsAdapter.ShopCardDetailViewHolder> {

    private Context context;
    private List<ShopCardDetailsBean> dataList;

    public ShopCardDetailsAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    public void setDataList(List<ShopCardDetailsBean> dataList) {
        // Holds the caller's list itself. addData and clearData later change this same list
        // object, so it must allow adding and clearing.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并通知插入
     */
    public void addData(List<ShopCardDetailsBean> dataBeanList) {
        // The old size is read before appending, so it is where the new rows start. With 10 rows
        // and 5 added, rows 10 to 14 are announced as inserted.
        int index = dataList.size();
        int addSize = dataBeanList.size();
        this.dataList.addAll(dataBeanList);
        notifyItemRangeInserted(index, addSize);
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShopCardDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_card_details, parent, false);
        ShopCardDetailViewHolder vh = new ShopCardDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ShopCardDetailViewHolder holder, int position) {
        ShopCardDetailsBean shopCardDetailsBean = dataList.get(position);
        holder.tvName.setText(shopCardDetailsBean.getType_name());
        holder.tvTime.setText(shopCardDetailsBean.getCreated_at());
        // isAction true gives a plus sign and false a minus, so an amount of 20 reads + ￥20 or -
        // ￥20.
        if (shopCardDetailsBean.isAction()) {
            holder.tvPrice.setText("+ ￥" + shopCardDetailsBean.getMoney());
        } else {
            holder.tvPrice.setText("- ￥" + shopCardDetailsBean.getMoney());
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ShopCardDetailViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvPrice;

        ShopCardDetailViewHolder(View view) {
            super(view);
            tvName = (AppCompatTextView) view.findViewById(R.id.tv_name);
            tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
            tvPrice = (AppCompatTextView) view.findViewById(R.id.tv_price);
        }
    }

}
