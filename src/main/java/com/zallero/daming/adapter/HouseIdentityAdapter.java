/*
 * Shows a list of BannerBean rows, each with a name and an icon, and gives one chosen row a gray
 * background. setData swaps in a new backing list and redraws everything, and setDefSelect moves
 * the highlight and redraws. Clicks report the row's bean and position through
 * OnItemClickListener. The listener must be set before rows are bound, because onBindViewHolder
 * only attaches a click handler when one is already present.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class HouseIdentityAdapter extends RecyclerView.Adapter<HouseIdentityAdapter.ViewHolder> {

    private List<BannerBean> list;
    private Context context;
    /**
     * Position of the highlighted row. -1 matches no adapter position, so no row is highlighted
     * until setDefSelect is called.
     */
    private int defItem = -1;

    private OnItemClickListener onItemClickListener;

    public HouseIdentityAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the current list, then adopts the caller's list object itself as the backing list and
     * redraws every row.
     */
    public void setData(List<BannerBean> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_identity, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_item_identity_name.setText(list.get(position).getName());
        // The bean's type value is passed as a drawable resource id, so it has to hold a valid
        // resource id.
        holder.iv_item_identity_head.setImageResource(list.get(position).getType());

        // Recycled holders are reused for other positions, so both branches set the background.
        // For example, with defItem 2, row 2 turns gray and every other row is reset to white.
        if (defItem == position) {
            holder.ll_house_identity.setBackgroundResource(R.color.bg_gray_search2);
        } else {
            holder.ll_house_identity.setBackgroundResource(R.color.white);
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to look up the bean when the row is
                    // clicked.
                    onItemClickListener.OnItemClick(list.get(position), position);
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

        private TextView tv_item_identity_name;
        private TextView tv_item_recommend_store_address;
        private ImageView iv_item_identity_head;
        private LinearLayout ll_house_identity;

        public ViewHolder(View view) {
            super(view);
            tv_item_identity_name = (TextView) view.findViewById(R.id.tv_item_identity_name);
            iv_item_identity_head = (ImageView) view.findViewById(R.id.iv_item_identity_head);
            ll_house_identity = (LinearLayout) view.findViewById(R.id.ll_house_identity);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(BannerBean bannerBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
