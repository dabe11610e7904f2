// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): wraps its content
// view; pulling the content down past the header calls the refresh listener, pulling its end up
// past the footer calls the load-more listener, and the finish* calls put it back. refresh() and
// loadMore() start the same from code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;

    private float offset;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(Gravity.TOP);
        footer = makeBar(Gravity.BOTTOM);
    }

    private TextView makeBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /** false lets load-more run again after finishLoadMoreWithNoMoreData(). */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Starts a refresh as a full pull-down would; false if busy or nobody listens. */
    public boolean refresh() {
        if (state != IDLE || refreshListener == null) {
            return false;
        }
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(barHeight);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a full pull-up would; false if busy, disabled, no more data or nobody listens. */
    public boolean loadMore() {
        if (state != IDLE || !enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-barHeight);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("刷新完成");
            animateTo(0);
        }
    }

    /** Ends a load-more; the no-more-data state stays as it is. */
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** Ends a load-more and refuses further ones until setNoMoreData(false). */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        footer.setText("没有更多数据了");
        finishLoadMore();
    }

    private boolean isBar(View child) {
        return child == header || child == footer;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isBar(child) && child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void applyOffset() {
        header.setTranslationY(offset - header.getHeight());
        footer.setTranslationY(offset + footer.getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isBar(child)) {
                child.setTranslationY(offset);
            }
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Decides from the distance moved whether a pull starts. */
    private boolean startDrag(float dy) {
        if (state != IDLE) {
            return false;
        }
        if (dy > touchSlop && !contentCanScroll(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !contentCanScroll(1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0 && animator != null) {
            animator.cancel();
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev.getY() - downY)) {
                    return true;
                }
                float pull = (ev.getY() - downY) / 2;
                if (dragDirection > 0) {
                    offset = Math.max(0, Math.min(pull, barHeight * 2));
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, Math.max(pull, -barHeight * 2));
                    footer.setText(noMoreData ? "没有更多数据了"
                            : -offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean started = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && dragDirection > 0 && offset >= barHeight) {
                    started = refresh();
                } else if (released && dragDirection < 0 && -offset >= barHeight) {
                    started = loadMore();
                }
                dragDirection = 0;
                if (!started) {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
