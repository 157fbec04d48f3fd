/*
 * Shows the goods of an order being settled: name, quantity, spec label, image, and a price line
 * that depends on product type. addAll replaces the whole list and clearList empties it; neither
 * one redraws, so the caller refreshes afterwards. Products of type 2 are priced in points, with
 * their cash price shown struck through beside them. All other types show only the cash price.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品列表
 */

public class SettlementGoodsAdapter extends RecyclerView.Adapter<SettlementGoodsAdapter.ViewHolder> {
    private Context context;
    private List<SettlementParcelableBean> list;

    public SettlementGoodsAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addAll(List<SettlementParcelableBean> list) {
        // Clears before adding, so each call replaces the contents instead of appending.
        this.list.clear();
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settlement_goods, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettlementParcelableBean goods = list.get(position);
        holder.tv_item_settlement_name.setText(goods.getProductName());
        // Quantity is shown with an x prefix, so an amount of 3 becomes x3.
        holder.tv_item_settlement_number.setText("x" + goods.getProductAmount());
        // Type 2 is the points case. With 100 points and a price of 25, the price view reads
        // 100积分/ and the extra view shows ￥25 struck through.
        if (goods.getProductsType() == 2) {
            holder.tv_item_settlement_price.setText(goods.getIntegralNum() + "积分/");
            holder.tv_item_settlement_integral.setVisibility(View.VISIBLE);
            // The strike-through is added to the paint's flags; it stays after recycling, but the
            // else branch hides this view.
            holder.tv_item_settlement_integral.getPaint().setFlags(holder.tv_item_settlement_integral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tv_item_settlement_integral.setText("￥" + goods.getProductPrice());
        } else {
            // Other types hide the struck-through view and show only the cash price, such as ￥25.
            holder.tv_item_settlement_integral.setVisibility(View.GONE);
            holder.tv_item_settlement_price.setText("￥" + goods.getProductPrice());
        }

        // When JudgeUtil reports the spec name as empty, the default label is shown instead of a
        // bare prefix.
        if (JudgeUtil.isEmpty(goods.getStandardsNmae())) {
            holder.tv_item_settlement_weight.setText("规格分类: 默认");
        } else {
            holder.tv_item_settlement_weight.setText("规格分类:"+goods.getStandardsNmae());
        }
        Glide.with(context).load(goods.getProductImage()).into(holder.iv_item_settlement);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_settlement;
        private TextView tv_item_settlement_name;
        private TextView tv_item_settlement_weight;
        private TextView tv_item_settlement_count;
        private TextView tv_item_settlement_price;
        private TextView tv_item_settlement_number;
        private TextView tv_item_settlement_integral;

        public ViewHolder(View view) {
            super(view);
            iv_item_settlement = (ImageView) view.findViewById(R.id.iv_item_settlement);
            tv_item_settlement_name = (TextView) view.findViewById(R.id.tv_item_settlement_name);
            tv_item_settlement_weight = (TextView) view.findViewById(R.id.tv_item_settlement_weight);
            tv_item_settlement_count = (TextView) view.findViewById(R.id.tv_item_settlement_count);
            tv_item_settlement_price = (TextView) view.findViewById(R.id.tv_item_settlement_price);
            tv_item_settlement_number = (TextView) view.findViewById(R.id.tv_item_settlement_number);
            tv_item_settlement_integral = (TextView) view.findViewById(R.id.tv_item_settlement_integral);
        }
    }
}
