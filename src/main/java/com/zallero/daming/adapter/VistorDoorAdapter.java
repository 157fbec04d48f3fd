/*
 * Lists doors, each with a checkbox, and writes the checked state back into the door items. The
 * caller can then read the selection from the same list it passed to setDataList. The list starts
 * empty and is replaced as a whole by setDataList, which refreshes every row.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.DoorListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门禁
 */
public class VistorDoorAdapter extends RecyclerView.Adapter<VistorDoorAdapter.DoorViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount works before setDataList. setDataList replaces the reference,
     * so passing null would break the count.
     */
    private List<DoorListBean.ListBean> dataList = new ArrayList<>();

    public VistorDoorAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<DoorListBean.ListBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public DoorViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_door, parent, false);

        return new DoorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoorViewHolder holder, int position) {
        DoorListBean.ListBean item=dataList.get(position);
        holder.tvItemDoorName.setText(item.getName());
        // The old listener is removed before setChecked. Otherwise, restoring this item's state on
        // a recycled holder would fire the previous item's listener and overwrite that item's
        // select flag.
        holder.cbDoor.setOnCheckedChangeListener(null);
        holder.cbDoor.setChecked(item.isSelect());
        // Each toggle writes straight to the bound item. Nothing is notified, because the checkbox
        // already shows the new state.
        holder.cbDoor.setOnCheckedChangeListener((compoundButton, b) -> {
            item.setSelect(b);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DoorViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llDoorLayout;
        private ImageView ivItemDoor;
        private TextView tvItemDoorName;
        private CheckBox cbDoor;

        public DoorViewHolder(View view) {
            super(view);
            llDoorLayout = view.findViewById(R.id.ll_door_layout);
            ivItemDoor = view.findViewById(R.id.iv_item_door);
            tvItemDoorName = view.findViewById(R.id.tv_item_door_name);
            cbDoor=view.findViewById(R.id.cb_door);
        }
    }
}
