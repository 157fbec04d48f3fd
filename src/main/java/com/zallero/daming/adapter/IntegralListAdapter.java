/*
 * Shows a points history from IntegralListBean entries: the type name, the creation time and a
 * signed amount. setDataList replaces the whole list and redraws everything. addDataList appends a
 * page and announces only the inserted range, so existing rows are not rebound.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.IntegralListBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralListAdapter extends RecyclerView.Adapter<IntegralListAdapter.IntegralViewHolder> {

    private List<IntegralListBean> dataList;
    private Context context;

    public IntegralListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Adopts the caller's list as the backing list, and later addDataList calls append into that
     * same list.
     */
    public void setDataList(List<IntegralListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<IntegralListBean> dataList) {
        // Start is read before appending. With 10 rows present and 5 new ones, start is 10 and the
        // inserted count (end) is 5, covering positions 10 through 14.
        int start = this.dataList.size();
        int end = dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(start, end);
    }

    @Override
    public IntegralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_integral, parent, false);
        IntegralViewHolder holder = new IntegralViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IntegralViewHolder holder, int position) {
        IntegralListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getType_name());
        holder.tvTime.setText(bean.getCreated_at());
        // isAction chooses the sign. With points 30, true shows "+ 30" and false shows "- 30".
        if (bean.isAction()) {
            holder.tvPrice.setText("+ " + bean.getPoints());
        } else {
            holder.tvPrice.setText("- " + bean.getPoints());
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so setDataList must never receive null.
        return dataList.size();
    }

    class IntegralViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvPrice;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
            tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            tvPrice = (AppCompatTextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
