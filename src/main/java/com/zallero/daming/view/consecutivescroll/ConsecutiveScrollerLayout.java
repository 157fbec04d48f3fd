/*
 * A vertical layout that measures its children with unlimited height, keeps the height its parent
 * allows, and scrolls the whole content itself. onInterceptTouchEvent takes a vertical drag once
 * it passes the touch slop, and onTouchEvent turns finger movement into scrollBy. scrollTo keeps
 * the offset within maxScroll, which comes from the contentHeight saved by onMeasure.
 */
package com.zallero.daming.view.consecutivescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 连续滚动布局: 子 View 竖直排开, 各按自身内容全高显示 (WebView、RecyclerView 也不再自己滚动),
 * 整体作为一个长页面滚动, 如文章正文下接关联商品
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    private final int touchSlop;
    private int contentHeight;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 子 View 不限高度, 量出内容全高; 自身取父布局给的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        // resolveSize caps the full content height at the parent's limit; the part that does not
        // fit is what maxScroll allows.
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    /** 可滚动的最大距离 */
    private int maxScroll() {
        // Example: 2400 px of content in a 1000 px view gives 1400; content shorter than the view
        // gives 0, so nothing scrolls.
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also passes through here, so the offset never leaves 0..maxScroll.
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // A negative direction asks about scrolling up and is checked against the top; any other
        // is checked against maxScroll.
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical distance from the down point counts. lastY starts at the point
                // where the slop is passed, so the content does not jump by the slop.
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and scrolls the content down. lastY moves
                // only by the whole pixels used, so fractions carry over to the next move.
                int dy = (int) (lastY - ev.getY());
                scrollBy(0, dy);
                lastY -= dy;
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }
}
