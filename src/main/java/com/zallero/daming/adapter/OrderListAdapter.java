/*
 * Shows orders in one RecyclerView, built from a flat list of mixed beans. A title bean becomes a
 * store header row, a count bean becomes a goods row, and a bottom bean becomes a footer with
 * totals and action buttons. getItemViewType picks the row kind from the bean's class,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the row
 * by checking the holder's class. Taps pass the order id to listeners that the host registers
 * through the setters, except the pay button, which opens the cashier screen itself. addAll and
 * clearList change the list without notifying the view.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallero.daming.R;
import com.zallero.daming.activity.CashierPageActivity;
import com.zallero.daming.bean.OrderListBottomBean;
import com.zallero.daming.bean.OrderListCountBean;
import com.zallero.daming.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the beans in the order the caller added them. Each element's class alone decides its
     * row type, so headers, goods and footers appear in exactly the order they were added.
     */
    private List<Object> list;

    public OrderListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Appends without notifying the RecyclerView, so the caller must refresh the view after
     * adding.
     */
    public void addAll(List<Object> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. They only
     * need to be distinct from each other.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 根据条目位置返回对应的布局类型
     *
     * @param position 条目位置
     * @return 布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Tests the element's class against the three bean types in turn. An element that is none
        // of them is given the goods row type.
        if (list.get(position) instanceof OrderListTitleBean) {
            return ITEM_HEADER;
        } else if (list.get(position) instanceof OrderListCountBean) {
            return ITEM_CONTENT;
        } else if (list.get(position) instanceof OrderListBottomBean) {

            return ITEM_FOOTER;
        }
        return ITEM_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        //通过布局类型，找到对应的类型，创建自定义ViewHolder
        if (viewType == ITEM_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list_title, parent, false);
            return new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list_goods, parent, false);
            return new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {

            view = LayoutInflater.from(context).inflate(R.layout.item_order_list_bottom, parent, false);
            return new MyViewHolderFooter(view);
        }
        // Reached only for a view type other than the three codes, and getItemViewType never
        // returns any other value.
        return null;
    }

    /**
     * Scratch value used only while binding a goods row. It is reset to null at the start of each
     * such bind, so one row's label never carries over to the next.
     */
    private String productType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定对应类型的数据
        if (holder instanceof MyViewHolderHeader) {
            final OrderListTitleBean datas = (OrderListTitleBean) list.get(position);
            MyViewHolderHeader myViewHolderHeader = (MyViewHolderHeader) holder;

            // The state text is written first and then overwritten when the order is closed. This
            // order means a closed order always shows the cancelled label, whatever its state
            // string says.
            myViewHolderHeader.tvAllOrderItemState.setText(datas.getOrderState());
            myViewHolderHeader.tv_store_name.setText(datas.getStoreName());
            if (datas.isOrderClosed()){
                myViewHolderHeader.tvAllOrderItemState.setText("订单取消");
            }

        } else if (holder instanceof MyViewHolderContent) {
            final OrderListCountBean datas = (OrderListCountBean) list.get(position);
            // Glide loads the goods image asynchronously into the row's image view. Rebinding a
            // recycled row starts a new request for the new image.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(datas.getGoodsImage());
            MyViewHolderContent myViewHolderContent = (MyViewHolderContent) holder;

            requestBuilder.into(myViewHolderContent.ivAllOrderItemPic);
            myViewHolderContent.tvAllOrderItemTitle.setText(datas.getGoodsName());

            productType = null;
            // Goods type codes 1 to 6 each map to a fixed label, and any other code leaves
            // productType null. For example, type 7 leaves it null, and the label view below is
            // then hidden.
            if (datas.getGoodsType() == 1){
                productType = "普通商品";
            }else if (datas.getGoodsType() == 2){
                productType = "积分商品";
            }else if (datas.getGoodsType() == 3){
                productType = "秒杀商品";
            }else if (datas.getGoodsType() == 4){
                productType = "拼团商品";
            }else if (datas.getGoodsType() == 5){
                productType = "预售商品";
            }else if (datas.getGoodsType() == 6){
                productType = "团购商品";
            }

            if (TextUtils.isEmpty(productType)){
                // INVISIBLE rather than GONE keeps the label's space in the row, so rows with and
                // without a type keep the same layout.
                myViewHolderContent.tv_item_order_goods_type.setVisibility(View.INVISIBLE);
            }else {
                myViewHolderContent.tv_item_order_goods_type.setVisibility(View.VISIBLE);
                myViewHolderContent.tv_item_order_goods_type.setText(productType);
            }

            // Amount and price get fixed prefixes, so an amount of 2 and a price of 9.9 read x2
            // and ¥9.9.
            myViewHolderContent.tvAllOrderItemNum.setText("x" + datas.getGoodsAmount());
            myViewHolderContent.tvAllOrderItemPrice.setText("¥" + datas.getGoodsPrice());
            // The whole goods row reports its order id to the choice listener. That listener must
            // be set before any row can be tapped.
            myViewHolderContent.rlAllOrderItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChoiceClickListener.OnChoiceClick(datas.getOrderId());

                }
            });
        } else if (holder instanceof MyViewHolderFooter) {
            final OrderListBottomBean datas = (OrderListBottomBean) list.get(position);
            MyViewHolderFooter myViewHolderFooter = (MyViewHolderFooter) holder;

            // The total and freight texts are built by string concatenation, so the amounts appear
            // exactly as the bean's getters return them, with no formatting or rounding.
            myViewHolderFooter.tvAllOrderTotalPrice.setText("合计:"+"￥" + datas.getGoodsTotalPrice());
            myViewHolderFooter.tv_store_goods_freight.setText("(运费:￥"+datas.getFreightAmount()+")");
            // The item count sits inside a fixed sentence, so a total amount of 3 reads as that
            // sentence with 3 in it.
            myViewHolderFooter.tvAllOrderTotalNum.setText("共有" + datas.getGoodsTotalAmount() + "件商品");
            myViewHolderFooter.tvAllOrderTotalPrice.setText("合计:"+"￥" + datas.getGoodsTotalPrice());



           // A null isPaid marks an unpaid order, handled in the else branch. Otherwise the order
           // state code decides which buttons show. Every branch sets the visibility of all five
           // buttons because footer holders are recycled, and a button left untouched would keep
           // the state from the order bound before.
           if (datas.getIsPaid() != null){
               // State 1 hides every action button.
               if ( datas.getOrderState() == 1){
                   myViewHolderFooter.btn_order_payment.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_state.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_receiving_goods.setVisibility(View.GONE);
                   myViewHolderFooter.btn_product_evaluate.setVisibility(View.GONE);
                   myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.GONE);

                   myViewHolderFooter.btn_order_state.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           onItemClickListener.OnItemClick(datas.getOrderId());
                       }
                   });

               }else if (datas.getOrderState() == 2){ // 待收货
                   // Only the receive button shows. Tapping it passes the order id to the
                   // receiving listener, which must already be set.
                   myViewHolderFooter.btn_order_payment.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_state.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_receiving_goods.setVisibility(View.VISIBLE);
                   myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.GONE);
                   myViewHolderFooter.btn_product_evaluate.setVisibility(View.GONE);

                   myViewHolderFooter.btn_order_receiving_goods.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           onReceivingClickListener.onReceivingClick(datas.getOrderId());
                       }
                   });
               }else if (datas.getOrderState() == 3){ // 待评价

                   myViewHolderFooter.btn_order_payment.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_state.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_receiving_goods.setVisibility(View.GONE);
                   // In state 3 the comment status chooses which button shows: the
                   // already-evaluated button when it is true, the evaluate button when it is
                   // false. Each button is wired to its own listener with the order id.
                   if (datas.isCommentStatus()){
                       myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.VISIBLE);
                       myViewHolderFooter.btn_product_evaluate.setVisibility(View.GONE);
                       myViewHolderFooter.btn_product_already_evaluate.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               onAlreadyClickListener.onAlreadyClick(datas.getOrderId());
                           }
                       });
                   }else{
                       myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.GONE);
                       myViewHolderFooter.btn_product_evaluate.setVisibility(View.VISIBLE);
                       myViewHolderFooter.btn_product_evaluate.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               onEvaluateClickListener.onEvaluateClick(datas.getOrderId());
                           }
                       });
                   }
               }else {
                   // Any other state code on a paid order, such as 0 or 4, shows no action
                   // buttons.
                   myViewHolderFooter.btn_order_payment.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_state.setVisibility(View.GONE);
                   myViewHolderFooter.btn_order_receiving_goods.setVisibility(View.GONE);
                   myViewHolderFooter.btn_product_evaluate.setVisibility(View.GONE);
                   myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.GONE);
               }
           }else { // 待支付
               // Unpaid orders show the pay and state buttons and hide the rest. Tapping the state
               // button passes the order id to the item-click listener.
               myViewHolderFooter.btn_order_payment.setVisibility(View.VISIBLE);
               myViewHolderFooter.btn_order_state.setVisibility(View.VISIBLE);
               myViewHolderFooter.btn_order_receiving_goods.setVisibility(View.GONE);
               myViewHolderFooter.btn_product_already_evaluate.setVisibility(View.GONE);
               myViewHolderFooter.btn_product_evaluate.setVisibility(View.GONE);

               myViewHolderFooter.btn_order_state.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       onItemClickListener.OnItemClick(datas.getOrderId());
                   }
               });

               myViewHolderFooter.btn_order_payment.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Starts CashierPageActivity from the adapter's context, passing the order
                       // id under the extra key settlementOrderId.
                       Intent intent = new Intent(context, CashierPageActivity.class);
                       intent.putExtra("settlementOrderId",datas.getOrderId());
                       context.startActivity(intent);
                   }
               });
           }
            // Runs after all the branches above, so a closed order has its pay and state buttons
            // hidden even when it is unpaid.
            if (datas.isOrderClosed()){
                myViewHolderFooter.btn_order_payment.setVisibility(View.GONE);
                myViewHolderFooter.btn_order_state.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Header holder; its two text views are found once by id when the row is created.
     */
    public class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private TextView tvAllOrderItemState;
        private TextView tv_store_name;

        public MyViewHolderHeader(View view) {
            super(view);
            tvAllOrderItemState = (TextView) view.findViewById(R.id.tv_store_state);
            tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
        }
    }


    /**
     * Goods holder; the outer layout is kept so the whole row can take the click.
     */
    public class MyViewHolderContent extends RecyclerView.ViewHolder {
        private RelativeLayout rlAllOrderItemLayout;
        private ImageView ivAllOrderItemPic;
        private TextView tvAllOrderItemTitle;
        private TextView tvAllOrderItemPrice;
        private TextView tvAllOrderItemNum;
        private TextView tv_item_order_goods_type;

        public MyViewHolderContent(View view) {
            super(view);
            rlAllOrderItemLayout = (RelativeLayout) view.findViewById(R.id.rl_order_goods);
            ivAllOrderItemPic = (ImageView) view.findViewById(R.id.iv_item_order_goods_image);
            tvAllOrderItemTitle = (TextView) view.findViewById(R.id.tv_item_order_goods_name);
            tvAllOrderItemPrice = (TextView) view.findViewById(R.id.tv_item_order_price);
            tvAllOrderItemNum = (TextView) view.findViewById(R.id.tv_item_order_goods_num);
            tv_item_order_goods_type =(TextView)view.findViewById(R.id.tv_item_order_goods_type);
        }
    }

    /**
     * Footer holder. Every action control is a TextView found once by id, and onBindViewHolder
     * only switches their visibility and click handlers for each order.
     */
    public class MyViewHolderFooter extends RecyclerView.ViewHolder {
        private TextView btn_product_evaluate;
        private TextView btn_product_already_evaluate;
        private TextView tvAllOrderTotalNum;
        private TextView tvAllOrderTotalPrice;
        private TextView btn_order_payment;
        private TextView btn_order_state;
        private TextView btn_order_receiving_goods;
        private TextView tv_store_goods_freight;


        public MyViewHolderFooter(View view) {
            super(view);
            btn_product_evaluate = (TextView) view.findViewById(R.id.btn_product_evaluate);
            btn_product_already_evaluate = (TextView) view.findViewById(R.id.btn_product_already_evaluate);
            tvAllOrderTotalNum = (TextView) view.findViewById(R.id.tv_store_goods_number);
            tvAllOrderTotalPrice = (TextView) view.findViewById(R.id.tv_store_total_price);
            btn_order_payment = (TextView) view.findViewById(R.id.btn_order_payment);
            btn_order_state = (TextView) view.findViewById(R.id.btn_order_state);
            btn_order_receiving_goods = (TextView) view.findViewById(R.id.btn_order_receiving_goods);
            tv_store_goods_freight =(TextView) view.findViewById(R.id.tv_store_goods_freight);

        }
    }

    /**
     * Filled by the setters below. Each listener is called with the order id of the row whose
     * control was tapped, and it must be set before that control can be tapped.
     */
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;
    private OnReceivingClickListener onReceivingClickListener;
    private OnRefundClickListener onRefundgClickListener;
    private OnEvaluateClickListener onEvaluateClickListener;
    private OnAlreadyClickListener onAlreadyClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }
    public void setOnReceivingClickListener(OnReceivingClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }
    public void setOnRefundListAdapter(OnRefundClickListener onRefundgClickListener) {
        this.onRefundgClickListener = onRefundgClickListener;
    }
    public void setOnEvaluateListAdapter(OnEvaluateClickListener onEvaluateClickListener) {
        this.onEvaluateClickListener = onEvaluateClickListener;
    }
    public void setOnAlreadyListAdapter(OnAlreadyClickListener onAlreadyClickListener) {
        this.onAlreadyClickListener = onAlreadyClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int orderId);
    }
    public interface OnChoiceClickListener {
        void OnChoiceClick(int orderId);
    }
    public interface OnReceivingClickListener {
        void onReceivingClick(int orderId);
    }
    public interface OnRefundClickListener {
        void onRefundClick(int orderId);
    }
    public interface OnEvaluateClickListener {
        void onEvaluateClick(int orderId);
    }
    public interface OnAlreadyClickListener {
        void onAlreadyClick(int orderId);
    }
}
