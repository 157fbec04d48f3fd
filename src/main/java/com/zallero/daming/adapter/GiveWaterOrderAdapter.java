/*
 * Binds a list of order records into RecyclerView rows, each showing the first item's serve name,
 * price and logo plus the order's amount, total and ship-status text. Rows live in an internal
 * list that addAll appends to and clearList empties. onBindViewHolder chooses which of two action
 * buttons to show from ship_status and the closed flag, then forwards the order id to one of three
 * listener interfaces the host sets.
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
import com.zallero.daming.bean.GiveWaterOrderBean;

import java.util.ArrayList;
import java.util.List;

public class GiveWaterOrderAdapter extends RecyclerView.Adapter<GiveWaterOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and never reassigned, so callers only change it through
     * addAll and clearList.
     */
    private List<GiveWaterOrderBean> list;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;
    private OnReceivingClickListener onReceivingClickListener;

    public GiveWaterOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without any notify call, so the new rows appear only after the host calls a notify
     * method.
     */
    public void addAll(List<GiveWaterOrderBean> data) {
        list.addAll(data);
    }

    /**
     * Empties the rows and notifies at once, so the list shows zero rows right away.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_give_water_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each row reads through getItems().getData().get(0), so every order needs at least one
        // item with serve data; only that first item's name, price and logo are shown, while count
        // and total come from the order itself.
        final GiveWaterOrderBean dataBean = list.get(position);
        holder.tv_item_give_water_order_name.setText(dataBean.getItems().getData().get(0).getServe().getData().getName());
        holder.tv_item_give_water_order_price.setText("￥" + dataBean.getItems().getData().get(0).getServe().getData().getPrice());
        holder.tv_item_give_water_order_num.setText("x" + dataBean.getAmount());
        holder.tv_store_goods_number.setText("共有" + dataBean.getAmount() + "商品");
        holder.tv_store_total_price.setText("合计￥" + dataBean.getTotal_amount());
        holder.tv_item_give_water_order_stype.setText(dataBean.getShip_status_name());
        Glide.with(context).load(dataBean.getItems().getData().get(0).getServe().getData().getLogo()).into(holder.iv_item_give_water_order_image);
        // Button rules: status 1 shows only the state button, status 2 only the receiving-goods
        // button, status 3 neither; any other value leaves both as the recycled holder last had
        // them.
        if (dataBean.getShip_status() == 1) {
            holder.btn_service_order_receiving_goods.setVisibility(View.GONE);
            holder.btn_service_order_state.setVisibility(View.VISIBLE);
        } else if (dataBean.getShip_status() == 2) {
            holder.btn_service_order_receiving_goods.setVisibility(View.VISIBLE);
            holder.btn_service_order_state.setVisibility(View.GONE);
        } else if (dataBean.getShip_status() == 3) {
            holder.btn_service_order_receiving_goods.setVisibility(View.GONE);
            holder.btn_service_order_state.setVisibility(View.GONE);
        }
        // Runs after the status branch so a closed order always ends with both buttons hidden and
        // its status text replaced, whatever ship_status says.
        if (dataBean.isClosed()) {
            holder.tv_item_give_water_order_stype.setText("交易结束");
            holder.btn_service_order_receiving_goods.setVisibility(View.GONE);
            holder.btn_service_order_state.setVisibility(View.GONE);
        }

        // The row click calls onItemClickListener directly, so the host must set that listener
        // before any row is tapped.
        holder.rl_give_water_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
        // Button listeners are attached only if the listener is set at bind time, so setting one
        // later reaches only rows bound afterwards; the receiving-goods button calls
        // onChoiceClickListener, while the state button calls onReceivingClickListener.
        if (onChoiceClickListener != null) {
            holder.btn_service_order_receiving_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChoiceClickListener.OnChoiceClick(dataBean.getId());
                }
            });
        }
        if (onReceivingClickListener != null) {
            holder.btn_service_order_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReceivingClickListener.OnChoiceClick(dataBean.getId());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public void setOnReceivingClickListener(OnReceivingClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(int id);
    }

    /**
     * Its method shares the OnChoiceClick name with the other interface; it fires from the state
     * button.
     */
    public interface OnReceivingClickListener {
        void OnChoiceClick(int id);
    }

    /**
     * Looks up every row view once when the holder is created, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_give_water_order_name, tv_item_give_water_order_num;
        private TextView tv_item_give_water_order_price, tv_store_goods_number, tv_store_total_price;
        private TextView tv_item_give_water_order_stype;
        private ImageView iv_item_give_water_order_image;
        private LinearLayout rl_give_water_order;
        private TextView btn_service_order_receiving_goods, btn_service_order_state;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_give_water_order_name = itemView.findViewById(R.id.tv_item_give_water_order_name);
            tv_item_give_water_order_num = itemView.findViewById(R.id.tv_item_give_water_order_num);
            tv_item_give_water_order_price = itemView.findViewById(R.id.tv_item_give_water_order_price);
            tv_store_goods_number = itemView.findViewById(R.id.tv_store_goods_number);
            tv_store_total_price = itemView.findViewById(R.id.tv_store_total_price);
            tv_item_give_water_order_stype = itemView.findViewById(R.id.tv_item_give_water_order_stype);
            iv_item_give_water_order_image = itemView.findViewById(R.id.iv_item_give_water_order_image);
            btn_service_order_receiving_goods = itemView.findViewById(R.id.btn_service_order_receiving_goods);
            btn_service_order_state = itemView.findViewById(R.id.btn_service_order_state);
            rl_give_water_order = itemView.findViewById(R.id.rl_give_water_order);
        }
    }
}
