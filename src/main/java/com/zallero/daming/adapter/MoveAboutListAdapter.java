/*
 * Binds activity entries to rows inflated from item_move_about_list, showing the name, a formatted
 * sign-up deadline and an optional thumbnail loaded by Glide. The backing list is filled through
 * addAll, which sends no change notice, and reset through clearList, which refreshes everything.
 * When a listener has been set before a row is bound, tapping that row passes the entry's id, its
 * detail text and the whole bean to it.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.MoveAboutListBean;
import com.zallero.daming.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */

public class MoveAboutListAdapter extends RecyclerView.Adapter<MoveAboutListAdapter.ViewHolder> {

    private List<MoveAboutListBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public MoveAboutListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * No notify call is made, so the caller must refresh the view after adding rows.
     */
    public void addAll(List<MoveAboutListBean.ListBean> list) {
        this.list.addAll(list);
    }


    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_about_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MoveAboutListBean.ListBean dataBean = list.get(position);
        holder.tv_item_move_about_name.setText(dataBean.getName());
        if (!TextUtils.isEmpty(dataBean.getDueTime())){
            // The deadline is held as numeric text. Long.parseLong throws NumberFormatException on
            // text that is not a whole number, and an empty or null deadline takes the else branch
            // instead.
            String time = DateUtils.timeStamp2Date(Long.parseLong(dataBean.getDueTime()), "yyyy-MM-dd HH:mm:ss");
            holder.tv_item_move_about_time.setText("报名截止时间: "+time);
        } else {
            // The text is cleared explicitly so a recycled holder does not keep the previous row's
            // deadline.
            holder.tv_item_move_about_time.setText("");
        }

        if (!TextUtils.isEmpty(dataBean.getThumb())) {
            Glide.with(context).load(dataBean.getThumb()).into(holder.iv_item_move_about_image);
        } else {
            // Clearing cancels any Glide load still pending for this view, so a slow earlier image
            // cannot land on a row without a thumbnail. The drawable is then blanked as well.
            Glide.with(context).clear(holder.iv_item_move_about_image);
            holder.iv_item_move_about_image.setImageDrawable(null);
        }
        // The click handler is attached only if a listener already exists when this row is bound.
        // Rows bound earlier get one only on their next bind.
        if (onItemClickListener != null) {
            holder.rl_item_move_about_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getDetail(), dataBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_move_about_image;
        private RelativeLayout rl_item_move_about_layout;
        private TextView tv_item_move_about_name, tv_item_move_about_time;

        public ViewHolder(View view) {
            super(view);
            iv_item_move_about_image = (ImageView) view.findViewById(R.id.iv_item_move_about_image);
            tv_item_move_about_time = (TextView) view.findViewById(R.id.tv_item_move_about_time);
            tv_item_move_about_name = (TextView) view.findViewById(R.id.tv_item_move_about_name);
            rl_item_move_about_layout = (RelativeLayout) view.findViewById(R.id.rl_item_move_about_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String movedId, String detail, MoveAboutListBean.ListBean listBean);
    }
}
