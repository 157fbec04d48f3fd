/*
 * Lists coupons that can be claimed. It builds each row's text from a CouponCoreBean and reports
 * the coupon id when the row's claim area is tapped. The coupon's type selects a discount display,
 * the rebate followed by 折, or an amount display, ￥ followed by the value. Neither addAll nor
 * clearList calls notifyDataSetChanged, so the caller must notify after changing the data. The
 * listener must be set before a claim can be tapped, because the handler calls it without a null
 * check.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CouponCoreBean;

import java.util.ArrayList;
import java.util.List;

public class CouponCorePageAdapter extends RecyclerView.Adapter<CouponCorePageAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<CouponCoreBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;

    public CouponCorePageAdapter(Context context) {
        super();
        this.context = context;
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<CouponCoreBean> data) {
        // Appends to the existing rows, so repeated calls with the same data produce duplicate
        // rows.
        list.addAll(data);
    }

    //清空列表
    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //引用item的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_core_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final CouponCoreBean couponCoreBean = list.get(position);
        holder.tv_item_coupon_core_name.setText(couponCoreBean.getName());//优惠券名称
        // Fields are joined as strings, so if a getter returns null the row shows the text null in
        // its place.
        holder.tv_item_coupon_core_end_time.setText("截止时间:" + couponCoreBean.getEnd_at());//截止时间
        // Example: min_amount 100 gives 满100可用.
        holder.tv_item_coupon_core_condition.setText("满" + couponCoreBean.getMin_amount() + "可用");//满多少可用
        // Only the exact string 折扣券 selects the discount branch; any other type, including null,
        // falls through to the amount branch.
        if ("折扣券".equals(couponCoreBean.getType())) {
            //判断类型
            if (couponCoreBean.getTime_type() == 1) {
                holder.tv_item_coupon_core_effective_day.setText("领取后" + couponCoreBean.getDay() + "天内有效");//领取后多少天内有效
            } else {
                holder.tv_item_coupon_core_effective_day.setText(couponCoreBean.getDay_time() + "失效");//失效时间
            }
            // Example: rebate 8 gives 8折, while the else branch turns a value of 20 into ￥20.
            holder.tv_item_coupon_core_price.setText(couponCoreBean.getRebate() + "折");//折扣
        } else {
            // Coupons outside the discount branch always show the day count, whatever their
            // time_type.
            holder.tv_item_coupon_core_effective_day.setText("领取后" + couponCoreBean.getDay() + "天内有效");//领取后多少天内有效
            holder.tv_item_coupon_core_price.setText("￥" + couponCoreBean.getValue());//金额
        }
        holder.tv_coupon_receive_num.setText("最多可领取" + couponCoreBean.getMax() + "张");//最多领取的优惠券张数

        //点击领取优惠券
        holder.ll_item_coupon_core_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the bean captured at bind time, so it belongs to the coupon
                // the row was bound with.
                onItemClickListener.OnItemClick(couponCoreBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_coupon_core_name;
        private TextView tv_item_coupon_core_condition;
        private TextView tv_item_coupon_core_price;
        private TextView tv_item_coupon_core_effective_day;
        private TextView tv_item_coupon_core_end_time;
        private TextView tv_coupon_receive_num;
        private LinearLayout ll_item_coupon_core_receive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_coupon_core_name = itemView.findViewById(R.id.tv_item_coupon_core_name);
            tv_item_coupon_core_condition = itemView.findViewById(R.id.tv_item_coupon_core_condition);
            tv_item_coupon_core_price = itemView.findViewById(R.id.tv_item_coupon_core_price);
            tv_item_coupon_core_effective_day = itemView.findViewById(R.id.tv_item_coupon_core_effective_day);
            tv_item_coupon_core_end_time = itemView.findViewById(R.id.tv_item_coupon_core_end_time);
            tv_coupon_receive_num = itemView.findViewById(R.id.tv_coupon_receive_num);
            ll_item_coupon_core_receive = itemView.findViewById(R.id.ll_item_coupon_core_receive);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
