/*
 * Builds an after-sale order list in a RecyclerView from one flat list of mixed beans, where
 * header, goods and footer rows are told apart only by the class of each element. getItemViewType
 * maps each element's class to a row type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the element back to its bean to fill the row. Taps on goods
 * rows and on the footer's after-sale button report the bean's order id through two listeners that
 * the host registers. Callers fill or empty the list with addAll and clearList and then notify the
 * adapter themselves.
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
import com.zallero.daming.bean.OrderListBottomBean;
import com.zallero.daming.bean.OrderListCountBean;
import com.zallero.daming.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;//上下文对象
    private List<Object> list;//数据集合
    /**
     * Receives the order id when a goods row is tapped; it must be set before any tap, since the
     * click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives the order id when a footer's after-sale button is tapped; it must be set before
     * such a tap.
     */
    private OnChoiceClickListener onChoiceClickListener;

    //条目类型
    private int ITEM_HEADER = 1;//标题条目
    private int ITEM_CONTENT = 2;//内容部分
    private int ITEM_FOOTER = 3;//尾部条目

    /**
     * Starts with an empty list owned by the adapter; addAll copies elements into it rather than
     * keeping the caller's list.
     */
    public AfterSaleListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据集合
     *
     * @param list 数据集合
     */
    public void addAll(List<Object> list) {
        // Appends to the adapter's own list without any notify call, so the caller must call
        // notifyDataSetChanged or a range notify afterwards for new rows to show.
        this.list.addAll(list);
    }

    /**
     * 清空集合数据
     */
    public void clearList() {
        // Empties the list without notifying; the caller must notify afterwards so the
        // RecyclerView stops showing the removed rows.
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The row type is chosen by the element's class. The list must hold only these three bean
        // classes: anything else falls through to ITEM_CONTENT and is then cast to
        // OrderListCountBean when bound.
        if (list.get(position) instanceof OrderListTitleBean) {
            return ITEM_HEADER;
        } else if (list.get(position) instanceof OrderListCountBean) {
            return ITEM_CONTENT;
        } else if (list.get(position) instanceof OrderListBottomBean) {
            return ITEM_FOOTER;
        }
        return ITEM_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // getItemViewType only yields these three constants, so for this adapter's own types one
        // branch matches and the final null return is not reached.
        if (viewType == ITEM_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list_title, parent, false);
            return new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list_goods, parent, false);
            return new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_after_sale_list_bottom, parent, false);
            return new MyViewHolderFooter(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class created in onCreateViewHolder selects the branch, and the element at
        // the same position is cast to the bean class that produced that view type.
        if (holder instanceof MyViewHolderHeader) {
            MyViewHolderHeader headerHolder = (MyViewHolderHeader) holder;
            OrderListTitleBean datas = (OrderListTitleBean) list.get(position);

            // The header row shows only the refund status name taken from the title bean.
            headerHolder.tvAllOrderItemState.setText(datas.getRefundStatusName());

        } else if (holder instanceof MyViewHolderContent) {
            MyViewHolderContent contentHolder = (MyViewHolderContent) holder;
            OrderListCountBean datas = (OrderListCountBean) list.get(position);

            Glide.with(context).load(datas.getGoodsImage()).into(contentHolder.ivAllOrderItemPic);
            contentHolder.tvAllOrderItemTitle.setText(datas.getGoodsName());
            // Quantity and price get fixed prefixes, e.g. an amount of 2 and a price of 19.9 show
            // as x2 and ¥19.9.
            contentHolder.tvAllOrderItemNum.setText("x" + datas.getGoodsAmount());
            contentHolder.tvAllOrderItemPrice.setText("¥" + datas.getGoodsPrice());
            // A new listener is set on each bind, replacing the one from the row's previous use,
            // so a recycled holder reports the order id of the bean bound last.
            contentHolder.rlAllOrderItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemClick(datas.getOrderId());
                }
            });
        } else if (holder instanceof MyViewHolderFooter) {
            MyViewHolderFooter footerHolder = (MyViewHolderFooter) holder;
            OrderListBottomBean datas = (OrderListBottomBean) list.get(position);
            // Totals are built as text, e.g. a freight amount of 5 gives (运费:￥5) and a total
            // amount of 3 gives 共有3件商品.
            footerHolder.tvAllOrderTotalPrice.setText("合计:￥" + datas.getGoodsTotalPrice());
            footerHolder.tv_store_goods_freight.setText("(运费:￥" + datas.getFreightAmount() + ")");
            footerHolder.tvAllOrderTotalNum.setText("共有" + datas.getGoodsTotalAmount() + "件商品");

            int refundStatus = datas.getRefundStatus();
            // Only refund status 2 shows the after-sale button and wires its click. The else
            // branch hides it again, which is needed because footer holders are recycled and one
            // shown for status 2 could otherwise stay visible for an order with another status.
            if (refundStatus == 2) {
                footerHolder.btn_apply_after_sale.setVisibility(View.VISIBLE);
                footerHolder.btn_apply_after_sale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onChoiceClickListener.OnChoiceClick(datas.getOrderId());
                    }
                });
            } else {
                footerHolder.btn_apply_after_sale.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int orderId);
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(int orderId);
    }

    /**
     * Header holder; binds only the status text view.
     */
    public class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private TextView tvAllOrderItemState;

        public MyViewHolderHeader(View itemView) {
            super(itemView);

            tvAllOrderItemState = (TextView) itemView.findViewById(R.id.tv_store_state);
        }
    }

    /**
     * Goods row holder; the RelativeLayout is the tap target for the item click listener.
     */
    public class MyViewHolderContent extends RecyclerView.ViewHolder {
        private RelativeLayout rlAllOrderItemLayout;
        private ImageView ivAllOrderItemPic;
        private TextView tvAllOrderItemTitle, tvAllOrderItemPrice, tvAllOrderItemNum;

        public MyViewHolderContent(View itemView) {
            super(itemView);

            rlAllOrderItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_order_goods);
            ivAllOrderItemPic = (ImageView) itemView.findViewById(R.id.iv_item_order_goods_image);
            tvAllOrderItemTitle = (TextView) itemView.findViewById(R.id.tv_item_order_goods_name);
            tvAllOrderItemPrice = (TextView) itemView.findViewById(R.id.tv_item_order_price);
            tvAllOrderItemNum = (TextView) itemView.findViewById(R.id.tv_item_order_goods_num);
        }
    }

    /**
     * Footer holder; the after-sale button is a TextView whose visibility and click are set on
     * each bind.
     */
    public class MyViewHolderFooter extends RecyclerView.ViewHolder {
        private TextView tvAllOrderTotalPrice, tv_store_goods_freight, tvAllOrderTotalNum, btn_apply_after_sale;

        public MyViewHolderFooter(View itemView) {
            super(itemView);

            btn_apply_after_sale = (TextView) itemView.findViewById(R.id.btn_apply_after_sale);
            tvAllOrderTotalNum = (TextView) itemView.findViewById(R.id.tv_store_goods_number);
            tvAllOrderTotalPrice = (TextView) itemView.findViewById(R.id.tv_store_total_price);
            tv_store_goods_freight = (TextView) itemView.findViewById(R.id.tv_store_goods_freight);
        }
    }
}
