/*
 * Shows the products attached to an article as cards with name, price, payer count and a
 * rounded-corner logo, and opens ProductsDetailsActivity for the tapped product. setDataList swaps
 * in the caller's list and redraws all rows.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.bean.ArticleDetailBean;
import com.zallero.daming.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ArticleProductAdapter extends RecyclerView.Adapter<ArticleProductAdapter.ProductViewHolder> {
    private Context context;
    private List<ArticleDetailBean.ProductBean> dataList;

    public ArticleProductAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    /**
     * Stores the given list by reference, not a copy, and refreshes every row.
     */
    public void setDataList(List<ArticleDetailBean.ProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_article_product, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        ArticleDetailBean.ProductBean bean = dataList.get(position);
        holder.tv_item_products_name.setText(bean.getName());
        holder.tv_item_products_price.setText("￥" + bean.getPrice());
        // The sold count is shown as a payer count, e.g. 25 becomes 25人付款.
        holder.tv_item_products_addcar.setText(bean.getSold_count() + "人付款");

        // A corner radius of 10 dp is converted to pixels for this device's density before the
        // transform is built; the transform and request options are created anew on each bind.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 10));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions();
        // White serves as the placeholder, so a recycled card shows white rather than the previous
        // product's image while the new bitmap loads.
        requestOptions.placeholder(R.color.white)
                .transform(roundedCornersTransform);
        Glide.with(context)
                .asBitmap()
                .load(bean.getLogo())
                .apply(requestOptions)
                .into(holder.iv_item_products);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and type are read at tap time through getAdapterPosition, so they match the
                // row's current position; both are passed to the details screen under productsID
                // and productsType.
                Intent intent = new Intent(context, ProductsDetailsActivity.class);
                intent.putExtra("productsID", dataList.get(holder.getAdapterPosition()).getId());
                intent.putExtra("productsType", dataList.get(holder.getAdapterPosition()).getType());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected static class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name,//商品名
                tv_item_products_price,//商品价格
                tv_item_products_addcar;//付款人数
        private ImageView iv_item_products;//商品图片
        private LinearLayout ll_products_layout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_item_products_name = itemView.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_price = itemView.findViewById(R.id.tv_item_like_products_price);
            tv_item_products_addcar = itemView.findViewById(R.id.tv_item_like_products_number);
            iv_item_products = itemView.findViewById(R.id.iv_item_like_products);
            ll_products_layout = itemView.findViewById(R.id.ll_products_layout);
        }
    }
}
