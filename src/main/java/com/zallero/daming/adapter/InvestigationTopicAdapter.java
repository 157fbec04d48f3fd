/*
 * Lists the answer options of an investigation topic and marks chosen ones with a check icon. A
 * row shows the mark when its position equals the position stored through setmPosition, or when
 * its bean is flagged as selected. A click reports the option id, its position and the
 * adapter-wide isCheck flag. setmPosition does not redraw, so the caller notifies the adapter
 * after changing it.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.InvestigationSerializableBean;

import java.util.ArrayList;
import java.util.List;

public class InvestigationTopicAdapter extends RecyclerView.Adapter<InvestigationTopicAdapter.ViewHolder> {

    private List<InvestigationSerializableBean.DataBean.ContentBean> list;
    private Context context;
    /**
     * Flag taken from the latest addAll and passed unchanged to every click.
     */
    private boolean isCheck;

    /**
     * Position of the option the user picked. -1 matches no row, so until it is set only beans
     * flagged as selected show the mark.
     */
    private int mPosition = -1;

    private OnItemClickListener onItemClickListener;

    public InvestigationTopicAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying and overwrites isCheck for all rows.
     */
    public void addAll(List<InvestigationSerializableBean.DataBean.ContentBean> list, boolean isCheck) {
        this.list.addAll(list);
        this.isCheck = isCheck;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public InvestigationTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investigation_topic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InvestigationTopicAdapter.ViewHolder holder, final int position) {

        final InvestigationSerializableBean.DataBean.ContentBean dataBean = list.get(position);

        holder.tv_item_topic_count.setText(dataBean.getContent());

        // Either source shows the mark. For example, with mPosition 1 and bean 3 flagged as
        // selected, rows 1 and 3 both show it. INVISIBLE rather than GONE keeps the icon's space,
        // so the text does not shift.
        if (position == getmPosition() || dataBean.isSelect()) {
            holder.iv_item_topic_choice.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_topic_choice.setVisibility(View.INVISIBLE);
        }

        if (onItemClickListener != null) {
            holder.ll_item_investigation_topic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured at bind time.
                    onItemClickListener.OnItemClick(dataBean.getId(), position, isCheck);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    // 通过ViewHolder可以减少findViewById, 从而提高性能
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_topic_count;
        private ImageView iv_item_topic_choice;
        private LinearLayout ll_item_investigation_topic_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_topic_count = (TextView) view.findViewById(R.id.tv_item_topic_count);
            iv_item_topic_choice = (ImageView) view.findViewById(R.id.iv_item_topic_choice);
            ll_item_investigation_topic_layout = (LinearLayout) view.findViewById(R.id.ll_item_investigation_topic_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, int position, boolean isCheck);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
