/*
 * Shows comments on a neighbourhood post. Each row gets the comment text, the commenter's name and
 * a circular avatar loaded with Glide. Comments come in through addAll, which appends without
 * notifying, and clearList empties the list and refreshes the view in one call. A tap passes the
 * comment bean and its adapter position to OnItemClickListener. The listener is checked at tap
 * time, so it may be set after rows are bound.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.CircleCommenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻里评论列表
 */
public class DynamicCommentListAdapter extends RecyclerView.Adapter<DynamicCommentListAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<CircleCommenBean.ListBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;

    public DynamicCommentListAdapter(Context context) {
        super();
        this.context = context;
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<CircleCommenBean.ListBean> data) {
        // Appends to the held list without filtering duplicates, and does not refresh the view.
        list.addAll(data);
    }

    //清空列表
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //引用item的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final CircleCommenBean.ListBean listBean = list.get(position);
        // The view named for a count receives the bean's own name field, which the holder's field
        // comment labels as the comment content.
        holder.tv_item_dynamic_details_count.setText(listBean.getName());

        // getCustomer() must not return null here, since both the photo and the name lookups call
        // it without a check.
        if (listBean.getCustomer().getPhoto() != null) {
            // CircleCrop crops the loaded image to a circle before it is shown.
            Glide.with(context)
                    .load(listBean.getCustomer().getPhoto())//头像
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_item_dynamic_details_image);
        } else {
            // Clearing cancels any pending load and removes the image, so a recycled row without a
            // photo does not keep showing the previous commenter's avatar.
            Glide.with(context).clear(holder.iv_item_dynamic_details_image);
        }

        if (listBean.getCustomer().getName()!=null) {
            // When the name is null, the name view is cleared.
            holder.tv_item_dynamic_details_name.setText(listBean.getCustomer().getName());//姓名
        } else {
            holder.tv_item_dynamic_details_name.setText("");
        }
        // A tap on a comment opens its reply popup.
        holder.rl_item_dynamic_details_comment_layout.setOnClickListener(v -> {
            // position is the value captured when the row was bound; if rows are inserted or
            // removed without a rebind, the callback can receive an out-of-date index.
            if (onItemClickListener != null) onItemClickListener.OnItemClick(listBean, position);
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_dynamic_details_time;//评论时间
        private ImageView iv_item_dynamic_details_image;//头像
        private TextView tv_item_dynamic_details_name;//用户名
        private TextView tv_item_dynamic_details_count;//评论内容
        private TextView tv_item_dynamic_reply_num;//回复数量
        private LinearLayout rl_item_dynamic_details_comment_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_dynamic_details_image = itemView.findViewById(R.id.iv_item_dynamic_details_image);
            tv_item_dynamic_details_name = itemView.findViewById(R.id.tv_item_dynamic_details_name);
            tv_item_dynamic_details_count = itemView.findViewById(R.id.tv_item_dynamic_details_count);
            tv_item_dynamic_reply_num = itemView.findViewById(R.id.tv_item_dynamic_reply_num);
            rl_item_dynamic_details_comment_layout = itemView.findViewById(R.id.rl_item_dynamic_details_comment_layout);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick(CircleCommenBean.ListBean data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
