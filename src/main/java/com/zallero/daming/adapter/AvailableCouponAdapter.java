/*
 * Shows a list of coupons in a RecyclerView, one item_user_coupon_page row per CouponCoreBean, and
 * reports a tap on a row to the owner through OnItemClickListener. The owner fills the rows with
 * addAll and empties them with clearList; only clearList also asks RecyclerView to redraw. Each
 * row is filled in onBindViewHolder. There a coupon whose type is 折扣券 is shown and reported by its
 * rebate, and any other coupon by its value.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CouponCoreBean;

import java.util.ArrayList;
import java.util.List;

public class AvailableCouponAdapter extends RecyclerView.Adapter<AvailableCouponAdapter.ViewHolder> {

    /**
     * Backing rows in display order. The constructor creates the list empty, and the methods shown
     * here only append to it or clear it.
     */
    private List<CouponCoreBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnButtonClickListener onButtonClickListener;
    public AvailableCouponAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<CouponCoreBean> list){
        // Keeps the rows already held, so two calls without clearList in between show both batches
        // one after the other.
        this.list.addAll(list);
    }

    public void clearList(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_coupon_page, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponCoreBean dataBean = list.get(position);
        // The coupon type picks the price label. A rebate of 8.5 shows "8.5折", while another
        // coupon type with value 20 shows "￥20".
        if ("折扣券".equals(dataBean.getType())){
            holder.tv_item_user_coupon_price.setText(dataBean.getRebate()+"折");
        }else {
            holder.tv_item_user_coupon_price.setText("￥"+dataBean.getValue());
        }
        // The end time and the minimum amount are printed as the bean holds them, each with a
        // fixed prefix or suffix.
        holder.tv_item_user_coupon_name.setText(dataBean.getName());
        holder.tv_item_user_coupon_end_time.setText("截止时间:"+dataBean.getEnd_at());
        holder.tv_item_user_coupon_condition.setText("满"+dataBean.getMin_amount()+"可用");
        holder.tv_coupon_use_button.setText("立即使用");

        // A new listener is set on each bind so that it captures this row's bean and replaces
        // whatever a recycled holder had before.
        holder.ll_item_user_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = dataBean.getValue();
                // A discount coupon reports its rebate as a string with is_discount true. Any
                // other coupon reports its raw value string with is_discount false.
                boolean is_discount = false;
                if ("折扣券".equals(dataBean.getType())){
                    value = dataBean.getRebate()+"";
                    is_discount = true;
                }

                // setOnItemClickListener must be called before any row is tapped, because the
                // listener is called here without a null check.
                onItemClickListener.OnItemClick(dataBean.getPivot_id(),dataBean.getMin_amount(),value,dataBean.getId(),is_discount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_user_coupon_name;
        private TextView tv_item_user_coupon_condition;
        private TextView tv_item_user_coupon_price;
        private TextView tv_item_user_coupon_end_time;
        private TextView tv_coupon_use_button;
        private LinearLayout ll_item_user_coupon_use;
        private LinearLayout ll_item_user_coupon_layout;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_item_user_coupon_name = (TextView)itemView.findViewById(R.id.tv_item_user_coupon_name);
            tv_item_user_coupon_condition = (TextView)itemView.findViewById(R.id.tv_item_user_coupon_condition);
            tv_item_user_coupon_price = (TextView)itemView.findViewById(R.id.tv_item_user_coupon_price);
            tv_item_user_coupon_end_time = (TextView)itemView.findViewById(R.id.tv_item_user_coupon_end_time);
            tv_coupon_use_button = (TextView)itemView.findViewById(R.id.tv_coupon_use_button);
            ll_item_user_coupon_use = (LinearLayout) itemView.findViewById(R.id.ll_item_user_coupon_use);
            ll_item_user_coupon_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_user_coupon_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnItemClickListener{
        /**
         * Gets the tapped coupon's pivot id, its minimum amount, its price string (rebate or
         * value) and its id, plus whether it is a discount coupon.
         */
        void OnItemClick(int pivot_id,String min_amount,String price,int id,boolean is_discount);
    }

    public interface OnButtonClickListener{
        void OnButtonClick();
    }
}
