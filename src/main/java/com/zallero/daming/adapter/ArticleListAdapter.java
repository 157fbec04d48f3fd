/*
 * Lists articles by title and creation time and opens ArticleDetailActivity with the tapped
 * article's id. Data is either replaced with setDataList, which redraws every row, or extended
 * with addDataList, which notifies only the inserted range.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ArticleDetailActivity;
import com.zallero.daming.base.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleHolder> {
    private Context context;
    private List<ArticleListBean> dataList;

    public ArticleListAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addDataList calls append to that same
     * list object.
     */
    public void setDataList(List<ArticleListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<ArticleListBean> dataList) {
        // Sizes are taken before appending, e.g. 10 existing and 5 new items notify an insert of 5
        // rows starting at position 10.
        int lastSize = this.dataList.size();
        int nowSize = dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(lastSize, nowSize);
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_article_list, parent, false);
        return new ArticleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ArticleHolder holder, int position) {
        ArticleListBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreated_at());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time via getLayoutPosition instead of the bound position,
                // so it follows the row if items have moved since binding.
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("id", dataList.get(holder.getLayoutPosition()).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected static class ArticleHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvTitle, tvContent, tvTime;


        public ArticleHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
