/*
 * Shows a flat list of categories in a popup, each row with a name and a check icon that is
 * visible only on the row whose index equals mPosition. Callers load data with addAll and
 * clearList and move the check with setmPosition; none of these notifies the RecyclerView, so the
 * caller refreshes it afterwards. Tapping a row hands the category's id, name and row index to the
 * registered listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class PopTwoLevelListAdapter extends RecyclerView.Adapter<PopTwoLevelListAdapter.ViewHolder> {
    private Context context;
    private List<CategoryBean> list;
    /**
     * Starts at 0, so the first row shows the check icon until the caller picks another.
     */
    private int mPosition;
    public PopTwoLevelListAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<CategoryBean> datas){
        list.addAll(datas);
    }

    public void clearList() {
        list.clear();
    }
    @NonNull
    @Override
    public PopTwoLevelListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull PopTwoLevelListAdapter.ViewHolder holder, final int position) {
        final CategoryBean categoryBean = list.get(position);
        holder.tv_item_name.setText(list.get(position).getName());
        if(position == getmPosition()){
            holder.iv_item_choice.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space in the row, so the row layout does not shift when
            // the check moves to another row.
            holder.iv_item_choice.setVisibility(View.INVISIBLE);
        }
        holder.ll_two_level_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id is passed in the parameter named stock. The item and position
                // are captured at bind time, and the listener must be registered before a tap,
                // since it is called without a null check.
                onItemClickListener.OnItemClick(categoryBean.getId(),categoryBean.getName(),position);
            }
        });

    }

    @Override
    public int getItemCount() { return list == null ? 0:list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int stock,String acName,int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_choice;
        private TextView tv_item_name;
        private LinearLayout ll_two_level_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_choice = itemView.findViewById(R.id.iv_item_choice);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            ll_two_level_layout = itemView.findViewById(R.id.ll_two_level_layout);
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
