/*
 * Lists the user's collected goods, one item_collection_list row per item. Each row shows the
 * item's name, price, sales count and an image that Glide loads. Each row has two tap targets. The
 * cancel icon reports the item id to OnItemClickListener, and the rest of the row reports it to
 * OnChoiceClickListener. Rows are appended with addAll and emptied with clearList, and only
 * clearList redraws the list.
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
import com.zallero.daming.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class CollecttionListAdapter extends RecyclerView.Adapter<CollecttionListAdapter.ViewHolder> {

    /**
     * Backing rows in display order. The list is created empty and then only appended to or
     * cleared.
     */
    private List<CollectionListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;
    public CollecttionListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<CollectionListBean> list){
        // Appends after the rows already held, so callers clear first when they want to replace
        // the list.
        this.list.addAll(list);
    }

    public void clearList(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectionListBean collectionListBean = list.get(position);
        holder.tv_item_collection_name.setText(collectionListBean.getName());
        // The price and the sales count are printed as held, with a prefix. A price of 9.9 shows
        // "￥9.9".
        holder.tv_item_collection_price.setText("￥"+collectionListBean.getPrice());
        holder.tv_item_collections_num.setText("销量: "+collectionListBean.getSold_count());
        // Glide loads the item image into the view, replacing what a recycled holder showed.
        Glide.with(context).load(collectionListBean.getImage()).into(holder.iv_item_collection_image);
        holder.tv_item_collection_name.setText(collectionListBean.getName());
        // The cancel icon has its own listener, separate from the tap on the whole row.
        // setOnItemClickListener must be called before a tap, because it is invoked without a null
        // check.
        holder.iv_item_collection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(collectionListBean.getId());
            }
        });

        // A tap on the rest of the row goes to the choice listener. That listener likewise must be
        // set before any tap.
        holder.rl_collection_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoiceClickListener.OnChoiceClick(collectionListBean.getId());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_collection_layout;
        private ImageView iv_item_collection_image;
        private TextView tv_item_collection_name;
        private TextView tv_item_collection_price;
        private TextView tv_item_collections_num;
        private ImageView iv_item_collection_cancel;
        public ViewHolder(View itemView) {
            super(itemView);
            rl_collection_layout = (RelativeLayout)itemView.findViewById(R.id.rl_collection_layout);
            iv_item_collection_image = (ImageView)itemView.findViewById(R.id.iv_item_collection_image);
            tv_item_collection_name = (TextView)itemView.findViewById(R.id.tv_item_collection_name);
            tv_item_collection_price = (TextView)itemView.findViewById(R.id.tv_item_collection_price);
            tv_item_collections_num = (TextView)itemView.findViewById(R.id.tv_item_collections_num);
            iv_item_collection_cancel = (ImageView)itemView.findViewById(R.id.iv_item_collection_cancel);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    /**
     * Gets the id of the item whose cancel icon was tapped.
     */
    public interface OnItemClickListener{
        void OnItemClick(int id);
    }

    /**
     * Gets the id of the item whose row was tapped.
     */
    public interface OnChoiceClickListener{
        void OnChoiceClick(int id);
    }
}
