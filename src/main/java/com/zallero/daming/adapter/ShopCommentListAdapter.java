/*
 * Lists product comments with their text, time, star rating, a grid of attached images and an
 * optional shop reply. Tapping an image opens GalleryActivity with the comment's full image list
 * and the tapped index, so the gallery can start at that picture. addAll only appends and does not
 * redraw, while clearList empties the list and redraws.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.activity.GalleryActivity;
import com.zallero.daming.bean.ProductCommentListBean;
import com.zallero.daming.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class ShopCommentListAdapter extends RecyclerView.Adapter<ShopCommentListAdapter.ViewHolder> {
    private Context context;
    private List<ProductCommentListBean> list;

    public ShopCommentListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Appends without notifying, so the caller must refresh after loading a page.
     */
    public void addAll(List<ProductCommentListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_comment_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductCommentListBean dataBean = list.get(position);
        holder.tv_item_product_comment_count.setText(dataBean.getContent());
        holder.tv_item_product_comment_time.setText(dataBean.getCreated_at());
        holder.miv_product_comment_image.setList(dataBean.getImage());
        holder.item_rbar_product_comment.setRating(dataBean.getRating());
        // A new listener is set on every bind, so a recycled row opens this comment's images and
        // not the previous one's. Its position parameter is the index of the tapped image, not the
        // row.
        holder.miv_product_comment_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GalleryActivity.class);
                // The cast needs getImage to return an ArrayList; any other List type would fail
                // here when an image is tapped.
                intent.putStringArrayListExtra("imagePath", (ArrayList<String>) dataBean.getImage());
                // The gallery receives the same list the grid shows, so this index points at the
                // picture that was tapped.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // Only a null reply hides the view; an empty string still shows the reply prefix with
        // nothing after it.
        if(dataBean.getReply_content() != null) {
            holder.tv_item_product_comment_reply.setVisibility(View.VISIBLE);
            holder.tv_item_product_comment_reply.setText("店家回复:" + dataBean.getReply_content());
        }else {
            // GONE rather than INVISIBLE, so a row without a reply takes up no space for it.
            holder.tv_item_product_comment_reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_product_comment_image;
        private TextView tv_item_product_comment_time;
        private TextView tv_item_product_comment_name;
        private TextView tv_item_product_comment_count;
        private TextView tv_item_product_comment_reply;
        private RatingBar item_rbar_product_comment;
        private MultiImageView miv_product_comment_image;
        private LinearLayout rl_item_product_comment_layout;

        public ViewHolder(View view) {
            super(view);
            iv_item_product_comment_image = (ImageView) view.findViewById(R.id.iv_item_product_comment_image);
            tv_item_product_comment_time = (TextView) view.findViewById(R.id.tv_item_product_comment_time);
            tv_item_product_comment_name = (TextView) view.findViewById(R.id.tv_item_product_comment_name);
            tv_item_product_comment_count = (TextView) view.findViewById(R.id.tv_item_product_comment_count);
            tv_item_product_comment_reply = (TextView) view.findViewById(R.id.tv_item_product_comment_reply);
            item_rbar_product_comment = (RatingBar) view.findViewById(R.id.item_rbar_product_comment);
            miv_product_comment_image = (MultiImageView) view.findViewById(R.id.miv_product_comment_image);
            rl_item_product_comment_layout = (LinearLayout) view.findViewById(R.id.rl_item_product_comment_layout);
        }
    }


}
