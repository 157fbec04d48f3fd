/*
 * Shows a list of submitted order evaluations with one row per bean: the product's logo and name,
 * the star rating, the creation time, the review text, an optional store reply and a grid of
 * attached images. The owner fills the list with addAll and empties it with clearList. Neither
 * method notifies the adapter, so the owner must refresh it afterwards. Tapping an image opens
 * GalleryActivity with that row's full image list and the tapped index.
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

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.activity.GalleryActivity;
import com.zallero.daming.bean.SeeOrderEvaluateBean;
import com.zallero.daming.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class SeeOrderEvaluateAdapter extends RecyclerView.Adapter<SeeOrderEvaluateAdapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and changed only by addAll and clearList, so it is never
     * null.
     */
    private List<SeeOrderEvaluateBean> list;
    public SeeOrderEvaluateAdapter(Context context) {
        this.context = context;
       this.list= new ArrayList<>();
    }
    public void addAll(List<SeeOrderEvaluateBean> DataList) {
        list.addAll(DataList);
    }
    public void clearList(){
        list.clear();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_see_order_evaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         final SeeOrderEvaluateBean dataBean = list.get(position);
        // Name and logo come from the nested product data, not from the evaluation bean itself.
        SeeOrderEvaluateBean.ProductBean.DataBean data = dataBean.getProduct().getData();
        // asBitmap makes Glide decode the logo as a single still bitmap, so an animated image
        // shows one frame.
        Glide.with(context)
                .asBitmap()
                .load(data.getLogo_image())
                .into(holder.iv_item_see_evaluate_image);
        holder.item_ratingbar_see_evaluate.setRating(dataBean.getRating());
        holder.tv_item_see_evaluate_name.setText(data.getName());
        // The explain view shows the creation time and the count view shows the review text,
        // whatever their ids suggest.
        holder.tv_item_see_evaluate_explain.setText(dataBean.getCreated_at());
        holder.tv_item_see_evaluate_count.setText(dataBean.getContent());
        // Both branches set visibility because holders are recycled; without the GONE branch a row
        // with no reply could keep showing an earlier row's reply. A null reply hides the line,
        // but an empty string still shows the prefix with nothing after it.
        if (dataBean.getReply_content()!=null){
           holder.tv_item_see_evaluate_reply.setVisibility(View.VISIBLE);
           holder.tv_item_see_evaluate_reply.setText("店家回复:"+dataBean.getReply_content());
        }else {
            holder.tv_item_see_evaluate_reply.setVisibility(View.GONE);
        }
        holder.multiimageview_see_evaluate_image.setList(dataBean.getImage());
        // A new listener replaces the earlier one on every bind, so a tap always refers to the
        // bean now shown in this holder.
        holder.multiimageview_see_evaluate_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the index of the tapped image within this row's grid and
                // shadows the adapter position; tapping the third image passes 2.
                Intent intent = new Intent(context, GalleryActivity.class);
                // The cast requires the bean's image list to be an ArrayList at runtime; any other
                // List type throws ClassCastException on tap.
                intent.putStringArrayListExtra("imagePath", (ArrayList<String>) dataBean.getImage());//图片地址list<String>
                intent.putExtra("position", position); //点击的位置
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public  class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_see_evaluate_name;
        private TextView tv_item_see_evaluate_explain;
        private TextView tv_item_see_evaluate_count;
        private TextView tv_item_see_evaluate_reply;
        private RatingBar item_ratingbar_see_evaluate;
        private MultiImageView multiimageview_see_evaluate_image;
        private ImageView iv_item_see_evaluate_image;
        private LinearLayout ll_see_evaluate_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_see_evaluate_name=itemView.findViewById(R.id.tv_item_see_evaluate_name);
            tv_item_see_evaluate_explain=itemView.findViewById(R.id.tv_item_see_evaluate_explain);
            tv_item_see_evaluate_count=itemView.findViewById(R.id.tv_item_see_evaluate_count);
            tv_item_see_evaluate_reply=itemView.findViewById(R.id.tv_item_see_evaluate_reply);
            item_ratingbar_see_evaluate=itemView.findViewById(R.id.item_ratingbar_see_evaluate);
            multiimageview_see_evaluate_image=itemView.findViewById(R.id.multiimageview_see_evaluate_image);
            iv_item_see_evaluate_image=itemView.findViewById(R.id.iv_item_see_evaluate_image);
            ll_see_evaluate_layout=itemView.findViewById(R.id.ll_see_evaluate_layout);

        }
    }
}
