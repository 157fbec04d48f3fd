/*
 * Shows cities grouped into lettered sections through SectionedRecyclerViewAdapter. Each CityBean
 * is one section, with a header showing its title and one item_city row per entry in its data. No
 * footers are bound. A tap on a city with a name passes its code and name to OnCityListListener.
 * getScrollPosition turns a section title into the flat adapter position of that section's header,
 * so a caller can scroll straight to it.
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

public class CityAdapter extends
        SectionedRecyclerViewAdapter<CityAdapter.HeaderHolder, CityAdapter.CityHolder, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * setData replaces this reference directly without copying it. Sections appear in the list's
     * order.
     */
    private List<CityBean> list;
    private OnCityListListener listener;
    
    public CityAdapter(Context mContext) {
        this.context = mContext;
        list = new ArrayList<>();
    }

    public void setData(List<CityBean> list) {
        // A null argument is ignored, and the previous sections stay on screen.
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
        return list.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        CityBean cityBean = list.get(section);
        // Each section's item count is the size of its data, which therefore must not be null.
        return cityBean.getData().size();
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_character, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CityHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityHolder(v);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {

        // The header shows the section's title, the same string that getScrollPosition matches.
        holder.titleView.setText(list.get(section).getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(CityHolder holder, final int section, int position) {
        // Every entry in a section's data must be a HotCityBean, or this line throws
        // ClassCastException.
        final HotCityBean hotCityBean = list.get(section).getData().get(position);
        // Rows with an empty name get no text and no click handler, clearing what a recycled holder
        // had.
        if (!TextUtils.isEmpty(hotCityBean.getName())) {
            holder.tvPCityName.setText(hotCityBean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before setOnCityListListener is called is ignored.
                    if (listener != null) {
                        listener.onCityListClick(hotCityBean.getCode(), hotCityBean.getName());
                    }

                }
            });
        } else {
            holder.tvPCityName.setText("");
            holder.itemView.setOnClickListener(null);
        }


    }

    /**
     * Returns the flat position of the header of the first section whose title equals character,
     * or -1 if no section matches. Example: with sections A (3 cities), B (2 cities) and C, asking
     * for "C" gives (1+3)+(1+2)=7. Every title must be non-null, since equals is called on it.
     */
    public int getScrollPosition(String character) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitle().equals(character)) {
                getCount();
                // every preceding section takes one header row plus its items
                int position = 0;
                for (int j = 0; j < i; j++) {
                    position += (1 + list.get(j).getData().size());
                }
                return position;
            }
        }
        return -1;
    }
    
    public interface OnCityListListener {
        /**
         * sid carries the city's code and sname carries its name.
         */
        void onCityListClick(String sid, String sname);
    }

    /**
     * Holds the city name view of an item_city row.
     */
    public class CityHolder extends RecyclerView.ViewHolder {

        TextView tvPCityName;

        CityHolder(View view) {
            super(view);

            tvPCityName = (TextView) view.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * Holds the section title view of an item_character header.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.character);
        }

        public TextView titleView;
    }


}
