/*
 * Shows group-buy products as cards with logo, name, price and a struck-through original price.
 * Taps go to a listener with the product id, a fixed category of 2 and the end time. setDataList
 * swaps in a new list and redraws. The sale progress view and the timer view in each card are
 * hidden on every bind, so no countdown shows in these rows.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.util.ImageLoader;
import com.zallero.daming.view.CountGrayTimerView;
import com.zallero.daming.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团
 */

public class ShopGroupAdapter extends RecyclerView.Adapter<ShopGroupAdapter.GroupViewHolder> {
    private Context context;
    private List<ShopBean.GroupBean> dataList;
    /**
     * A timer view held by the adapter itself, separate from each holder's tvTime; stopTimer acts
     * only on this one.
     */
    private CountGrayTimerView tvTime;
    private OnItemClickListener onItemClickListener;

    public ShopGroupAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setDataList(List<ShopBean.GroupBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_new_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final ShopBean.GroupBean dataBean = dataList.get(position);
        ImageLoader.load(context, dataBean.getLogo(), holder.ivProducts);
        holder.tvName.setText(dataBean.getName());
        holder.tvPrice.setText("￥" + dataBean.getPrice());
        holder.tvOldprice.setText("￥" + dataBean.getOriginal_price());
        // The strike-through flag is ORed into the paint's existing flags, so it stays set across
        // binds, which matches how every card shows the original price.
        holder.tvOldprice.getPaint().setFlags(holder.tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // On every bind the progress and timer views are hidden and the timer text is emptied, so
        // a recycled card never shows either.
        holder.spvProducts.setVisibility(View.GONE);
        holder.tvTime.setText("");
        holder.tvTime.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener is set.
                if (onItemClickListener != null) {
                    // Category 2 is passed for every card, together with the item's end time.
                    onItemClickListener.OnItemClick(dataBean.getId(), 2, dataBean.getEnd_time());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class GroupViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivProducts;
        private ImageView ivNo;
        private TextView tvName;
        private AppCompatTextView tvPrice;
        private AppCompatTextView tvOldprice;
        private NewSaleProgressView spvProducts;
        private AppCompatTextView tvTime;

        public GroupViewHolder(View view) {
            super(view);
            ivProducts = (ImageView) view.findViewById(R.id.iv_products);
            ivNo = (ImageView) view.findViewById(R.id.iv_no);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (AppCompatTextView) view.findViewById(R.id.tv_price);
            tvOldprice = (AppCompatTextView) view.findViewById(R.id.tv_oldprice);
            spvProducts = (NewSaleProgressView) view.findViewById(R.id.spv__products);
            tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Stops the countdown on the adapter's own tvTime field only when it is non-null. It does not
     * touch the timer views inside the holders.
     */
    public void stopTimer() {
        if (tvTime != null) {
            tvTime.stopTimeCount();
        }
    }


    public interface OnItemClickListener {
        public void OnItemClick(int productsId, int category, long endTime);
    }

    //设置item点击事件监听器
    public void setOnItemClickListener(ShopGroupAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
