/*
 * Shows quick-dial phone entries in a RecyclerView, each row with a title and its number prefixed
 * by "电话: ", and passes a tapped row's phone number to a registered listener. Data enters through
 * addAll into the backing list, and onBindViewHolder reads it by position. The listener has to be
 * set before rows are bound, because the click handler is attached only during binding and only
 * when a listener exists.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyNoticeBean;

import java.util.ArrayList;
import java.util.List;

public class QuickPhoneAdapter extends RecyclerView.Adapter<QuickPhoneAdapter.ViewHolder> {
    private List<PropertyNoticeBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public QuickPhoneAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends without notifying RecyclerView, so the caller has to trigger a refresh, such as
     * notifyDataSetChanged, before new entries appear.
     */
    public void addAll(List<PropertyNoticeBean.ListBean> list) {
        this.list.addAll(list);
    }

    /**
     * Unlike addAll, this notifies, so the list redraws empty at once.
     */
    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }
    //定义接口
    public interface  OnItemClickListener{
        /**
         * Receives the phone string exactly as the bean returns it, with no "电话: " prefix.
         */
        void OnItemClick(String  phone);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_phone, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyNoticeBean.ListBean dataBean = list.get(position);
        holder.tv_quick_phone_name.setText(dataBean.getTitle());
        holder.tv_quick_phone_phone.setText("电话: "+dataBean.getPhone());
        //点击事件
        if (onItemClickListener!=null){
            // The anonymous handler captures this row's bean, so a tap reports the phone of the
            // item bound at that moment; when a recycled holder is bound again, its handler is
            // replaced.
            holder.rl_quick_phone_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getPhone());
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The constructor always creates the list and nothing in this class reassigns it, so the
        // null branch is only a guard.
        return (list == null) ? 0 : list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Looks up the row's three views once per inflated layout, so each bind only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_quick_phone_phone;
        private TextView tv_quick_phone_name;
        private RelativeLayout rl_quick_phone_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_quick_phone_phone = (TextView)itemView.findViewById(R.id.tv_quick_phone_phone);
            tv_quick_phone_name = (TextView)itemView.findViewById(R.id.tv_quick_phone_name);
            rl_quick_phone_layout = (RelativeLayout)itemView.findViewById(R.id.rl_quick_phone_layout);
        }
    }
}
