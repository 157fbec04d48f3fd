/*
 * Shows a list of delivery addresses in a RecyclerView, one row per CollectGoodsAddressBean, with
 * name, phone, full address and a default marker. Callers fill it with addAll, then notify the
 * adapter themselves, and register listeners before rows are bound. A tap on a row's edit text
 * reports the address id to OnItemClickListener. A tap on the whole row reports the id to
 * OnChoiceClickListener when one is set, so the same list can serve both editing and picking an
 * address.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CollectGoodsAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and afterwards only appended to or cleared, so it is never
     * null in the shown code.
     */
    private List<CollectGoodsAddressBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;

    public AddressListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the adapter, so the caller must call notifyDataSetChanged or a
     * range notify afterwards, or the RecyclerView keeps showing the old item count.
     */
    public void addAll(List<CollectGoodsAddressBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_goods_address, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CollectGoodsAddressBean dataBean = list.get(i);
        viewHolder.tv_item_address_name.setText(dataBean.getContact_name());
        viewHolder.tv_item_address_phone.setText(dataBean.getContact_phone());
        viewHolder.tv_item_details_address.setText(dataBean.getFull_address());
        // INVISIBLE rather than GONE keeps the default label's space in the layout, and the icon
        // is swapped in both branches so a recycled row never keeps another address's marker.
        if (dataBean.isIs_default()) {
            viewHolder.tv_item_default_address.setVisibility(View.VISIBLE);
            viewHolder.iv_item_default_address.setImageResource(R.mipmap.iv_default_address);
        } else {
            viewHolder.tv_item_default_address.setVisibility(View.INVISIBLE);
            viewHolder.iv_item_default_address.setImageResource(R.mipmap.iv_no_default_address);
        }
        // Calls the edit listener directly, so setOnItemClickListener has to run before any row
        // can be tapped.
        viewHolder.tv_item_address_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
        // The row tap is wired only when a choice listener exists at bind time, so rows bound
        // earlier get a handler only once they are rebound.
        if (onChoiceClickListener!=null){
            viewHolder.rl_collect_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoiceClickListener.OnChoiceClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_address_name;
        private TextView tv_item_address_phone;
        private TextView tv_item_default_address;
        private TextView tv_item_details_address;
        private TextView tv_item_address_updata;
        private ImageView iv_item_default_address;
        private RelativeLayout rl_collect_goods_layout;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_item_default_address = view.findViewById(R.id.iv_item_default_address);
            tv_item_address_name = view.findViewById(R.id.tv_item_address_name);
            tv_item_address_phone = view.findViewById(R.id.tv_item_address_phone);
            tv_item_default_address = view.findViewById(R.id.tv_item_default_address);
            tv_item_details_address = view.findViewById(R.id.tv_item_details_address);
            tv_item_address_updata = view.findViewById(R.id.tv_item_address_updata);
            rl_collect_goods_layout = view.findViewById(R.id.rl_collect_goods_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener{
        void OnChoiceClick(int id);
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
