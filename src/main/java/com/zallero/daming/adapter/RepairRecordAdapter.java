/*
 * Shows repair reports with order id, content and a coloured status label, and passes a tapped
 * report's id to a listener. Each addAll call appends a page and stores a type string that applies
 * to every row. onBindViewHolder uses that type to decide whether the extra status area is shown.
 * addAll must have run with a non-null type before any row binds, and the listener must be set
 * before binding for taps to register.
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

import com.zallero.daming.R;
import com.zallero.daming.bean.RepairRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter<RepairRecordAdapter.ViewHolder> {
    private List<RepairRecordBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * One value for the whole list: the last type given to addAll applies to all rows, including
     * rows added earlier.
     */
    private String type;
    public RepairRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends and notifies, so rows appear at once; passing a different type also changes the
     * status area on every existing row when they rebind.
     */
    public void addAll(List<RepairRecordBean.ListBean> list,String type) {
        this.type = type;
        this.list.addAll(list);
        notifyDataSetChanged();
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_record, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RepairRecordBean.ListBean dataBean = list.get(position);
        holder.tv_repair_record_code.setText("订单编号: " + dataBean.getId());
        holder.tv_repair_record_time.setText("内容: " + dataBean.getReportContent());
        // The label is reset first because holders are recycled; a status matching none of the
        // branches below leaves the text empty.
        holder.tv_repair_record_type.setText("");
        // Maps each server status code to a Chinese label and colour. waiting is cyan, owned is
        // black, and handling, done, rated and closed are red. For example, "handling" shows 处理中
        // in red. A null status skips the mapping.
        if (dataBean.getReportStatus() != null) {
            String reportStatus = dataBean.getReportStatus();
            if (reportStatus.equals("waiting")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.bg_cyan));
                holder.tv_repair_record_type.setText("待处理");
            } else if (reportStatus.equals("owned")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_repair_record_type.setText("已分配");
            } else if (reportStatus.equals("handling")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.tv_red));
                holder.tv_repair_record_type.setText("处理中");
            } else if (reportStatus.equals("done")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.tv_red));
                holder.tv_repair_record_type.setText("已完成");
            } else if (reportStatus.equals("rated")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.tv_red));
                holder.tv_repair_record_type.setText("已评价");
            }  else if (reportStatus.equals("closed")) {
                holder.tv_repair_record_type.setTextColor(context.getResources().getColor(R.color.tv_red));
                holder.tv_repair_record_type.setText("已关闭");
            }
        }
        // Calls equals on the stored type, so a null type throws here; only the exact label 已完成
        // shows the status area.
        if (type.equals("已完成")) {
            holder.ll_Status.setVisibility(View.VISIBLE);
        } else {
            holder.ll_Status.setVisibility(View.GONE);
        }
        //点击事件
        if (onItemClickListener != null) {
            // The whole row is the click target, and the id reported is the one captured from the
            // bean bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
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
     * Caches the row's views at inflation; the image view and tv_Status are looked up but not
     * filled during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_repair_record_image;
        private TextView tv_repair_record_time;
        private TextView tv_repair_record_type;
        private TextView tv_repair_record_code;
        private TextView tv_Status;
        private LinearLayout ll_Status;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_repair_record_image = (ImageView) itemView.findViewById(R.id.iv_repair_record_image);
            tv_repair_record_time = (TextView) itemView.findViewById(R.id.tv_repair_record_time);
            tv_repair_record_type = (TextView) itemView.findViewById(R.id.tv_repair_record_type);
            tv_repair_record_code = (TextView) itemView.findViewById(R.id.tv_repair_record_code);
            tv_Status = (TextView) itemView.findViewById(R.id.tv_repair_record_status);
            ll_Status = (LinearLayout) itemView.findViewById(R.id.ll_repair_record_status);
        }
    }
}
