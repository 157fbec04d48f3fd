/*
 * Draws a pill-shaped track with a half-width pill thumb that slides from left to right as
 * setScale moves through its fraction. onSizeChanged caches the view size and sets the thumb width
 * and corner radius. setScale turns the fraction into a pixel offset, and onDraw moves the thumb
 * rectangle by that offset.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zallero.daming.R;

public class SpeedView extends View {

    private Paint bgPaint;
    private RectF bgRectF;
    private Paint fgPaint;
    private RectF fgRectF;

    private int width;
    private int height;

    private float scale;
    /**
     * Kept in whole pixels because it is truncated from the scaled float.
     */
    private int transX;// 向右的位移

    private float radius; // 圆角大小
    private int fgWidth; // 前景色矩形宽度

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        // 背景
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        // 颜色
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D4D8DE));

        // 前景色
        fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaint.setStyle(Paint.Style.FILL);
        // 颜色
        fgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_E75B3F));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // 前景宽度与圆角大小
        fgWidth = width / 2;
        // Half the height as the corner radius rounds both ends into full semicircles.
        radius = height / 2f;

        if (null == bgRectF) {
            bgRectF = new RectF(0, 0, width, height);
        } else {
            bgRectF.set(0, 0, width, height);
        }
        if (null == fgRectF) {
            fgRectF = new RectF(0, 0, fgWidth, height);
        } else {
            fgRectF.set(0, 0, fgWidth, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆角矩形
        fgRectF.left = transX;
        fgRectF.right = fgWidth + transX;
        // 背景
        canvas.drawRoundRect(bgRectF, radius, radius, bgPaint);
        // 前景
        canvas.drawRoundRect(fgRectF, radius, radius, fgPaint);
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Width 200 gives fgWidth 100, and scale 0.5 gives transX (200-100)*0.5 = 50, so the thumb
        // spans 50..150. Scale 1 puts it flush right at 100..200. Values outside 0..1 are not
        // clamped.
        transX = (int) ((width - fgWidth) * this.scale);
        // postInvalidate allows calls from a non-UI thread.
        postInvalidate();
    }
}
