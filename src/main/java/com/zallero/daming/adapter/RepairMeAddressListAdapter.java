/*
 * Lists rooms by name and marks one chosen row with a check icon whose index the caller sets
 * through setmPosition. Rows come from addAll into the backing list, and onBindViewHolder compares
 * each position with mPosition to decide the icon's visibility. None of the mutators notify
 * RecyclerView, so after changing the data or the selection the caller has to request a redraw.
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
import com.zallero.daming.bean.RoomListBean;

import java.util.ArrayList;
import java.util.List;

public class RepairMeAddressListAdapter extends RecyclerView.Adapter<RepairMeAddressListAdapter.ViewHolder> {
    private List<RoomListBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the row that shows the choice icon. It starts at 0, so the first row is marked
     * until it is set, and a value outside the list marks no row.
     */
    private int mPosition;
    public RepairMeAddressListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends without notifying; the caller must refresh the view afterwards.
     */
    public void addAll(List<RoomListBean.ListBean> list) {
        this.list.addAll(list);
    }
    /**
     * Empties the data without notifying, so rows already on screen stay visible until the caller
     * refreshes.
     */
    public void clearList() {
        this.list.clear();
    }
    //定义接口
    public interface  OnItemClickListener{
        void OnItemClick(String id, String name, int position, String latitude, String longitude, String name1, String address);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RoomListBean.ListBean  dataBean = list.get(position);
        holder.tv_item_name.setText(dataBean.getName());
        // Both branches are needed because holders are recycled; INVISIBLE rather than GONE keeps
        // the icon's space, so names stay aligned.
        if (position == getmPosition()) {
            holder.iv_item_choice.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_choice.setVisibility(View.INVISIBLE);
        }
        //点击事件
        holder.ll_two_level_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public int getmPosition() {
        return mPosition;
    }
    /**
     * Only stores the index. For example, moving the mark from 2 to 4 shows nothing until the
     * caller rebinds rows 2 and 4 or the whole list.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
    /**
     * Holds the icon, name and row container views, found once per inflated item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_choice;
        private TextView tv_item_name;
        private LinearLayout ll_two_level_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_choice= (ImageView) itemView.findViewById(R.id.iv_item_choice);
            tv_item_name= (TextView)itemView.findViewById(R.id.tv_item_name);
            ll_two_level_layout= (LinearLayout)itemView.findViewById(R.id.ll_two_level_layout);
        }
    }
}
