/*
 * Shows neighborhood-circle posts in a RecyclerView, one row per ListBean kept in an internal list
 * that callers fill with addAll and empty with clearList. onBindViewHolder fills each recycled row
 * from its bean: the post text, the poster's avatar cropped to a circle by Glide, the poster's
 * name, and a grid of images split from a comma-separated string. Tapping an image opens
 * GalleryActivity with the full image list and the tapped index. Tapping the row hands the bean to
 * the listener, but only if one was registered with setOnItemClickListener before that row was
 * bound.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.activity.GalleryActivity;
import com.zallero.daming.bean.NeighborhoodCircleBean;
import com.zallero.daming.view.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.ViewHolder> {
    /**
     * Backing data, created in the constructor and never reassigned, so it is not null once the
     * adapter exists.
     */
    private List<NeighborhoodCircleBean.ListBean> list;
    private Context context;
    public DynamicListAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call notifyDataSetChanged or
     * a ranged notify afterwards for the new rows to show. The argument must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void addAll(List<NeighborhoodCircleBean.ListBean> list) {
        this.list.addAll(list);
    }

    /**
     * Unlike addAll, this redraws at once, so an emptied list shows no rows straight away.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_list, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Declared final so the row click listener below can capture the bean bound at this
        // moment.
        final NeighborhoodCircleBean.ListBean dataBean = list.get(position);
        viewHolder.tv_item_dynamic_count.setText(dataBean.getName());
        String image = dataBean.getImage();
        // Visibility is set in both branches because holders are recycled: without the GONE
        // branch, a post with no image would keep showing the previous post's grid.
        if(!TextUtils.isEmpty(image)){
            // Example: "a.jpg,b.jpg" splits into [a.jpg, b.jpg]. Arrays.asList gives a fixed-size
            // view, so it is copied into an ArrayList, which is the type putStringArrayListExtra
            // needs.
            List<String> list = Arrays.asList(image.split(","));
            ArrayList<String> imgList= new ArrayList<>(list);
            viewHolder.multiimageview_image.setList(imgList);
            viewHolder.multiimageview_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(context, GalleryActivity.class);
                    intent.putStringArrayListExtra("imagePath",imgList);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
            viewHolder.multiimageview_image.setVisibility(View.VISIBLE);
        }else{
            viewHolder.multiimageview_image.setVisibility(View.GONE);
        }
        // getCustomer() must not return null for any post. When there is no photo, the pending
        // Glide request is cleared and the drawable set to null, so a recycled row cannot show the
        // previous poster's avatar.
        if(dataBean.getCustomer().getPhoto()!=null){
            Glide.with(context).load(dataBean.getCustomer().getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.iv_item_dynamic_image);
        }else{
            Glide.with(context).clear(viewHolder.iv_item_dynamic_image);
            viewHolder.iv_item_dynamic_image.setImageDrawable(null);
        }
        if(dataBean.getCustomer().getName()!=null){
            viewHolder.tv_item_dynamic_name.setText(dataBean.getCustomer().getName());
        }else{
            // The name is reset to empty for the same recycling reason.
            viewHolder.tv_item_dynamic_name.setText("");
        }
        // The click handler is attached only when a listener already exists at bind time, so a
        // listener set later takes effect only on rows bound after that.
        if (onItemClickListener != null) {
            viewHolder.rl_item_dynamic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick( dataBean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void OnItemClick(NeighborhoodCircleBean.ListBean dataBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up each row view once per inflated layout, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_dynamic_image;
        private TextView tv_item_dynamic_name;
        private TextView tv_item_dynamic_time;
        private TextView tv_item_dynamic_count;
        private TextView tv_item_dynamic_like_num;
        private TextView tv_item_dynamic_comment_num;
        private MultiImageView multiimageview_image;
        private LinearLayout rl_item_dynamic_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_dynamic_image = (ImageView) itemView.findViewById(R.id.iv_item_dynamic_image);
            tv_item_dynamic_name = (TextView) itemView.findViewById(R.id.tv_item_dynamic_name);
            tv_item_dynamic_time = (TextView) itemView.findViewById(R.id.tv_item_dynamic_time);
            tv_item_dynamic_count = (TextView) itemView.findViewById(R.id.tv_item_dynamic_count);
            tv_item_dynamic_like_num = (TextView) itemView.findViewById(R.id.tv_item_dynamic_like_num);
            tv_item_dynamic_comment_num = (TextView) itemView.findViewById(R.id.tv_item_dynamic_comment_num);
            multiimageview_image = (MultiImageView) itemView.findViewById(R.id.multiimageview_image);
            rl_item_dynamic_layout = (LinearLayout) itemView.findViewById(R.id.rl_item_dynamic_layout);
        }
    }
}
