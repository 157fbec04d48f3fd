/*
 * Lists products, each row showing a name, a sold count, a price and a logo loaded by Glide.
 * Tapping a row passes the product's id to the listener. Data grows through addAll, and clearList
 * empties it and redraws.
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
import com.zallero.daming.bean.GiveWaterListBean;

import java.util.ArrayList;
import java.util.List;

public class GiveWaterListAdapter extends RecyclerView.Adapter<GiveWaterListAdapter.ViewHolder> {
    private List<GiveWaterListBean> list;
    private Context context;
    public GiveWaterListAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying, so the caller must call a notify method afterwards. A null
     * argument throws.
     */
    public void addAll(List<GiveWaterListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_give_water_list, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final GiveWaterListBean dataBean = list.get(position);
        viewHolder.tv_item_give_water_name.setText(dataBean.getName());
        // If both getters return numbers, the parentheses make them add before being appended to
        // the label: 5 and 3 show as 8, not 53.
        viewHolder.tv_item_give_water_count.setText("已售:"+(dataBean.getView_sold_count()+dataBean.getSold_count()));
        // The price is appended as returned, after a fullwidth yen sign.
        viewHolder.tv_item_give_water_price.setText("￥"+dataBean.getPrice());
        // Glide's into(view) cancels any earlier request on this recycled view, so a late logo
        // from the previous row cannot land here.
        Glide.with(context).load(dataBean.getLogo()).into(viewHolder.iv_item_give_water);
        viewHolder.rl_give_water_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before a tap, because the listener is
                // invoked without a null check.
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }



    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row views, found once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_give_water_name;
        private TextView tv_item_give_water_count;
        private TextView tv_item_give_water_price;
        private TextView btn_item_give_water;
        private ImageView iv_item_give_water;
        private RelativeLayout rl_give_water_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_give_water_name= (TextView) itemView.findViewById(R.id.tv_item_give_water_name);
            tv_item_give_water_count= (TextView) itemView.findViewById(R.id.tv_item_give_water_count);
            tv_item_give_water_price= (TextView) itemView.findViewById(R.id.tv_item_give_water_price);
            btn_item_give_water= (TextView) itemView.findViewById(R.id.btn_item_give_water);
            iv_item_give_water= (ImageView) itemView.findViewById(R.id.iv_item_give_water);
            rl_give_water_layout= (RelativeLayout) itemView.findViewById(R.id.rl_give_water_layout);
        }
    }
}
