/*
 * Shows property bills with a tick per row and drives a footer the host screen owns: a select-all
 * icon, the total price, the overall amount text and the pay button. Selection lives in each
 * bean's itemed flag. Ticking a row or select-all flips flags and calls notifyDataSetChanged, and
 * every bind then re-reads all flags to redraw the footer and recompute the amount still owed.
 * Each bind also reports running totals to the OnItemClickListener. The pay button collects the
 * selected bill ids for the OnChoiceClickListener. Both listeners are called without null checks,
 * so they must be set before binding and tapping.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyBillListBean;
import com.zallero.daming.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线缴费列表适配器
 */

public class OnlinePayListAdapter extends RecyclerView.Adapter<OnlinePayListAdapter.ViewHolder> {
    private List<PropertyBillListBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Sum of receive amount minus paid amount over the selected bills, rebuilt from zero on every
     * bind.
     */
    private double total_price;                    //要付款的总金额
    private OnChoiceClickListener onChoiceClickListener;

    /**
     * Select-all state, toggled by the select-all icon and recomputed from the rows on each bind.
     */
    private boolean isSelectAll = false;   //默认设置为false

    private final TextView tvTotalPrice;         //去付款的总价格
    private final TextView tvOnlinePayPost;      //去缴费按钮
    private final ImageView llSelectAll;        //全选按钮
    private final TextView tvAllBillPayPrice;    //总缴纳金额
    /**
     * Number of selected bills, recounted on each pay tap.
     */
    private int billId = 0;
    /**
     * These three are fields only as scratch space: each bind overwrites them before use.
     */
    private String mChargeType;
    private String startTime;
    private String endTime;

    public OnlinePayListAdapter(Context context, ImageView llSelectAll, TextView tvTotalPrice, TextView tvOnlinePayPost,
                                TextView tvAllBillPayPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.tvTotalPrice = tvTotalPrice;
        this.tvOnlinePayPost = tvOnlinePayPost;
        this.tvAllBillPayPrice = tvAllBillPayPrice;
        list = new ArrayList<>();
    }

    /**
     * No change notice is sent, so the host must refresh after adding bills.
     */
    public void addAll(List<PropertyBillListBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PropertyBillListBean.ListBean dataBean = list.get(position);
        holder.tv_online_pay_price.setText("¥：" + dataBean.getReceiveAmount());

        // The reset means a code that matches none of the cases below shows an empty type label.
        mChargeType = "";
        switch (String.valueOf(dataBean.getChargeType())) {
            case "elevato":
                mChargeType = "电梯费";
                break;
            case "cold":
                mChargeType = "空调费";
                break;
            case "gas":
                mChargeType = "燃气费";
                break;
            case "heating":
                mChargeType = "冬季供暖费";
                break;
            case "deposit":
                mChargeType = "履约保证金";
                break;
            case "roomRent":
                mChargeType = "房屋租金";
                break;
            case "water":
                mChargeType = "水费";
                break;
            case "transfer":
                mChargeType = "过户费";
                break;
            case "electricity":
                mChargeType = "电费";
                break;
            case "roomManage":
                mChargeType = "物业费";
                break;
            case "temp":
                mChargeType = "临时费用";
                break;
            case "late":
                mChargeType = "滞纳金";
                break;
            case "health":
                mChargeType = "卫生费";
                break;
            case "service":
                mChargeType = "服务费";
                break;
            case "station":
                mChargeType = "基站租赁费";
                break;
            case "parkingManage":
                mChargeType = "车位管理费";
                break;
            case "parkingRent":
                mChargeType = "车位租赁费";
                break;
        }

        // The already-paid line appears only for a positive paid amount and is hidden again on
        // recycled holders otherwise.
        if (dataBean.getPaidAmount() > 0) {
            holder.tvPaid.setVisibility(View.VISIBLE);
            holder.tvPaidPrice.setVisibility(View.VISIBLE);
            holder.tvPaidPrice.setText("¥：" + dataBean.getPaidAmount());
        } else {
            holder.tvPaid.setVisibility(View.GONE);
            holder.tvPaidPrice.setVisibility(View.GONE);
        }

        holder.tv_online_pay_type.setText(mChargeType);
        if (!TextUtils.isEmpty(dataBean.getChargeName())) {
            holder.tv_charge_name.setText(dataBean.getChargeName());
        } else {
            holder.tv_charge_name.setText("");
        }

        if (dataBean.getStartDate() != null) {
            startTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getStartDate()), "yyyy-MM-dd HH:mm");
        } else {
            startTime = "";
        }

        if (dataBean.getEndDate() != null) {
            endTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getEndDate()), "yyyy-MM-dd HH:mm");
        } else {
            endTime = "";
        }

        holder.tv_online_pay_time.setText(startTime + " - " + endTime);
        // The flag is captured at bind time. The tap stores its opposite and then refreshes every
        // row, because the footer totals depend on all rows and not just this one.
        final boolean itemed = dataBean.isItemed();

        holder.iv_online_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBean.setItemed(!itemed);
                notifyDataSetChanged();
            }
        });

        if (itemed) {
            holder.iv_online_pay.setImageResource(R.mipmap.iv_shop_car_select);
        } else {
            holder.iv_online_pay.setImageResource(R.mipmap.iv_shop_car_unselect);
        }

        // This listener is reinstalled on every bind. Each version reads the shared list and flag,
        // so the last one set behaves the same as any other.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //改变下全选的状态
                isSelectAll = !isSelectAll;
                //同时重新设置所有的状态
                if (isSelectAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setItemed(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setItemed(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Select-all ends true only if every bill is ticked: with three bills, one unticked sets
        // it false and stops the loop. With an empty list the loop does not run and the previous
        // value stays.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isItemed()) {
                isSelectAll = false;
                break;
            } else {
                isSelectAll = true;
            }
        }

        if (isSelectAll) {
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_select);
            tvOnlinePayPost.setBackgroundColor(context.getResources().getColor(R.color.bg_red));
        } else {
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_unselect);
            tvOnlinePayPost.setBackgroundColor(context.getResources().getColor(R.color.divider));
        }
        // The footer is reset to zero before summing, so with nothing selected it shows ¥0.00 and
        // a plain 去缴费 label.
        total_price = 0;
        tvTotalPrice.setText("¥0.00");
        tvAllBillPayPrice.setText("总缴纳: ¥0.00");
        tvOnlinePayPost.setText("去缴费");

        // Each selected bill adds its unpaid part. For example, bills of 100 with 30 paid and 50
        // with 0 paid give 70.00 after the first and 120.00 after the second.
        for (int i = 0; i < list.size(); i++) {
            PropertyBillListBean.ListBean bean = list.get(i);
            if (bean.isItemed()) {
                // The pay button turns red when any bill is selected, even if select-all is off.
                tvOnlinePayPost.setBackgroundColor(context.getResources().getColor(R.color.bg_red));
                double price = bean.getReceiveAmount();
                double paidAmount = bean.getPaidAmount();
                total_price += price - paidAmount;
                // The running total is formatted to two decimals each time, so the footer ends up
                // showing the full sum once the loop completes.
                String format = new DecimalFormat("0.00").format(total_price);
                tvTotalPrice.setText("¥" + format);
                tvAllBillPayPrice.setText("总缴纳: ¥" + format);
                tvOnlinePayPost.setText("去缴费(" + format + ")");
                // The listener fires once per selected bill with the running total, so its last
                // call carries the full amount. With no selection, it is not called at all.
                onItemClickListener.OnItemClick(format);
            }
        }

        /**
         * 去缴费点击效果
         */
        tvOnlinePayPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are gathered in list order, and billId counts them, so it always equals the
                // size of this list.
                ArrayList<String> id = new ArrayList<>();
                billId = 0;
                for (int i = 0; i < list.size(); i++) {
                    PropertyBillListBean.ListBean bean = list.get(i);
                    if (bean.isItemed()) {
                        id.add(bean.getId());
                        billId++;
                    }
                }
                // The listener receives the ids and count even when nothing is selected, in which
                // case they are an empty list and 0.
                onChoiceClickListener.OnChoiceClick(id, billId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_online_pay_type, tv_online_pay_name, tv_online_pay_time, tv_online_pay_price,tv_charge_name;
        private ImageView iv_online_pay;
        private TextView tvPaidPrice;
        private TextView tvPaid;

        public ViewHolder(View view) {
            super(view);
            iv_online_pay = (ImageView) view.findViewById(R.id.iv_online_pay);
            tv_online_pay_type = (TextView) view.findViewById(R.id.tv_online_pay_type);
            tv_online_pay_name = (TextView) view.findViewById(R.id.tv_online_pay_name);
            tv_online_pay_time = (TextView) view.findViewById(R.id.tv_online_pay_time);
            tv_online_pay_price = (TextView) view.findViewById(R.id.tv_online_pay_price);
            tv_charge_name = (TextView)view.findViewById(R.id.tv_charge_name);
            tvPaidPrice = view.findViewById(R.id.tv_paid_price);
            tvPaid = view.findViewById(R.id.tv_paid);
        }
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(ArrayList<String> billIds, int billCount);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String total_price);
    }
}
