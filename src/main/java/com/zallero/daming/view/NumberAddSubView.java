/*
 * A horizontal quantity picker inflated from a layout with minus, number and plus views. Clicks on
 * minus and plus run reduce and add. Each checks its bound, changes the count through
 * setCurrentNumber, then tells the OnAddSubListener. A blocked change goes to the OnWarnListener
 * instead. The setters return the view itself so calls can be chained.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.daming.R;

/**
 * 数量加减器: 减号, 数量, 加号. 数量不小于 1, 加到库存或最大购买数时不再增加并提示
 */
public class NumberAddSubView extends LinearLayout {
    private static final int MIN_NUMBER = 1;

    private TextView tvNumber;
    private int number = MIN_NUMBER;
    /**
     * Both upper limits default to Integer.MAX_VALUE, so until they are set only the lower bound
     * of 1 applies.
     */
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private OnAddSubListener onAddSubListener;
    private OnWarnListener onWarnListener;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_number_add_sub, this);
        tvNumber = findViewById(R.id.tv_number_add_sub);
        findViewById(R.id.btn_number_sub).setOnClickListener(v -> reduce());
        findViewById(R.id.btn_number_add).setOnClickListener(v -> add());
        tvNumber.setText(String.valueOf(number));
    }

    public interface OnAddSubListener {
        /** value 为加一后的数量 */
        void onNumberAdd(int value);

        /** value 为减一后的数量 */
        void onNumberReduce(int value);
    }

    public interface OnWarnListener {
        /** 数量已到库存 */
        void onWarningForInventory(int inventory);

        /** 数量已到最大购买数 */
        void onWarningForBuyMax(int buyMax);

        /** 数量已是最小值 1, 不能再减 */
        void onWarningForMin(int minNumber);
    }

    private void add() {
        // Stock is checked before the purchase limit, so when both are reached only the stock
        // warning fires. Example: number 5, inventory 5 and buyMax 3 report inventory.
        if (number >= inventory) {
            if (onWarnListener != null) onWarnListener.onWarningForInventory(inventory);
            return;
        }
        if (number >= buyMax) {
            if (onWarnListener != null) onWarnListener.onWarningForBuyMax(buyMax);
            return;
        }
        // The listener runs after the update, so it receives the new value and getNumber agrees
        // with it.
        setCurrentNumber(number + 1);
        if (onAddSubListener != null) onAddSubListener.onNumberAdd(number);
    }

    private void reduce() {
        if (number <= MIN_NUMBER) {
            if (onWarnListener != null) onWarnListener.onWarningForMin(MIN_NUMBER);
            return;
        }
        setCurrentNumber(number - 1);
        if (onAddSubListener != null) onAddSubListener.onNumberReduce(number);
    }

    /**
     * Lowering a limit does not change a number already above it; it only blocks the next add.
     */
    public NumberAddSubView setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public NumberAddSubView setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    /**
     * Sets the count directly, with no bound check and no listener call, so the caller's value is
     * shown as given.
     */
    public NumberAddSubView setCurrentNumber(int currentNumber) {
        this.number = currentNumber;
        tvNumber.setText(String.valueOf(currentNumber));
        return this;
    }

    public NumberAddSubView setOnAddSubListener(OnAddSubListener onAddSubListener) {
        this.onAddSubListener = onAddSubListener;
        return this;
    }

    public NumberAddSubView setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public int getNumber() {
        return number;
    }
}
