/*
 * Lists balance entries in the item_balance_change_record row layout. Each row shows an account
 * name and either its shop balance or its shop points. The type passed to addAll makes that choice
 * once for the whole list. The price view of the layout is hidden on every row. addAll and
 * clearList both redraw the list after changing it.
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
import com.zallero.daming.bean.BalanceBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {

    private List<BalanceBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Display mode shared by all rows: 1 shows the balance and 2 shows the points. Any other value
     * leaves the second line untouched.
     */
    private int type;
    public BalanceAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    public void addAll(List<BalanceBean> list,
                                     int type){
        // The most recent call's type applies to every row, including rows added by earlier calls.
        this.type = type;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_change_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BalanceBean dataBean = list.get(position);
        holder.tv_item_change_record_name.setText(dataBean.getAccountName());
        // With type 1 and balance 100 the second line reads "店铺余额：100". With type 2 it shows the
        // point value instead. With any other type, the text keeps whatever the layout or the
        // recycled holder had.
        if (type == 1){
            holder.tv_item_change_record_time.setText("店铺余额："+dataBean.getBalance());
        }else if (type == 2){
            holder.tv_item_change_record_time.setText("店铺积分："+dataBean.getPoint());
        }

        // Hidden on every bind because this list shows no per-row amount in the shared layout.
        holder.tv_item_lchange_record_price.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views once per inflated layout so that binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_change_record_name;
        private TextView tv_item_change_record_time;
        private TextView tv_item_lchange_record_price;
        private RelativeLayout rl_like_products_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_change_record_name = (TextView)itemView.findViewById(R.id.tv_item_change_record_name);
            tv_item_change_record_time = (TextView)itemView.findViewById(R.id.tv_item_change_record_time);
            tv_item_lchange_record_price = (TextView)itemView.findViewById(R.id.tv_item_lchange_record_price);
            rl_like_products_layout = (RelativeLayout) itemView.findViewById(R.id.rl_like_products_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void OnItemClick(int id);
    }
}
