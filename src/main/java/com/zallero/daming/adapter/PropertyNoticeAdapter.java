/*
 * Displays property notices in a RecyclerView, each row with a title, a formatted release time and
 * an optional cover picture. The host fills the list with addAll, which does not notify, and
 * empties it with clearList, which does. Binding turns the release-time string into text through
 * DateUtils and loads the picture with Glide. A tap on a row hands the notice id, its content and
 * its title to the listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.util.DateUtils;
import com.zallero.daming.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyNoticeAdapter extends RecyclerView.Adapter<PropertyNoticeAdapter.ViewHolder> {
    /**
     * Rows start empty and are changed only in content, through addAll and clearList.
     */
    private List<PropertyNoticeBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public PropertyNoticeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<PropertyNoticeBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_property_notice, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PropertyNoticeBean.ListBean dataBean = list.get(position);
        holder.tv_property_notice_name.setText(dataBean.getTitle());
        // The release time is a numeric string parsed with Long.parseLong, so a non-numeric value
        // throws NumberFormatException. Null or empty clears the time text.
        if (!TextUtils.isEmpty(dataBean.getReleaseTime())) {
            String timeStamp2Date = DateUtils.timeStamp2Date(Long.parseLong(dataBean.getReleaseTime()), "");
            holder.tv_property_notice_time.setText(timeStamp2Date);
        } else {
            // Setting empty text matters because holders are reused; skipping it would leave the
            // previous row's time showing.
            holder.tv_property_notice_time.setText("");
        }
         // The picture is loaded only when JudgeUtil.isEmpty reports it non-empty. Otherwise the
         // ImageView is cleared.
         if (!JudgeUtil.isEmpty(dataBean.getTitlePic())) {
             Glide.with(context).load(dataBean.getTitlePic()).into(holder.iv_property_notice_image);
         } else {
             // Clearing the Glide request first cancels any load still pending for this recycled
             // view, so an earlier row's picture cannot arrive after the drawable is reset.
             Glide.with(context).clear(holder.iv_property_notice_image);
             holder.iv_property_notice_image.setImageDrawable(null);
         }

        // Rows bound before a listener is set get no tap handler, so the listener should be set
        // before the list is shown.
        if (onItemClickListener != null) {
            holder.rl_property_notice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured at bind time, so the values reported belong to the
                    // notice this holder showed when it was bound.
                    onItemClickListener.OnItemClick(dataBean.getId(),dataBean.getContent(),dataBean.getTitle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_property_notice_image;
        private TextView tv_property_notice_name, tv_property_notice_time;
        private RelativeLayout rl_property_notice_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_property_notice_image = itemView.findViewById(R.id.iv_property_notice_image);
            tv_property_notice_time = itemView.findViewById(R.id.tv_property_notice_time);
            tv_property_notice_name = itemView.findViewById(R.id.tv_property_notice_name);
            rl_property_notice_layout = itemView.findViewById(R.id.rl_property_notice_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String noticeId,String details,String title);
    }
}
