/*
 * Lists product records as RecyclerView rows with name, price, image, a status label chosen from
 * the record's group status, a countdown view and a sold-out marker when stock is below one.
 * setDataList replaces the rows and redraws everything, while addData appends a page with a
 * range-insert notification. Each created holder registers its countdown view in timerViews so
 * stopTimer can halt every timer the adapter has made. Row taps forward id, group status and end
 * time to the listener.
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
import com.zallero.daming.bean.GroupProductBean;
import com.zallero.daming.view.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class GroupProductsListAdapter extends RecyclerView.Adapter<GroupProductsListAdapter.GroupHolder> {
    private Context context;
    /**
     * After setDataList this is the caller's own list object, so addData then appends into that
     * caller's list.
     */
    private List<GroupProductBean> dataList;
    /**
     * Holds only the timer of the most recently created holder; each new holder overwrites it.
     */
    private CountDownTimerView tv_item_advance_products_time;
    /**
     * Grows by one per created holder and is never emptied, so stopTimer reaches timers of
     * recycled and visible rows alike.
     */
    private List<CountDownTimerView> timerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Shared across bindings rather than per row, so a status outside 1 to 3 reuses the label of
     * the last row bound.
     */
    private String mStatusType;

    public GroupProductsListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Clears the current rows before adopting the new list and redraws all rows.
     */
    public void setDataList(List<GroupProductBean> dataList) {
        if (!this.dataList.isEmpty()) {
            this.dataList.clear();
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<GroupProductBean> data) {
        // Example: with 10 rows and 5 new ones, the new rows take positions 10 to 14 and only that
        // range is notified.
        int currentSize = dataList.size();
        int newDataSize = data.size();
        dataList.addAll(data);
        notifyItemRangeInserted(currentSize, newDataSize);
    }

    /**
     * Stops the timers of all holders created by this adapter.
     */
    public void stopTimer() {
        for (CountDownTimerView timerView : timerViews) {
            if (timerView != null)
                timerView.stopTimeCount();
        }
    }


    @Override
    public GroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_group_product, viewGroup, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        final GroupProductBean dataBean = dataList.get(position);
        holder.tv_item_advance_products_name.setText(dataBean.getName());
        holder.tv_item_advance_products_price.setText("￥" + dataBean.getPrice());

        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_advance_products);
        // Status 1 and status 2 get different labels but both count down to getEnd_time below.
        if (dataBean.getGroup().getStatus() == 1) {
            mStatusType = "距开始:";
        } else if (dataBean.getGroup().getStatus() == 2) {
            mStatusType = "距结束:";
        } else if (dataBean.getGroup().getStatus() == 3) {
            holder.tv_item_advance_products_time.setVisibility(View.GONE);
            mStatusType = "已结束";
        }
        holder.tv_item_advance_products_type.setText(mStatusType);
        //判断拼团的状态是不是结束，如果结束则不显示时间 其他状态显示时间
        if (dataBean.getGroup().getStatus() == 3) {
            holder.tv_item_advance_products_time.setVisibility(View.GONE);
        } else {
            holder.tv_item_advance_products_time.setVisibility(View.VISIBLE);
            holder.tv_item_advance_products_time.initLeftTime(dataBean.getEnd_time());
        }
        // A stock of 0 or less shows the sold-out image; otherwise it is hidden again so a
        // recycled holder does not keep it.
        if (dataBean.getStock() < 1) {
            holder.iv_item_advance_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_advance_products_sold_out.setVisibility(View.GONE);
        }

        // Attached only if a listener is set at bind time; the tap sends id, group status and end
        // time so the host can act on the same state the row shows.
        if (onItemClickListener != null) {
            holder.rl_advance_products_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getGroup().getStatus(), dataBean.getEnd_time());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, int status, long endTime);
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_products_name, tv_item_advance_products_type, tv_item_advance_products_price;
        private ImageView iv_item_advance_products, iv_item_advance_products_sold_out;
        private RelativeLayout rl_advance_products_layout;
        private CountDownTimerView tv_item_advance_products_time;


        public GroupHolder(View itemView) {
            super(itemView);
            tv_item_advance_products_name = itemView.findViewById(R.id.tv_item_advance_products_name);
            tv_item_advance_products_type = itemView.findViewById(R.id.tv_item_advance_products_type);
            tv_item_advance_products_price = itemView.findViewById(R.id.tv_item_advance_products_price);
            tv_item_advance_products_time = itemView.findViewById(R.id.tv_item_advance_products_time);
            // the adapter keeps every created timer for stopTimer()
            GroupProductsListAdapter.this.tv_item_advance_products_time = tv_item_advance_products_time;
            timerViews.add(tv_item_advance_products_time);
            iv_item_advance_products = itemView.findViewById(R.id.iv_item_advance_products);
            iv_item_advance_products_sold_out = itemView.findViewById(R.id.iv_item_advance_products_sold_out);
            rl_advance_products_layout=itemView.findViewById(R.id.rl_advance_products_layout);
        }
    }
}
