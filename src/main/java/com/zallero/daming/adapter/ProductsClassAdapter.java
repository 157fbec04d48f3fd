/*
 * Shows category names as a vertical tab list in a RecyclerView, with one row highlighted as
 * selected. The selected index is held in mPosition, which starts at -1 so no row is highlighted
 * until the host calls setmPosition. A tap reports the row's position, image URL and id to the
 * listener. The adapter does not move the highlight itself, so the host sets the new index and
 * refreshes the list.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ProductsClassAdapter extends RecyclerView.Adapter<ProductsClassAdapter.ViewHolder> {
    private List<CategoryBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; -1 matches no position.
     */
    private int mPosition = -1;

    public ProductsClassAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    public void addAll(List<CategoryBean> list) {
        this.list.addAll(list);
    }
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CategoryBean dataBean = list.get(position);
        // The selected row gets red text on white; every other row gets black text on a light gray
        // drawable. Both branches set colors because holders are recycled.
        if (position == getmPosition()) {
            holder.tv_item_category_id_name.setTextColor(Color.RED);
            holder.ll_category_id_layout.setBackgroundColor(Color.WHITE);
        } else {
            holder.tv_item_category_id_name.setTextColor(Color.BLACK);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFF6F6F6"));
            holder.ll_category_id_layout.setBackground(colorDrawable);
        }
        holder.tv_item_category_id_name.setText(dataBean.getName());
        holder.ll_category_id_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index captured as final, so it reflects where this row
                // sat when it was last bound.
                onItemClickListener.OnItemClick(position,dataBean.getImage(),dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_category_id_name;
        private LinearLayout ll_category_id_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_category_id_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_category_id_layout  = itemView.findViewById(R.id.ll_category_id_layout);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Stores the index without notifying, so the highlight changes only after the caller refreshes
     * the rows.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position,String imageUrl,int id);
    }
}
