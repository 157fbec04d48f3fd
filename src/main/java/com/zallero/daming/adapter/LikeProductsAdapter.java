/*
 * Binds product beans to cards inflated from item_like_products_shop, showing name, SKU text,
 * price, a combined sold count and an image loaded by Glide with rounded corners. The adapter owns
 * a backing list: addAll appends to it with a ranged insert notice, and setDataList swaps it for
 * the caller's list with a full refresh. A tap on a card's layout hands that product's id, as
 * text, to the listener given through setOnItemClickListener. That listener is called without a
 * null check, so it must be set before the first tap.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.LikeProductsBean;
import com.zallero.daming.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */

public class LikeProductsAdapter extends RecyclerView.Adapter<LikeProductsAdapter.ViewHolder> {

    /**
     * Backing rows in display order; after setDataList this is the caller's own list object, so
     * later addAll calls append to it.
     */
    private List<LikeProductsBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public LikeProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<LikeProductsBean> list) {
        // The size is read before appending so it marks where the new rows start: with 10 rows
        // shown and 5 added, rows 10 to 14 are reported as inserted.
        int dataSize = this.list.size();
        int  addDataSize= list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(dataSize,addDataSize);
    }

    public void setDataList(List<LikeProductsBean> list) {
        this.list.clear();
        // The reference is replaced rather than copied, and the full refresh is needed because the
        // old and new rows may share no positions.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_products_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LikeProductsBean dataBean = list.get(position);
        holder.tv_item_products_name.setText(dataBean.getName());
        holder.tv_item_products_weight.setText(dataBean.getSku_name());
        holder.tv_item_products_price.setText(dataBean.getPrice());
        // The parentheses make the two counts combine before the text is joined, so 5 shown and 3
        // real sales display as 已售8件 rather than the digits side by side.
        holder.tv_item_products_addcar.setText("已售" + (dataBean.getView_sold_count() + dataBean.getSold_count()) + "件");
        // A new transform and options object is built on every bind, with a 10 dp radius converted
        // to pixels for this device.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 10));
        transform.setNeedCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);
        Glide.with(context)
                .asBitmap()
                .load(dataBean.getImage())
                .apply(requestOptions)
                .into(holder.iv_item_products);
        //点击事件
        holder.ll_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a String here, while the sibling list adapter sends an int.
                onItemClickListener.OnItemClick(String.valueOf(dataBean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null guard covers setDataList having been given null.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name, tv_item_products_weight, tv_item_products_price, tv_item_products_addcar;
        private ImageView iv_item_products;
        private LinearLayout ll_products_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_products_name = (TextView) view.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_weight = (TextView) view.findViewById(R.id.tv_item_like_products_weight);
            tv_item_products_price = (TextView) view.findViewById(R.id.tv_item_like_products_price);
            tv_item_products_addcar = (TextView) view.findViewById(R.id.tv_item_like_products_number);
            iv_item_products = (ImageView) view.findViewById(R.id.iv_item_like_products);
            ll_products_layout = (LinearLayout)view.findViewById(R.id.ll_products_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String productId);
    }
}
