/*
 * Shows a shop's group-purchase products as tiles with name, price and logo, and reports the
 * tapped product's id to a listener that the host registers. addAll and clearList change the list
 * without notifying the adapter, so the caller must trigger a redraw afterwards.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//拼团商品
public class AssembleProductsAdapter extends RecyclerView.Adapter<AssembleProductsAdapter.ViewHolder> {
    private Context context;
    private List<ShopBean.CrowdBean> list;
    /**
     * Called with the product id on a tile tap; it must be set before the first tap.
     */
    private OnItemClickListener onItemClickListener;

    public AssembleProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据集合
     *
     * @param list 数据集合
     */
    public void addAll(List<ShopBean.CrowdBean> list) {
        this.list.addAll(list);
    }

    /**
     * 清空集合数据
     */
    public void clearList() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble_new_products_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopBean.CrowdBean dataBean = list.get(position);
        holder.tvName.setText(dataBean.getName());

        // The price gets a ￥ prefix, e.g. 9.9 shows as ￥9.9.
        String priceText = "￥" + dataBean.getPrice();
        holder.tvPrice.setText(priceText);

        // The logo is loaded through the project's ImageLoader helper rather than through Glide
        // directly.
        ImageLoader.load(context, dataBean.getLogo(), holder.ivProducts);

        // The whole tile is the tap target; the listener is replaced on each bind, so recycled
        // tiles report the current bean's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView
                ivProducts,//产品图片
                ivNo;
        private TextView tvName;//产品标题
        private AppCompatTextView tvPrice,//现价
                tvOldprice,//原价
                tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
