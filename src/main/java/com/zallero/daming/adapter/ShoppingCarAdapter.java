/*
 * Drives a two-level shopping cart list, with stores as groups and cart items as children, over
 * one shared list of ShopCartBean. Selection state lives in the beans. Every click flips flags
 * there and calls notifyDataSetChanged, and each group redraw rebuilds the store flag, the
 * select-all icon and the total price from all of the data. The footer views passed to the
 * constructor get fresh listeners on every group bind. Ordering builds settlement entries and
 * opens SettlementActivity only when the selection spans one store. Deleting hands the selected
 * cart item ids to the delete listener.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.activity.SettlementActivity;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.bean.ShopCartBean;
import com.zallero.daming.view.NumberAddSubView;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Footer views are owned by the host screen; this adapter only sets their icons, text and click
 * listeners.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private ImageView llSelectAll;
    private TextView btnOrder, tvTotalPrice;
    private ImageView btnDelete;
    /**
     * Private copy refilled by setData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<ShopCartBean> data = new ArrayList<>();
    private OnChangeCountListener mChangeCountListener;
    private OnDeleteListener mDeleteListener;
    /**
     * Recomputed on each group bind from all products, then flipped by the select-all click.
     */
    private boolean isSelectAll = false;
    /**
     * Running sum rebuilt from zero on each group bind; it is only valid right after that loop.
     */
    private double total_price;

    private String productPrice;


    public ShoppingCarAdapter(Context context, ImageView llSelectAll, TextView btnOrder, ImageView btnDelete, TextView tvTotalPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Clears before adding, so repeated calls replace rather than append; a null argument would
     * throw in addAll.
     */
    public void setData(List<ShopCartBean> data) {
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }




    @Override
    public int getGroupCount() {
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty product list counts as zero children; the store itself must not be null.
        return data.get(groupPosition).getStore().getData() != null && data.get(groupPosition).getStore().getData().size() > 0 ? data.get(groupPosition).getStore().getData().size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return data.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return data.get(i).getStore().getData().get(i1);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int i) {

        return i;
    }

    @Override
    public long getChildId(int i, int i1) {

        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Besides binding the store row, each call recomputes cart-wide state: the store flag, the
     * select-all icon, and the total. It also rebinds the footer listeners. Those closures read
     * only the shared data field, so whichever group was bound last, they act on the whole cart.
     * With no groups this method never runs, so the footer keeps whatever it last showed.
     */
    @Override
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        final GroupViewHolder holder;
        if (view == null) {
            // Inflated with no parent, then cached in the tag so recycled views skip findViewById.
            view = View.inflate(context, R.layout.item_shop_cart_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        final ShopCartBean datasBean = data.get(i);

        String store_id = datasBean.getStore().getId();
        final String store_name = datasBean.getStore().getName();

        if (store_name != null) {
            holder.tv_store_name.setText(store_name);
        } else {
            holder.tv_store_name.setText("");
        }


        // The store flag is derived from its on-sale products: false at the first unselected one,
        // true only if all are selected. With no products the flag keeps its previous value.
        for (int j = 0; j < datasBean.getStore().getData().size(); j++) {
            if(datasBean.getStore().getData().get(j).getProduct().isOn_sale() && !datasBean.getStore().getData().get(j).getProduct().isSelect()) {
                datasBean.getStore().setSelect_shop(false);
                break;
            }else {
                datasBean.getStore().setSelect_shop(true);
            }
        }

        // Captured after the recompute; the click below flips from this bind-time value, not from
        // the live flag.
        final boolean isSelect_shop = datasBean.getStore().isSelect_shop();

        if (isSelect_shop) {
            holder.iv_select_group.setImageResource(R.mipmap.iv_shop_car_select);
        } else {
            holder.iv_select_group.setImageResource(R.mipmap.iv_shop_car_unselect);
        }

        // Sets the store and every on-sale product in it to the opposite of the state captured at
        // bind time. Off-sale products are left unselected.
        holder.iv_select_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //改变isSelect_shop值
                datasBean.getStore().setSelect_shop(!isSelect_shop);

                List<ShopCartBean.StoreBeanX.DataBean> products = datasBean.getStore().getData();

                for(int j = 0; j < products.size(); j++){
                    ShopCartBean.StoreBeanX.DataBean dataBean = products.get(j);
                    // Example: store unselected and an item not on sale gives true && false =
                    // false, so that item stays unselected.
                    dataBean.getProduct().setSelect(!isSelect_shop && dataBean.getProduct().isOn_sale());
                }

                notifyDataSetChanged();

            }
        });


        //遇到上架但未选中的商品即不是全选
        outer:
        for(int j = 0; j < data.size(); j++) {
            ShopCartBean shopCartBean = data.get(j);
            for (int k = 0; k < shopCartBean.getStore().getData().size(); k++) {
                ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(k);
                if (dataBean.getProduct().isOn_sale() && !dataBean.getProduct().isSelect()) {
                    isSelectAll = false;
                    break outer;
                }
                isSelectAll = true;


            }

        }

        //全选时显示选中的全选icon
        if (isSelectAll) {
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_select);
        } else {
            //否则显示未选中的全选icon
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_unselect);
        }

        // Reassigned on every group bind; each version reads the same field, so the latest one
        // behaves like the rest.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag, then applies it to every on-sale product. Off-sale ones are
                // left unselected.
                isSelectAll = !isSelectAll;

                if (isSelectAll) {

                    for (int j = 0; j < data.size(); j++) {
                        ShopCartBean shopCartBean = data.get(j);
                        for (int k = 0; k < shopCartBean.getStore().getData().size(); k++) {
                            ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(k);
                            dataBean.getProduct().setSelect(dataBean.getProduct().isOn_sale());


                        }

                    }
                } else {

                    for (int j = 0; j < data.size(); j++) {
                        ShopCartBean shopCartBean = data.get(j);
                        for (int k = 0; k < shopCartBean.getStore().getData().size(); k++) {
                            ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(k);
                            dataBean.getProduct().setSelect(false);

                        }

                    }
                }
                //刷新适配器
                notifyDataSetChanged();


            }


        });


        // Reset along with the label so that "¥0.00" shows when nothing is selected, because the
        // label is only rewritten inside the loop for selected items.
        total_price = 0.00;
        tvTotalPrice.setText("¥0.00");
        for(int outerIndex = 0; outerIndex < data.size(); outerIndex++){
            ShopCartBean shopCartBean = data.get(outerIndex);
            for(int innerIndex = 0; innerIndex < shopCartBean.getStore().getData().size(); innerIndex++){
                ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(innerIndex);

                if (dataBean.getProduct().isSelect()) {

                    // amount is the cart quantity; the total uses it unchanged, without clamping
                    // to stock.
                    int quantity = dataBean.getAmount();
                    double price = 0.00;

                    // The SKU price takes over from the product price whenever a SKU is present,
                    // matching the price shown in getChildView.
                    if(dataBean.getProduct_sku() != null){
                        // Double.parseDouble throws on a null or non-numeric string, so every
                        // selected item needs a numeric price string.
                        price = Double.parseDouble(dataBean.getProduct_sku().getPrice());
                    }else{
                        price = Double.parseDouble(dataBean.getProduct().getPrice());
                    }

                    // Example: amounts 2 at "12.50" and 1 at "3" give 25.0 + 3.0 = 28.0.
                    total_price += quantity * price;

                    // Pattern "0.00" keeps two decimals, so 28.0 shows as "¥28.00".
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvTotalPrice.setText("¥" + df.format(total_price));
                }
            }
        }

        // Walks the whole cart to gather selected items, counting items and how many stores they
        // come from.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SettlementParcelableBean> list = new ArrayList<>();

                int shopNum = 0;
                int productNum = 0;

                for (int j = 0; j < data.size(); j++) {
                    ShopCartBean shopCartBean = data.get(j);
                    // productNum before this store; if it grows inside the store, the store had a
                    // selection.
                    int selectedBefore = productNum;
                    for (int k = 0; k < shopCartBean.getStore().getData().size(); k++) {
                        ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(k);

                        ShopCartBean.StoreBeanX.DataBean.ProductBean productBean = dataBean.getProduct();


                        // Only the select flag is checked here; select-all and store clicks never
                        // set it on items not on sale.
                        if (productBean.isSelect()) {
                            productNum++;

                            //1.判断是否有sku即商品有没规格
                            if(dataBean.getProduct_sku() != null) {
                                //2.如果有规格
                                SettlementParcelableBean parcelable = new SettlementParcelableBean(

                                        productBean.getLogo(), //商品logo

                                        shopCartBean.getStore().getId(), //店铺ID
                                        shopCartBean.getStore().getName(), //店铺名称

                                        productBean.getId(), //商品ID
                                        productBean.getName(), //商品名称
                                        productBean.getUnit(), //商品单位
                                        productBean.getWeight(), //商品重量

                                        dataBean.getAmount(), //购买数量

                                        dataBean.getProduct_sku().getPrice(), //价格

                                        dataBean.getProduct_sku_id(),//商品sku ID


                                        productBean.getType(), //商品类型
                                        productBean.getPoints(), //商品积分

                                        dataBean.getProduct_sku().getName()//规格名称


                                );

                                // The SKU branch sends the SKU price and SKU name; the other
                                // branch sends the product price and an empty name.
                                list.add(parcelable);

                            }else {
                                //3.如果没有规格
                                SettlementParcelableBean parcelable = new SettlementParcelableBean(

                                        dataBean.getProduct().getLogo(),

                                        shopCartBean.getStore().getId(), //店铺ID
                                        shopCartBean.getStore().getName(), //店铺名称

                                        productBean.getId(), //商品ID
                                        productBean.getName(), //商品名称
                                        productBean.getUnit(), //商品单位
                                        productBean.getWeight(), //商品重量

                                        dataBean.getAmount(), //购买数量

                                        productBean.getPrice(), //价格

                                        dataBean.getProduct_sku_id(),//商品sku ID

                                        productBean.getType(), //商品类型
                                        productBean.getPoints(), //商品积分

                                        ""//规格名称

                                );

                                list.add(parcelable);
                            }
                        }
                    }

                    // Counts every store with at least one selected product.
                    if (productNum > selectedBefore) {
                        shopNum++;
                    }
                }

                //同一家店，且至少一个商品
                if (productNum > 0) {
                    // Since productNum > 0 implies at least one store, this passes only for
                    // exactly one store. Example: items from two stores give shopNum 2 and the
                    // toast.
                    if (shopNum <= 1) {

                        Intent intent = new Intent(context, SettlementActivity.class);
                        // The list is an ArrayList, which is Serializable, so it goes into the
                        // Intent as one extra keyed "settlementParcelable".
                        intent.putExtra("settlementParcelable",(Serializable) list);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.show("只可以选择一个商店");
                    }

                }else{
                    ToastUtils.show("请选择要购买的商品");
                }

            }
        });


        // Gathers the cart item id of every selected product across all stores; removing items
        // from data is left to the listener.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<Integer> cart_id = new ArrayList<>();


                for (int j = 0; j < data.size(); j++) {
                    ShopCartBean shopCartBean = data.get(j);
                    for (int k = 0; k < shopCartBean.getStore().getData().size(); k++) {
                        ShopCartBean.StoreBeanX.DataBean dataBean = shopCartBean.getStore().getData().get(k);


                        // Items not on sale can be selected only through an earlier flag, since
                        // the select-all and store clicks never set it on them.
                        if (dataBean.getProduct().isSelect()) {

                            cart_id.add(dataBean.getId());
                        }
                    }
                }
                // Unboxed into a primitive array for the listener; it is empty when nothing is
                // selected, and the listener is still called.
                int[] ints = new int[cart_id.size()];
                for (int j = 0; j < cart_id.size(); j++) {
                    ints[j] = cart_id.get(j);
                }

                // Without a delete listener the click collects ids and does nothing else.
                if (mDeleteListener != null) {

                    mDeleteListener.onDelete(ints);

                }


            }


        });

        return view;
    }

    /**
     * Binds one cart item: image, name, price, spec, stock and sold count. It also wires the
     * item's selection toggle and its quantity stepper, and both write back to the bean and then
     * redraw.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {

        final ChildViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_shop_cart_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

            final ShopCartBean datasBean = data.get(groupPosition);

            final String store_id = datasBean.getStore().getId();
            final String store_name = datasBean.getStore().getName();
            final boolean isSelect_shop = datasBean.getStore().isSelect_shop();

            final ShopCartBean.StoreBeanX.DataBean goodsBean = datasBean.getStore().getData().get(childPosition);

            final String goods_img = goodsBean.getProduct().getLogo_image();
            // This is the cart item id, the same value the delete click collects, not the product
            // id.
            final int goods_id = goodsBean.getId();
            final String goods_name = goodsBean.getProduct().getName();

        String productPrice;
        final int stock;

        // The SKU, when present, supplies both the price and the stock, so the shown price matches
        // the one used in the total.
        if(goodsBean.getProduct_sku() != null){
            productPrice = goodsBean.getProduct_sku().getPrice();
            stock = goodsBean.getProduct_sku().getStock();
        }else{
            productPrice = goodsBean.getProduct().getPrice();
            stock = goodsBean.getProduct().getStock();
        }
            final boolean isSelect = goodsBean.getProduct().isSelect();

            Glide.with(this.context)
                    .load(goods_img)
                    .into(holder.iv_item_shop_car_image);
            //上架商品显示选择按钮，下架商品显示下架标识
            if (goodsBean.getProduct().isOn_sale()) {
                holder.iv_item_shop_car_off_shelf.setVisibility(View.INVISIBLE);
                holder.iv_select_child.setVisibility(View.VISIBLE);
            } else {
                holder.iv_item_shop_car_off_shelf.setVisibility(View.VISIBLE);
                holder.iv_select_child.setVisibility(View.INVISIBLE);
            }
            if (goods_name != null) {
                holder.tv_item_shop_car_name.setText(goods_name);
            } else {
                holder.tv_item_shop_car_name.setText("");
            }

            if (productPrice != null) {
                holder.tv_item_shop_car_price.setText("￥" + productPrice);
            } else {
                holder.tv_item_shop_car_price.setText("");
            }


            if(goodsBean.getProduct_sku() != null){
                holder.tv_item_shop_car_weight.setText(goodsBean.getProduct_sku().getName());
            }else{
                holder.tv_item_shop_car_weight.setText("默认规格");
            }

            // This label uses the same stock as the stock limit, the SKU stock when there is one.
            holder.tv_item_shop_car_stock.setText("库存" + stock);
            // The sold figure adds sold_count and view_sold_count.
            holder.tv_item_shop_car_sell_num.setText("已售" + (goodsBean.getProduct().getSold_count() + goodsBean.getProduct().getView_sold_count()));
        

            if (isSelect) {
                holder.iv_select_child.setImageResource(R.mipmap.iv_shop_car_select);
            } else {
                holder.iv_select_child.setImageResource(R.mipmap.iv_shop_car_unselect);
            }



            holder.iv_select_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips from the state captured at bind time, which stays accurate because
                    // every click ends in a full redraw.
                    goodsBean.getProduct().setSelect(!isSelect);

                    //取消选中后店铺不再是全选
                    if (isSelect) {
                        // Selecting an item does not set the store flag here; the next group bind
                        // recomputes it from all items.
                        datasBean.getStore().setSelect_shop(false);
                    }

                    notifyDataSetChanged();
                }
            });


            //有限购数量时以限购为上限，否则以库存为上限
            holder.numberAddSubView_shop_car.setBuyMax(

                    (goodsBean.getProduct().getQuota() > 0?goodsBean.getProduct().getQuota():
                            (goodsBean.getProduct_sku()!= null ? goodsBean.getProduct_sku().getStock(): goodsBean.getProduct().getStock())))
            .setInventory(stock)
            .setCurrentNumber(goodsBean.getAmount())

            .setOnAddSubListener(new NumberAddSubView.OnAddSubListener() {
                @Override
                public void onNumberAdd(int value) {
                    // The bean amount moves by exactly one rather than taking value; the redraw
                    // then recomputes the total in getGroupView.
                    goodsBean.setAmount(goodsBean.getAmount() + 1);

                    if (mChangeCountListener != null) {
                        // The listener gets the cart item id only, not the new amount.
                        mChangeCountListener.onAddCount(goods_id);
                    }

                    notifyDataSetChanged();
                }

                @Override
                public void onNumberReduce(int value) {
                    // Decrements without a floor of its own; any minimum is left to
                    // NumberAddSubView, which reports it through onWarningForMin.
                    goodsBean.setAmount(goodsBean.getAmount() - 1);

                    if (mChangeCountListener != null) {
                        mChangeCountListener.onSubCount(goods_id);
                    }
                    notifyDataSetChanged();
                }
            })
            .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                @Override
                public void onWarningForInventory(int inventory) {
                    ToastUtils.show("当前库存:"+inventory);
                }

                @Override
                public void onWarningForBuyMax(int buyMax) {
                    ToastUtils.show("超过最大购买数:"+buyMax);
                }

                @Override
                public void onWarningForMin(int buyMin) {
                    ToastUtils.show("购买数量不能小于:"+buyMin);
                }
            });

            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Children are not selectable as list items; all interaction goes through the select
            // icon and the stepper inside each row.
            return false;
        }

        public interface OnChangeCountListener {
            /**
             * Both callbacks run after the bean amount has already been changed by one.
             */
            void onAddCount(int goods_id);

            void onSubCount(int goods_id);
        }

        public interface OnDeleteListener {
            /**
             * Receives cart item ids, possibly an empty array.
             */
            void onDelete(int[] ids);
        }

        public void setOnDeleteListener(OnDeleteListener listener) {
            this.mDeleteListener = listener;
        }

        public void setOnChangeCountListener(OnChangeCountListener listener) {
            this.mChangeCountListener = listener;
        }

        /**
         * Cached in the group view's tag so recycled views reuse their lookups.
         */
        static class GroupViewHolder {
            private final ImageView iv_select_group;
            private final TextView tv_store_name;

            GroupViewHolder(View view) {
                iv_select_group = (ImageView) view.findViewById(R.id.iv_select_group);
                tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            }
        }

        static class ChildViewHolder {
            private final ImageView iv_select_child;
            private final ImageView iv_item_shop_car_image;
            private final ImageView iv_item_shop_car_off_shelf;
            private final TextView tv_item_shop_car_name;
            private final TextView tv_item_shop_car_product_num;
            private final TextView tv_item_shop_car_stock;
            private final TextView tv_item_shop_car_sell_num;
            private final TextView tv_item_shop_car_weight;
            private final TextView tv_item_shop_car_price;
            private final NumberAddSubView numberAddSubView_shop_car;

            ChildViewHolder(View view) {
                iv_select_child = (ImageView) view.findViewById(R.id.iv_select_child);
                iv_item_shop_car_image = (ImageView) view.findViewById(R.id.iv_item_shop_car_image);
                iv_item_shop_car_off_shelf = (ImageView) view.findViewById(R.id.iv_item_shop_car_off_shelf);
                tv_item_shop_car_name = (TextView) view.findViewById(R.id.tv_item_shop_car_name);
                tv_item_shop_car_product_num = (TextView) view.findViewById(R.id.tv_item_shop_car_product_num);
                tv_item_shop_car_stock = (TextView) view.findViewById(R.id.tv_item_shop_car_stock);
                tv_item_shop_car_sell_num = (TextView) view.findViewById(R.id.tv_item_shop_car_sell_num);
                tv_item_shop_car_weight = (TextView) view.findViewById(R.id.tv_item_shop_car_weight);
                tv_item_shop_car_price = (TextView) view.findViewById(R.id.tv_item_shop_car_price);
                numberAddSubView_shop_car = (NumberAddSubView) view.findViewById(R.id.numberAddSubView_shop_car);
            }
        }

    }
