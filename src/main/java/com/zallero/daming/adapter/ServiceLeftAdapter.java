/*
 * Drives a category column in which one row can be shown as selected. mPosition holds the selected
 * adapter position and starts at -1, so no row is highlighted at first. The owner moves the
 * selection with setmPosition but must refresh the adapter for the colours to change, because
 * setmPosition does not notify. Each tap reports the row's position, image and id to the listener.
 * clearList clears and redraws, while addAll only appends.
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
import com.zallero.daming.bean.ServiceLeftBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceLeftAdapter extends RecyclerView.Adapter<ServiceLeftAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ServiceLeftBean> list;
    /**
     * -1 never matches a real position, so on the first bind every row is drawn unselected.
     */
    private int mPosition = -1;

    public ServiceLeftAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }
    public void addAll(List<ServiceLeftBean> DataList) {

        list.addAll(DataList);
    }
    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceLeftBean categoryBean  = list.get(position);
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the highlight of a row that was selected before. With mPosition 2, for example, row 2
        // gets red text on white and rows 0, 1 and 3 get black text on the unselected background
        // colour.
        if (position == getmPosition()) {
            //这里设置被选中的颜色和背景色


            holder.tv_item_category_id_name.setTextColor(Color.RED);

            holder.ll_category_id_layout.setBackgroundColor(Color.WHITE);

        } else {
            //这里设置没有选中的TextView及背景色

            holder.tv_item_category_id_name.setTextColor(Color.BLACK);

            ColorDrawable drawable = new ColorDrawable();

            drawable.setColor(Color.parseColor("#FFF6F6F6"));
            holder.ll_category_id_layout.setBackground(drawable);

        }
          holder.tv_item_category_id_name.setText(categoryBean.getName());
          holder.ll_category_id_layout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // position is the value captured when the row was last bound. The owner can pass
                // it to setmPosition and refresh to move the highlight. The listener must be set
                // before the first tap, because it is called without a null check.
                onItemClickListener.OnItemClick(position,categoryBean.getImage(),categoryBean.getId());
              }
          });
    }
    public void setOnItemClickListener(ServiceLeftAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    public interface OnItemClickListener {
        void OnItemClick(int position,String image,int id);
    }
    public  class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_category_id_name;
        private LinearLayout ll_category_id_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_category_id_name=itemView.findViewById(R.id.tv_item_category_id_name);
            ll_category_id_layout=itemView.findViewById(R.id.ll_category_id_layout);

        }
    }
    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }
    public int getmPosition() {

        return mPosition;
    }
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
