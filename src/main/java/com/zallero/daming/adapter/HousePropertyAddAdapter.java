/*
 * Displays RoomListBean.ListBean rooms with the item_house_property row layout, pairing each
 * room's name with a single region name stored for the whole adapter. Rooms arrive through addAll,
 * which appends them and overwrites the region name but does not notify; clearList empties the
 * list and does notify. A click hands the room bean and the position it was bound at to
 * OnItemClickListener.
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

public class HousePropertyAddAdapter extends RecyclerView.Adapter<HousePropertyAddAdapter.ViewHolder> {

    private List<RoomListBean.ListBean> list;
    private Context context;
    /**
     * Single region label for all rows, overwritten by each addAll.
     */
    private String mRegionName;

    private OnItemClickListener onItemClickListener;

    public HousePropertyAddAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The caller must trigger a refresh after this, since the RecyclerView is not told about the
     * appended rooms.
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
    public HousePropertyAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as HousePropertyAdapter, so the view ids looked up in
        // ViewHolder are shared with it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_property, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HousePropertyAddAdapter.ViewHolder holder, final int position) {

        final RoomListBean.ListBean dataBean = list.get(position);

        holder.tv_item_house_property_name.setText(dataBean.getName());
        holder.tv_item_house_property_regionName.setText(mRegionName);

        // Attached on every bind. The null check runs at click time, so setOnItemClickListener may
        // be called before or after rows appear.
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
