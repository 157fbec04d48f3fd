/*
 * Lists hot cities by name and reports a tapped city's name and code to one optional listener.
 * setDatas swaps the list and redraws it. The listener can be set at any time, because each click
 * reads the field when it happens.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.HotCityBean;

import java.util.ArrayList;
import java.util.List;

public class HotCityListAdapter extends RecyclerView.Adapter<HotCityListAdapter.HotCityHolder> {

    private Context mContext;
    private List<HotCityBean> list;
    /**
     * Stays null until setOnHotCityListener is called, and while it is null, taps are ignored.
     */
    private OnHotCityListener listener;

    public HotCityListAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * Stores the given list by reference and rebinds every row.
     */
    public void setDatas(List<HotCityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnHotCityListener(OnHotCityListener listener) {
        this.listener = listener;
    }

    @Override
    public HotCityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_list, viewGroup, false);
        return new HotCityHolder(view);
    }

    @Override
    public void onBindViewHolder(HotCityHolder holder, int position) {
        holder.tvCityName.setText(list.get(position).getName());

        // The position captured here is the one at bind time, but the list lookup and the listener
        // check happen at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotCityClick(list.get(position).getName(), list.get(position).getCode());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class HotCityHolder extends RecyclerView.ViewHolder {

        private TextView tvCityName;

        public HotCityHolder(View view) {
            super(view);
            tvCityName = view.findViewById(R.id.tv_city_name);
        }

    }

    /**
     * The callback receives the city's name and code as plain strings rather than the bean.
     */
    public interface OnHotCityListener {
        void onHotCityClick(String cityName, String cityCode);
    }
}
