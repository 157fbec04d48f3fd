/*
 * Renders payment records as RecyclerView rows: each record's charge-type code becomes a display
 * label, its payment timestamp a formatted date-time, and its due and paid amounts two-decimal
 * strings with fixed prefixes, while an optional remark fills a last line. The list is either the
 * adapter's own empty list or, after setDataList, the caller's list object itself, so setDataList
 * and clearList act on the same list the caller holds. Both refresh the whole view with
 * notifyDataSetChanged, and each row is then filled by onBindViewHolder using a holder made by
 * onCreateViewHolder.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PayRecordBean;
import com.zallero.daming.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.PayRecordViewHolder> {
    private Context context;
    /**
     * This class never sets it to null, but setDataList stores whatever reference it is given, and
     * getItemCount calls size on it, so it must stay non-null.
     */
    private List<PayRecordBean.ListBean> dataList;
    public PayRecordAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();

    }
    /**
     * Keeps the passed list by reference rather than copying it, so changes the caller later makes
     * to it appear on the next rebind, and clearList will empty the caller's own list.
     */
    public void setDataList(List<PayRecordBean.ListBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    /**
     * Empties the list currently held, in place; after setDataList that is the caller's list.
     */
    public void clearList() {
        dataList.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public PayRecordAdapter.PayRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_payrecord, parent, false);
        PayRecordViewHolder holder = new PayRecordViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PayRecordAdapter.PayRecordViewHolder holder, final int position) {
        PayRecordBean.ListBean bean = dataList.get(position);

        // An empty charge type clears the name view, so a recycled row does not keep the name it
        // showed before.
        if (!TextUtils.isEmpty(bean.getChargeType())){
            String type = bean.getChargeType();
            String typeName = "";
            // Codes not listed here fall to default and leave typeName empty, so an unknown charge
            // type shows a blank name, just like a missing one.
            switch (type){
                case "deposit":
                    typeName = "履约保证金";
                    break;
                case "roomRent":
                    typeName = "房屋租金";
                    break;
                case "late":
                    typeName = "滞纳金";
                    break;
                case "heating":
                    typeName = "冬季供暖费";
                    break;
                case "station":
                    typeName = "基站租赁费";
                    break;
                case "roomManage":
                    typeName = "物业费";
                    break;
                case "transfer":
                    typeName = "过户费";
                    break;
                case "cold":
                    typeName = "空调费";
                    break;
                case "water":
                    typeName = "水费";
                    break;
                case "electricity":
                    typeName = "电费";
                    break;
                case "gas":
                    typeName = "燃气费";
                    break;
                case "temp":
                    typeName = "临时费用";
                    break;
                case "health":
                    typeName = "卫生费";
                    break;
                case "parkingRent":
                    typeName = "车位租赁费";
                    break;
                case "parkingManage":
                    typeName = "车位管理费";
                    break;
                case "elevato":
                    typeName = "电梯费";
                    break;
                case "service":
                    typeName = "服务费";
                    break;
                default:
                    break;
            }
            holder.tvName.setText(typeName);
        } else {
            holder.tvName.setText("");
        }

        if (!TextUtils.isEmpty(bean.getPaymentDate())){
            // The payment date arrives as a numeric string; Long.parseLong throws
            // NumberFormatException for anything else, and the parsed number goes to
            // DateUtils.timeStamp2Date together with the pattern.
            String time = DateUtils.timeStamp2Date(Long.parseLong(bean.getPaymentDate()),"yyyy-MM-dd HH:mm:ss");
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setText("");
        }
        // Both amounts are rounded half-up to two decimal places before display, so 7 shows as
        // 7.00 and 3.456 as 3.46.
        BigDecimal shouldPay = new BigDecimal(bean.getReceiveAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal actualPay = new BigDecimal(bean.getPaidAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
        String shouldPayAmount = "应缴：" + shouldPay.toString();
        holder.tvShould.setText(shouldPayAmount);
        String actrualpayamount = "实付：" + actualPay.toString();
        holder.tvActualPayment.setText(actrualpayamount);
        // The deduction line is hidden on every row; nothing in this adapter makes it visible.
        holder.tv_deduction.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the space the remark line takes in the row layout when
        // there is no remark.
        if (!TextUtils.isEmpty(bean.getRemarks())) {
            holder.tv_chargeStandard.setVisibility(View.VISIBLE);
            holder.tv_chargeStandard.setText(bean.getRemarks());
        }else{
            holder.tv_chargeStandard.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the six text views of one row layout, so binding does not look them up again each
     * time.
     */
    static class PayRecordViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvShould;
        private AppCompatTextView tv_deduction;
        private AppCompatTextView tvActualPayment;
        private AppCompatTextView tv_chargeStandard;
        PayRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvShould = itemView.findViewById(R.id.tv_should);
            tv_deduction = itemView.findViewById(R.id.tv_deduction);
            tvActualPayment = itemView.findViewById(R.id.tv_actual_payment);
            tv_chargeStandard = itemView.findViewById(R.id.tv_chargeStandard);
        }
    }
}
