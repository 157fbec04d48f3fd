/*
 * Renders product reviews: each row shows the review text, creation time, star rating, attached
 * images, the reviewer's avatar and name, and an optional shop reply. The host appends reviews
 * with addAll and refreshes the view itself, while clearList empties the list and refreshes in one
 * step. Tapping one of a review's images opens GalleryActivity with that review's full image list
 * and the tapped index, so the gallery can start on that picture.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.activity.GalleryActivity;
import com.zallero.daming.bean.ProductCommentListBean;
import com.zallero.daming.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentListAdapter extends RecyclerView.Adapter<ProductCommentListAdapter.ViewHolder> {
    private Context context;
    private List<ProductCommentListBean> list;
    public ProductCommentListAdapter(Context context){
        this.context = context;

        list = new ArrayList<>();
    }

    /**
     * Only appends; unlike clearList it does not notify, so the caller calls notifyDataSetChanged
     * after adding.
     */
    public void addAll(List<ProductCommentListBean> datas){
        list.addAll(datas);

    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductCommentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCommentListAdapter.ViewHolder holder, int position) {
        final ProductCommentListBean dataBean = list.get(position);
        // getUser and its getData are dereferenced without checks, here and in the avatar and name
        // steps below, so every review must carry a user with a data object.
        ProductCommentListBean.UserBean.DataBean data = dataBean.getUser().getData();
        holder.tv_item_product_comment_count.setText(dataBean.getContent());
        holder.tv_item_product_comment_time.setText(dataBean.getCreated_at());
        // The same image list handed to MultiImageView is the one the click handler forwards to
        // the gallery.
        holder.miv_product_comment_image.setList(dataBean.getImage());
        holder.item_rbar_product_comment.setRating(dataBean.getRating());
        holder.miv_product_comment_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context,GalleryActivity.class);
                // The cast requires getImage to return an ArrayList; the gallery receives the list
                // under the key imagePath and the start index under position.
                intent.putStringArrayListExtra("imagePath", (ArrayList<String>) dataBean.getImage());
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });

       // With a null avatar the image is cleared, so a recycled row does not keep the avatar it
       // last showed.
       if(dataBean.getUser().getData().getAvatar() != null){
           Glide.with(context).load(data.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_item_product_comment_image);
       }else {
           Glide.with(context).clear(holder.iv_item_product_comment_image);
           holder.iv_item_product_comment_image.setImageDrawable(null);
       }
        // With a null name the text is cleared, so a recycled row does not keep the previous name.
        if(dataBean.getUser().getData().getName() != null){
            holder.tv_item_product_comment_name.setText(data.getName());
        }else {
            holder.tv_item_product_comment_name.setText("");
        }
        // A null reply hides the line with GONE, so reviews without a reply take no space for it;
        // an empty but non-null reply still shows the prefix on its own.
        if(dataBean.getReply_content() != null){
            holder.tv_item_product_comment_reply.setVisibility(View.VISIBLE);
            holder.tv_item_product_comment_reply.setText("店家回复:"+dataBean.getReply_content());
        }else {
            holder.tv_item_product_comment_reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    /**
     * Holds one row's views, looked up once when the layout is inflated, so binding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rl_item_product_comment_layout;
        private ImageView iv_item_product_comment_image;
        private TextView tv_item_product_comment_time;
        private TextView tv_item_product_comment_name;
        private TextView tv_item_product_comment_count;
        private TextView tv_item_product_comment_reply;
        private RatingBar item_rbar_product_comment;
        private MultiImageView miv_product_comment_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_product_comment_image = itemView.findViewById(R.id.iv_item_product_comment_image);
            tv_item_product_comment_time = itemView.findViewById(R.id.tv_item_product_comment_time);
            tv_item_product_comment_name = itemView.findViewById(R.id.tv_item_product_comment_name);
            tv_item_product_comment_count = itemView.findViewById(R.id.tv_item_product_comment_count);
            tv_item_product_comment_reply = itemView.findViewById(R.id.tv_item_product_comment_reply);
            item_rbar_product_comment = itemView.findViewById(R.id.item_rbar_product_comment);
            miv_product_comment_image = itemView.findViewById(R.id.miv_product_comment_image);
            rl_item_product_comment_layout = itemView.findViewById(R.id.rl_item_product_comment_layout);

        }
    }
}
