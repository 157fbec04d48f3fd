/*
 * Draws a rounded bar entirely in onDraw: a pale track across the full width, a filled part for
 * the share from getPercent, and the getText label centred on top. setTotalAndCurrentCount stores
 * the counts and redraws. Subclasses read those counts and override getText to change the label.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 秒杀进度条: 按已售/总量画出进度, 中间写"已售xx%", 售完写"已售罄"
 */
public class SaleProgressView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    /**
     * Protected so that subclasses can build their own label from the raw counts.
     */
    protected int total;
    protected int current;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFFCE3DD);
        fgPaint.setColor(0xFFE75B3F);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    /**
     * 已售比例 0-100
     */
    protected int getPercent() {
        // With a zero or negative total there is nothing to compare against, so the share is 0.
        if (total <= 0) return 0;
        // Multiplying as a long avoids int overflow for large counts, and the result is clamped to
        // 0..100. Example: 37 of 120 gives 3700 / 120 = 30, truncated.
        return (int) Math.min(100, Math.max(0, current * 100L / total));
    }

    protected String getText() {
        return total > 0 && current >= total ? "已售罄" : "已售" + getPercent() + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a height of 16 dp within the parent's limits; the width takes what the parent
        // offers.
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        rectF.set(0, 0, w, h);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        if (getPercent() > 0) {
            // The fill is never narrower than the bar is high, so a small share still draws as a
            // full round cap instead of a squashed sliver.
            rectF.set(0, 0, Math.max(h, w * getPercent() / 100f), h);
            canvas.drawRoundRect(rectF, radius, radius, fgPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline down by half of ascent plus descent centres the glyphs vertically;
        // ascent is negative, so the baseline lands below the middle.
        canvas.drawText(getText(), w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
