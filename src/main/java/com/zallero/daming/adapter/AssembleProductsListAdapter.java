/*
 * Lists group-purchase products, each showing its name, group size, group price, single-purchase
 * price, image and a sold-out mark, and passes the tapped product's id to a registered listener.
 * Group size and group price come from the nested crowd data, while name, single price, image and
 * stock come from the product itself. addAll appends without notifying, whereas clearList also
 * calls notifyDataSetChanged.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.AssembleProductListBean;

import java.util.ArrayList;
import java.util.List;

//拼团商品列表
public class AssembleProductsListAdapter extends RecyclerView.Adapter<AssembleProductsListAdapter.ViewHolder> {
    private Context context;
    private List<AssembleProductListBean> list;
    private OnItemClickListener onItemClickListener;

    public AssembleProductsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据集合
     *
     * @param list 数据集合
     */
    public void addAll(List<AssembleProductListBean> list) {
        // Appends without notifying; callers must notify afterwards for the new rows to appear.
        this.list.addAll(list);
    }

    /**
     * 清空集合数据
     */
    public void clearList() {
        this.list.clear();
        // Notifying here makes the RecyclerView drop the rows that were just removed instead of
        // still showing them.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AssembleProductListBean dataBean = list.get(position);

        // Each product must carry crowd data, since the group size and group price are read from
        // it.
        AssembleProductListBean.CrowdBean.DataBean data = dataBean.getCrowd().getData();

        holder.tv_item_assemble_products_name.setText(dataBean.getName());

        // The group size is shown as text, e.g. a minimum of 3 shows 3人团.
        holder.tv_item_assemble_products_weight.setText(data.getMin_number() + "人团");

        holder.tv_item_assemble_products_price.setText("￥" + data.getPrice());

        // The product's own price is the single-purchase price, e.g. 59 shows 单买价￥59, next to the
        // group price set above.
        holder.tv_item_products_unit_price.setText("单买价￥" + dataBean.getPrice());

        Glide.with(context).asBitmap().load(dataBean.getImage()).into(holder.iv_item_assemble_products);

        // Stock below 1, meaning 0 or negative, shows the sold-out mark. The else branch hides it
        // again because holders are recycled, and a mark set for an empty product would otherwise
        // stay on a row reused for one in stock.
        if (dataBean.getStock() < 1) {//库存不足
            holder.iv_item_assemble_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_assemble_products_sold_out.setVisibility(View.GONE);
        }

        // The click target is the row's RelativeLayout; the listener is set anew on each bind, so
        // it carries the current bean's id.
        holder.rl_assemble_products_layout.setOnClickListener(new View.OnClickListener() {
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
        private TextView tv_item_assemble_products_name,//商品名
                tv_item_assemble_products_weight,//成团人数
                tv_item_assemble_products_price,//商品价格
                tv_item_products_unit_price;//单买价
        private ImageView iv_item_assemble_products,//商品图片
                iv_item_assemble_products_sold_out;//售罄
        private RelativeLayout rl_assemble_products_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_assemble_products_name = itemView.findViewById(R.id.tv_item_assemble_products_name);
            tv_item_assemble_products_weight = itemView.findViewById(R.id.tv_item_assemble_products_weight);
            tv_item_assemble_products_price = itemView.findViewById(R.id.tv_item_assemble_products_price);
            tv_item_products_unit_price = itemView.findViewById(R.id.tv_item_products_unit_price);

            iv_item_assemble_products = itemView.findViewById(R.id.iv_item_assemble_products);
            iv_item_assemble_products_sold_out = itemView.findViewById(R.id.iv_item_assemble_products_sold_out);
            rl_assemble_products_layout = itemView.findViewById(R.id.rl_assemble_products_layout);

        }
    }
}
