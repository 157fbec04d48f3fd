/*
 * Lists payment records in a RecyclerView, one row per record, showing property, payment method,
 * time, amount due, amount actually paid, any discount and any notes. The amount actually paid is
 * computed with BigDecimal by subtracting the adjustment from the total. The discount line appears
 * only when the adjustment is non-empty and non-zero. setDataList swaps in a new list and
 * clearData empties the current one, and both notify the view.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PayRecord2019Bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayRecord2019Adapter extends RecyclerView.Adapter<PayRecord2019Adapter.PayRecordViewHolder> {


    private List<PayRecord2019Bean> dataList;
    private Context context;

    public PayRecord2019Adapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clearData empties that same
     * list. The list must not be null, since getItemCount reads its size directly.
     */
    public void setDataList(List<PayRecord2019Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public PayRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_payrecord_2019, parent, false);
        return new PayRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayRecordViewHolder holder, int position) {
        PayRecord2019Bean payRecordBean = dataList.get(position);
        holder.tvName.setText("房产：" + payRecordBean.getRoomId());
        holder.tv_chargeStandard.setText("缴费方式：" + payRecordBean.getGatheringType());
        holder.tvTime.setText("缴费时间：" + payRecordBean.getReceivedDate());
        holder.tvShould.setText("应付：" + payRecordBean.getTotalMoney());

        String adjustMoney = payRecordBean.getAdjustMoney();    //调整金额
        // An empty or null adjustment means no discount, and the total is shown unchanged as the
        // amount paid.
        if (TextUtils.isEmpty(adjustMoney)) {
            holder.tv_deduction.setVisibility(View.GONE);
            holder.tvActualPayment.setText("实付：" + payRecordBean.getTotalMoney());
        } else {
            // A non-numeric adjustment makes the BigDecimal constructor throw
            // NumberFormatException. compareTo ignores scale, unlike equals, so an adjustment of
            // 0.00 still counts as zero and hides the discount.
            BigDecimal adjustAmount = new BigDecimal(adjustMoney);
            int zero = adjustAmount.compareTo(BigDecimal.ZERO);
            if (zero == 0) {//等于0
                holder.tv_deduction.setVisibility(View.GONE);
                holder.tvActualPayment.setText("实付：" + payRecordBean.getTotalMoney());
            } else {//不等于0
                // Total minus adjustment, keeping the larger scale of the two. A total of 100.00
                // with an adjustment of 15.5 gives 84.50, and an adjustment of -5 raises the
                // amount paid to 105.00. The total must parse as a number here too.
                BigDecimal payAmount = new BigDecimal(payRecordBean.getTotalMoney());
                BigDecimal subtract = payAmount.subtract(adjustAmount);
                String reallyPay = "实付：" + subtract.toString();
                holder.tvActualPayment.setText(reallyPay);//设置实付金额

                holder.tv_deduction.setVisibility(View.VISIBLE);        //设置优惠金额
                holder.tv_deduction.setText("优惠：" + adjustAmount.toString());
            }
        }

        //备注
        String notes = payRecordBean.getNotes();
        // Both visibility states are set explicitly, so a recycled row never keeps notes from an
        // earlier record.
        if (TextUtils.isEmpty(notes)) {
            holder.tv_notes.setVisibility(View.GONE);

        } else {
            holder.tv_notes.setVisibility(View.VISIBLE);
            holder.tv_notes.setText(notes);

        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static holder that resolves each text view once by id when the row is created, so binding
     * only sets text and visibility.
     */
    static class PayRecordViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvName, tvTime, tvShould, tv_deduction, tvActualPayment, tv_chargeStandard, tv_notes;

        PayRecordViewHolder(View itemView) {
            super(itemView);
            tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
            tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            tvShould = (AppCompatTextView) itemView.findViewById(R.id.tv_should);
            tv_deduction = (AppCompatTextView) itemView.findViewById(R.id.tv_deduction);
            tvActualPayment = (AppCompatTextView) itemView.findViewById(R.id.tv_actual_payment);
            tv_chargeStandard = (AppCompatTextView) itemView.findViewById(R.id.tv_chargeStandard);
            tv_notes = (AppCompatTextView) itemView.findViewById(R.id.tv_notes);
        }
    }
}
