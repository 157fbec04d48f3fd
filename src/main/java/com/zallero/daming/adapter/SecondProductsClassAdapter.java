/*
 * Renders second-level categories as selectable rows, backed by the adapter's list, which is
 * filled with addAll and emptied with clearList. The row whose index equals mPosition is drawn as
 * selected, with red text on white. Every other row gets black text on a fixed ARGB fill. A tap
 * reports the row position, the category icon and the category id to the OnItemClickListener,
 * which has to be registered before rows are tapped. Changing the selection through setmPosition
 * does not redraw anything by itself.
 */
package com.zallero.daming.adapter;

import android.annotation.SuppressLint;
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
import com.zallero.daming.bean.SecondLevelClassBean;

import java.util.ArrayList;
import java.util.List;

public class SecondProductsClassAdapter extends RecyclerView.Adapter<SecondProductsClassAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<SecondLevelClassBean.ListBean> list;
    /**
     * -1 matches no row, so nothing is drawn as selected until setmPosition is called.
     */
    private int mPosition = -1;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public SecondProductsClassAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Unlike clearList, this does not notify, so callers have to refresh after appending.
     */
    public void addAll(List<SecondLevelClassBean.ListBean> dataList){
        list.addAll(dataList);
    }

    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop , parent , false);


        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SecondLevelClassBean.ListBean categoryBean = list.get(position);


        // Both branches set the text color and the background, since a recycled holder keeps the
        // styling of the row it showed before.
        if(position == getmPosition()){

            holder.tv_item_category_id_name.setTextColor(Color.RED);
            holder.ll_category_id_layout.setBackgroundColor(Color.WHITE);
        }else {
            holder.tv_item_category_id_name.setTextColor(Color.BLACK);

            ColorDrawable layout = new ColorDrawable(Color.parseColor("#FFF6F6F6"));
            holder.ll_category_id_layout.setBackground(layout);
        }

        holder.tv_item_category_id_name.setText(categoryBean.getName());
        holder.ll_category_id_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position passed here was captured at bind time.
                onItemClickListener.OnItemClick(position , categoryBean.getIcon(),categoryBean.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }




    public interface OnItemClickListener{
        /**
         * The first parameter receives a row position, while the category's id arrives as
         * category_id.
         */
        void OnItemClick(int id , String icon,String category_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_category_id_name;
        private LinearLayout ll_category_id_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_category_id_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_category_id_layout = itemView.findViewById(R.id.ll_category_id_layout);
        }
    }

}
