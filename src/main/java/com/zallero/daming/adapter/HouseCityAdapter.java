/*
 * Shows cities grouped into titled sections on top of SectionedRecyclerViewAdapter, with one
 * header per CityBean and one row per HotCityBean in that bean's data list. The counts come from
 * getSectionCount and getItemCountForSection, and the create and bind hooks fill headers and rows.
 * No section has a footer, so the footer hooks create and bind nothing. Tapping a row whose name
 * is not empty passes the city and its index within its section to an optional listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CityBean;
import com.zallero.daming.bean.HotCityBean;

import java.util.ArrayList;
import java.util.List;

public class HouseCityAdapter extends SectionedRecyclerViewAdapter<HouseCityAdapter.HeaderHolder, HouseCityAdapter.CityHolder, RecyclerView.ViewHolder> {

    private Context context;
    private List<CityBean> list;
    private OnCityListListener listener;

    public HouseCityAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null argument keeps the previous sections. Any other list replaces them by reference and
     * redraws everything.
     */
    public void setData(List<CityBean> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnCityListListener(OnCityListListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getSectionCount() {
        // There is one section per CityBean. For example, three beans give three headers.
        return list.size();
    }

    @Override
    protected int getItemCountForSection(int i) {
        // A section's row count is the size of its data list. For example, a section holding 5
        // cities shows its header followed by 5 rows.
        return list.get(i).getData().size();
    }

    @Override
    protected boolean hasFooterInSection(int i) {
        // Every section reports that it has no footer.
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_character, viewGroup, false);
        return new HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup viewGroup, int i) {
        // Returns null, since no section here reports a footer.
        return null;
    }

    @Override
    protected CityHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, viewGroup, false);
        return new CityHolder(view);
    }

    /**
     * Header i shows the title of the CityBean at section index i.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder headerHolder, int i) {
        (headerHolder).titleView.setText(list.get(i).getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    protected void onBindItemViewHolder(CityHolder cityHolder, int i, int position) {
        // Here i is the section index and position is the row index within that section, not the
        // adapter position, and the listener receives that row index. For example, the third city
        // of the second section is looked up as section 1, row 2, and the listener gets 2.
        HotCityBean hotCityBean = list.get(i).getData().get(position);
        // Entries with an empty name are skipped, so this bind clears the text and the click
        // listener for them.
        if (!TextUtils.isEmpty(hotCityBean.getName())) {
            cityHolder.tvPCityName.setText(hotCityBean.getName());
            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCityClick(hotCityBean, position);
                    }
                }
            });

        } else {
            cityHolder.tvPCityName.setText("");
            cityHolder.itemView.setOnClickListener(null);
        }
    }

    public class CityHolder extends RecyclerView.ViewHolder {

        TextView tvPCityName;

        CityHolder(View view) {
            super(view);
            tvPCityName = (TextView) view.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * Holds the header's title view, found once when the holder is created.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.character);
        }
    }

    /**
     * The callback receives the tapped bean together with its index inside its own section.
     */
    public interface OnCityListListener {
        void onCityClick(HotCityBean city, int position);
    }

}
