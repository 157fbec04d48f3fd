/*
 * A ViewPager for full-size images that catches IllegalArgumentException thrown by its own touch
 * handling. It treats such an event as neither intercepted nor handled, so the gesture goes on
 * instead of crashing the screen.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager: PhotoView 双指缩放时 ViewPager 可能抛 IllegalArgumentException
 * (pointerIndex out of range), 这里吞掉它, 当作不拦截
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event to the child views, here and in onTouchEvent.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
