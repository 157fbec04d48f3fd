/*
 * Reuses the parent's bar drawing and changes only the label, which shows the count taken instead
 * of a percentage.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品卡片上的进度条: 同 SaleProgressView, 文字写"已抢xx件", 售完写"已抢光"
 */
public class NewSaleProgressView extends SaleProgressView {

    public NewSaleProgressView(Context context) {
        super(context);
    }

    public NewSaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getText() {
        // Shows the sold-out label only when total is positive; with total 0 it still shows the
        // count.
        return total > 0 && current >= total ? "已抢光" : "已抢" + current + "件";
    }
}
