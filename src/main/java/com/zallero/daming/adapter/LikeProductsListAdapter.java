/*
 * Binds product beans to rows inflated from item_like_products, showing name, a paid-buyer count,
 * a yuan price, a main image, an optional label image and a sold-out badge. addAll only extends
 * the backing list and sends no change notice. The caller must refresh the view itself after
 * adding, while clearList empties the list and refreshes everything. A tap on a row's layout
 * passes the product's int id to the listener set through setOnItemClickListener, which is called
 * without a null check.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.LikeProductsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */

public class LikeProductsListAdapter extends RecyclerView.Adapter<LikeProductsListAdapter.ViewHolder> {

    private List<LikeProductsBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public LikeProductsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * No notify call follows, so appended rows appear only after the caller triggers a refresh,
     * for example notifyDataSetChanged.
     */
    public void addAll(List<LikeProductsBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LikeProductsBean dataBean = list.get(position);
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row with no label would keep the label image of the row bound before it.
        if (TextUtils.isEmpty(dataBean.getLabel())) {
            holder.iv_lable.setVisibility(View.GONE);
        } else {
            holder.iv_lable.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getLabel()).into(holder.iv_lable);
        }
        holder.tv_item_products_name.setText(dataBean.getName());
        // Java joins left to right, so the two counts combine first and the suffix is added after,
        // e.g. 5 and 3 display as 8人付款 when both are numbers.
        holder.tv_item_products_weight.setText(dataBean.getView_sold_count()+dataBean.getSold_count() + "人付款");
        holder.tv_item_products_price.setText("￥" + dataBean.getPrice());
        Glide.with(context)
                .asBitmap()
                .load(dataBean.getImage())
                .into(holder.iv_item_products);
        // Stock of zero or below shows the sold-out badge. The else branch hides it again on
        // recycled holders.
        if (dataBean.getStock() < 1) {
            holder.iv_item_like_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_like_products_sold_out.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind so the tap reports the product now bound to this
        // holder, not one from an earlier recycle.
        holder.rl_like_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name, tv_item_products_weight, tv_item_products_price;
        private RelativeLayout rl_like_products_layout;
        private ImageView iv_item_products, iv_item_like_products_sold_out;
        private ImageView iv_lable;

        public ViewHolder(View view) {
            super(view);
            tv_item_products_name = (TextView) view.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_weight = (TextView) view.findViewById(R.id.tv_item_like_products_weight);
            tv_item_products_price = (TextView) view.findViewById(R.id.tv_item_like_products_price);
            iv_item_products = (ImageView) view.findViewById(R.id.iv_item_like_products);
            iv_item_like_products_sold_out = (ImageView) view.findViewById(R.id.iv_item_like_products_sold_out);
            rl_like_products_layout = (RelativeLayout) view.findViewById(R.id.rl_like_products_layout);
            iv_lable = view.findViewById(R.id.iv_lable);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int productId);
    }
}
