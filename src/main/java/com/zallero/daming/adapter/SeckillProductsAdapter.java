/*
 * Lists a shop's flash-sale products in a RecyclerView, one row per
 * ShopBean.SeckillBean.ProductsBean. Items are appended with addAll or removed with clearList, and
 * neither call notifies the RecyclerView, so the caller has to trigger a refresh afterwards.
 * onBindViewHolder shows the name, the sale price per unit, a struck-through original price, a
 * sold-out marker and a progress bar, and it loads the logo through ImageLoader. Taps go to an
 * OnItemClickListener, which is wired only into rows bound after it has been set.
 */
package com.zallero.daming.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.util.ImageLoader;
import com.zallero.daming.util.RoundedCornersTransform;
import com.zallero.daming.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class SeckillProductsAdapter extends RecyclerView.Adapter<SeckillProductsAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ShopBean.SeckillBean.ProductsBean> list;
    private boolean canSeckill;    //是否在秒杀时段

    public void setCanSeckill(boolean canSeckill){
        this.canSeckill=canSeckill;
    }

    public SeckillProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Appends without any notify call, so the new rows appear only after the caller notifies the
     * adapter.
     */
    public void addAll(List<ShopBean.SeckillBean.ProductsBean> dataList){

        list.addAll(dataList);

    }

    public void clearList(){
        list.clear();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shopnew_seckill_products , parent , false);


        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ShopBean.SeckillBean.ProductsBean dataBean = list.get(position);

        holder.tvName.setText( dataBean.getName());
        // Reads as "￥12.5/kg" when sec_price is 12.5 and unit is "kg".
        String sec_price="￥"+dataBean.getSec_price()+"/"+dataBean.getUnit();
        holder.tvPrice.setText(sec_price);
        String sold="已售"+(dataBean.getSold_count()+dataBean.getView_sold_count())+"份";
        String remain="仅剩"+dataBean.getStock()+"份";
        String price="￥"+ dataBean.getPrice();

        holder.tvOldprice.setText(price);

        // Both branches set visibility because a recycled holder may still show the marker left
        // from an earlier sold-out item.
        if(dataBean.getStock()==0){
            holder.ivNo.setVisibility(View.VISIBLE);
        }else{
            holder.ivNo.setVisibility(View.GONE);
        }

        //设置划线
        holder.tvOldprice.getPaint().setFlags(holder.tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The progress uses only sold_count, not the view_sold_count that is added into the sold
        // text. Stock 0 with sold 40 gives a full bar of 40 of 40.
        int currentCount = dataBean.getSold_count();
        int totalCount = dataBean.getStock()+currentCount;

        holder.spvProducts.setTotalAndCurrentCount(totalCount, currentCount);


        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 2));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);
        // The logo is loaded through ImageLoader with only the context, the URL and the target
        // view.
        ImageLoader.load(context,dataBean.getLogo(),holder.ivProducts);


      // The listener is checked at bind time. Rows bound before setOnItemClickListener is called
      // stay without a click handler until they are bound again.
      if(onItemClickListener!=null){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onItemClickListener.OnItemClick(dataBean.getId(),dataBean.getId(),dataBean.getSeckill_id());

            }
        });

      }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }




    /**
     * The declared parameters are position, product id and seckill id. onBindViewHolder fills both
     * of the first two with the product id.
     */
    public interface OnItemClickListener{
        void OnItemClick(int position,int productsid,int seckill_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivProducts;
        private TextView tvName;
        private AppCompatTextView tvPrice;
        private AppCompatTextView tvOldprice;
        private NewSaleProgressView spvProducts;
        private ImageView ivNo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo=itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            spvProducts = itemView.findViewById(R.id.spv__products);
        }
    }

}
