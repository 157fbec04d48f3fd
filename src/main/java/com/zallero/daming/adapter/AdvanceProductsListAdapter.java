/*
 * Lists advance-sale products, each row showing a name, price, image, sold-out mark and a
 * countdown whose label depends on the sale status. setData swaps in a whole list, and addData
 * appends a page with a range-insert notification. Every holder registers its CountDownTimerView
 * in timerViews when it is created, so stopTimer can halt all countdowns at once.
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
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.view.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceProductsListAdapter extends RecyclerView.Adapter<AdvanceProductsListAdapter.ViewHolder> {

    private List<ProductsBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String mStatusType;
    // Most recently created timer view
    private CountDownTimerView tv_item_advance_products_time;
    // Timer views of every created holder, all stopped by stopTimer()
    private final List<CountDownTimerView> timerViews = new ArrayList<>();

    public AdvanceProductsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the current list, then adopts the caller's list object itself, so later calls to
     * addData and clearList change that same list.
     */
    public void setData(List<ProductsBean> list) {
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The range insert starts at the old size: with 10 rows and a page of 5, positions 10 to 14
     * are reported as new, so only the added rows are bound instead of every row.
     */
    public void addData(List<ProductsBean> list) {
        int curSize = this.list.size();
        int itemCount = list.size();
        this.list.addAll(list);
        this.notifyItemRangeInserted(curSize, itemCount);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Holders are only ever added to timerViews, so this reaches every timer the adapter has
     * created, whether its row is bound or recycled.
     */
    public void stopTimer() {
        for (CountDownTimerView timerView : timerViews) {
            timerView.stopTimeCount();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advance_products_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ProductsBean dataBean = list.get(i);
        viewHolder.tv_item_advance_products_name.setText(dataBean.getName());
        viewHolder.tv_item_advance_products_price.setText("￥" + dataBean.getPrice());
        Glide.with(context).load(dataBean.getImage()).into(viewHolder.iv_item_advance_products);
        // Status 1 labels the time until the sale starts, 2 the time until it ends, and 3 marks
        // the sale as ended. Any other status leaves mStatusType as the previous bind set it,
        // because it is an adapter field shared by all rows.
        if (dataBean.getAdvance().getData().getStatus() == 1) {
            mStatusType = "距开始:";
        } else if (dataBean.getAdvance().getData().getStatus() == 2) {
            mStatusType = "距结束:";
        } else if (dataBean.getAdvance().getData().getStatus() == 3) {
            viewHolder.tv_item_advance_products_time.setVisibility(View.GONE);
            mStatusType = "已结束:";
        }
        viewHolder.tv_item_advance_products_type.setText(mStatusType);
        // Ended sales hide the countdown. Otherwise it is shown again and restarted from
        // down_count, which matters because a recycled holder may come from an ended row.
        if (dataBean.getAdvance().getData().getStatus() == 3) {
            viewHolder.tv_item_advance_products_time.setVisibility(View.GONE);
        } else {
            viewHolder.tv_item_advance_products_time.setVisibility(View.VISIBLE);
            viewHolder.tv_item_advance_products_time.initLeftTime(dataBean.getAdvance().getData().getDown_count());
        }
        // A stock below 1, such as 0, shows the sold-out overlay, and the else branch hides it
        // again for recycled holders.
        if (dataBean.getStock() < 1) {
            viewHolder.iv_item_advance_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_item_advance_products_sold_out.setVisibility(View.GONE);
        }
        // Wired only if a listener exists when the row binds.
        if (onItemClickListener != null) {
            viewHolder.rl_advance_products_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_advance_products_name;
        private TextView tv_item_advance_products_type;
        private TextView tv_item_advance_products_price;
        private CountDownTimerView tv_item_advance_products_time;
        private ImageView iv_item_advance_products;
        private ImageView iv_item_advance_products_sold_out;
        private RelativeLayout rl_advance_products_layout;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_item_advance_products_name = view.findViewById(R.id.tv_item_advance_products_name);
            tv_item_advance_products_type = view.findViewById(R.id.tv_item_advance_products_type);
            tv_item_advance_products_price = view.findViewById(R.id.tv_item_advance_products_price);
            tv_item_advance_products_time = view.findViewById(R.id.tv_item_advance_products_time);
            AdvanceProductsListAdapter.this.tv_item_advance_products_time = tv_item_advance_products_time;
            // Registering at creation rather than at bind adds each timer once, however many times
            // its holder is rebound.
            timerViews.add(tv_item_advance_products_time);
            iv_item_advance_products = view.findViewById(R.id.iv_item_advance_products);
            iv_item_advance_products_sold_out = view.findViewById(R.id.iv_item_advance_products_sold_out);
            rl_advance_products_layout = view.findViewById(R.id.rl_advance_products_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

}
