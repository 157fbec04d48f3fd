/*
 * Draws a timeline of the log entries for a complaint, each row showing a formatted time and a
 * "name - content" line. The adapter keeps a reference to the list passed to setDataList and
 * redraws every row on each call. A row's position decides which connector lines show, so the
 * first row has no line above its marker and the last row has none below it.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.ComlaintLogBean;
import com.zallero.daming.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintLogAdapter extends RecyclerView.Adapter<ComplaintLogAdapter.ComplaintViewHolder> {

    private Context context;
    private List<ComlaintLogBean.ListBean> dataList;

    public ComplaintLogAdapter(Context context) {
        super();
        this.context = context;
        // Gives getItemCount an empty list before setDataList is first called; getItemCount has no
        // null check, so dataList must never become null.
        dataList = new ArrayList<>();
    }

    public void setDataList(List<ComlaintLogBean.ListBean> data) {
        // Empties the old list object in place before the reference is swapped, so a list the
        // caller passed in earlier is emptied as well.
        dataList.clear();
        // The caller's list is held as is, and later changes to it appear only after another
        // notify.
        dataList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ComplaintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_repair_record_log, parent, false);

        return new ComplaintViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintViewHolder holder, int position) {

        // Example with three rows: row 0 hides the upper line, row 2 hides the lower line, and row
        // 1 shows both; a list with a single row hides both lines.
        if (position == 0) {
            holder.view_repair_log_line_one.setVisibility(View.INVISIBLE);
        } else {
            holder.view_repair_log_line_one.setVisibility(View.VISIBLE);
        }

        if (position == dataList.size() - 1) {
            holder.view_repair_log_line_two.setVisibility(View.INVISIBLE);
        } else {
            holder.view_repair_log_line_two.setVisibility(View.VISIBLE);
        }

        ComlaintLogBean.ListBean listBean = dataList.get(position);
        // The time is set only when createTime is non-empty, and it is parsed as a long, so a
        // non-numeric value throws.
        if (!TextUtils.isEmpty(listBean.getCreateTime())) {
            holder.tv_repair_log_data.setText(DateUtils.getDate(Long.parseLong(listBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        }
        String s = "";
        if (listBean.getStaff() != null) {
            s = listBean.getStaff().getName() + " - " + listBean.getContent();
        } else {
            s = "";
        }
        // A customer name, when present, overrides the staff name: staff A and customer B with
        // content X give "B - X", and with neither the text is empty.
        if (listBean.getCustomer() != null) {
            s = listBean.getCustomer().getName() + " - " + listBean.getContent();
        }
        holder.tv_repair_log_ren.setText(s);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ComplaintViewHolder extends RecyclerView.ViewHolder {

        private View view_repair_log_line_two;
        private View view_repair_log_line_one;
        private TextView tv_repair_log_data;
        private TextView tv_repair_log_circle;
        private TextView tv_repair_log_ren;
        private TextView tv_repair_log_ren_phone;
        private LinearLayout rl_repair_record_log_layout;

        public ComplaintViewHolder(@NonNull View itemView) {
            super(itemView);
            view_repair_log_line_two = itemView.findViewById(R.id.view_repair_log_line_two);
            view_repair_log_line_one = itemView.findViewById(R.id.view_repair_log_line_one);
            tv_repair_log_data = itemView.findViewById(R.id.tv_repair_log_data);
            tv_repair_log_circle = itemView.findViewById(R.id.tv_repair_log_circle);
            tv_repair_log_ren = itemView.findViewById(R.id.tv_repair_log_ren);
            tv_repair_log_ren_phone = itemView.findViewById(R.id.tv_repair_log_ren_phone);
            rl_repair_record_log_layout = itemView.findViewById(R.id.rl_repair_record_log_layout);
        }
    }

}
