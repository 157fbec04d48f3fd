/*
 * Builds a vertical list of store groups, where each row shows the group's name above its own
 * nested grid of store entries. setDataList swaps in a new list and redraws everything. Each bind
 * creates a fresh four-column grid and a new SverviceStoreClassAdapter for that group's entries.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.HomeServiceBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceStoreAdapter extends RecyclerView.Adapter<ServiceStoreAdapter.StoreHolder> {

    private Context context;
    private List<HomeServiceBean.StoreTypeBean> dataList;

    public ServiceStoreAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    public void setDataList(List<HomeServiceBean.StoreTypeBean> dataList) {
        // Keeps the caller's list itself rather than a copy. Changes the caller makes to it
        // afterwards appear only after another refresh.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_service_store, parent, false);
        StoreHolder vh = new StoreHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(StoreHolder holder, int position) {
        HomeServiceBean.StoreTypeBean typeBean = dataList.get(position);
        // Each item must have a non-null group, since its name is read directly.
        holder.tvTitle.setText(typeBean.getGroup().getName());
        // With a null group list, the inner adapter is cleared so a recycled holder shows nothing
        // from the row it showed before.
        if (typeBean.getList() != null) {
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous group's entries; 4 is the column count.
            holder.rvStore.setLayoutManager(new GridLayoutManager(context, 4));
            holder.rvStore.setAdapter(new SverviceStoreClassAdapter(context, typeBean.getList()));
        } else {
            holder.rvStore.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class StoreHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvStore;

        public StoreHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            rvStore = (RecyclerView) view.findViewById(R.id.rv_store);
        }
    }

}
