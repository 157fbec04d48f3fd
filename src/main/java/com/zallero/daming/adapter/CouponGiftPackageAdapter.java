/*
 * Lists the coupons inside a gift package, showing each coupon's name and a 满…减… condition built
 * from min_amount and value. Rows are appended through addAll. Neither addAll nor clearList
 * notifies the view, so the caller must call notifyDataSetChanged. A tap on a row calls
 * OnItemClick with no arguments, so the listener learns that a row was tapped but not which
 * coupon.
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
import com.zallero.daming.bean.CouponGiftPackageBean;

import java.util.ArrayList;
import java.util.List;

public class CouponGiftPackageAdapter extends RecyclerView.Adapter<CouponGiftPackageAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<CouponGiftPackageBean.CouponBean.DataBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;

    //创建一个适配器的构造方法
    public CouponGiftPackageAdapter(Context context) {
        super();
        this.context = context;
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<CouponGiftPackageBean.CouponBean.DataBean> data) {
        // Appends to the same list object the constructor created, so earlier rows stay until
        // clearList is called.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_gift_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final CouponGiftPackageBean.CouponBean.DataBean dataBean = list.get(position);
        holder.tv_item_coupon_gift_package_name.setText(dataBean.getName());//优惠券名称
        // Example: min_amount 100 and value 10 give 满100减10.
        holder.tv_item_coupon_gift_package_condition.setText("满" + dataBean.getMin_amount() + "减" + dataBean.getValue());

        //执行领取优惠券Item点击回调
        if (onItemClickListener != null) {
            holder.ll_gift_package_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_coupon_gift_package_name;//优惠券名称
        private TextView tv_item_coupon_gift_package_condition;//使用条件
        private RelativeLayout ll_gift_package_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_coupon_gift_package_name = itemView.findViewById(R.id.tv_item_coupon_gift_package_name);
            tv_item_coupon_gift_package_condition = itemView.findViewById(R.id.tv_item_coupon_gift_package_condition);
            ll_gift_package_layout = itemView.findViewById(R.id.ll_gift_package_layout);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
