/*
 * Binds a list of ProductsBean rows into shop product cards in a RecyclerView. The host fills the
 * backing list through addAll, which does not notify, so the caller refreshes the view itself;
 * clearList empties the list and does notify. For each row, onBindViewHolder sets the label image,
 * name, SKU name, stock and sales text. It then chooses between a points price and a cash price by
 * type, shows or hides a sold-out badge, and wires two callbacks. A tap on the card reports the
 * product id, and a tap on the add button reports the product id with its SKU id.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.ProductsBean;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {
    /**
     * Backing rows; created empty in the constructor and afterwards only changed in content, never
     * reassigned.
     */
    private List<ProductsBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnAddClickListener onAddClickListener;

    public ProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without calling notifyDataSetChanged, so new rows appear only after the caller
     * notifies.
     */
    public void addAll(List<ProductsBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the actual attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_products_shop, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProductsBean dataBean = list.get(position);
        // An empty or null label URL hides the badge; otherwise Glide loads it. Both branches set
        // visibility because holders are reused across rows.
        if (TextUtils.isEmpty(dataBean.getLabel())) {
            holder.iv_lable.setVisibility(View.GONE);
        } else {
            holder.iv_lable.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getLabel()).into(holder.iv_lable);
        }
        holder.tv_item_products_name.setText(dataBean.getName());
        holder.tv_item_products_weight.setText(dataBean.getSku_name());
        holder.tv_item_products_stock.setText("库存"+dataBean.getStock());
        // The parentheses make the two counts combine with each other before the label is
        // prepended.
        holder.tv_item_products_sell_num.setText("已售" + (dataBean.getSold_count() + dataBean.getView_sold_count()));
        // Type 2 is shown as a points price with the cash price beside it struck through; any
        // other type shows only the cash price and hides the struck-through view.
        if (dataBean.getType() == 2) {
            holder.tv_item_products_price.setText(dataBean.getPoints() + "积分/");
            holder.tv_item_products_integral.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the paint's existing flags. It is never cleared, but the else
            // branch hides this view, so other rows do not show it.
            holder.tv_item_products_integral.getPaint().setFlags(holder.tv_item_products_integral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tv_item_products_integral.setText("￥" + dataBean.getPrice());
        } else {
            holder.tv_item_products_integral.setVisibility(View.GONE);
            holder.tv_item_products_price.setText("￥" + dataBean.getPrice());
        }

        // Stock below one shows the sold-out badge: stock 0 makes it visible, stock 1 hides it.
        if (dataBean.getStock() < 1) {
            holder.iv_item_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_products_sold_out.setVisibility(View.GONE);
        }
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_products);
        // The listener captures this row's bean, so the id reported is the one bound here until
        // the holder is rebound.
        holder.rl_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
        // The add button gets a listener only if one has been set at bind time; setting it later
        // affects only rows bound afterwards.
        if(onAddClickListener!=null){
            holder.tv_item_products_addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClickListener.onAddClick(dataBean.getId(),dataBean.getSku_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name;
        private TextView tv_item_products_weight;
        private TextView tv_item_products_price;
        private TextView tv_item_products_addcar;
        private TextView tv_item_products_integral;
        private TextView tv_item_products_stock;
        private TextView tv_item_products_sell_num;
        private ImageView iv_item_products;
        private ImageView iv_item_products_sold_out, iv_lable;
        private RelativeLayout rl_products_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_products_name = itemView.findViewById(R.id.tv_item_products_name);
            tv_item_products_weight = itemView.findViewById(R.id.tv_item_products_weight);
            tv_item_products_price = itemView.findViewById(R.id.tv_item_products_price);
            tv_item_products_addcar = itemView.findViewById(R.id.tv_item_products_addcar);
            tv_item_products_integral = itemView.findViewById(R.id.tv_item_products_integral);
            tv_item_products_stock = itemView.findViewById(R.id.tv_item_products_stock);
            tv_item_products_sell_num = itemView.findViewById(R.id.tv_item_products_sell_num);
            iv_item_products = itemView.findViewById(R.id.iv_item_products);
            iv_item_products_sold_out = itemView.findViewById(R.id.iv_item_products_sold_out);
            rl_products_layout = itemView.findViewById(R.id.rl_shop_car_layout);
            iv_lable = itemView.findViewById(R.id.iv_lable);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int productId);

    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int productId,int skuId);

    }
}
