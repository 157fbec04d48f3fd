/*
 * Lists balance change records, one item_balance_change_record row per record. Each row shows the
 * change's type name, the time of the change and a signed amount. The sign comes from the record's
 * action flag. The owner appends rows with addAll and empties them with clearList, which also
 * redraws the list.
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
import com.zallero.daming.bean.BalanceChangeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceChangeRecordAdapter extends RecyclerView.Adapter<BalanceChangeRecordAdapter.ViewHolder> {

    /**
     * Backing rows in display order. The list is created empty and then only appended to or
     * cleared.
     */
    private List<BalanceChangeRecordBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BalanceChangeRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    public void addAll(List<BalanceChangeRecordBean> list){
        // Appends after the rows already held, so callers clear first when they want to replace
        // the list.
        this.list.addAll(list);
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
        BalanceChangeRecordBean dataBean = list.get(position);
        holder.tv_item_change_record_name.setText(dataBean.getType_name());
        // created_at is printed as the bean holds it, with no date formatting.
        holder.tv_item_change_record_time.setText("变更时间:"+dataBean.getCreated_at());
        // An action of true marks money added, so a balance of 50 shows "+ ￥50". false shows "-
        // ￥50" for the same balance.
        if (dataBean.isAction()){
            holder.tv_item_lchange_record_price.setText("+ ￥"+ dataBean.getBalance());
        }else {
            holder.tv_item_lchange_record_price.setText("- ￥"+ dataBean.getBalance());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding can reuse them.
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
