/*
 * Lists investigation items, each with a title, a cover image fetched by Glide, and start and end
 * times turned from timestamp strings into "yyyy-MM-dd HH:mm:ss" text. addAll appends and
 * clearList empties the list without notifying the RecyclerView, so the caller refreshes after
 * changing data. Tapping a row's layout passes that item's votes list, title and id to
 * OnItemClickListener. That listener must be set before rows are bound for the handler to be
 * attached.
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
import com.zallero.daming.bean.InvestigationBean;
import com.zallero.daming.bean.InvestigationSerializableBean;
import com.zallero.daming.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class InvestigationListAdapter extends RecyclerView.Adapter<InvestigationListAdapter.ViewHolder> {

    /**
     * Scratch values holding the most recently formatted start and end times, overwritten by each
     * bind.
     */
    private String startTime;
    private String endTime;
    private List<InvestigationBean.ListBean> list;
    private Context context;

    private InvestigationListAdapter.OnItemClickListener onItemClickListener;

    public InvestigationListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends only and sends no change notification.
     */
    public void addAll(List<InvestigationBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }


    @Override
    public InvestigationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investigation_list, parent, false);
        InvestigationListAdapter.ViewHolder holder = new InvestigationListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InvestigationListAdapter.ViewHolder holder, final int i) {

        final InvestigationBean.ListBean dataBean = list.get(i);

        holder.tv_item_investigation_name.setText(dataBean.getTitle());

        // Each time is formatted only when present. The string is parsed with Long.valueOf, so a
        // non-numeric value throws NumberFormatException during binding.
        if (dataBean.getStartTime() != null) {
            // The parsed number goes to DateUtils.timeStamp2Date with the pattern, and the result
            // is shown after a start label.
            startTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            holder.tv_item_investigation_start_time.setText("开始:" + startTime);
        }

        if (dataBean.getEndTime() != null) {
            endTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getEndTime()), "yyyy-MM-dd HH:mm:ss");
            holder.tv_item_investigation_end_time.setText("结束:" + endTime);
        }


        // The title picture URL is loaded as a bitmap into the row's ImageView without blocking
        // the bind.
        Glide.with(context)
                .asBitmap()
                .load(dataBean.getTitlePic())
                .into(holder.iv_item_investigation_image);

        // Skipped when no listener is set yet, which leaves this row without a click handler.
        if (onItemClickListener != null) {
            holder.rl_item_investigation_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads votes, title and id at click time from the bean captured for this row.
                    onItemClickListener.OnItemClick(dataBean.getVotes(), dataBean.getTitle(), dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    // 通过ViewHolder可以减少findViewById, 从而提高性能
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_investigation_name;
        private TextView tv_item_investigation_start_time;
        private TextView tv_item_investigation_end_time;
        private ImageView iv_item_investigation_image;
        private RelativeLayout rl_item_investigation_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_investigation_name = (TextView) view.findViewById(R.id.tv_item_investigation_name);
            tv_item_investigation_start_time = (TextView) view.findViewById(R.id.tv_item_investigation_start_time);
            tv_item_investigation_end_time = (TextView) view.findViewById(R.id.tv_item_investigation_end_time);
            iv_item_investigation_image = (ImageView) view.findViewById(R.id.iv_item_investigation_image);
            rl_item_investigation_layout = (RelativeLayout) view.findViewById(R.id.rl_item_investigation_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the item's vote entries, its title and its id.
         */
        void OnItemClick(List<InvestigationSerializableBean> votes, String title, String id);
    }

    public void setOnItemClickListener(InvestigationListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
