/*
 * Lists door devices by name and reports the tapped device's string id through
 * OnItemClickListener. Rows are appended with addAll, which does not notify the view. clearList
 * empties the list and refreshes the view. The listener must be set before any row is tapped,
 * because the click handler calls it without a null check.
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
import com.zallero.daming.bean.DoorListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开门 - 设备列表
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private Context context;
    //数据集合
    private List<DoorListBean.ListBean> list;
    //创建接口对象
    private OnItemClickListener onItemClickListener;

    //创建一个适配器的构造方法
    public DeviceListAdapter(Context context) {
        super();
        this.context = context;
        list = new ArrayList<>();
    }

    //添加数据集合
    public void addAll(List<DoorListBean.ListBean> data) {
        // Appends without notifying; call notifyDataSetChanged after adding so that the new
        // devices appear.
        list.addAll(data);
    }

    //清空列表
    public void clearList() {
        list.clear();
        // Notifies straight after clearing, so the view stops showing rows that no longer exist in
        // the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //引用item的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_list_open_door, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //得到数据集合中的具体数据
        final DoorListBean.ListBean doorListBean = list.get(position);
        holder.tv_item_door_name.setText(doorListBean.getName());

        //设置点击事件
        holder.ll_door_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the bean captured during binding, not looked up by position
                // at tap time.
                onItemClickListener.OnItemClick(doorListBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //创建一个ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_door;
        private TextView tv_item_door_name;
        private LinearLayout ll_door_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_door = itemView.findViewById(R.id.iv_item_door);
            tv_item_door_name = itemView.findViewById(R.id.tv_item_door_name);
            ll_door_layout = itemView.findViewById(R.id.ll_door_layout);
        }
    }

    //创建一个接口
    public interface OnItemClickListener {
        public void OnItemClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
