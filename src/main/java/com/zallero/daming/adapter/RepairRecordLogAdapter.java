/*
 * Draws a repair log as a vertical timeline. Each row shows a formatted date and a
 * "handler-content" line, and connector lines are hidden at the two ends of the list. addAll
 * appends data without notifying, while clearList notifies. onBindViewHolder reads the entry by
 * position and also uses the list size to find the last row. The date text passes through the
 * shared sTime and sTimes fields, which every bind resets.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyRepairLogBean;
import com.zallero.daming.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordLogAdapter extends RecyclerView.Adapter<RepairRecordLogAdapter.ViewHolder> {
    private List<PropertyRepairLogBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Scratch values that every bind overwrites; they hold no state between rows.
     */
    private String sTime, sTimes;
    public RepairRecordLogAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends without notifying; the caller has to refresh afterwards, and the row that was
     * previously last keeps its hidden lower connector until it is rebound.
     */
    public void addAll(List<PropertyRepairLogBean.ListBean> list) {
        this.list.addAll(list);
    }
    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }
    //定义点击事件接口
    public interface  OnItemClickListener{
        void OnItemClick(String id);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_record_log, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyRepairLogBean.ListBean dataBean = list.get(position);
        // Both connectors are made visible before the end checks because holders are recycled and
        // may arrive with a line hidden.
        holder.view_repair_log_line_one.setVisibility(View.VISIBLE);
        holder.view_repair_log_line_two.setVisibility(View.VISIBLE);
        // For example, with 3 entries, row 0 hides its upper line, row 2 hides its lower line and
        // row 1 shows both; a single entry hides both lines.
        if (position == 0) {
            holder.view_repair_log_line_one.setVisibility(View.INVISIBLE);
        }
        if (position == list.size() - 1) {
            holder.view_repair_log_line_two.setVisibility(View.INVISIBLE);
        }
        // Cleared each time, so an entry with no create time shows an empty date instead of the
        // previous row's value.
        sTime = sTimes = "";
        if (dataBean.getCreateTime() != null) {
            // The timestamp is parsed into a long and formatted twice by DateUtils, once as the
            // date and once as the time of day; only the date is shown.
            long createTime = Long.valueOf(dataBean.getCreateTime());
            sTime = DateUtils.timeStamp2Date(createTime, "yyyy-MM-dd");
            sTimes = DateUtils.timeStamp2Date(createTime, "HH:mm:ss");
        }
        holder.tv_repair_log_data.setText(sTime + "");
        // String concatenation turns a null handler or content into the text "null".
        String s =  dataBean.getHandler()+"-"+dataBean.getHandleContent();
        holder.tv_repair_log_ren.setText(s);
        //点击事件
        if (onItemClickListener != null) {
            holder.rl_repair_record_log_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }
    //RecyclerView点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Caches the timeline row's views; the two connector lines are plain Views because only their
     * visibility changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view_repair_log_line_two;
        private View view_repair_log_line_one;
        private TextView tv_repair_log_data;
        private TextView tv_repair_log_circle;
        private TextView tv_repair_log_ren;
        private TextView tv_repair_log_ren_phone;
        private LinearLayout rl_repair_record_log_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view_repair_log_line_two = itemView.findViewById(R.id.view_repair_log_line_two);
            view_repair_log_line_one = itemView.findViewById(R.id.view_repair_log_line_one);
            tv_repair_log_data = (TextView) itemView.findViewById(R.id.tv_repair_log_data);
            tv_repair_log_circle = (TextView) itemView.findViewById(R.id.tv_repair_log_circle);
            tv_repair_log_ren = (TextView) itemView.findViewById(R.id.tv_repair_log_ren);
            tv_repair_log_ren_phone = (TextView) itemView.findViewById(R.id.tv_repair_log_ren_phone);
            rl_repair_record_log_layout = (LinearLayout) itemView.findViewById(R.id.rl_repair_record_log_layout);
        }
    }
}
