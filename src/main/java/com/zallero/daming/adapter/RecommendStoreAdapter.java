/*
 * Lists recommended stores with name, address and a logo image, and passes a tapped store's id to
 * a registered listener. setData replaces the whole list and redraws everything. addData appends a
 * page and announces only the inserted range, so rows already on screen are not rebound. The click
 * handler is attached at bind time, so the listener must be set before rows bind.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.RecommendStoreBean;
import com.zallero.daming.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendStoreAdapter extends RecyclerView.Adapter<RecommendStoreAdapter.ViewHolder> {
    /**
     * After setData this field refers to the caller's own list, not a copy, so later addData calls
     * append into that same list object.
     */
    private List<RecommendStoreBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public RecommendStoreAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * The clear empties whichever list was held before, which may be a list the caller passed
     * earlier; the new list is then adopted as is.
     */
    public void setData(List<RecommendStoreBean> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * The old size is read before appending, so it is the first new index. For example, with 10
     * stores held and 5 added, the call announces 5 items inserted starting at position 10.
     */
    public void addData(List<RecommendStoreBean> list) {
        int size = this.list.size();
        int size1 = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(size,size1);
    }
    //定义接口
    public interface  OnItemClickListener{
        void OnItemClick(int id);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_store, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecommendStoreBean  dataBean = list.get(position);
        holder.tv_item_recommend_store_name.setText(dataBean.getName());
        holder.tv_item_recommend_store_address.setText(dataBean.getAddress());
        ImageLoader.loadRoundedCircleDefault(context, dataBean.getLogo(), holder.iv_item_recommend_store,5);
        //点击事件
        if(onItemClickListener!=null){
            // The handler captures this row's bean, so a tap reports the id of the store bound at
            // that time.
            holder. rl_recommend_store_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The list can only become null if setData is given null; in that case this reports zero
        // rows.
        return (list == null) ? 0 : list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Caches the row's views at inflation; the rating bar is looked up here but never filled
     * during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_recommend_store_name;
        private TextView tv_item_recommend_store_address;
        private ImageView iv_item_recommend_store;
        private RelativeLayout rl_recommend_store_layout;
        private RatingBar rb_deng;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_recommend_store_name= (TextView) itemView.findViewById(R.id.tv_item_recommend_store_name);
            tv_item_recommend_store_address= (TextView)itemView.findViewById(R.id.tv_item_recommend_store_address);
            iv_item_recommend_store= (ImageView)itemView.findViewById(R.id.iv_item_recommend_store);
            rl_recommend_store_layout= (RelativeLayout)itemView.findViewById(R.id.rl_recommend_store_layout);
            rb_deng= (RatingBar)itemView.findViewById(R.id.rb_deng);
        }
    }
}
