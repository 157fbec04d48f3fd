/*
 * Lists a shop's coupons as cards in a RecyclerView, each showing an amount, a name and a usage
 * condition. Rows are added through addAll and removed through clearList; neither notifies, so the
 * caller refreshes the view after changing the list. A tap on a card reports the coupon id, but
 * only if a listener was set before the row was bound.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class ProductsCouponAdapter extends RecyclerView.Adapter<ProductsCouponAdapter.ViewHolder> {
    private List<ShopBean.CouponBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ProductsCouponAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ShopBean.CouponBean> list) {
        this.list.addAll(list);
    }

    /**
     * Empties the rows without notifying; the RecyclerView keeps showing the old rows until the
     * caller refreshes.
     */
    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_products_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopBean.CouponBean dataBean = list.get(position);
        // A type equal to the discount-coupon label shows the rebate with a discount suffix and a
        // minimum-spend condition. Any other type, including null (equals is called on the
        // literal), is shown as a fixed-value coupon. For example, min_amount 100 and value 10
        // give the condition text 满100减10.
        if ("折扣券".equals(dataBean.getType())) {
            holder.tv_item_shop_coupon_price.setText(dataBean.getRebate() + "折");
            holder.tv_item_shop_coupon_condition.setText("满" + dataBean.getMin_amount() + "可用");
        } else {
            holder.tv_item_shop_coupon_price.setText("￥" + dataBean.getValue());
            holder.tv_item_shop_coupon_condition.setText("满" + dataBean.getMin_amount() + "减" + dataBean.getValue());
        }
        holder.tv_item_shop_coupon_name.setText(dataBean.getName());
        // The tap listener is attached only if one exists when the row binds; rows bound earlier
        // get no handler.
        if (onItemClickListener != null) {
            holder.ll_shop_coupon_layout.setOnClickListener(new View.OnClickListener() {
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
        private TextView tv_item_shop_coupon_price, tv_item_shop_coupon_name, tv_item_shop_coupon_condition;
        private RelativeLayout ll_shop_coupon_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_shop_coupon_price = itemView.findViewById(R.id.tv_item_shop_coupon_price);
            tv_item_shop_coupon_name = itemView.findViewById(R.id.tv_item_shop_coupon_name);
            tv_item_shop_coupon_condition = itemView.findViewById(R.id.tv_item_shop_coupon_condition);
            ll_shop_coupon_layout = itemView.findViewById(R.id.ll_shop_coupon_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int couponId);
    }
}
