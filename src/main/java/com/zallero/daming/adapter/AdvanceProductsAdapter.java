/*
 * Binds ShopBean.AdvanceBean entries into product cards that show a name, a price with a yuan sign
 * and a logo loaded through ImageLoader. Data is appended with addAll and removed with clearList,
 * and neither of them notifies the adapter, so the caller must notify after either one. A card tap
 * forwards the item id to OnItemClickListener when a listener was set before binding.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.util.ImageLoader;
import com.zallero.daming.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceProductsAdapter extends RecyclerView.Adapter<AdvanceProductsAdapter.ViewHolder> {

    private List<ShopBean.AdvanceBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public AdvanceProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the caller's elements into the adapter's own list rather than storing the caller's
     * list object.
     */
    public void addAll(List<ShopBean.AdvanceBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advance_new_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopBean.AdvanceBean dataBean = list.get(position);
        holder.tvName.setText(dataBean.getName());
        holder.tvPrice.setText("￥"+dataBean.getPrice());
        // The sale progress bar and the time text are hidden, and the time is cleared, on every
        // bind, so a recycled holder never shows values left over from an earlier row.
        holder.spvProducts.setVisibility(View.GONE);
        holder.tvTime.setText("");
        holder.tvTime.setVisibility(View.GONE);
        ImageLoader.load(context, dataBean.getLogo(), holder.ivProducts);

        // Set only when a listener exists at bind time, so a listener registered later applies to
        // rows only once they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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

        private ImageView ivProducts;
        private ImageView ivNo;
        private TextView tvName;
        private AppCompatTextView tvPrice;
        private AppCompatTextView tvOldprice;
        private NewSaleProgressView spvProducts;
        private AppCompatTextView tvTime;

        /**
         * Looks up each view once per holder, so binding reuses these references instead of
         * searching the layout again.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ivProducts = view.findViewById(R.id.iv_products);
            ivNo = view.findViewById(R.id.iv_no);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvOldprice = view.findViewById(R.id.tv_oldprice);
            spvProducts = view.findViewById(R.id.spv__products);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

}
