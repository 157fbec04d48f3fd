// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with pull-down-to-refresh at the top and load-more at the end. While pulled or
 * refreshing, the top padding grows by the pull and shows the state; while loading more, the
 * bottom padding shows it. The app's adapter is used as it is.
 */
public class XRecyclerView extends RecyclerView {
    /** Told when the list should reload its first page, or fetch the next one. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final int barHeight;
    private final int baseTop;
    private final int baseBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int pull;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        baseTop = getPaddingTop();
        baseBottom = getPaddingBottom();
        paint.setColor(0xFF999999);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** Shows the refreshing state and asks the listener for the first page. */
    public void refresh() {
        refreshing = true;
        setPull(barHeight);
        if (listener != null) listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        setPull(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        setPull(pull);
    }

    private void setPull(int px) {
        pull = px;
        setPadding(getPaddingLeft(), baseTop + px, getPaddingRight(), baseBottom + (loadingMore ? barHeight : 0));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = lastY < 0 ? 0 : e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pull > 0 || (dy > 0 && !canScrollVertically(-1))) {
                    setPull(Math.max(0, pull + (int) (dy / 2)));
                    if (pull > 0) return true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                lastY = -1;
                if (pull >= barHeight) refresh();
                else if (pull > 0) setPull(0);
            } else if (action == MotionEvent.ACTION_DOWN) {
                lastY = e.getRawY();
            }
        }
        return super.onTouchEvent(e);
    }

    /** Scrolling down to the end of the list asks the listener for the next page. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadingMoreEnabled && !loadingMore && !refreshing && listener != null
                && !canScrollVertically(1)) {
            loadingMore = true;
            setPull(pull);
            listener.onLoadMore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float shift = (paint.descent() + paint.ascent()) / 2;
        if (pull > 0) {
            String text = refreshing ? "正在刷新..." : pull >= barHeight ? "释放立即刷新" : "下拉刷新";
            canvas.drawText(text, getWidth() / 2f, baseTop + pull / 2f - shift, paint);
        }
        if (loadingMore) {
            canvas.drawText("正在加载...", getWidth() / 2f, getHeight() - baseBottom - barHeight / 2f - shift, paint);
        }
    }
}
