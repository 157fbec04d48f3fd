/*
 * Flattens a list of orders into one mixed row list for a multi-type list view. Each order yields
 * a title row (item type 1), then one content row per line item (type 2), then a bottom row (type
 * 3), kept in input order. The order number is copied into every row, and the order id into the
 * content and bottom rows, so a single row identifies its order. For example, orders with 3 items
 * and 1 item give 5 + 3 = 8 rows.
 */
package com.zallero.daming.util;

import com.zallero.daming.bean.OrderListBean;
import com.zallero.daming.bean.OrderListBottomBean;
import com.zallero.daming.bean.OrderListCountBean;
import com.zallero.daming.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDataHelperUtil {

    public static List<Object> getDataAfterHandle(List<OrderListBean> orderListBeans) {
        List<Object> multipleItemList = new ArrayList<>();
        for (int i = 0; i < orderListBeans.size(); i++) {
            OrderListBean item = orderListBeans.get(i);
            //标题
            OrderListTitleBean orderTitleItem = new OrderListTitleBean();
            orderTitleItem.setItemType(1);
            orderTitleItem.setOrderCode(item.getNo());
            orderTitleItem.setOrderState(item.getShip_status_name());
            orderTitleItem.setOrderClosed(item.isClosed());
            orderTitleItem.setRefundStatusName(item.getRefund_status_name());
            // Store, item list and each product must have non-null data; a missing level throws
            // NullPointerException.
            orderTitleItem.setStoreName(item.getStore().getData().getName());
            multipleItemList.add(orderTitleItem);
            for (int l = 0; l < item.getItems().getData().size(); l++) {
                OrderListBean.ItemsBean.DataBeanX items = item.getItems().getData().get(l);
                //内容
                OrderListCountBean orderCountItem = new OrderListCountBean();
                orderCountItem.setItemType(2);
                orderCountItem.setOrderCode(item.getNo());
                orderCountItem.setOrderId(item.getId());
                // Content and bottom rows get the raw ship status, where the title row got its
                // display name.
                orderCountItem.setOrderState(item.getShip_status());
                orderCountItem.setGoodsAmount(items.getAmount());
                orderCountItem.setGoodsPrice(items.getPrice());
                orderCountItem.setGoodsName(items.getProduct().getData().getName());
                orderCountItem.setGoodsImage(items.getProduct().getData().getLogo());
                orderCountItem.setGoodsType(items.getProduct().getData().getType());
                multipleItemList.add(orderCountItem);
            }
            //底部
            OrderListBottomBean orderBottomItem = new OrderListBottomBean();
            orderBottomItem.setItemType(3);
            orderBottomItem.setOrderState(item.getShip_status());
            orderBottomItem.setOrderCode(item.getNo());
            orderBottomItem.setOrderId(item.getId());
            // The bottom row gathers the freight, the totals, and the order's closed, paid-at,
            // refund and review states.
            orderBottomItem.setFreightAmount(item.getFreight_amount());
            orderBottomItem.setGoodsTotalPrice(item.getTotal_amount());
            orderBottomItem.setGoodsTotalAmount(item.getAmount());
            orderBottomItem.setOrderClosed(item.isClosed());
            orderBottomItem.setIsPaid(item.getPaid_at());
            orderBottomItem.setRefundStatus(item.getRefund_status());
            orderBottomItem.setCommentStatus(item.isReviewed());
            multipleItemList.add(orderBottomItem);
        }
        return multipleItemList;
    }
}
