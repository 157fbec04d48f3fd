/*
 * Lays out images in a grid of square cells, three per row. setList creates one ImageView per
 * address and loads each with Glide. onMeasure sizes every cell from the width and derives the
 * height from the row count. onLayout then places the cells using the cellSize from the last
 * measure. Tapping a cell reports its index to the listener.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片: 每行 3 张方形图, 用 Glide 加载图片地址, 点击回调图片下标
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;

    /**
     * Gap between cells in both directions: 4 dp, converted to pixels once at construction.
     */
    private final int gap;
    /**
     * Written by onMeasure and read by onLayout, so layout depends on a prior measure pass.
     */
    private int cellSize;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 每个地址一格, null 视为没有图片
     */
    public void setList(List<String> list) {
        // Clearing first makes repeated calls replace the grid instead of adding to it; a null or
        // empty list leaves a grid of height 0.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Captured per iteration, so each cell reports its own index, even to a listener set
            // after setList.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFF5F5F5);
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            addView(imageView);
            Glide.with(this).load(list.get(i)).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 330 px, no padding and a 12 px gap give (330 - 24) / 3 = 102 px per cell.
        // The clamp stops a narrow width from giving a negative size.
        cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Ceiling division: 4 images give (4 + 2) / 3 = 2 rows, so the height is 2 cells plus 1
        // gap plus padding.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Image 4 goes to column 4 % 3 = 1 and row 4 / 3 = 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
