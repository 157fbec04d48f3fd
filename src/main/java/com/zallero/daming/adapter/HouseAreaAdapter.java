/*
 * Shows a flat list of named areas from JsonRootList entries and hands the tapped entry and its
 * position to an optional listener. setData ignores a null argument, and getItemCount still guards
 * against a null list by returning 0.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.JsonRootList;

import java.util.ArrayList;
import java.util.List;

public class HouseAreaAdapter extends RecyclerView.Adapter<HouseAreaAdapter.CityHolder> {

    private Context context;
    private List<JsonRootList> list;
    private OnCityListListener listener;

    public HouseAreaAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null argument keeps the current list and display unchanged. Any other list replaces it by
     * reference and rebinds all rows.
     */
    public void setData(List<JsonRootList> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, viewGroup, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int i) {
        holder.tvPCityName.setText(list.get(i).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the entry at the position captured at bind time. The listener is read
                    // on click, so a null listener makes the tap do nothing.
                    listener.onCityListClick(list.get(i), i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With the constructor and setData as shown, list is never null, so this returns the list
        // size.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class CityHolder extends RecyclerView.ViewHolder {

        TextView tvPCityName;

        CityHolder(View view) {
            super(view);
            tvPCityName = (TextView) view.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * The listener can be replaced at any time, or cleared with null, and the next tap uses
     * whatever is set then.
     */
    public void setOnCityListListener(OnCityListListener listener) {
        this.listener = listener;
    }

    public interface OnCityListListener {
        void onCityListClick(JsonRootList city, int position);
    }

}
