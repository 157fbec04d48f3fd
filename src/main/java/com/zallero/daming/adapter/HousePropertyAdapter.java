/*
 * Lists RoomListBean.ListBean rooms. Each row shows the room's name beside one region name that
 * applies to the whole list. addAll appends rooms and replaces that region name without notifying
 * the RecyclerView, while clearList empties the list and redraws. Clicks report the bean and its
 * bound position to OnItemClickListener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.RoomListBean;

import java.util.ArrayList;
import java.util.List;

public class HousePropertyAdapter extends RecyclerView.Adapter<HousePropertyAdapter.ViewHolder> {

    private List<RoomListBean.ListBean> list;
    private Context context;
    /**
     * Region shown on every row, set by the latest addAll call.
     */
    private String mRegionName;

    private OnItemClickListener onItemClickListener;

    public HousePropertyAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying, so callers refresh the adapter afterwards. A later call with a
     * different region name changes the label on all rows, old and new.
     */
    public void addAll(List<RoomListBean.ListBean> list, String mRegionName) {
        this.list.addAll(list);
        this.mRegionName = mRegionName;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public HousePropertyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_property, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HousePropertyAdapter.ViewHolder holder, final int position) {

        final RoomListBean.ListBean dataBean = list.get(position);

        holder.tv_item_house_property_name.setText(dataBean.getName());
        // Every row displays the same mRegionName rather than a value taken from its own item.
        holder.tv_item_house_property_regionName.setText(mRegionName);

        // The handler is attached on every bind and checks for a listener only when clicked, so a
        // listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(dataBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    // 通过ViewHolder可以减少findViewById, 从而提高性能
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_house_property_name;
        private TextView tv_item_house_property_regionName;


        public ViewHolder(View view) {
            super(view);
            tv_item_house_property_name = (TextView) view.findViewById(R.id.tv_item_house_property_name);
            tv_item_house_property_regionName = (TextView) view.findViewById(R.id.tv_item_house_property_regionName);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(RoomListBean.ListBean listBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
