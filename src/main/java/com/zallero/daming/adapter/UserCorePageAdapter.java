/*
 * Lists coupons as cards that show the name, the deadline, the minimum spend and either a discount
 * rate or a face value, and passes taps to two callbacks. The adapter owns its list: addAll
 * appends without notifying, while clearList empties and notifies. Each bind reads the bean at
 * that position. A card tap reports the pivot id, minimum amount, value and id, while the use
 * button, when the layout has one, fires a callback with no arguments. Both listeners must be set
 * before any tap, since the click handlers call them without a null check.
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

public class UserCorePageAdapter extends RecyclerView.Adapter<UserCorePageAdapter.ViewHolder> {

    private Context context;

    private List<CouponCoreBean> list;

    private UserCorePageAdapter.OnItemClickListener onItemClickListener;

    private UserCorePageAdapter.OnButtonClickListener onButtonClickListener;

    public UserCorePageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the existing items but does not call notifyDataSetChanged, so the caller must
     * notify. For example, clearList followed by addAll of three beans shows the three only after
     * that notify.
     */
    public void addAll(List<CouponCoreBean> list1) {
        list.addAll(list1);
    }

    public void clearList() {
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public UserCorePageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_user_coupon_page, parent, false);
        return new UserCorePageAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(UserCorePageAdapter.ViewHolder holder, int position) {
        final CouponCoreBean dataBean = list.get(position);
        holder.tv_item_user_coupon_name.setText(dataBean.getName());
        holder.tv_item_user_coupon_end_time.setText("截止时间:" + dataBean.getEnd_at());
        holder.tv_item_user_coupon_condition.setText("满" + dataBean.getMin_amount() + "可用");
        // Only the exact type string 折扣券 shows the rebate followed by 折. Any other type, including
        // null, shows ￥ and the value, so a value of 10 gives ￥10.
        if ("折扣券".equals(dataBean.getType())) {
            holder.tv_item_user_coupon_price.setText(dataBean.getRebate() + "折");
        } else {
            holder.tv_item_user_coupon_price.setText("￥" + dataBean.getValue());
        }

        // findViewById returns null when the inflated layout has no ll_item_user_coupon_use, so
        // the use button is wired only when it is present.
        if (holder.ll_item_user_coupon_use != null) {
            holder.ll_item_user_coupon_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.OnButtonClick();
                }
            });
        }

        // dataBean is final and captured here, so the listener reports the bean bound on this
        // call. The next bind replaces the listener.
        holder.ll_item_user_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getPivot_id(), dataBean.getMin_amount(), dataBean.getValue(), dataBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_user_coupon_name;

        private TextView tv_item_user_coupon_condition;

        private TextView tv_item_user_coupon_price;

        private TextView tv_item_user_coupon_end_time;

        private LinearLayout ll_item_user_coupon_use;

        private LinearLayout ll_item_user_coupon_layout;


        public ViewHolder(View view) {
            super(view);
            tv_item_user_coupon_name = view.findViewById(R.id.tv_item_user_coupon_name);
            tv_item_user_coupon_condition = view.findViewById(R.id.tv_item_user_coupon_condition);
            tv_item_user_coupon_price = view.findViewById(R.id.tv_item_user_coupon_price);
            tv_item_user_coupon_end_time = view.findViewById(R.id.tv_item_user_coupon_end_time);
            ll_item_user_coupon_use = view.findViewById(R.id.ll_item_user_coupon_use);
            ll_item_user_coupon_layout = view.findViewById(R.id.ll_item_user_coupon_layout);
        }
    }

    public void setOnItemClickListener(UserCorePageAdapter.OnItemClickListener e) {
        onItemClickListener = e;
    }

    /**
     * Receives the tapped coupon's pivot id, minimum amount and value as the bean holds them, plus
     * its id.
     */
    public interface OnItemClickListener {
        void OnItemClick(int pivot_id, String min_amount, String value, int id);
    }

    public void setOnButtonClickListener(UserCorePageAdapter.OnButtonClickListener e) {
        onButtonClickListener = e;
    }

    /**
     * Fired by the use button with no item data, so the listener cannot tell from the call alone
     * which coupon was tapped.
     */
    public interface OnButtonClickListener {
        void OnButtonClick();
    }

}
