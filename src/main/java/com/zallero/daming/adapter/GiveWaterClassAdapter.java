/*
 * Shows a list of categories where one row, the index stored through setmPosition, is highlighted
 * in red text on white and every other row is black on light grey. Tapping a row passes its
 * position, image and id to the listener. The adapter does not move the highlight itself, so the
 * caller must call setmPosition with the tapped index and then notify for the highlight to follow.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.GiveWaterClassBean;

import java.util.ArrayList;
import java.util.List;

public class GiveWaterClassAdapter extends RecyclerView.Adapter<GiveWaterClassAdapter.ViewHolder> {
    private List<GiveWaterClassBean> list;
    private Context context;
    public GiveWaterClassAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    public void addAll(List<GiveWaterClassBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final GiveWaterClassBean categoryBean = list.get(position);
        // Both branches set the text color and the background because rows are recycled. mPosition
        // starts at 0, so the first row is highlighted until it is changed. A value outside 0 to
        // size-1 highlights no row.
        if(position==getmPosition()){
            viewHolder.tv_item_category_id_name.setTextColor(Color.RED);
            viewHolder.ll_category_id_layout.setBackgroundColor(Color.WHITE);
        }else{
            viewHolder.tv_item_category_id_name.setTextColor(Color.BLACK);
            // Opaque light grey, with alpha FF, used as the background of rows that are not
            // selected.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFF6F6F6"));
            viewHolder.ll_category_id_layout.setBackground(colorDrawable);
        }
        viewHolder.tv_item_category_id_name.setText(categoryBean.getName());
        // A listener must be set before any tap, because it is called without a null check. The
        // position passed is the one captured at bind time.
        viewHolder.ll_category_id_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(position,categoryBean.getImage(),categoryBean.getId());
            }
        });
    }



    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void OnItemClick(int position, String image, int id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Index of the highlighted row, read on every bind.
     */
    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    private int mPosition;
    /**
     * Caches the name text and the layout whose background shows the selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_category_id_name;
        private LinearLayout ll_category_id_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_category_id_name = (TextView) itemView.findViewById(R.id.tv_item_category_id_name);
            ll_category_id_layout= (LinearLayout) itemView.findViewById(R.id.ll_category_id_layout);
        }
    }
}
