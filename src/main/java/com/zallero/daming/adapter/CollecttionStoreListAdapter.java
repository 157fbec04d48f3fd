/*
 * Backs a RecyclerView list of collected stores. The caller fills the adapter's own list through
 * addAll, and each row shows a store's name, category, address and logo. Taps are handed back as
 * the store id through two separate callbacks. The list is created in the constructor and never
 * replaced, so addAll and clearList both act on that one instance. addAll does not notify the
 * view, so a caller that adds rows must call notifyDataSetChanged afterwards, while clearList
 * notifies on its own. Both listeners must be set before rows can be tapped, because the click
 * handlers call them without a null check.
 */
package com.zallero.daming.adapter;

import android.content.Context;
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
import com.zallero.daming.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏适配器
 */
public class CollecttionStoreListAdapter extends RecyclerView.Adapter<CollecttionStoreListAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<CollectionListBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;

    //创建一个适配器的构造方法
    public CollecttionStoreListAdapter(Context context) {
        super();
        this.context = context;
        // Starts empty, so getItemCount returns 0 before any data arrives and addAll never meets a
        // null list.
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<CollectionListBean> data) {
        // Appends rather than replaces, so adding the same page twice shows its rows twice; call
        // clearList first to reload.
        list.addAll(data);
    }

    //清空列表
    public void clearList() {
        list.clear();
        // Notifies right after clearing, so the view does not keep asking for positions in a list
        // that is now empty.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //引用item的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final CollectionListBean collectionListBean = list.get(position);
        holder.tv_item_collection_name.setText(collectionListBean.getName());//店铺名称
        // The view named for a price shows the category, and the one named for a count shows the
        // address.
        holder.tv_item_collection_price.setText(collectionListBean.getCategory());//分类
        holder.tv_item_collections_num.setText(collectionListBean.getAddress());//地址
        Glide.with(context).load(collectionListBean.getLogo()).into(holder.iv_item_collection_image);
        holder.tv_item_collection_name.setText(collectionListBean.getName());

        //执行取消收藏按钮回调方法
        holder.iv_item_collection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon reports only the store id; the adapter does not remove the row
                // itself, so the caller must change the list and notify.
                onItemClickListener.OnItemClick(collectionListBean.getId());
            }
        });

        //执行条目点击回调
        holder.rl_collection_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row layout reports the same id through the second
                // listener, so the two actions differ only in which callback fires.
                onChoiceClickListener.OnChoiceClick(collectionListBean.getId());
            }
        });
    }

    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_collection_layout;
        private ImageView iv_item_collection_image;
        private TextView tv_item_collection_name;
        private TextView tv_item_collection_price;
        private TextView tv_item_collections_num;
        private ImageView iv_item_collection_cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_collection_layout = itemView.findViewById(R.id.rl_collection_layout);
            iv_item_collection_image = itemView.findViewById(R.id.iv_item_collection_image);
            tv_item_collection_name = itemView.findViewById(R.id.tv_item_collection_name);
            tv_item_collection_price = itemView.findViewById(R.id.tv_item_collection_price);
            tv_item_collections_num = itemView.findViewById(R.id.tv_item_collections_num);
            iv_item_collection_cancel = itemView.findViewById(R.id.iv_item_collection_cancel);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //创建一个接口
    public interface OnChoiceClickListener {
        public void OnChoiceClick(int id);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

}
