/*
 * Lists open group purchases, showing each originator's name and avatar, how many more members are
 * needed and a status text, with a join button that reports the group's crowd id to a registered
 * listener. The host fills the list with addAll or empties it with clearList and must notify the
 * adapter itself, because neither method does.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.AssembleProductDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class AssembleListAdapter extends RecyclerView.Adapter<AssembleListAdapter.ViewHolder> {
    private Context context;
    private List<AssembleProductDetailsBean> list;
    /**
     * Receives the crowd id when a join button is tapped; it must be set before that happens.
     */
    private OnItemClickListener onItemClickListener;

    public AssembleListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据集合
     *
     * @param list 数据集合
     */
    public void addAll(List<AssembleProductDetailsBean> list) {
        this.list.addAll(list);
    }

    /**
     * 清空集合数据
     */
    public void clearList() {
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AssembleProductDetailsBean dataBean = list.get(position);
        // Name and avatar come from the nested originator data, so each bean must carry an
        // originator with its data set.
        AssembleProductDetailsBean.OriginatorBean.DataBean data = dataBean.getOriginator().getData();

        holder.tv_item_assemble_list_name.setText(data.getName());

        // Remaining members are the minimum group size minus the current members, e.g. 5 and 3
        // give 还差2人拼成; the difference is not clamped, so a current count above the minimum shows a
        // negative number.
        holder.tv_item_assemble_list_weight.setText("还差" + (dataBean.getMin_number() - dataBean.getCurrent_user_count()) + "人拼成");

        // The status string is placed in the time view as it is.
        holder.tv_item_assemble_list_time.setText(dataBean.getStatus());

        Glide.with(context).load(data.getAvatar()).into(holder.iv_item_assemble_list);

        // Only the join button, not the whole row, triggers the listener.
        holder.tv_item_go_assemble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getCrowd_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_assemble_list_name, tv_item_assemble_list_weight, tv_item_assemble_list_time, tv_item_go_assemble;
        private ImageView iv_item_assemble_list;//用户头像
        private RelativeLayout rl_assemble_list_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_assemble_list_name = itemView.findViewById(R.id.tv_item_assemble_list_name);
            tv_item_assemble_list_weight = itemView.findViewById(R.id.tv_item_assemble_list_weight);
            tv_item_assemble_list_time = itemView.findViewById(R.id.tv_item_assemble_list_time);
            tv_item_go_assemble = itemView.findViewById(R.id.tv_item_go_assemble);

            iv_item_assemble_list = itemView.findViewById(R.id.iv_item_assemble_list);
            rl_assemble_list_layout = itemView.findViewById(R.id.rl_assemble_list_layout);
        }
    }
}
