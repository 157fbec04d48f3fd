/*
 * Fills property listing rows from PropertyNoticeBean.ListBean items. Each row shows the title,
 * price, area, room count, region, a rent or sale label and a cover image loaded with Glide.
 * addAll appends and clearList empties the list, and neither one notifies the RecyclerView, so the
 * caller refreshes the adapter afterwards. Clicking a row's layout reports only the item's id, and
 * only if the listener was set before that row was bound.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseLeaseListAdapter extends RecyclerView.Adapter<HouseLeaseListAdapter.ViewHolder> {

    private List<PropertyNoticeBean.ListBean> list;
    private Context context;

    /**
     * Scratch value for the label of the row being bound. It is one field shared by all binds, not
     * stored per row.
     */
    private String leaseTyep;

    private HouseLeaseListAdapter.OnItemClickListener onItemClickListener;

    public HouseLeaseListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the backing list without notifying the RecyclerView, so a notify call must
     * follow.
     */
    public void addAll(List<PropertyNoticeBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }


    @Override
    public HouseLeaseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_lease, parent, false);
        HouseLeaseListAdapter.ViewHolder holder = new HouseLeaseListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HouseLeaseListAdapter.ViewHolder holder, final int i) {

        final PropertyNoticeBean.ListBean dataBean = list.get(i);

        holder.tv_item_house_lease_name.setText(dataBean.getTitle());
        holder.tv_item_house_lease_price.setText(dataBean.getPrice());
        // Area and room count get unit suffixes. For example, area 90 shows as "90平方米" and
        // structure 3 shows as "3居室".
        holder.tv_item_house_lease_area.setText(dataBean.getArea() + "平方米");
        holder.tv_item_house_lease_structure.setText(dataBean.getHouseStructure() + "居室");
        holder.tv_item_house_lease_region.setText(dataBean.getRegion());

        // Restores the label's background as the layout first had it, saved in the ViewHolder.
        // This keeps a recycled view that showed a rent row's cyan background from carrying it
        // over to a sale row.
        holder.tv_item_house_lease_type.setBackground(holder.bg_item_house_lease_type);
        // Maps roomMode to a label. unitrent and fullrent become unit-price or whole-price rental
        // labels with a cyan rounded background. unitsale and fullsale become the matching sale
        // labels and keep the restored background.
        if (!JudgeUtil.isEmpty(dataBean.getRoomMode())) {
            if (dataBean.getRoomMode().equals("unitrent")) {
                leaseTyep = "单价出租";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_cyan_corner_22);
            } else if (dataBean.getRoomMode().equals("fullrent")) {
                leaseTyep = "整价出租";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_cyan_corner_22);
            } else if (dataBean.getRoomMode().equals("unitsale")) {
                leaseTyep = "单价出售";
            } else if (dataBean.getRoomMode().equals("fullsale")) {
                leaseTyep = "整价出售";
            }
        }

        holder.tv_item_house_lease_type.setText(leaseTyep);

        // The image field holds comma-separated URLs and only the first one is shown. For example,
        // "a.jpg,b.jpg" loads "a.jpg".
        String[] str = dataBean.getImage().split("\\,");

        // Glide loads the image as a bitmap into the cover ImageView without blocking the bind.
        Glide.with(context)
                .asBitmap()
                .load(str[0])
                .into(holder.iv_item_house_lease_image);

        if (onItemClickListener != null) {
            holder.rl_item_house_lease_layout.setOnClickListener(new View.OnClickListener() {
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

    // 通过ViewHolder可以减少findViewById, 从而提高性能
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_house_lease_name;
        private TextView tv_item_house_lease_region;
        private TextView tv_item_house_lease_structure;
        private TextView tv_item_house_lease_area;
        private TextView tv_item_house_lease_type;
        private TextView tv_item_house_lease_price;
        private ImageView iv_item_house_lease_image;
        private RelativeLayout rl_item_house_lease_layout;
        /**
         * Background of the type label as inflated from the layout. It is captured once per holder
         * so that each bind can restore it.
         */
        private Drawable bg_item_house_lease_type;


        public ViewHolder(View view) {
            super(view);
            tv_item_house_lease_name = (TextView) view.findViewById(R.id.tv_item_house_lease_name);
            tv_item_house_lease_region = (TextView) view.findViewById(R.id.tv_item_house_lease_region);
            tv_item_house_lease_structure = (TextView) view.findViewById(R.id.tv_item_house_lease_structure);
            tv_item_house_lease_area = (TextView) view.findViewById(R.id.tv_item_house_lease_area);
            tv_item_house_lease_type = (TextView) view.findViewById(R.id.tv_item_house_lease_type);
            // Must run after tv_item_house_lease_type is looked up, since it reads that view's
            // background.
            bg_item_house_lease_type = tv_item_house_lease_type.getBackground();
            tv_item_house_lease_price = (TextView) view.findViewById(R.id.tv_item_house_lease_price);
            iv_item_house_lease_image = (ImageView) view.findViewById(R.id.iv_item_house_lease_image);
            rl_item_house_lease_layout = (RelativeLayout) view.findViewById(R.id.rl_item_house_lease_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String id);
    }

    public void setOnItemClickListener(HouseLeaseListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
