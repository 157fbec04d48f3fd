/*
 * Lists visitor appointments. Each row shows the visitor's name and phone, a start-to-end time
 * span, and a copy action that puts the item's link on the clipboard. setDataList swaps the whole
 * list and refreshes the view. The list starts empty, so the count is zero until data arrives.
 */
package com.zallero.daming.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.VisitorListBean;
import com.zallero.daming.util.DateUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会客列表
 *
 */
public class VisitorListAdapter extends RecyclerView.Adapter<VisitorListAdapter.VisitorViewHolder> {
    private Context context;
    private List<VisitorListBean.ListBean> dataList;

    public VisitorListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Replaces the reference, not the contents, so later changes the caller makes to the passed
     * list appear on the next refresh. A null list would make getItemCount fail.
     */
    public void setDataList(List<VisitorListBean.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_list, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder holder, int position) {
        // getVisitor() must be non-null for every item, because its name and phone are read
        // without a check.
        VisitorListBean.ListBean item=dataList.get(position);
        String userInfo="访客："+
                item.getVisitor().getName()+
                "   电话："+
                item.getVisitor().getPhone();

        // Both times go through DateUtils.getDetailsTime and are joined as start--end.
        String userTime=
                DateUtils.getDetailsTime(item.getStartTime())+
                        "--"+
                        DateUtils.getDetailsTime(item.getEnd());

        holder.tvName.setText(userInfo);
        holder.tvTime.setText(userTime);
        // Looks up the item by the holder's adapter position at tap time, not the bound position,
        // so after inserts or removals it copies the link of the row now shown. A position of -1,
        // meaning the holder is no longer bound, does nothing. An empty or null link also does
        // nothing.
        holder.tvCopy.setOnClickListener(view -> {
            if(holder.getAdapterPosition()>-1){
                if(!TextUtils.isEmpty(dataList.get(holder.getAdapterPosition()).getLink())){
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("门禁",dataList.get(holder.getAdapterPosition()).getLink()));
                    ToastUtils.show("复制成功");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class VisitorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTime;
        private TextView tvCopy;

        public VisitorViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvCopy=view.findViewById(R.id.tv_copy);
        }
    }
}
