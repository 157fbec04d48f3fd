/*
 * Shows points-redeemable products as RecyclerView rows. Items build up through addAll and
 * clearList, which do not notify the view, so callers must call notifyDataSetChanged themselves.
 * Each bind fills the name, the points label, a struck-through cash price and a sold count. It
 * loads the logo with Glide, rounding all four corners, and wires a row tap to the listener with
 * the product id.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ShopIntegralListAdapter extends RecyclerView.Adapter<ShopIntegralListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as the Glide request scope, so its lifetime limits image
     * loading.
     */
    private Context context;
    private List<ShopBean.PointsBean> list;
    /**
     * Read on each bind, so only rows bound after setOnItemClickListener get a click handler.
     */
    private OnItemClickListener onItemClickListener;

    public ShopIntegralListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public interface OnItemClickListener{
        void OnItemClick(int id);
    }

    /**
     * Appends after the current items without notifying the adapter, so the new rows appear only
     * after the caller notifies.
     */
    public void addAll(List<ShopBean.PointsBean> list){
        this.list.addAll(list);
    }

    public void clearList(){
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_integral, parent, false);
        ShopIntegralListAdapter.ViewHolder holder = new ShopIntegralListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position comes from the bind call, so the list must not be changed without notifying, or
        // this index can run past its end.
        final ShopBean.PointsBean dataBean = list.get(position);

        viewHolder.tv_item_integral_shop_name.setText(dataBean.getName());
        viewHolder.tv_item_integral_shop_weight.setText(dataBean.getPoints()+"积分/");
        // OR keeps the view's other paint flags and only adds strike-through; repeating it on
        // recycled views changes nothing further.
        viewHolder.tv_item_integral_shop_price.getPaint().setFlags(viewHolder.tv_item_integral_shop_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tv_item_integral_shop_price.setText("￥"+dataBean.getPrice());
        viewHolder.tv_item_integral_shop_sell.setText(dataBean.getView_sold_count()+"人付款");

        // A new transform is built per bind, with 6 dp turned into pixels for the current screen
        // density.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 6));
        transform.setNeedCorner(true, true, true, true);//是否需要哪个角设置圆角

        // The white placeholder fills the image until the bitmap arrives, and the rounding is
        // applied to the loaded bitmap only.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);

        Glide.with(this.context)
                .asBitmap()
                .load(dataBean.getLogo())
                .apply(requestOptions)
                .into(viewHolder.iv_item_integral_shop);

        if(onItemClickListener != null){
            viewHolder.ll_integral_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataBean is final and captured per bind, so a recycled row reports the
                    // product it was last bound to.
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The constructor always creates the list, so this is just its size.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_integral_shop_name;
        private TextView tv_item_integral_shop_weight;
        private TextView tv_item_integral_shop_price;
        private TextView tv_item_integral_shop_sell;
        private TextView tv_integral_exchange;
        private ImageView iv_item_integral_shop;
        private LinearLayout ll_integral_layout;

        public ViewHolder(View view) {
            super(view);

            tv_item_integral_shop_name = view.findViewById(R.id.tv_item_integral_shop_name);
            tv_item_integral_shop_weight = view.findViewById(R.id.tv_item_integral_shop_weight);
            tv_item_integral_shop_price = view.findViewById(R.id.tv_item_integral_shop_price);
            tv_item_integral_shop_sell = view.findViewById(R.id.tv_item_integral_shop_sell);
            tv_integral_exchange = view.findViewById(R.id.tv_integral_exchange);
            iv_item_integral_shop = view.findViewById(R.id.iv_item_integral_shop);
            ll_integral_layout = view.findViewById(R.id.ll_integral_layout);
        }
    }


}
