/*
 * Shows the members attached to a room as rows of name and phone. Each row has a delete control
 * that passes the member's id to the listener. Unlike the sibling adapters, addAll replaces the
 * whole data set rather than appending. addAll does not notify the RecyclerView, so callers have
 * to refresh it themselves.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyFamilyBean;

import java.util.ArrayList;
import java.util.List;

public class FamilyNewsDetailsAdapter extends RecyclerView.Adapter<FamilyNewsDetailsAdapter.ViewHolder> {
    private List<PropertyFamilyBean.ListBean> list;
    private Context context;

    public FamilyNewsDetailsAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Clears first, so each call replaces the rows. Example: a call with 3 items and then a call
     * with 2 items leaves 2 rows, not 5.
     */
    public void addAll(List<PropertyFamilyBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_family_news_details, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Not declared final, but the click listener below can capture it because it is
        // effectively final.
        PropertyFamilyBean.ListBean dataBean = list.get(position);
        // String concatenation prints a null name or phone as the text "null".
        viewHolder.tv_item_family_name.setText("姓名: "+dataBean.getName());
        viewHolder.tv_item_family_phone.setText("电话: "+dataBean.getPhone());

        // The delete control is wired only if a listener was set before this row was bound.
        if (onItemClickListener != null) {
            viewHolder.tv_item_family_news_delete.setOnClickListener(new View.OnClickListener() {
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


    public interface OnItemClickListener {
        void OnItemClick(String id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row views, found once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_family_name;
        private TextView tv_item_family_phone;
        private TextView tv_item_family_type;
        private TextView tv_item_family_news_delete;
        private RelativeLayout ll_family_news_details_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_family_name = (TextView) itemView.findViewById(R.id.tv_item_family_name);
            tv_item_family_phone = (TextView) itemView.findViewById(R.id.tv_item_family_phone);
            tv_item_family_type= (TextView) itemView.findViewById(R.id.tv_item_family_type);
            tv_item_family_news_delete= (TextView) itemView.findViewById(R.id.tv_item_family_news_delete);
            ll_family_news_details_layout= (RelativeLayout) itemView.findViewById(R.id.ll_family_news_details_layout);
        }
    }
}
