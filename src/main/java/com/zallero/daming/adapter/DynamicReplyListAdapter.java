/*
 * Lists the replies to a neighborhood-circle post, one row per reply bean held in an internal
 * list. Each row shows the reply's content and creation time, plus the replier's avatar cropped to
 * a circle by Glide and the replier's name. Callers append data with addAll and reset it with
 * clearList, which also redraws the list.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.NeighborhoodCircleDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicReplyListAdapter extends RecyclerView.Adapter<DynamicReplyListAdapter.ViewHolder> {
    private List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX> list;
    private Context context;
    public DynamicReplyListAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying, so the caller has to call a notify method afterwards. A null
     * argument throws.
     */
    public void addAll(List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_reply, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Every reply must have a non-null getUser().getData(), because both the avatar and the
        // name are read through it.
        final NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX dataBean = list.get(position);
        viewHolder.tv_item_dynamic_reply_count.setText(dataBean.getContent());
        viewHolder.tv_item_dynamic_reply_time.setText(dataBean.getCreated_at());
        if(dataBean.getUser().getData().getAvatar()!=null){
            // Glide loads the avatar asynchronously and applies a circular crop before setting it
            // on the view.
            Glide.with(context).load(dataBean.getUser().getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.iv_item_dynamic_reply_image);
        }
        if(dataBean.getUser().getData().getName()!=null){
            viewHolder.tv_item_dynamic_reply_name.setText(dataBean.getUser().getData().getName());
        }

    }


    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public interface OnItemClickListener {
        /**
         * Callback signature that takes a parent reply item together with a position.
         */
        void OnItemClick(NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX dataBean,int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the four row views, found once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_dynamic_reply_image;
        private TextView tv_item_dynamic_reply_name;
        private TextView tv_item_dynamic_reply_time;
        private TextView tv_item_dynamic_reply_count;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_dynamic_reply_image = (ImageView) itemView.findViewById(R.id.iv_item_dynamic_reply_image);
            tv_item_dynamic_reply_name = (TextView) itemView.findViewById(R.id.tv_item_dynamic_reply_name);
            tv_item_dynamic_reply_time= (TextView) itemView.findViewById(R.id.tv_item_dynamic_reply_time);
            tv_item_dynamic_reply_count = (TextView) itemView.findViewById(R.id.tv_item_dynamic_reply_count);
        }
    }
}
