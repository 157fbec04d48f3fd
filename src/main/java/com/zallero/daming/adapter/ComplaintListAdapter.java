/*
 * Shows complaint entries from PropertyNoticeBean.ListBean. Each row shows the entry's content as
 * its title and its creation time formatted as yyyy-MM-dd HH:mm:ss. Data comes in through addAll,
 * which appends without notifying. It goes out through OnItemClickListener, which receives the
 * entry's id, content and phone when its row is tapped. clearList empties the list and refreshes
 * the view in one step.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉列表
 */
public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<PropertyNoticeBean.ListBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;

    //创建一个适配器的构造方法
    public ComplaintListAdapter(Context context) {
        super();
        this.context = context;
        // Kept for the adapter's whole life; addAll and clearList change its contents but never
        // swap it.
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<PropertyNoticeBean.ListBean> data) {
        list.addAll(data);
    }

    //清空列表
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //引用item的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_complaint_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * One field shared by all rows, not one per row. It holds the time of the row being bound and
     * is empty when createTime is null.
     */
    private String sTime;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final PropertyNoticeBean.ListBean dataBean = list.get(position);
        holder.tv_complaint_title.setText(dataBean.getContent());//投诉标题

        // Reset before each row so that a row without createTime shows an empty string instead of
        // the time from the row bound before it.
        sTime = "";
        if (dataBean.getCreateTime() != null) {
            // createTime is a string parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException while the row is being bound.
            sTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
        }
        holder.tv_complaint_time.setText(sTime + "");

        // The click handler is attached only if a listener is already set when the row binds, so a
        // listener set later applies only to rows bound after it.
        if (onItemClickListener != null) {
            //item监听的事件
            holder.rl_complaint_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three values come from the bean captured at bind time, not from a lookup
                    // by position when the row is tapped.
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getContent(), dataBean.getPhone());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_complaint_image;
        private TextView tv_complaint_title;
        private TextView tv_complaint_time;
        private RelativeLayout rl_complaint_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_complaint_image = itemView.findViewById(R.id.iv_complaint_image);
            tv_complaint_title = itemView.findViewById(R.id.tv_complaint_title);
            tv_complaint_time = itemView.findViewById(R.id.tv_complaint_time);
            rl_complaint_layout = itemView.findViewById(R.id.rl_complaint_layout);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick(String id, String content, String phone);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
